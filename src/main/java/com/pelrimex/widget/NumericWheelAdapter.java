/*
 * Turns an index into the value minValue + index, formats it and appends the label. There is one
 * item for every value from minValue to maxValue inclusive.
 */
package com.pelrimex.widget;

/**
 * Wheel adapter over the numbers min..max, each formatted with an optional format such as
 * "%1$02d" and followed by the label, e.g. "05月".
 */
public class NumericWheelAdapter implements WheelAdapter {

	private final int minValue;
	private final int maxValue;
	private final String format;
	private String label = "";

	public NumericWheelAdapter(int minValue, int maxValue) {
		this(minValue, maxValue, null);
	}

	public NumericWheelAdapter(int minValue, int maxValue, String format) {
		this.minValue = minValue;
		this.maxValue = maxValue;
		this.format = format;
	}

	public void setLabel(String label) {
		// A null label is stored as an empty one, so getItemText and getMaximumLength can append
		// or measure it without a check.
		this.label = label == null ? "" : label;
	}

	public CharSequence getItemText(int index) {
		if (index >= 0 && index < getItemsCount()) {
			int value = minValue + index;
			// With minValue 1, format "%1$02d" and label "月", index 4 gives the value 5 and the
			// text "05月".
			return (format != null ? String.format(format, value) : Integer.toString(value)) + label;
		}
		return null;
	}

	@Override
	public int getItemsCount() {
		// Both bounds are included, so 1..12 gives 12 items.
		return maxValue - minValue + 1;
	}

	@Override
	public String getItem(int index) {
		CharSequence text = getItemText(index);
		return text == null ? null : text.toString();
	}

	@Override
	public int getMaximumLength() {
		// Counts the digits of the larger absolute bound, adds one for a minus sign when minValue
		// is negative, then adds the label length. For -5..12 that is 2 + 1 = 3 before the label.
		int max = Math.max(Math.abs(maxValue), Math.abs(minValue));
		int len = Integer.toString(max).length();
		if (minValue < 0) {
			len++;
		}
		return len + label.length();
	}
}

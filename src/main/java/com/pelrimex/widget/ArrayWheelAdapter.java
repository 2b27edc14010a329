/*
 * Shows each array item by its toString. An index outside the array, or a null item, gives null
 * text, and WheelView skips null text when drawing.
 */
package com.pelrimex.widget;

/**
 * Wheel adapter over an array of items; each item is shown by its toString().
 */
public class ArrayWheelAdapter<T> implements WheelAdapter {

	private final T[] items;

	public ArrayWheelAdapter(T[] items) {
		this.items = items;
	}

	public String getItemText(int index) {
		if (index >= 0 && index < items.length) {
			return items[index] == null ? null : items[index].toString();
		}
		return null;
	}

	@Override
	public int getItemsCount() {
		return items.length;
	}

	@Override
	public String getItem(int index) {
		CharSequence text = getItemText(index);
		return text == null ? null : text.toString();
	}

	@Override
	public int getMaximumLength() {
		// The longest item text in characters. Null items are left out, and an empty array gives
		// 0.
		int max = 0;
		for (T item : items) {
			if (item != null) {
				max = Math.max(max, item.toString().length());
			}
		}
		return max;
	}
}

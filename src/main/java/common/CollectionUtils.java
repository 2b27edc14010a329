package common;

import java.util.Collection;

/**
 * Small collection checks.
 */
public class CollectionUtils {

	/**
	 * True for null or no elements.
	 */
	public static boolean isEmpty(Collection<?> collection) {
		return collection == null || collection.isEmpty();
	}

	/**
	 * The smallest of the values; the array must not be empty.
	 */
	public static int min(Integer[] values) {
		int result = values[0];
		for (Integer value : values) {
			if (value < result) {
				result = value;
			}
		}
		return result;
	}
}

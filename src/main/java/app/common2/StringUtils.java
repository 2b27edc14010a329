/*
 * Null-tolerant emptiness and blankness checks for text, collections, maps and arrays, plus
 * membership tests and a binomial coefficient.
 */
package app.common2;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Emptiness tests and small counting helpers.
 */
public class StringUtils {

	public static boolean isEmpty(CharSequence text) {
		return text == null || text.length() == 0;
	}

	/**
	 * null, an empty text, collection, map or array.
	 */
	public static boolean isEmpty(Object obj) {
		if (obj == null) {
			return true;
		}
		if (obj instanceof CharSequence) {
			return ((CharSequence) obj).length() == 0;
		}
		if (obj instanceof Collection) {
			return ((Collection<?>) obj).isEmpty();
		}
		if (obj instanceof Map) {
			return ((Map<?, ?>) obj).isEmpty();
		}
		// Arrays of any element type, primitives included, are measured through reflection.
		if (obj.getClass().isArray()) {
			return Array.getLength(obj) == 0;
		}
		return false;
	}

	public static boolean isBlank(String text) {
		// trim strips characters up to U+0020, so whitespace-only text counts as blank.
		return text == null || text.trim().length() == 0;
	}

	public static boolean isAnyBlank(String... texts) {
		for (String text : texts) {
			if (isBlank(text)) {
				return true;
			}
		}
		return false;
	}

	public static boolean isAnyEmpty(Object... objs) {
		for (Object obj : objs) {
			if (isEmpty(obj)) {
				return true;
			}
		}
		return false;
	}

	public static boolean hasNull(Object[] objs) {
		for (Object obj : objs) {
			if (obj == null) {
				return true;
			}
		}
		return false;
	}

	public static boolean contains(Object[] array, Object value) {
		if (array == null) {
			return false;
		}
		for (Object item : array) {
			// Null-safe equality, so a null value matches a null item.
			if (item == null ? value == null : item.equals(value)) {
				return true;
			}
		}
		return false;
	}

	public static boolean contains(List<?> list, Object value) {
		return list != null && list.contains(value);
	}

	/**
	 * Number of ways to choose k of n: C(n, k); 0 when k is out of range.
	 */
	public static long combination(int n, int k) {
		// Negative k or k above n yields 0, and k equal to 0 skips the loop and yields 1.
		if (k < 0 || k > n) {
			return 0;
		}
		long result = 1;
		for (int i = 1; i <= k; i++) {
			// Multiplying before dividing keeps each step exact, since after step i the result is
			// C(n-k+i, i); for C(5,2), i=1 gives 1*4/1=4 and i=2 gives 4*5/2=10.
			result = result * (n - k + i) / i;
		}
		return result;
	}
}

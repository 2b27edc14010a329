/*
 * Static helpers over int arrays: membership and occurrence counts by linear scan, and unboxing a
 * list of Integers into a new array of the same length and order.
 */
package lottery.stats;

import java.util.List;

public class ArrayUtils {

	private ArrayUtils() {}
	
	public static boolean contains(int[] arr, int value){
		boolean result = false;
		for(int i : arr){
			if(i == value ){
				result = true;
				break;
			}
		}
		return result;
	}
	
	public static int countOccurrences(int[] arr, int v){
		int count = 0;
		for(int a : arr){
			if( a == v ){
				count++;
			}
		}
		return count;
	}
	
	public static int[] toIntArray(List<Integer> numbers) {
		int[] values = new int[numbers.size()];
		for(int i = 0; i < numbers.size(); i++) {
			// A null element throws NullPointerException when it is unboxed.
			values[i] = numbers.get(i);
		}
		return values;
	}
}

/*
 * Groups static int constants into two nested holders, sizes and codes. Callers read them
 * directly, with no instance and no initialization step.
 */
package com.os.soft.osssq.utils;

public class ConstantValues {
	public static class SizeValues {
		// 十
		public static final int firstSize = 10;

		// 十二
		public static final int secondSize = 12;

		// 二十
		public static final int thirdSize = 20;

		// 三十
		public static final int fourthSize = 30;
	}

	public static final class CodeValues {
		public static final int firstCode = 0x26;

		public static final int secondCode = 0x1d;

		public static final int thirdCode = 0x29;
	}
}

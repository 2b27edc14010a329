/*
 * Holds a single integer string-resource identifier constant.
 */
package app.resource;

public final class Resources2 {
    public static final class StringIds {
		public static final int app_name = 0x7f0700bd;
    }
}

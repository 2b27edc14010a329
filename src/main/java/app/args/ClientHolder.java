package app.args;

import cp.b_2;
import cp.l_2;

public class ClientHolder {
	/**
	 * Both clients are built once at class load and shared by all callers.
	 */
	private static final b_2 DEFAULT_CLIENT = new b_2();
	private static final b_2 ALT_CLIENT = new b_2(l_2.a);
	
	public static b_2 getDefaultClient() {
		return DEFAULT_CLIENT;
	}
	
	public static b_2 getAltClient() {
		return ALT_CLIENT;
	}
}

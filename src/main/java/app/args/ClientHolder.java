/*
 * Holds two process-wide Otto buses: one with Otto's default thread enforcement, and one that
 * accepts posts from any thread.
 */
package app.args;

import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

public class ClientHolder {
	private static final Bus DEFAULT_CLIENT = new Bus();
	private static final Bus ALT_CLIENT = new Bus(ThreadEnforcer.ANY);
	
	public static Bus getDefaultClient() {
		return DEFAULT_CLIENT;
	}
	
	public static Bus getAltClient() {
		return ALT_CLIENT;
	}
}

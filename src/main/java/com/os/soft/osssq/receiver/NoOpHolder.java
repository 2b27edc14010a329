/*
 * Package-private class with no members and no behavior.
 */
package com.os.soft.osssq.receiver;

class NoOpHolder {
	
}

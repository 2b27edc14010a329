/*
 * Declares an empty package-private class with no members.
 */
package com.os.soft.osssq.utils;

class EmptyHolder {
}

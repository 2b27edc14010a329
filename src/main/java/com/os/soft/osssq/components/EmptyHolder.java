/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.os.soft.osssq.components;

class EmptyHolder {
}

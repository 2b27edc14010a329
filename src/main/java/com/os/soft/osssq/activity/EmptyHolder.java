/*
 * Declares an empty package-private class with no fields, methods or behavior.
 */
package com.os.soft.osssq.activity;

class EmptyHolder {
}

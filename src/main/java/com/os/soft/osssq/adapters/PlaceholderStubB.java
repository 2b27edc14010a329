/*
 * Empty package-private class with no members or behavior.
 */
package com.os.soft.osssq.adapters;

class PlaceholderStubB {}

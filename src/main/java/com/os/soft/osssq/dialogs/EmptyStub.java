/*
 * Package-private class with no fields, methods or behavior.
 */
package com.os.soft.osssq.dialogs;

class EmptyStub
{
}

/*
 * Declares an empty package-private class with no members of its own.
 */
package com.os.soft.osssq.dialogs;

class AwardErrorListener {

}

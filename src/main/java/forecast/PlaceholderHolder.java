/*
 * Declares an empty package-private class with no members.
 */
package forecast;

class PlaceholderHolder
{
}

// Stand-in for the Umeng share/sign-in SDK (not on Maven Central): an entry of the share board.
package com.umeng.socialize.shareboard;

public class SnsPlatform {
}

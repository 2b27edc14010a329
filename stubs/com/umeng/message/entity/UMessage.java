// Stand-in for the Umeng push SDK (not on Maven Central): a push message.
package com.umeng.message.entity;

public class UMessage {
}

// Stand-in for the Umeng community SDK core (not on Maven Central): a server answer; errCode 0 means success.
package com.umeng.comm.core.nets;

public class Response {

    public int errCode;
}

// Stand-in for the Umeng community SDK core (not on Maven Central): a server answer.
package com.umeng.comm.core.nets.responses;

import com.umeng.comm.core.nets.Response;

public class ProfileResponse extends Response {
}

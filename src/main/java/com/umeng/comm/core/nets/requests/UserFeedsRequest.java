/*
 * Builds a GET to "v2/user/feeds" that always asks for the first page: start 0, Constants.COUNT
 * items and anonymous set to "1", without calling the parent's prepareParams.
 */
package com.umeng.comm.core.nets.requests;

import com.umeng.comm.core.constants.Constants;
import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.Request;
import com.umeng.comm.core.nets.responses.FeedsResponse;

public class UserFeedsRequest extends Request<FeedsResponse> {
    
    public UserFeedsRequest(Listeners.FetchListener<FeedsResponse> listener) {
        super(Request.HttpType.GET, "v2/user/feeds", listener);
    }
    
    @Override
    protected void prepareParams() {
        params.put("count", Constants.COUNT);
        params.put("start", 0);
        params.put("anonymous", "1");
    }
    
}

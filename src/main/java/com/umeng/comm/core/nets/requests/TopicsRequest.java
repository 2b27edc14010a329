/*
 * Builds a GET to "v2/topics/" that asks for a fixed count of 100 and adds no other parameter,
 * without calling the parent's prepareParams.
 */
package com.umeng.comm.core.nets.requests;

import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.Request;
import com.umeng.comm.core.nets.responses.TopicResponse;

public class TopicsRequest extends Request<TopicResponse> {
    
    public TopicsRequest(Listeners.FetchListener<TopicResponse> listener) {
        super(Request.HttpType.GET, "v2/topics/", listener);
    }
    
    @Override
    protected void prepareParams() {
        params.put("count", 100);
    }
    
}

/*
 * Builds a POST to "v2/spammer/feed" whose only added parameter, target_id, is the constructor
 * argument, put after the parent's parameters are prepared.
 */
package com.umeng.comm.core.nets.requests;

import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.Request;
import com.umeng.comm.core.nets.responses.SimpleResponse;

/**
 * 上报垃圾信息的到服务器
 */
public class ReportSpammerRequest extends Request<SimpleResponse>{

    /**
     * Id of the reported item, sent unchanged.
     */
    private String targetId;
    
    public ReportSpammerRequest(String targetId, Listeners.FetchListener<SimpleResponse> listener) {
        super(HttpType.POST, "v2/spammer/feed", listener);
        this.targetId = targetId;
    }

    @Override
    protected void prepareParams() {
        super.prepareParams();
        getParams().put("target_id", targetId);
    }
    
}

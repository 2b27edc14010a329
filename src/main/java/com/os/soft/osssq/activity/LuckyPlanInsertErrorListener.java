/*
 * Volley error handler for the lucky plan insert request. It shows the generation failure message
 * and sets titleEnabledFlag to true, so the progress loop ends and the generate button comes back.
 */
package com.os.soft.osssq.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.pelrimex.lottery.R;

import app.common2.CommonUtils2;

/*
错误处理者，直接提示弹层
 */
class LuckyPlanInsertErrorListener implements Response.ErrorListener {

    final GenerateLuckyClickListener parent;

    LuckyPlanInsertErrorListener(GenerateLuckyClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        CommonUtils2.showToast(R.string.msg_luckyChoice_generationFail);
        parent.activity.titleEnabledFlag = true;
    }
}

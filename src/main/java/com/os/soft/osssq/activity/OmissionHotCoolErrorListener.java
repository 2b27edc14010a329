/*
 * Network-error callback that, when the activity's fragments list exists, hides the progress bar
 * and makes each fragment show its empty view.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.os.soft.osssq.fragment.ContentOmissionHotCoolFragment;

class OmissionHotCoolErrorListener implements Response.ErrorListener {
    final ContentOmissionHotCoolActivity activity;

    OmissionHotCoolErrorListener(ContentOmissionHotCoolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // With a null list nothing changes, and the progress bar stays visible.
        if (activity.fragments != null) {
            activity.progressBar.setVisibility(View.GONE);
            for (ContentOmissionHotCoolFragment fragment : activity.fragments) {
                fragment.showEmptyView();
            }
        }
    }
}

/*
 * Success callback that, when the activity's fragments list exists, hides the progress bar and
 * tells each fragment to refresh its adapter.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import com.android.volley.Response;
import com.os.soft.osssq.fragment.ContentOmissionHotCoolFragment;

import java.util.HashMap;

import app.net.ApiResponse;

class OmissionHotCoolLoadListener implements Response.Listener {
    final ContentOmissionHotCoolActivity activity;

    OmissionHotCoolLoadListener(ContentOmissionHotCoolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object o) {
        ApiResponse<HashMap> response = (ApiResponse<HashMap>) o;
        handleLoaded(response);
    }

    public void handleLoaded(ApiResponse<HashMap> response) {
        // With a null fragments list nothing is refreshed, and the progress bar stays visible.
        if (activity.fragments != null) {
            activity.progressBar.setVisibility(View.GONE);
            for (ContentOmissionHotCoolFragment fragment : activity.fragments) {
                fragment.refreshAdapter();
            }
        }
    }
}

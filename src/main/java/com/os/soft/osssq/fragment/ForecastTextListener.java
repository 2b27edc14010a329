/*
 * Parses a string response into materials and appends them to the fragment's plans list. A null
 * response adds nothing, and earlier entries are kept.
 */
package com.os.soft.osssq.fragment;

import com.android.volley.Response;

import material.Material;

class ForecastTextListener implements Response.Listener<String> {

    final ContentForecastFragment fragment;

    ForecastTextListener(ContentForecastFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        if (response != null) {
            fragment.plans.addAll(Material.parseList(response));
        }
    }
}

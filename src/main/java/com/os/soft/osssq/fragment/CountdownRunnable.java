package com.os.soft.osssq.fragment;

import com.android.volley.Response;
import com.os.soft.osssq.business.CurrentGameHolder;
import com.os.soft.osssq.pojo.CurrentGame;

import app.net.ApiResponse;

/** Shows the held current game's countdown once a second while the fragment is added. */
class CountdownRunnable implements Runnable, Response.Listener<ApiResponse<CurrentGame>> {

    final ContentForecastFragment fragment;

    CountdownRunnable(ContentForecastFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (!fragment.isAdded()) {
            return;
        }
        // Without a server fetch the holder answers at once with the game it holds.
        CurrentGameHolder.fetch(this, false);
        fragment.handler.postDelayed(this, 1000);
    }

    @Override
    public void onResponse(ApiResponse<CurrentGame> response) {
        fragment.showCountdown(response.getData());
    }
}

/*
 * Volley success handler for the current-game request. A Success response goes to the wrapped
 * listener unchanged and, when it has data, becomes the cached game and sets GenoStore's next
 * issue. Any other result code is replaced by a Success response holding the cached game.
 */
package com.os.soft.osssq.business;

import com.android.volley.Response;
import com.os.soft.osssq.pojo.CurrentGame;

import app.net.ApiResponse;
import app.common.ApiTypes;

final class CurrentGameSuccessListener implements Response.Listener {
    final Response.Listener listener;

    CurrentGameSuccessListener(Response.Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Object response) {
        handleResult((ApiResponse<CurrentGame>) response);
    }

    public void handleResult(ApiResponse<CurrentGame> response) {
        if (response.getCode() == ApiTypes.ResultCode.Success) {
            if (listener != null) {
                // The caller is told before the cache is updated, so during its callback
                // CurrentGameHolder still holds the previous game.
                listener.onResponse(response);
            }
            if (response.getData() != null) {
                CurrentGameHolder.setCurrentGame(response.getData());
                GenoStore.setNextIssue(response.getData().getIssue());
            }
        } else if (listener != null) {
            ApiResponse r = new ApiResponse<>();
            r.setCode(ApiTypes.ResultCode.Success);
            r.setData(CurrentGameHolder.currentGame);
            listener.onResponse(r);
        }
    }
}

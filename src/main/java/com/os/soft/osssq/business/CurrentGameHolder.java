/*
 * Keeps the last known current game in a static field and hands it to callers. fetch either asks
 * the server through SsqApi, whose success and error listeners refresh this cache or fall back to
 * it, or answers at once from the cache.
 */
package com.os.soft.osssq.business;

import com.android.volley.Response;
import com.os.soft.osssq.pojo.CurrentGame;
import com.os.soft.osssq.utils.SsqApi;

import app.config2.AppContext;
import app.net.ApiResponse;
import app.common.ApiTypes;

public class CurrentGameHolder {
    /**
     * Starts as an empty CurrentGame rather than null, so offline callers get an object even
     * before any server reply arrives.
     */
    static CurrentGame currentGame = new CurrentGame();
    public static long lastSyncTime = 0;

    public static void fetch(final Response.Listener<ApiResponse<CurrentGame>> listener,
                             boolean... fetchFromServer) {
        // The optional flag defaults to a server fetch. Passing false, or having no network,
        // returns the cached game as a Success response at once.
        boolean fromServer = true;
        if (fetchFromServer != null && fetchFromServer.length > 0) {
            fromServer = fetchFromServer[0];
        }
        if (AppContext.isNetworkAvailable() && fromServer) {
            SsqApi.requestCurrentGame(new CurrentGameSuccessListener(listener), new CurrentGameErrorListener(listener));
        } else if (listener != null) {
            ApiResponse<CurrentGame> response = new ApiResponse<>();
            response.setCode(ApiTypes.ResultCode.Success);
            response.setData(currentGame);
            listener.onResponse(response);
        }
    }

    public static synchronized void setCurrentGame(CurrentGame currentGame) {
        CurrentGameHolder.currentGame = currentGame;
        CurrentGameHolder.currentGame.setTicks(currentGame.getTicks());
    }
}

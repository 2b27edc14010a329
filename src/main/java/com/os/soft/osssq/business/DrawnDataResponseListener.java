/*
 * Passes a network reply for the latest draws to the caller, then, on success, merges its rows
 * into the repository's set and marks the set clean.
 */
package com.os.soft.osssq.business;

import com.android.volley.Response.Listener;
import com.os.soft.osssq.pojo.DrawnData;

import app.common.ApiTypes.ResultCode;
import app.net.ApiResponse;

import java.util.ArrayList;
import java.util.List;

class DrawnDataResponseListener implements Listener<ApiResponse<DrawnData>> {
    final Listener listener;
    final DrawnDataRepository2 repository;

    DrawnDataResponseListener(DrawnDataRepository2 repository, Listener listener) {
        this.repository = repository;
        this.listener = listener;
    }

    @Override
    public void onResponse(ApiResponse<DrawnData> response) {
        handleResponse(response);
    }

    /**
     * The caller's listener runs before the merge, so the set is not yet updated at that point.
     * Only a Success code touches the set; any other code leaves dirty true, so the next fetch
     * goes to the network again.
     */
    public void handleResponse(ApiResponse<DrawnData> response) {
        listener.onResponse(response);

        if (response.getCode() == ResultCode.Success) {
            List<DrawnData> drawnDatas = response.getList();
            ArrayList _drawnDatas = new ArrayList<>(drawnDatas);
            repository.drawnDataSet.addAll(_drawnDatas);
            repository.dirty = false;
        }
    }
}

/*
 * Volley success callback for the promotion-list refresh. On a Success result code with a non-null
 * list, it replaces the adapter's promotions with the filtered entries, each paired with its
 * statistics. It then redraws the list, asks for more entries when too few remain, and reports the
 * refresh as successful. Any other result code reports a failed refresh and leaves the list
 * unchanged.
 */
package com.os.soft.osssq.adapters;

import android.util.Log;

import com.android.volley.Response;
import com.os.soft.osssq.pojo.PromotObject;

import app.net.ApiResponse;
import app.common.ApiTypes;

import java.util.List;

/**
 * 填充应用推广列表成功时的回调,接口调用成功且有数据时,会清空并重新填充所有的应用推广.
 */
class AppRecommandResponseListener implements Response.Listener<ApiResponse<PromotObject>> {
    final AppRecommendAdapter adapter;
    
    AppRecommandResponseListener(AppRecommendAdapter adapter) {
        this.adapter = adapter;
    }
    
    @Override
    public void onResponse(ApiResponse<PromotObject> response) {
        handleResponse(response);
    }
    
    /** 更新应用推广列表 */
    public void handleResponse(ApiResponse<PromotObject> response) {
        Log.i("AppRecommandListAdapter", String.valueOf(response));
        if (response.getCode() == ApiTypes.ResultCode.Success) {
            List<PromotObject> appList = response.getList();
            if (appList != null) {
                // The old list is cleared first, and the field is then reassigned to whatever
                // appendFiltered returns.
                adapter.promotions.clear();
                adapter.promotions = adapter
                    .appendFiltered(AppRecommendAdapter.createStatisticsPairs(appList));
                Log.d("AppRecommandListAdapter", "appList: "
                    + String.valueOf(adapter.promotions));
                adapter.notifyDataSetChanged();
                // Example: if 7 entries survive filtering, 7 < 10 triggers loadMore to top the
                // list up.
                if (adapter.promotions.size() < 10)
                    adapter.loadMore();
            }
            // A Success code with a null list still counts as a successful refresh, and the
            // existing promotions are kept.
            adapter.dispatchRefreshStatus(true);
        } else {
            adapter.dispatchRefreshStatus(false);
        }
    }
}

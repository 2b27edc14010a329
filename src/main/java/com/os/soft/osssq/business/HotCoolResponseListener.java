/*
 * Wraps a Volley listener for the hot/cold request. On a successful response carrying data, it
 * parses the "omissions" and "hotCools" entries into fields of the owning OmissionHotCoolCache. It
 * then forwards the response to the delegate and marks the cache loaded. Failed or data-less
 * responses are dropped without calling the delegate.
 */
package com.os.soft.osssq.business;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import app.common.ApiTypes.ResultCode;
import app.net.ApiResponse;
import com.os.soft.osssq.pojo.DrawnData;
import com.os.soft.osssq.pojo.HotCool;

import java.util.HashMap;
import java.util.List;

class HotCoolResponseListener implements Response.Listener {

    HotCoolResponseListener(OmissionHotCoolCache owner, Response.Listener delegate) {
        this.owner = owner;
        this.delegate = delegate;
    }

    final OmissionHotCoolCache owner;
    final Response.Listener delegate;

    @Override
    public void onResponse(Object response) {
        // Unchecked cast: any response other than an ApiResponse fails here with
        // ClassCastException.
        applyResponse((ApiResponse<HashMap>) response);
    }

    public void applyResponse(ApiResponse<HashMap> response) {
        if (response.getCode() == ResultCode.Success && response.getData() != null) {
            HashMap map = response.getData();
            if (map.containsKey("omissions")) {
                // The map value is turned into text and parsed again, so its string form must be a
                // JSON array of DrawnData.
                String omissionsJson = String.valueOf(map.get("omissions"));
                List<DrawnData> ddList = JSON.parseArray(omissionsJson, DrawnData.class);

                // The list must hold at least one entry; the last one supplies the issue and both
                // omission arrays.
                DrawnData dd = ddList.get(ddList.size() - 1);
                owner.setLastIssue(dd.getIssue());
                owner.redOmissions = dd.getOmission().getRedOmissions();
                owner.blueOmissions = dd.getOmission().getBlueOmissions();
            }

            if (map.containsKey("hotCools")) {
                String hotCoolsJson = String.valueOf(map.get("hotCools"));
                List<HotCool> ddList = JSON.parseArray(hotCoolsJson, HotCool.class);
                // Needs at least three entries, matching DEFAULT_COUNT; entries 0, 1 and 2 fill
                // the fields suffixed 0, 1 and 2.
                owner.redHotCools1 = ddList.get(1).getRedHotCools();
                owner.redHotCools2 = ddList.get(2).getRedHotCools();
                owner.redHotCools0 = ddList.get(0).getRedHotCools();
                owner.blueHotCools1 = ddList.get(1).getBlueHotCools();
                owner.blueHotCools2 = ddList.get(2).getBlueHotCools();
                owner.blueHotCools0 = ddList.get(0).getBlueHotCools();
            }

            // The delegate runs before loaded becomes true, so a refresh made from inside the
            // delegate still sends a request.
            delegate.onResponse(response);
            owner.setLoaded(true);
        }
    }
}

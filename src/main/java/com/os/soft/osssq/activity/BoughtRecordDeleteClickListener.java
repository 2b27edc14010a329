/*
 * Deletes one bought record once the user presses OK. It reads the plan at the stored adapter
 * position and sends its id to SsqApi.deleteBoughtPlans. It also passes that plan, in a one-item
 * list, to BoughtRecordDeleteResponseListener so the local cache can drop it on success.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import com.android.volley.Response;
import com.os.soft.osssq.pojo.BoughtPlan;
import com.os.soft.osssq.utils.SsqApi;

import java.io.Serializable;
import java.util.ArrayList;

class BoughtRecordDeleteClickListener implements android.view.View.OnClickListener, Serializable {

    private static final long serialVersionUID = 1L;
    final int position;
    final BoughtRecordItemMenuListener owner;

    BoughtRecordDeleteClickListener(BoughtRecordItemMenuListener boughtrecorditemmenulistener, int i) {
        owner = boughtrecorditemmenulistener;
        position = i;
    }

    @Override
    public void onClick(View view) {
        // position is fixed at long-press time, so the adapter must still hold the same item order
        // when OK is pressed.
        BoughtPlan item = (BoughtPlan) owner.activity.adapter.getItem(position);
        ArrayList<BoughtPlan> arraylist = new ArrayList<BoughtPlan>();
        arraylist.add(item);
        ArrayList<Long> arraylist1 = new ArrayList<Long>();
        arraylist1.add(Long.valueOf(item.getId()));
        // The error listener array is empty, so a failed request gets no handling from this
        // listener.
        SsqApi.deleteBoughtPlans(arraylist1, new BoughtRecordDeleteResponseListener(this, arraylist), new Response.ErrorListener[0]);
    }
}

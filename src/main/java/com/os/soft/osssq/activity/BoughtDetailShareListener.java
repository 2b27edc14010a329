/*
 * Shares the bought plan from the detail screen. It builds a JSON record of the activity's plan
 * with ShareUtils and passes it along with the bought-share text. It reaches the activity through
 * its BoughtDetailTitleListener owner and debounces clicks by 800 ms.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.utils.ShareUtils;

class BoughtDetailShareListener implements View.OnClickListener {

    private long lastClickTime;
    final BoughtDetailTitleListener owner;

    BoughtDetailShareListener(BoughtDetailTitleListener boughtdetailtitlelistener) {
        owner = boughtdetailtitlelistener;
        lastClickTime = 0L;
    }

    @Override
    public void onClick(View view) {
        if (System.currentTimeMillis() - lastClickTime >= 800L) {
            lastClickTime = System.currentTimeMillis();
            ShareUtils.share(owner.activity,
                    owner.activity.getString(R.string.component_share_text_bought),
                    ShareUtils.buildBoughtRecordJson(owner.activity.plan));
        }
    }
}

/*
 * On a long press of a bought record, opens a NotifyDialog2 with the menu title message. Its OK
 * button deletes the pressed row through a BoughtRecordDeleteClickListener that is given this
 * object and the row index.
 */
package com.os.soft.osssq.activity;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.adapters.BoughtRecordAdapter;
import com.os.soft.osssq.dialogs.NotifyDialog2;

class BoughtRecordItemMenuListener implements BoughtRecordAdapter.OnItemLongClickListener {

    final ContentBoughtRecordActivity activity;

    BoughtRecordItemMenuListener(ContentBoughtRecordActivity contentboughtrecordactivity) {
        activity = contentboughtrecordactivity;
    }

    @Override
    public void onItemLongClick(int i) {
        new NotifyDialog2(activity).setMessage(activity.getString(R.string.page_boughtRecord_menu_title))
                .setOkListener(new BoughtRecordDeleteClickListener(this, i))
                .show();
    }
}

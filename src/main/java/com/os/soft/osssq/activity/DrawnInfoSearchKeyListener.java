/*
 * Runs a drawn info search when Enter is pressed in the search box. It sets the query from the
 * box, or "0" when the box is empty, hides the keyboard and calls searchDrawnInfo(query, 0,
 * pageSize).
 */
package com.os.soft.osssq.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class DrawnInfoSearchKeyListener implements View.OnKeyListener {

	long lastKeyTime = 0;
	final ContentDrawnInfoListActivity activity;
	DrawnInfoSearchKeyListener(final ContentDrawnInfoListActivity activity)
	{
		this.activity = activity;
	}
	
	
	@Override
	public boolean onKey(View view, int keyCode, KeyEvent event) {
		// The 500 ms window counts only Enter key events.
		if (keyCode == KeyEvent.KEYCODE_ENTER && System.currentTimeMillis() - lastKeyTime >= 500) {
            // The key action is not checked, so Enter's key down and key up events both arrive
            // here; the timestamp keeps the second one from searching again when it follows within
            // 500 ms.
            lastKeyTime = System.currentTimeMillis();
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                // An empty box maps to "0", so pressing Enter with no text searches the same way a
                // cleared search does.
                if(TextUtils.isEmpty(activity.searchInput.getText()))
                {
                    activity.query = "0";
                }
                else
                {
                    activity.query = activity.searchInput.getText().toString(); 
                }
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                // The keyboard is hidden through the window token of the activity's currently
                // focused view.
                imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
                activity.searchDrawnInfo(activity.query, 0, activity.pageSize);
            }
        }

        // Returning false leaves the key event unconsumed, so the text field still processes it.
        return false;
	}
}

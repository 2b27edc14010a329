/*
 * Clears the drawn info search. It empties the box, resets the query to "0", shows the progress
 * bar, reloads the list and hides the soft keyboard.
 */
package com.os.soft.osssq.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class DrawnInfoSearchClearListener implements View.OnClickListener {
	private long lastClickTime = 0;
	final ContentDrawnInfoListActivity activity;
	DrawnInfoSearchClearListener(final ContentDrawnInfoListActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// Clicks less than 800 ms after the last accepted one are ignored, so a double tap starts
		// only one reload.
		if (System.currentTimeMillis() - lastClickTime >= 800) {
	        lastClickTime = System.currentTimeMillis();
	        activity.searchInput.setText("");
	        activity.query = "0";
	        activity.progressBar.setVisibility(View.VISIBLE);
	        activity.loadDrawnInfo();
	        // The keyboard is hidden using the clicked view's window token; HIDE_NOT_ALWAYS leaves
	        // open a keyboard that was shown with SHOW_FORCED.
	        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
	        imm.hideSoftInputFromWindow(v.getWindowToken(),
	                InputMethodManager.HIDE_NOT_ALWAYS);           
        }    
	}
	
}

/*
 * Handles the server reply to a consumption record delete request. It first hides the progress
 * bar, then takes one of three branches: relogin, success, or an error message.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import com.android.volley.Response;

import app.account.ActivityNavigator;
import app.common.ApiTypes;
import app.common2.CommonUtils2;
import app.net.ApiResponse;

class ConsumeRecordDeleteResponseListener implements Response.Listener<ApiResponse<String>> {
	final ConsumeRecordDeleteClickListener owner;
	ConsumeRecordDeleteResponseListener(final ConsumeRecordDeleteClickListener owner) 
	{
		this.owner = owner;
	}
	
	@Override
	public void onResponse(final ApiResponse<String> response) {
		handleDeleteResult(response);
	}
	
	public void handleDeleteResult(final ApiResponse<String> response) {
		if(owner.owner.progressBar.getVisibility() == View.VISIBLE)
        {
            owner.owner.progressBar.setVisibility(View.GONE);
        }
        // A reply that calls for relogin opens the login screen with the activity's
        // loginRequestCode, and the list is not touched.
        if(ActivityNavigator.handleReloginResult(response))
        {
        	ActivityNavigator.openLoginJustFinish(owner.owner, owner.owner.loginRequestCode);
        }
        else if(response.getCode()== ApiTypes.ResultCode.Success)
        {
            CommonUtils2.showToast("记录删除成功");
            // On success the selected rows are removed from the adapter and edit mode is toggled.
            // When the count then reaches 0, the empty placeholder appears and the edit button
            // text becomes empty.
            owner.owner.recordAdapter.removeSelectedRecords();
            owner.owner.toggleEditMode();
            
            if (owner.owner.recordAdapter.getCount() == 0) {
                owner.owner.emptyPlaceholder.setVisibility(View.VISIBLE);
                owner.owner.editButton.setText("");
            }
        }
        else
        {
            // Any other result code shows the server's message as a toast.
            CommonUtils2.showToast(response.getMessage());           
        }		
	}
}

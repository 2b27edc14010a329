/*
 * Handles the answer to the request made by RegisterClickListener on the first register screen. On
 * success it opens ContentRegisterSubmitActivity with the typed phone number. Known failure codes
 * get their own toast, and any other code gets the network error text.
 */
package com.os.soft.osssq.activity;

import android.os.Bundle;
import android.view.View;

import app.common2.ActivityUtils;
import app.common2.CommonUtils2;
import app.net.ApiResponse;

import com.android.volley.Response;
import com.pelrimex.lottery.R;

class SendCodeListener implements Response.Listener<ApiResponse<String>> {

    final RegisterClickListener owner;

    SendCodeListener(RegisterClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(ApiResponse<String> response) {
        handleResult(response);
    }

    public void handleResult(ApiResponse<String> codeHolder) {
        if (null != codeHolder) {
            switch (codeHolder.getCode()) {
                case Success:
                    Bundle bundle = new Bundle();
                    // The number is read from the input when the answer arrives, not when the
                    // request was sent, and it is passed under the "cellphone_number" key.
                    bundle.putString("cellphone_number",
                        owner.activity.accountInput.getText().toString());
                    ActivityUtils.startActivity(owner.activity, ContentRegisterSubmitActivity.class, bundle);
                    break;
                case CellPhoneExist:
                    CommonUtils2.showToast(R.string.msg_register_registered);
                    break;
                case NormalError:
                    CommonUtils2.showToast(owner.activity.getString(R.string.page_register_get_verifyCode_fail));
                    break;
                default:
                    CommonUtils2.showToast(owner.activity.getString(R.string.common_msg_netwrong));
            }
        }
        // This line runs for every response, a null one included, so the progress bar is always
        // taken down.
        owner.activity.progressBar.setVisibility(View.GONE);
    }

}

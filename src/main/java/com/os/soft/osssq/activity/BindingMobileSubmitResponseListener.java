/*
 * Handles the server reply to the bind-cellphone request, turning its result code into a cached
 * user update or a toast. The progress bar shown at submit is hidden at the end whatever the code,
 * even for a null reply.
 */
package com.os.soft.osssq.activity;

import com.android.volley.Response;
import com.pelrimex.lottery.R;
import com.os.soft.osauth.pojo.User;
import com.os.soft.osssq.business.UserCache;

import app.common2.ActivityUtils;
import app.common2.CommonUtils2;
import app.net.ApiResponse;

class BindingMobileSubmitResponseListener implements Response.Listener {

    final BindingMobileSubmitListener owner;

    BindingMobileSubmitResponseListener(BindingMobileSubmitListener bindingmobilesubmitlistener) {
        owner = bindingmobilesubmitlistener;
    }

    @Override
    public void onResponse(Object obj) {
        handleResult((ApiResponse) obj);
    }

    /**
     * On Success the code countdown stops, the cached User gets the entered number and is marked
     * verified, and RESULT_OK (-1) and the exit animation are set. Then either the activity named
     * in the "cellphone_next_page" extra is started, or this activity finishes.
     */
    public void handleResult(ApiResponse<String> apiresponse) {
        if (apiresponse != null) {
            switch (apiresponse.getCode()) {
            case Success:
                owner.activity.verifyCodeCounter.stop();
                User user = UserCache.getCurrentUser();
                user.setCellphone(owner.activity.cellphoneEdit.getText().toString());
                user.setVerified(true);
                UserCache.setCurrentUser(user);
                CommonUtils2.showToast(owner.activity.getString(R.string.bindingmobile_msg_bind_success));
                owner.activity.setResult(-1);
                owner.activity.overridePendingTransition(R.anim.out_stay, R.anim.slide_out_top);
                // The extra holds a Class stored as a Serializable; when it is present that screen
                // is started and this activity is not finished on this branch.
                if (owner.activity.getIntent().getExtras() != null
                        && owner.activity.getIntent().getExtras().containsKey("cellphone_next_page")) {
                    ActivityUtils.startActivity(owner.activity,
                            (Class) owner.activity.getIntent().getExtras().getSerializable("cellphone_next_page"), new int[0]);
                    break;
                }
                owner.activity.finish();
                break;

            case CellPhoneExist:
                CommonUtils2.showToast(R.string.bindingmobile_msg_existMobile);
                break;

            case SMSCodeInvalid:
                CommonUtils2.showToast(R.string.msg_register_verifyCode_error);
                break;

            case SMSCodeError:
                CommonUtils2.showToast(R.string.msg_register_verifyCode_input_error);
                break;

            // Any other code, including errors not listed above, falls back to the generic network
            // error toast.
            default:
                CommonUtils2.showToast(owner.activity.getString(R.string.common_msg_netwrong));
                break;
            }
        }
        // Runs after every branch and also when apiresponse is null.
        owner.activity.progressBar.setVisibility(8);
    }

}

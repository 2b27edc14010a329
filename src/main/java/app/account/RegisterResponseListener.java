package app.account;

import app.common.ApiTypes;
import app.net.ApiResponse;

import com.android.volley.Response;
import com.os.soft.osauth.pojo.User;

final class RegisterResponseListener implements Response.Listener {
    final Response.Listener delegate;
    RegisterResponseListener(Response.Listener delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onResponse(Object response) {
        deliverResult((ApiResponse<User>) response);
    }

    public void deliverResult(ApiResponse<User> response){
        if(response.getCode() == ApiTypes.ResultCode.Success)
            OSAuthManager.saveUser(response.getData());

        delegate.onResponse(response);
    }

}

/*
 * Wraps a Volley response listener so that a successful user response is stored through
 * OSAuthManager before the wrapped listener sees it. The delegate receives the response whatever
 * its result code.
 */
package app.account;

import com.android.volley.Response;
import com.os.soft.osauth.pojo.User;

import app.common.ApiTypes;
import app.net.ApiResponse;

final class UserResponseListener implements Response.Listener {
    final Response.Listener delegate;

    UserResponseListener(Response.Listener delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onResponse(Object o) {

        handleResponse((ApiResponse<User>) o);
    }

    public void handleResponse(ApiResponse<User> response) {
        if (response.getCode() == ApiTypes.ResultCode.Success) {
            OSAuthManager
                    .saveUser(response.getData());
        }
        delegate.onResponse(response);
    }
}

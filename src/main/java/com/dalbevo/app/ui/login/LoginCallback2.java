package com.dalbevo.app.ui.login;

import com.dalbevo.app.api.JsonResponseHandler;
import com.dalbevo.app.model.object.LoginObject;
import com.dalbevo.app.ui.utils.ToastUtil;

import java.lang.reflect.Type;

/**
 * Handles the login response: on success with data, stores mobile and uid in the activity's prefs
 * and closes it; on failure shows the server message.
 */
class LoginCallback2 extends JsonResponseHandler {
    final LoginActivity activity;

    LoginCallback2(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHttpSuccess(Object data) {
        LoginObject loginObject = (LoginObject) data;
        handleLoginResult(loginObject);
    }

    @Override
    public Type getDataType() {
        // Gives the JSON layer the full LoginObject type so the parsed result can be cast in
        // onHttpSuccess.
        return new LoginTypeToken(this).getType();
    }

    public void handleLoginResult(LoginObject loginObject) {
        // Both checks are needed: error 0 alone with null data would throw on
        // getData().getMobile().
        if (loginObject.error == 0 && loginObject.getData() != null) {
            activity.userPrefs.setMobile(loginObject.getData().getMobile());
            activity.userPrefs.setUid(loginObject.getData().getUid());
            activity.finish();
        } else if (loginObject.error != 0) {
            ToastUtil.showToast(activity, loginObject.msg);
        }
    }

    @Override
    public void onHttpFailure(int i, String s) {
        // The failure message string is shown as is; the int code is not used.
        ToastUtil.showToast(activity, s);
    }
}

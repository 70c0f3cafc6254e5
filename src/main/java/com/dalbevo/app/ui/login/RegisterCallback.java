package com.dalbevo.app.ui.login;

import com.dalbevo.app.api.JsonResponseHandler;
import com.dalbevo.app.model.object.LoginObject;
import com.dalbevo.app.ui.utils.ToastUtil;

import java.lang.reflect.Type;

/**
 * Handles the registration response: on success with data, stores mobile and uid in the activity's
 * prefs and closes it; on failure shows the server message.
 */
class RegisterCallback extends JsonResponseHandler {
    /**
     * Its package-level userPrefs field is written directly on success.
     */
    final LoginActivity activity;

    RegisterCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHttpSuccess(Object data) {
        // The cast holds because getDataType makes the parser build a LoginObject.
        handleRegisterResult((LoginObject) data);
    }

    @Override
    public Type getDataType() {
        // Gives the JSON layer the full LoginObject type so the parsed result can be cast in
        // onHttpSuccess.
        return new RegisterResponseType(this).getType();
    }

    public void handleRegisterResult(LoginObject loginObject) {
        // Both checks are needed: error 0 alone with null data would throw on
        // getData().getMobile().
        if (loginObject.error == 0 && loginObject.getData() != null) {
            activity.userPrefs.setMobile(loginObject.getData().getMobile());
            activity.userPrefs.setUid(loginObject.getData().getUid());
            // Both values are stored before the activity closes.
            activity.finish();
        } else if (loginObject.error != 0) {
            ToastUtil.showToast(activity, loginObject.msg);
        }
    }

    @Override
    public void onHttpFailure(int statusCode, String error) {
        // The failure message string is shown as is; the status code is not used.
        ToastUtil.showToast(activity, error);
    }
}

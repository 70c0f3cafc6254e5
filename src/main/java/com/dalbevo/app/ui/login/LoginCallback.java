package com.dalbevo.app.ui.login;

import com.dalbevo.app.api.JsonResponseHandler;
import com.dalbevo.app.model.object.LoginObject;
import com.dalbevo.app.ui.utils.ToastUtil;

import java.lang.reflect.Type;

/**
 * Handles the login reply: on success saves mobile and uid and closes the screen.
 */
class LoginCallback extends JsonResponseHandler {

	final LoginActivity activity;

	LoginCallback(LoginActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onHttpSuccess(Object object) {
		handleLogin((LoginObject) object);
	}

	@Override
	public Type getDataType() {
		return new LoginResponseType(this).getType();
	}


	public void handleLogin(LoginObject object) {
		// A nonzero error shows the server's message; error 0 with no data does nothing, and the
		// screen stays open.
		if (object.error == 0) {
			if (object.getData() != null) {
				// Mobile and uid are stored before finish; later requests such as the comment post
				// read the uid from UserPrefs.
				this.activity.userPrefs.setMobile(object.getData().getMobile());
				this.activity.userPrefs.setUid(object.getData().getUid());
				activity.finish();
			}
		} else {
			ToastUtil.showToast(activity, object.msg);
		}
	}

	@Override
	public void onHttpFailure(int statusCode, String error) {
		ToastUtil.showToast(activity, error);
	}
}

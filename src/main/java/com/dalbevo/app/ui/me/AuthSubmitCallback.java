/*
 * Handles the server reply to the authentication submission, parsed as a BaseObject through the
 * matching type token. Error code 0 shows a success toast and closes the screen. Any other code
 * shows the server's message and leaves the screen open, and an HTTP failure does the same with
 * the failure message.
 */
package com.dalbevo.app.ui.me;

import com.dalbevo.app.api.JsonResponseHandler;
import com.dalbevo.app.model.object.BaseObject;
import com.dalbevo.app.ui.utils.ToastUtil;

import java.lang.reflect.Type;

class AuthSubmitCallback extends JsonResponseHandler {
	final AuthenticationActivity activity;

	AuthSubmitCallback(AuthenticationActivity act) {
		activity = act;
	}

	@Override
	public void onHttpSuccess(Object obj) {
		handleSubmitResult((BaseObject) obj);
	}

	@Override
	public Type getDataType() {
		return new AuthSubmitTypeToken(this).getType();
	}

	public void handleSubmitResult(BaseObject result) {
		if (result.error == 0) {
			ToastUtil.showToast(activity.context, "提交成功");
			activity.finish();
		} else {
			ToastUtil.showToast(activity.context, result.msg);
		}
	}

	@Override
	public void onHttpFailure(int code, String msg) {
		ToastUtil.showToast(activity.context, msg);
	}
}

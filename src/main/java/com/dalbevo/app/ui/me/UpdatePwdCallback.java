/*
 * Handles the password-change reply, parsed as a BaseObject. Error code 0 toasts success and
 * closes the screen. Any other code toasts the server message. An HTTP failure toasts its message
 * and the screen stays open.
 */
package com.dalbevo.app.ui.me;

import com.dalbevo.app.api.JsonResponseHandler;
import com.dalbevo.app.model.object.BaseObject;
import com.dalbevo.app.ui.utils.ToastUtil;

import java.lang.reflect.Type;

class UpdatePwdCallback extends JsonResponseHandler {
	final UpdatePwdActivity activity;

	UpdatePwdCallback(UpdatePwdActivity act) {
		activity = act;
	}

	@Override
	public void onHttpSuccess(Object obj) {
		handleResult((BaseObject) obj);
	}

	@Override
	public Type getDataType() {
		return new UpdatePwdTypeToken(this).getType();
	}

	public void handleResult(BaseObject result) {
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

/*
 * Handles the password-reset reply. Error 0 toasts success and finishes ForgetPwdActivity. A
 * server error shows its message and a transport failure shows its error text; both leave the form
 * filled in.
 */
package com.dalbevo.app.ui.login;

import com.dalbevo.app.api.JsonResponseHandler;
import com.dalbevo.app.model.object.BaseObject;
import com.dalbevo.app.ui.utils.ToastUtil;

import java.lang.reflect.Type;

class ResetPwdCallback extends JsonResponseHandler {

	final ForgetPwdActivity activity;

	ResetPwdCallback(ForgetPwdActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onHttpSuccess(Object object) {
		handleResult((BaseObject) object);
	}

	@Override
	public Type getDataType() {
		return new ResetPwdResponseType(this).getType();
	}

	public void handleResult(BaseObject baseObject) {
		if (baseObject.error == 0) {
			// activity.context is the activity itself, set in initData.
			ToastUtil.showToast(activity.context, "提交成功");
			activity.finish();
		} else {
			ToastUtil.showToast(activity.context, baseObject.msg);
		}
	}

	@Override
	public void onHttpFailure(int statusCode, String error) {
		ToastUtil.showToast(activity.context, error);
	}
}

/*
 * Reports the feedback submit result to FeedbackActivity: error 0 toasts a success note and
 * finishes it, while a non-zero error or a transport failure toasts msg and leaves the screen
 * open.
 */
package com.dalbevo.app.ui.me;

import com.dalbevo.app.api.JsonResponseHandler;
import com.dalbevo.app.model.object.BaseObject;
import com.dalbevo.app.ui.utils.ToastUtil;

import java.lang.reflect.Type;

/**
 * Handles the feedback response; success closes the screen.
 */
class FeedbackCallback extends JsonResponseHandler {
	final FeedbackActivity activity;

	FeedbackCallback(FeedbackActivity act) {
		activity = act;
	}

	@Override
	public void onHttpSuccess(Object obj) {
		handleResult((BaseObject) obj);
	}

	@Override
	public Type getDataType() {
		// Only error and msg are read from the parsed reply, which handleResult takes as a
		// BaseObject.
		return new BaseObjectTypeToken(this).getType();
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

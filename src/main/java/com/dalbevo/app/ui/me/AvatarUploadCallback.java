/*
 * Handles the upload reply for EditUserActivity: a successful reply with data stores its url in
 * activity.avatarUrl, any other reply leaves the previous value, and a transport failure toasts
 * its msg.
 */
package com.dalbevo.app.ui.me;

import com.dalbevo.app.api.JsonResponseHandler;
import com.dalbevo.app.model.object.UpImageObject;
import com.dalbevo.app.ui.utils.ToastUtil;

import java.lang.reflect.Type;

/**
 * Handles the avatar upload response and keeps the returned URL for the profile submit.
 */
class AvatarUploadCallback extends JsonResponseHandler {
	final EditUserActivity activity;

	AvatarUploadCallback(EditUserActivity act) {
		activity = act;
	}

	@Override
	public void onHttpSuccess(Object obj) {
		handleUpImage((UpImageObject) obj);
	}

	@Override
	public Type getDataType() {
		return new AvatarUploadTypeToken(this).getType();
	}

	public void handleUpImage(UpImageObject info) {
		// An error reply or one without data changes nothing and shows nothing.
		if (info.error == 0 && info.getData() != null) {
			activity.avatarUrl = info.getData().getUrl();
		}
	}

	@Override
	public void onHttpFailure(int code, String msg) {
		ToastUtil.showToast(activity.context, msg);
	}
}

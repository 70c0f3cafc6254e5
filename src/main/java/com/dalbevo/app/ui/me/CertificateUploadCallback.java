/*
 * The reply is parsed as an UpImageObject through its own type token. Any other reply that still
 * arrives as a success is ignored without a message, while HTTP failures toast the failure text.
 */
package com.dalbevo.app.ui.me;

import com.dalbevo.app.api.JsonResponseHandler;
import com.dalbevo.app.model.object.UpImageObject;
import com.dalbevo.app.ui.utils.ToastUtil;

import java.lang.reflect.Type;

/**
 * Handles the certificate photo upload response and keeps the returned URL.
 */
class CertificateUploadCallback extends JsonResponseHandler {
	final AuthenticationActivity activity;

	CertificateUploadCallback(AuthenticationActivity act) {
		activity = act;
	}

	@Override
	public void onHttpSuccess(Object obj) {
		handleUpImage((UpImageObject) obj);
	}

	@Override
	public Type getDataType() {
		return new CertificateUploadTypeToken(this).getType();
	}

	public void handleUpImage(UpImageObject info) {
		// Both checks are needed, because a zero error code can still come without a data object
		// and getData() would then be null.
		if (info.error == 0 && info.getData() != null) {
			activity.photoUrl = info.getData().getUrl();
		}
	}

	@Override
	public void onHttpFailure(int code, String msg) {
		ToastUtil.showToast(activity.context, msg);
	}
}

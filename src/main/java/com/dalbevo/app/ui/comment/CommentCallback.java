/*
 * Handles the server reply to a posted comment. On error 0 it notifies the dialog's listener;
 * otherwise it toasts the server message. In both cases it closes the dialog and its progress
 * spinner.
 */
package com.dalbevo.app.ui.comment;

import com.dalbevo.app.api.JsonResponseHandler;
import com.dalbevo.app.model.object.BaseObject;
import com.dalbevo.app.ui.utils.ToastUtil;

import java.lang.reflect.Type;

class CommentCallback extends JsonResponseHandler {

	final CommentDialogFragment fragment;

	CommentCallback(CommentDialogFragment fragment) {
		this.fragment=fragment;
	}

	@Override
	public void onHttpSuccess(Object object) {
		handleResult((BaseObject) object);
	}

	@Override
	public Type getDataType() {
		return new CommentResponseType(this).getType();
	}


	public void handleResult(BaseObject object) {
		if (object.error == 0) {
			if (fragment.commentListener != null) {
				fragment.commentListener.onSuccess();
			}
		} else {
			ToastUtil.showToast(fragment.getActivity(), object.msg);
		}
		fragment.dismiss();
		if (fragment.progressDialog != null) {
			fragment.progressDialog.dismiss();
		}
	}

	@Override
	public void onHttpFailure(int statusCode, String error) {
		// A transport failure toasts a fixed message whatever the status code is, and the dialog
		// stays open with the typed text.
		ToastUtil.showToast(fragment.getActivity(), "该评论中含有问题字符");
		if (fragment.progressDialog != null) {
			fragment.progressDialog.dismiss();
		}
	}
}

/*
 * Routes the version reply back to UpdateManager: with error 0 and a newer version it opens the
 * download dialog; otherwise a manual check toasts either the up-to-date note or the server's msg.
 */
package com.dalbevo.app.model.update;

import com.dalbevo.app.api.JsonResponseHandler;
import com.dalbevo.app.ui.utils.ToastUtil;

import java.lang.reflect.Type;

/**
 * Handles the latest-version reply; a silent check shows nothing unless there is an update.
 */
class UpdateCallback extends JsonResponseHandler {
	final UpdateManager manager;

	UpdateCallback(UpdateManager manager) {
		this.manager = manager;
	}

	@Override
	public void onHttpSuccess(Object obj) {
		UpdateObject result = (UpdateObject) obj;
		if (result.error == 0 && manager.isNewer(result.getData().getVersion())) {
			manager.showUpdateDialog(result.getData().getVersion(), result.getData().getUrl());
		} else if (manager.manual) {
			ToastUtil.showToast(manager.context, result.error == 0 ? "已经是最新版本" : result.msg);
		}
	}

	@Override
	public Type getDataType() {
		// Supplies UpdateObject as the parse type, the class onHttpSuccess casts its argument to.
		return new UpdateTypeToken(this).getType();
	}

	@Override
	public void onHttpFailure(int code, String msg) {
		if (manager.manual) {
			ToastUtil.showToast(manager.context, msg);
		}
	}
}

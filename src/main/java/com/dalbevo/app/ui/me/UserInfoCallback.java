/*
 * Receives the profile reply, parsed as a UserInfoObject. With error code 0 and data present, it
 * stores the data on MeMainFragment and redraws through showUserInfo. Otherwise the fragment is
 * left unchanged. HTTP failures toast the message.
 */
package com.dalbevo.app.ui.me;

import com.dalbevo.app.api.JsonResponseHandler;
import com.dalbevo.app.model.object.UserInfoObject;
import com.dalbevo.app.ui.utils.ToastUtil;

import java.lang.reflect.Type;

class UserInfoCallback extends JsonResponseHandler {
	final MeMainFragment fragment;

	UserInfoCallback(MeMainFragment act) {
		fragment = act;
	}

	@Override
	public void onHttpSuccess(Object obj) {
		handleUserInfo((UserInfoObject) obj);
	}

	@Override
	public Type getDataType() {
		return new UserInfoTypeToken(this).getType();
	}

	public void handleUserInfo(UserInfoObject info) {
		if (info.error == 0 && info.getData() != null) {
			fragment.userInfo = info.getData();
			fragment.showUserInfo();
		}
	}

	@Override
	public void onHttpFailure(int code, String msg) {
		ToastUtil.showToast(fragment.getActivity(), msg);
	}
}

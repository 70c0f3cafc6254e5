/*
 * Checks the password form before submitting. Each field must be non-blank after trimming, tested
 * in order old, new, confirm, and the first empty one is reported with its hint string.
 */
package com.dalbevo.app.ui.me;

import android.view.View;

import com.dalbevo.app.R;
import com.dalbevo.app.ui.navbar.AppNavbarView;
import com.dalbevo.app.ui.utils.ToastUtil;

class UpdatePwdSubmitListener implements AppNavbarView.NavbarClickListener {
	final UpdatePwdActivity activity;

	UpdatePwdSubmitListener(UpdatePwdActivity act) {
		activity = act;
	}

	@Override
	public void onClick(View v) {
		if ("".equals(activity.rawPwdEdit.getText().toString().trim())) {
			ToastUtil.showToast(activity.context, R.string.raw_pwd_hint);
		} else if ("".equals(activity.newPwd1Edit.getText().toString().trim())) {
			ToastUtil.showToast(activity.context, R.string.new_pwd1_hint);
		} else if ("".equals(activity.newPwd2Edit.getText().toString().trim())) {
			ToastUtil.showToast(activity.context, R.string.new_pwd2_hint);
		} else {
			// The match test uses the untrimmed text, so "abc " and "abc" count as different and
			// the request is not sent.
			if (activity.newPwd2Edit.getText().toString()
					.equals(activity.newPwd1Edit.getText().toString())) {
				activity.updatePassword();
			} else {
				ToastUtil.showToast(activity.context, "两次新密码不一致");
			}
		}
	}
}

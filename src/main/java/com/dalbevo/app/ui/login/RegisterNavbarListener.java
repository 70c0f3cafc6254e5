package com.dalbevo.app.ui.login;

import android.view.View;

import com.dalbevo.app.ui.navbar.AppNavbarView;
import com.dalbevo.app.ui.utils.IntentUtils;

/**
 * Right navbar button (注册): starts LoginActivity again on top of this one.
 */
class RegisterNavbarListener implements AppNavbarView.NavbarClickListener {
	final LoginActivity activity;

	RegisterNavbarListener(LoginActivity activity) {
		this.activity=activity;
	}

	/**
	 * Each tap stacks one more login screen, because the target class is the one already showing.
	 */
	@Override
	public void onClick(View v) {
		IntentUtils.startActivity(activity, LoginActivity.class);
	}
}

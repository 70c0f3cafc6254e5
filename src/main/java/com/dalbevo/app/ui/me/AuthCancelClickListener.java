/*
 * Closes the authentication screen's photo popup and stops any animation on its layout when cancel
 * is tapped.
 */
package com.dalbevo.app.ui.me;

import android.view.View;

class AuthCancelClickListener implements View.OnClickListener {
	final AuthenticationActivity activity;

	AuthCancelClickListener(AuthenticationActivity act) {
		activity = act;
	}

	@Override
	public void onClick(View v) {
		activity.photoPopup.dismiss();
		activity.popupLayout.clearAnimation();
	}
}

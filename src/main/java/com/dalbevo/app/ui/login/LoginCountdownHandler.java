/*
 * Runs on the thread that created the activity and turns each tick from LoginCountdownTask into a
 * label update on the verify button.
 */
package com.dalbevo.app.ui.login;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;

import com.dalbevo.app.R;

/**
 * Same countdown as PwdCountdownHandler, for the register form.
 */
class LoginCountdownHandler extends Handler {
	final LoginActivity activity;

	LoginCountdownHandler(LoginActivity activity) {
		this.activity=activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 1:
				activity.countdown--;
				// Starting from 60, the button shows 59 down to 2, grey and not clickable. The
				// tick that reaches 1 restores the plain label, the blue colour and clicks, then
				// stops the timer.
				if (activity.countdown == 1) {
					activity.verifyButton.setText("重新获取验证码");
					activity.verifyButton.setClickable(true);
					activity.verifyButton.setTextColor(activity.getResources().getColor(R.color.blue));
					activity.releaseTimer();
					activity.timer = null;
				} else {
					activity.verifyButton.setTextColor(Color.parseColor("#c0c0c0"));
					activity.verifyButton.setText("重新获取验证码(" + activity.countdown + ")");
					activity.verifyButton.setClickable(false);
				}
				break;
			default:
				break;
		}
		super.handleMessage(msg);
	}
}

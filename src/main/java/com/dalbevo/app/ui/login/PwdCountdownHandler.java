/*
 * Runs on the thread that created ForgetPwdActivity and turns each what=1 tick from
 * PwdCountdownTask into a verify-button label update; other message codes are ignored.
 */
package com.dalbevo.app.ui.login;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;

import com.dalbevo.app.R;

class PwdCountdownHandler extends Handler {
	final ForgetPwdActivity activity;

	PwdCountdownHandler(ForgetPwdActivity activity) {
		this.activity=activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 1:
				activity.countdown--;
				// Example from 60: the label counts 59 down to 2, greyed out. The tick reaching 1
				// makes the button clickable and blue again and releases the timer.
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

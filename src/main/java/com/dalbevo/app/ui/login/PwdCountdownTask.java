/*
 * Runs on the Timer's thread and only posts a what=1 message, so PwdCountdownHandler does the view
 * work.
 */
package com.dalbevo.app.ui.login;

import android.os.Message;

import java.util.TimerTask;

class PwdCountdownTask extends TimerTask {
	final ForgetPwdActivity activity;

	PwdCountdownTask(ForgetPwdActivity activity) {
		this.activity=activity;
	}

	@Override
	public void run() {
		Message message = new Message();
		message.what = 1;
		activity.handler.sendMessage(message);
	}
}

/*
 * Runs on the Timer's thread and only posts a what=1 message, leaving all view changes to
 * LoginCountdownHandler.
 */
package com.dalbevo.app.ui.login;

import android.os.Message;

import java.util.TimerTask;

class LoginCountdownTask extends TimerTask {
	final LoginActivity activity;

	LoginCountdownTask(LoginActivity activity) {
		this.activity=activity;
	}

	@Override
	public void run() {
		Message message = new Message();
		message.what = 1;
		activity.handler.sendMessage(message);
	}
}

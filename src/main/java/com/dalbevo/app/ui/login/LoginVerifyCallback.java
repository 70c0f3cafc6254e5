/*
 * Handles the reply to a registration SMS code request. Error 0 toasts success and restarts the
 * countdown on LoginActivity; other errors and transport failures only toast a message.
 */
package com.dalbevo.app.ui.login;

import com.dalbevo.app.R;
import com.dalbevo.app.api.JsonResponseHandler;
import com.dalbevo.app.model.object.VerifyObject;
import com.dalbevo.app.ui.utils.ToastUtil;

import java.lang.reflect.Type;
import java.util.Timer;

class LoginVerifyCallback extends JsonResponseHandler {
	final LoginActivity activity;

	LoginVerifyCallback(LoginActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onHttpSuccess(Object object) {
		handleVerify((VerifyObject) object);
	}

	@Override
	public Type getDataType() {
		return new LoginVerifyResponseType(this).getType();
	}


	public void handleVerify(VerifyObject object) {
		if (object.error == 0) {
			ToastUtil.showToast(activity, R.string.send_verify_success);
			// 先停掉仍在走的倒计时（如连点两次），任务释放后需重新创建
			activity.releaseTimer();
			// releaseTimer has just nulled the task, so this branch always runs: countdown goes
			// back to 60 and a fresh task replaces the cancelled one.
			if (activity.countdownTask == null) {
				activity.countdown = 60;
				activity.countdownTask = new LoginCountdownTask(activity);
			}
			// Daemon timer ticking every 1000 ms with no initial delay, so the first decrement to
			// 59 happens at once.
			activity.timer = new Timer(true);
			activity.timer.schedule(activity.countdownTask, 0, 1000);
		} else {
			ToastUtil.showToast(activity, object.msg);
		}
	}

	@Override
	public void onHttpFailure(int statusCode, String error) {
		ToastUtil.showToast(activity, error);
	}
}

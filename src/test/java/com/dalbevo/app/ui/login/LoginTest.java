/*
 * Covers the login screen's three flows against ApiServer: logging in, registering with an SMS
 * code, and resetting a forgotten password. A failed form check shows a toast and leaves the
 * screen open. A success stores uid and mobile in the "user_prefs" shared preferences and finishes
 * the activity. Each test registers its own new phone number through AppTest.
 */
package com.dalbevo.app.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.dalbevo.app.AppTest;
import com.dalbevo.app.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import apiserver.ApiServer;

public class LoginTest extends AppTest {
	private static SharedPreferences prefs() {
		// Reads the same preferences file in which the app's login state is asserted below.
		return RuntimeEnvironment.getApplication().getSharedPreferences("user_prefs", Context.MODE_PRIVATE);
	}

	/**
	 * The login form's submit button carries the register_next id.
	 */
	private static void submitLogin(LoginActivity activity, String phone, String password) {
		type(activity, R.id.login_phone_tv, phone);
		type(activity, R.id.login_pwd_et, password);
		click(activity.findViewById(R.id.register_next));
	}

	@Test
	public void logInStoresUserAndCloses() throws Exception {
		String mobile = newPhone();
		String uid = register(mobile, "secret1");
		LoginActivity activity = start(LoginActivity.class, intent(LoginActivity.class));
		submitLogin(activity, mobile, "secret1");
		waitFor(activity::isFinishing);
		// The stored uid must equal the one that registration returned.
		assertEquals(uid, prefs().getString("uid", ""));
		assertEquals(mobile, prefs().getString("mobile", ""));
	}

	@Test
	public void logInChecksPhoneAndPassword() throws Exception {
		LoginActivity activity = start(LoginActivity.class, intent(LoginActivity.class));
		// A seven-digit number fails the phone check even though a password is given, so the phone
		// is checked first.
		submitLogin(activity, "1390000", "secret1");
		waitForToast("请输入正确的手机号");
		submitLogin(activity, newPhone(), "");
		waitForToast("请输入密码");
		String mobile = newPhone();
		register(mobile, "secret1");
		// A registered number with the wrong password gets past the local checks; the server's
		// error is shown as a toast and the screen stays open.
		submitLogin(activity, mobile, "secret2");
		waitForToast("密码错误");
		assertFalse(activity.isFinishing());
	}

	@Test
	public void registerSendsCodeCountsDownAndStoresUid() throws Exception {
		String mobile = newPhone();
		LoginActivity activity = start(LoginActivity.class, intent(LoginActivity.class));
		// register_middle switches this same activity to its registration form.
		click(activity.findViewById(R.id.register_middle));
		type(activity, R.id.register_edittext_phone, mobile);
		TextView send = activity.findViewById(R.id.register_get_verify);
		click(send);
		// Once a code is sent, the button shows a countdown and stops being clickable. The timer
		// is cancelled so the countdown does not keep ticking through the rest of the test.
		waitFor(() -> send.getText().toString().startsWith("重新获取验证码("));
		activity.timer.cancel();
		assertFalse(send.isClickable());
		type(activity, R.id.register_pwd_et, "secret1");
		type(activity, R.id.register_nickname_tv, "小明");
		click(activity.findViewById(R.id.register_next));
		waitForToast("请输入验证码");
		// A wrong code is rejected by the server; ApiServer.smsCode then supplies the code
		// actually issued for this number.
		type(activity, R.id.register_edittext_verify, "000000");
		click(activity.findViewById(R.id.register_next));
		waitForToast("验证码错误");
		type(activity, R.id.register_edittext_verify, ApiServer.smsCode(mobile));
		click(activity.findViewById(R.id.register_next));
		waitFor(activity::isFinishing);
		String uid = prefs().getString("uid", "");
		// The nickname typed into the form must reach the server profile.
		assertEquals("小明", get("/user/profile/?&uid=" + uid).getJSONObject("data").getString("nickname"));
		assertEquals(mobile, prefs().getString("mobile", ""));
	}

	@Test
	public void forgetPasswordResetsIt() throws Exception {
		String mobile = newPhone();
		register(mobile, "secret1");
		ForgetPwdActivity activity = start(ForgetPwdActivity.class, intent(ForgetPwdActivity.class));
		type(activity, R.id.register_edittext_phone, mobile);
		click(activity.findViewById(R.id.register_get_verify));
		// Two taps give two toasts, and the latest one confirms that the code was sent.
		click(activity.findViewById(R.id.register_get_verify));
		waitFor(() -> ShadowToast.shownToastCount() == 2);
		assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
		activity.timer.cancel();
		type(activity, R.id.register_edittext_verify, ApiServer.smsCode(mobile));
		type(activity, R.id.register_pwd_et1, "secret2");
		type(activity, R.id.register_pwd_et, "secret2");
		click(activity.findViewById(R.id.submit_tv));
		waitForToast("提交成功");
		assertTrue(activity.isFinishing());
		// An error of 0 when logging in with the new password shows the reset reached the server.
		assertEquals(0, get("/user/login/?&mobile=" + mobile + "&password=secret2").getIntValue("error"));
	}

	@Test
	public void forgetPasswordChecksFieldsAndShowsServerError() throws Exception {
		String mobile = newPhone();
		register(mobile, "secret1");
		ForgetPwdActivity activity = start(ForgetPwdActivity.class, intent(ForgetPwdActivity.class));
		// Checks run in order: phone, code, new password, matching repeat, then the server's code
		// check. Each step below fills one more field to reach the next toast.
		click(activity.findViewById(R.id.submit_tv));
		waitForToast("请输入正确的手机号");
		type(activity, R.id.register_edittext_phone, mobile);
		click(activity.findViewById(R.id.submit_tv));
		waitForToast("请输入验证码");
		type(activity, R.id.register_edittext_verify, "000000");
		// A new password made only of spaces counts as empty.
		type(activity, R.id.register_pwd_et1, "  ");
		click(activity.findViewById(R.id.submit_tv));
		waitForToast("请输入新密码");
		type(activity, R.id.register_pwd_et1, "secret2");
		type(activity, R.id.register_pwd_et, "secret3");
		click(activity.findViewById(R.id.submit_tv));
		waitForToast("两次新密码不一致");
		type(activity, R.id.register_pwd_et, "secret2");
		click(activity.findViewById(R.id.submit_tv));
		// Every local check passes, so this last toast comes from the server rejecting the code.
		waitForToast("验证码错误");
		assertFalse(activity.isFinishing());
	}
}

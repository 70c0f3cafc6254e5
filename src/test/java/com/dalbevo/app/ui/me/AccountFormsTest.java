/*
 * Tests the change-password and feedback forms, both submitted with the navbar's right button. A
 * failed local check shows a toast and keeps the form open. A good submit shows a success toast
 * and finishes the form, and the new password is then proved with a real login.
 */
package com.dalbevo.app.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dalbevo.app.AppTest;
import com.dalbevo.app.R;

import org.junit.Test;

public class AccountFormsTest extends AppTest {
	/**
	 * Starts a fresh form on each call, so every check below runs on a new screen rather than on
	 * input left over from the last one.
	 */
	private static UpdatePwdActivity fill(String raw, String new1, String new2) throws Exception {
		UpdatePwdActivity activity = start(UpdatePwdActivity.class, intent(UpdatePwdActivity.class));
		type(activity, R.id.raw_pwd_et, raw);
		type(activity, R.id.new_pwd1_et, new1);
		type(activity, R.id.new_pwd2_et, new2);
		click(activity.findViewById(R.id.navbar_right));
		return activity;
	}

	@Test
	public void changePasswordSendsOldAndNew() throws Exception {
		// The old-password field must match "secret1", the password the logIn account has.
		String uid = logIn();
		UpdatePwdActivity activity = fill("secret1", "secret2", "secret2");
		waitForToast("提交成功");
		assertTrue(activity.isFinishing());
		String mobile = get("/user/profile/?&uid=" + uid).getJSONObject("data").getString("mobile");
		assertEquals(0, get("/user/login/?&mobile=" + mobile + "&password=secret2").getIntValue("error"));
	}

	@Test
	public void changePasswordChecksFieldsAndShowsServerError() throws Exception {
		logIn();
		fill(" ", "secret2", "secret2");
		waitForToast("请输入原密码");
		fill("secret1", "", "secret2");
		waitForToast("请输入新密码");
		fill("secret1", "secret2", " ");
		waitForToast("请再次输入新密码");
		// A trailing space makes the repeat differ, so the two new passwords are compared exactly
		// as typed.
		fill("secret1", "secret2", "secret2 ");
		waitForToast("两次新密码不一致");
		UpdatePwdActivity activity = fill("wrong", "secret2", "secret2");
		waitForToast("原密码错误");
		assertFalse(activity.isFinishing());
	}

	@Test
	public void feedbackIsSentAndCloses() throws Exception {
		String uid = logIn();
		FeedbackActivity activity = start(FeedbackActivity.class, intent(FeedbackActivity.class));
		click(activity.findViewById(R.id.navbar_right));
		// Empty content and blank content each get their own toast.
		waitForToast("输入内容为空!");
		type(activity, R.id.content_et, " ");
		click(activity.findViewById(R.id.navbar_right));
		waitForToast("反馈内容不能为空");
		assertFalse(activity.isFinishing());
		type(activity, R.id.content_et, "希望增加自选股");
		click(activity.findViewById(R.id.navbar_right));
		waitForToast("提交成功");
		assertTrue(activity.isFinishing());
	}
}

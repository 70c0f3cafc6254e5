/*
 * Password-change screen. The navbar's submit control runs UpdatePwdSubmitListener, which checks
 * the three fields and then calls updatePassword. That posts the uid, new password and old
 * password to the profile-edit endpoint, and UpdatePwdCallback handles the reply.
 */
package com.dalbevo.app.ui.me;

import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;

import com.dalbevo.app.R;
import com.dalbevo.app.api.ApiClient;
import com.dalbevo.app.api.ApiUrls;
import com.dalbevo.app.ui.navbar.BaseAppNavbarActivity;
import com.dalbevo.app.ui.utils.UserPrefs;

import java.util.HashMap;
import java.util.Map;

public class UpdatePwdActivity extends BaseAppNavbarActivity {
	/**
	 * These fields are package-private so the submit listener and the callback can read the edit
	 * fields and the context.
	 */
	Context context;
	EditText rawPwdEdit;
	EditText newPwd1Edit;
	EditText newPwd2Edit;
	private UserPrefs userPrefs;
	/**
	 * Read once in onCreate; an empty uid is still sent as is.
	 */
	private String userId = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		context = this;
		userPrefs = new UserPrefs(context);
		userId = userPrefs.getUid();
		super.onCreate(savedInstanceState);
	}

	@Override
	public int getLayoutId() {
		return R.layout.update_pwd_activity;
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		navbar.setTitle("修改密码");
		navbar.setRightText("提交");
		navbar.setRightClickListener(new UpdatePwdSubmitListener(this));
		rawPwdEdit = (EditText) contentContainer.findViewById(R.id.raw_pwd_et);
		newPwd1Edit = (EditText) contentContainer
				.findViewById(R.id.new_pwd1_et);
		newPwd2Edit = (EditText) contentContainer
				.findViewById(R.id.new_pwd2_et);
	}

	public void updatePassword() {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("uid", userId);
		// Only the first new-password field is sent; the submit listener has already checked that
		// the second one matches it.
		params.put("password", newPwd1Edit.getText().toString());
		params.put("oldpassword", rawPwdEdit.getText().toString());

		ApiClient.postWithSign(ApiUrls.EDIT_PROFILE_URL, params,
				new UpdatePwdCallback(this));
	}
}

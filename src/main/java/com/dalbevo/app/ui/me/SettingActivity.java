/*
 * Offers settings entries that open the feedback and password screens, run an update check, or
 * sign the user out. The stored uid is read once in onCreate. When it is empty or null, initData
 * hides the logout button.
 */
package com.dalbevo.app.ui.me;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalbevo.app.R;
import com.dalbevo.app.model.update.UpdateManager;
import com.dalbevo.app.ui.navbar.BaseAppNavbarActivity;
import com.dalbevo.app.ui.utils.IntentUtils;
import com.dalbevo.app.ui.utils.UserPrefs;

public class SettingActivity extends BaseAppNavbarActivity implements
		View.OnClickListener {

	private TextView outButton;
	private Context context;
	private UserPrefs userPrefs;
	/**
	 * Read only in onCreate and never refreshed while this screen lives.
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
		return R.layout.setting_activity;
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		navbar.setTitle("设置");

		View pushIn = contentContainer
				.findViewById(R.id.push_rl);
		pushIn.setOnClickListener(this);

		View updatePwdIn = contentContainer
				.findViewById(R.id.update_pwd_rl);
		updatePwdIn.setOnClickListener(this);

		View feedbackIn = contentContainer
				.findViewById(R.id.feedback_rl);
		feedbackIn.setOnClickListener(this);

		View aboutIn = contentContainer
				.findViewById(R.id.about_rl);
		aboutIn.setOnClickListener(this);

		View updateIn = contentContainer
				.findViewById(R.id.update_app_rl);
		updateIn.setOnClickListener(this);

		outButton = (TextView) contentContainer
				.findViewById(R.id.out_tv);
		outButton.setOnClickListener(this);
		
		// Checked only when the views are built, so signing in while this screen stays open does
		// not show the button.
		if(userId == null ||"".equals(userId)){
			outButton.setVisibility(View.GONE);
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.feedback_rl:
			IntentUtils.startActivity(this, FeedbackActivity.class);
			break;
		case R.id.update_pwd_rl:
			IntentUtils.startActivity(this, UpdatePwdActivity.class);
			break;
		case R.id.update_app_rl:
			// Any exception from creating the manager or running the check is printed and
			// swallowed, so the screen stays open.
			try {
				UpdateManager manager = new UpdateManager(this, 1);
				manager.checkUpdate(true);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case R.id.out_tv:
			// Clears the stored user data and closes the screen. A screen that re-reads the uid on
			// resume, such as the personal centre, then shows the signed-out state.
			userPrefs.clearUserInfo();
			finish();
			break;
		}
	}

}

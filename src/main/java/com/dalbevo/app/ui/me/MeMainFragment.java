/*
 * Shows the user's profile on the personal-centre tab and routes its entries to login, profile
 * editing, certification, saved items, settings and app sharing. Each resume re-reads the stored
 * uid. With no uid the login row is shown; otherwise a signed profile request is sent.
 * UserInfoCallback stores the reply in userInfo and calls showUserInfo to fill the views.
 */
package com.dalbevo.app.ui.me;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalbevo.app.R;
import com.dalbevo.app.api.ApiClient;
import com.dalbevo.app.api.ApiUrls;
import com.dalbevo.app.model.bean.UserInfoBean;
import com.dalbevo.app.ui.login.LoginActivity;
import com.dalbevo.app.ui.navbar.BaseAppNavbarFragment;
import com.dalbevo.app.ui.utils.IntentUtils;
import com.dalbevo.app.ui.utils.UserPrefs;
import com.dalbevo.app.ui.widget.ImageLoader;

import java.util.HashMap;
import java.util.Map;

public class MeMainFragment extends BaseAppNavbarFragment implements
		View.OnClickListener {
	private TextView authButton;
	private ImageView userIconView;
	private TextView userNameView;
	private TextView userIntroView;
	private TextView investmentView;

	private Context context;

	private RelativeLayout loginLayout;
	private RelativeLayout userInfoLayout;

	private UserPrefs userPrefs;

	private ImageLoader avatarLoader;

	/**
	 * Package-private so UserInfoCallback can assign it. It stays null until the first successful
	 * profile reply, and both showUserInfo and the edit entry check for that.
	 */
	UserInfoBean userInfo;

	/**
	 * Empty or null means nobody is signed in. It is re-read from UserPrefs in onResume, so a
	 * login or logout on another screen is picked up.
	 */
	private String userId = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		context = getActivity();
		userPrefs = new UserPrefs(context);
		userId = userPrefs.getUid();
		avatarLoader = new ImageLoader(context);
		super.onCreate(savedInstanceState);
	}

	@Override
	public int getLayoutId() {
		return R.layout.me_fragment;
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		navbar.setTitle("个人中心");
		userIconView = (ImageView) contentContainer
				.findViewById(R.id.user_icon_iv);
		userNameView = (TextView) contentContainer
				.findViewById(R.id.user_name_tv);
		userIntroView = (TextView) contentContainer
				.findViewById(R.id.user_introduced_tv);
		investmentView = (TextView) contentContainer
				.findViewById(R.id.user_investment_tv);
		View editButton = contentContainer
				.findViewById(R.id.user_edit_tv);
		editButton.setOnClickListener(this);

		View collectIn = contentContainer
				.findViewById(R.id.me_collect_rl);
		collectIn.setOnClickListener(this);

		View settingIn = contentContainer
				.findViewById(R.id.me_setting_rl);
		settingIn.setOnClickListener(this);

		View recommend = contentContainer
				.findViewById(R.id.me_recommend_rl);
		recommend.setOnClickListener(this);

		loginLayout = (RelativeLayout) contentContainer
				.findViewById(R.id.logon_rl);
		loginLayout.setOnClickListener(this);
		userInfoLayout = (RelativeLayout) contentContainer
				.findViewById(R.id.user_info_rl);
		authButton = (TextView) contentContainer
				.findViewById(R.id.user_renzheng_tv);
		authButton.setOnClickListener(this);
	}

	/**
	 * Called by UserInfoCallback after userInfo is set; it changes no view while userInfo is null.
	 */
	public void showUserInfo() {
		if (userInfo != null) {

			// The layout choice follows the current userId, not the profile, so a reply that
			// arrives after the uid was cleared still shows the login row.
			if (userId == null || "".equals(userId)) {
				userInfoLayout.setVisibility(View.GONE);
				loginLayout.setVisibility(View.VISIBLE);
			} else {
				userInfoLayout.setVisibility(View.VISIBLE);
				loginLayout.setVisibility(View.GONE);
			}

			avatarLoader.displayImage(userInfo.getAvatar(), userIconView);
			userNameView.setText(userInfo.getNickname());
			userIntroView.setText(userInfo.getIntroduce());
			investmentView.setText(userInfo.getStyle());

			// Status "-1" shows a red rejected label. "1" shows a pending label and disables taps.
			// "2" hides the button. Any other value, including null, shows the apply label.
			if ("-1".equals(userInfo.getStatus())) {//未通过
				authButton.setText("未通过");
				authButton.setBackgroundResource(R.color.red);
			} else if ("1".equals(userInfo.getStatus())) {//待审核
				authButton.setText("待通过");
				authButton.setClickable(false);
			} else if ("2".equals(userInfo.getStatus())) {
				authButton.setVisibility(View.GONE);
			} else {
				authButton.setText("申请认证");
			}

		}
	}

	@Override
	public void onResume() {
		super.onResume();
		userId = userPrefs.getUid();
		// Without a uid only the layouts are swapped; an earlier userInfo stays in the field.
		if (userId == null || "".equals(userId)) {
			userInfoLayout.setVisibility(View.GONE);
			loginLayout.setVisibility(View.VISIBLE);
		} else {
			requestUserInfo();
		}
	}

	/**
	 * Sends the uid as the only parameter through the signed GET helper; a new UserInfoCallback
	 * bound to this fragment takes the reply.
	 */
	public void requestUserInfo() {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("uid", userId);
		ApiClient.getWithSign(ApiUrls.PROFILE_URL, params,
				new UserInfoCallback(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.logon_rl:
			IntentUtils.startActivity(getActivity(), LoginActivity.class);
			break;
		// Certification, profile editing and saved items need a uid; without one, each opens the
		// login screen instead.
		case R.id.user_renzheng_tv:
			if (userId == null || "".equals(userId)) {
				IntentUtils.startActivity(getActivity(), LoginActivity.class);
			} else {
				IntentUtils.startActivity(getActivity(), AuthenticationActivity.class);
			}
			break;
		case R.id.user_edit_tv:
			if (userId == null || "".equals(userId)) {
				IntentUtils.startActivity(getActivity(), LoginActivity.class);
			} else if (userInfo != null) {
				Bundle bundle = new Bundle();
				// Until a profile response has filled userInfo the tap does nothing.
				bundle.putString("avatar", userInfo.getAvatar());
				bundle.putString("nickname", userInfo.getNickname());
				bundle.putString("sex", userInfo.getSex());
				bundle.putString("introduce", userInfo.getIntroduce());
				// The investment style is sent under the key touzi rather than style, so the
				// receiving screen must read that key.
				bundle.putString("touzi", userInfo.getStyle());
				IntentUtils.startActivity(getActivity(), EditUserActivity.class, bundle);
			}
			break;
		case R.id.me_collect_rl:
			if (userId == null || "".equals(userId)) {
				IntentUtils.startActivity(getActivity(), LoginActivity.class);
			} else {
				IntentUtils.startActivity(getActivity(), CollectListActivity.class);
			}
			break;
		case R.id.me_setting_rl:
			IntentUtils.startActivity(getActivity(), SettingActivity.class);
			break;
		case R.id.me_recommend_rl:
			// Shares the app through the inherited share method, with fixed title and text plus
			// the share-image and download URLs.
			share("投资眼-财经快讯", ApiUrls.SHARE_IMAGE_URL, "在信息中发掘投资价值,点此下载投资眼App",
					ApiUrls.DOWNLOAD_URL);
			break;
		}
	}

}

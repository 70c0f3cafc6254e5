/*
 * One screen for both login and registration, switched by two radio buttons that set isLoginMode,
 * swap the visible layouts and relabel the shared submit button. Registration needs an SMS code.
 * sendVerifyCode asks for one, and LoginVerifyCallback then starts a Timer whose
 * LoginCountdownTask posts ticks to LoginCountdownHandler, which updates verifyButton. Submit
 * calls login or register depending on the mode, and LoginCallback stores mobile and uid in
 * userPrefs. The handler, the verify callback and onDestroy all stop the countdown through
 * releaseTimer.
 */
package com.dalbevo.app.ui.login;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dalbevo.app.R;
import com.dalbevo.app.api.ApiClient;
import com.dalbevo.app.api.ApiUrls;
import com.dalbevo.app.ui.navbar.BaseAppNavbarActivity;
import com.dalbevo.app.ui.utils.FormValidator;
import com.dalbevo.app.ui.utils.IntentUtils;
import com.dalbevo.app.ui.utils.ToastUtil;
import com.dalbevo.app.ui.utils.UserPrefs;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class LoginActivity extends BaseAppNavbarActivity implements View.OnClickListener {


    private RadioButton loginRadio;
    private RadioButton registerRadio;
    private LinearLayout loginLayout, registerLayout;
    /**
     * Login mode reads its own phone and password fields; phoneEdit, pwdEdit, nicknameEdit and
     * verifyEdit belong to the register form.
     */
    private EditText loginPhoneEdit, loginPwdEdit;
    private EditText nicknameEdit;
    private EditText phoneEdit;
    private EditText pwdEdit;
    private EditText verifyEdit;
    private TextView registerButton;
    UserPrefs userPrefs;
    TextView verifyButton;
    Timer timer;
    /**
     * Ticks left on the verify button, reset to 60 by LoginVerifyCallback before each countdown.
     */
    int countdown = 60;
    /**
     * Starts true, so the submit button logs in until the register radio is tapped.
     */
    private boolean isLoginMode = true;
    /**
     * Built on the thread that creates the activity, so tick messages sent from the timer thread
     * are handled there and may touch views.
     */
    final Handler handler = new LoginCountdownHandler(this);

    /**
     * Recreated by LoginVerifyCallback after releaseTimer nulls it at the end of a countdown.
     */
    TimerTask countdownTask = new LoginCountdownTask(this);

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        userPrefs = new UserPrefs(this);
        // The navbar right button opens LoginActivity again through RegisterNavbarListener.
        initNavbar();

        phoneEdit = (EditText) contentContainer.findViewById(R.id.register_edittext_phone);

        verifyEdit = (EditText) contentContainer.findViewById(R.id.register_edittext_verify);

        loginRadio = (RadioButton) contentContainer.findViewById(R.id.login_middle);
        loginRadio.setOnClickListener(this);
        registerRadio = (RadioButton) contentContainer.findViewById(R.id.register_middle);
        registerRadio.setOnClickListener(this);

        loginLayout = (LinearLayout) contentContainer.findViewById(R.id.login_ly);
        registerLayout = (LinearLayout) contentContainer.findViewById(R.id.register_ly);
        loginPhoneEdit = (EditText) contentContainer.findViewById(R.id.login_phone_tv);
        loginPwdEdit = (EditText) contentContainer.findViewById(R.id.login_pwd_et);
        pwdEdit = (EditText) contentContainer.findViewById(R.id.register_pwd_et);
        nicknameEdit = (EditText) contentContainer.findViewById(R.id.register_nickname_tv);
        registerButton = (TextView) contentContainer.findViewById(R.id.register_next);
        registerButton.setOnClickListener(this);
        verifyButton = (TextView) contentContainer.findViewById(R.id.register_get_verify);
        verifyButton.setOnClickListener(this);
        contentContainer.findViewById(R.id.forget_pwd_tv).setOnClickListener(this);
    }

    /**
     * Null checks make repeated calls harmless, as when the countdown ends and onDestroy follows.
     */
    protected void releaseTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (countdownTask != null) {
            countdownTask.cancel();
            countdownTask = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels the timer before the activity goes, so no further ticks are scheduled for the
        // handler.
        releaseTimer();
        super.onDestroy();
    }

    private void initNavbar() {
        navbar.setLeftHidden(false);
        navbar.setTitle("登录");
        navbar.setRightText(getString(R.string.register_navbar_title));
        navbar.setRightHidden(false);
        navbar.setRightClickListener(new RegisterNavbarListener(this));
    }

    /**
     * Tags the request "register"; the reset screen sends "forgetpassword" to the same URL.
     */
    public void sendVerifyCode(String mobile) {
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("type", "register");
        ApiClient.getWithSign(ApiUrls.SEND_SMS_URL, params, new LoginVerifyCallback(this));
    }

    public void login(String mobile, String pwd) {
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("password", pwd);
        ApiClient.postWithSign(ApiUrls.LOGIN_URL, params, new LoginCallback(this));
    }

    /**
     * The same value fills password and password1; this form reads no separate confirmation field.
     */
    public void register(String mobile, String pwd, String nickname, String code) {
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("password", pwd);
        params.put("password1", pwd);
        params.put("nickname", nickname);
        params.put("code", code);
        ApiClient.postWithSign(ApiUrls.REGISTER_URL, params, new RegisterCallback(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_middle:
                // Mode switch only sets which branch register_next takes and which layout shows; a
                // running countdown continues across switches.
                this.isLoginMode = true;
                this.loginLayout.setVisibility(View.VISIBLE);
                this.registerLayout.setVisibility(View.GONE);
                this.registerButton.setText("登录");
                break;
            case R.id.register_middle:
                this.isLoginMode = false;
                this.loginLayout.setVisibility(View.GONE);
                this.registerLayout.setVisibility(View.VISIBLE);
                this.registerButton.setText("注册");
                break;
            case R.id.register_get_verify:
                // The code request reads the register form's phone field, not the login one.
                if (FormValidator.isPhone(phoneEdit.getText().toString())) {
                    sendVerifyCode(phoneEdit.getText().toString());
                } else {
                    ToastUtil.showToast(this, R.string.register_phone_error);
                }
                break;
            case R.id.forget_pwd_tv:
                IntentUtils.startActivity(this, ForgetPwdActivity.class);
                break;
            case R.id.register_next:
                // Login requires a valid phone and a non-empty password. A password of only spaces
                // passes and is sent as typed.
                if (isLoginMode) {
                    if (!FormValidator.isPhone(loginPhoneEdit.getText().toString())) {
                        ToastUtil.showToast(this, R.string.register_phone_error);
                        return;
                    }
                    if ("".equals(loginPwdEdit.getText().toString())) {
                        ToastUtil.showToast(this, R.string.register_password);
                    } else {
                        login(loginPhoneEdit.getText().toString(), loginPwdEdit.getText().toString());
                    }
                    return;
                }
                // Registration checks only that a code was entered; phone, password and nickname
                // are sent as typed and left to the server.
                if (!TextUtils.isEmpty(verifyEdit.getText().toString())) {
                    register(phoneEdit.getText().toString(), pwdEdit.getText().toString(),nicknameEdit.getText().toString(), verifyEdit.getText().toString());
                } else {
                    ToastUtil.showToast(this, R.string.register_verify_error);
                }
                return;
        }
    }
}

/*
 * Password reset screen. A valid phone number requests an SMS code through sendVerifyCode. On
 * success, ForgetVerifyCallback starts a Timer whose PwdCountdownTask posts ticks to
 * PwdCountdownHandler, which counts down on the verify button. Submit checks the form and calls
 * resetPassword, and ResetPwdCallback closes the screen when the reply has error 0. countdown,
 * timer, countdownTask, handler, verifyButton and context are package-private so these helper
 * classes can share them; releaseTimer stops the countdown.
 */
package com.dalbevo.app.ui.login;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalbevo.app.R;
import com.dalbevo.app.api.ApiClient;
import com.dalbevo.app.api.ApiUrls;
import com.dalbevo.app.ui.navbar.BaseAppNavbarActivity;
import com.dalbevo.app.ui.utils.FormValidator;
import com.dalbevo.app.ui.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class ForgetPwdActivity extends BaseAppNavbarActivity implements View.OnClickListener {


    private EditText newPwdEdit;
    private EditText confirmPwdEdit;
    private EditText phoneEdit;
    private EditText verifyEdit;
    TextView verifyButton;
    Context context;
    /**
     * Ticks left. Reset to 60 on each successful code request and lowered by one per second by the
     * handler.
     */
    int countdown = 60;
    Timer timer;

    /**
     * A TimerTask can be scheduled only once, so after releaseTimer nulls it ForgetVerifyCallback
     * builds a new one.
     */
    TimerTask countdownTask = new PwdCountdownTask(this);
    /**
     * Created on the thread that builds the activity, so messages from the timer thread are
     * handled there and may update views.
     */
    final Handler handler = new PwdCountdownHandler(this);

    @Override
    public int getLayoutId() {
        return R.layout.forget_pwd_activity;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        context = this;
        navbar.setTitle("找回密码");
        verifyButton = (TextView) contentContainer.findViewById(R.id.register_get_verify);
        verifyButton.setOnClickListener(this);
        phoneEdit = (EditText) contentContainer.findViewById(R.id.register_edittext_phone);
        newPwdEdit = (EditText) contentContainer.findViewById(R.id.register_pwd_et1);
        confirmPwdEdit = (EditText) contentContainer.findViewById(R.id.register_pwd_et);
        verifyEdit = (EditText) contentContainer.findViewById(R.id.register_edittext_verify);
        contentContainer.findViewById(R.id.submit_tv).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.register_get_verify:
                if (FormValidator.isPhone(phoneEdit.getText().toString())) {
                    sendVerifyCode(phoneEdit.getText().toString());
                } else {
                    ToastUtil.showToast(this, R.string.register_phone_error);
                }
                break;
            case R.id.submit_tv:
                // Checks run in this order and stop at the first failure: phone, non-empty code,
                // new password not blank after trim, then an exact match with the confirmation.
                if (!FormValidator.isPhone(phoneEdit.getText().toString())) {
                    ToastUtil.showToast(this, R.string.register_phone_error);
                    return;
                }
                if (!FormValidator.isPhone(phoneEdit.getText().toString())) {
                    ToastUtil.showToast(this, R.string.register_phone_error);
                    return;
                }
                if (TextUtils.isEmpty(verifyEdit.getText().toString())) {
                    ToastUtil.showToast(context, R.string.register_verify_error);
                    return;
                }
                if ("".equals(newPwdEdit.getText().toString().trim())) {
                    ToastUtil.showToast(context, R.string.new_pwd1_hint);
                    return;
                }
                // Compared untrimmed, so "abc " and "abc" differ; resetPassword sends the
                // untrimmed value.
                if (!newPwdEdit.getText().toString().equals(confirmPwdEdit.getText().toString())) {
                    ToastUtil.showToast(context, "两次新密码不一致");
                    return;
                } else {
                    resetPassword();
                    return;
                }
        }
    }

    public void sendVerifyCode(String mobile) {
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        // Tags the request; LoginActivity sends "register" to the same URL instead.
        params.put("type", "forgetpassword");
        ApiClient.getWithSign(ApiUrls.SEND_SMS_URL, params, new ForgetVerifyCallback(this));
    }

    public void resetPassword() {
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", phoneEdit.getText().toString());
        params.put("password", newPwdEdit.getText().toString());
        params.put("code", verifyEdit.getText().toString());
        ApiClient.postWithSign(ApiUrls.FORGET_PASSWORD_URL, params, new ResetPwdCallback(this));
    }

    /**
     * Null checks make repeated calls harmless. It runs on destroy, when the countdown ends, and
     * before a new countdown starts.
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
        releaseTimer();
        super.onDestroy();
    }
}

/*
 * Lets the user type feedback and send it from the navbar's right-hand button. Non-empty text is
 * posted with the stored uid in a signed POST, and FeedbackCallback receives this activity to
 * handle the reply.
 */
package com.dalbevo.app.ui.me;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;

import com.dalbevo.app.R;
import com.dalbevo.app.api.ApiClient;
import com.dalbevo.app.api.ApiUrls;
import com.dalbevo.app.ui.navbar.BaseAppNavbarActivity;
import com.dalbevo.app.ui.utils.ToastUtil;
import com.dalbevo.app.ui.utils.UserPrefs;

import java.util.HashMap;
import java.util.Map;

public class FeedbackActivity extends BaseAppNavbarActivity {
    Context context;
    EditText contentEt;
    private UserPrefs userPrefs;
    private String uid = "";//用户id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // uid is read from prefs before super.onCreate runs, so it is ready for any setup the base
        // class does during that call.
        context = this;
        userPrefs = new UserPrefs(context);
        uid = userPrefs.getUid();
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.feedback_activity;
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        navbar.setTitle("意见反馈");
        navbar.setRightText("提交");
        navbar.setRightClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time, not when the view is built.
                final String content = contentEt.getText().toString();
                // Only the exact empty string is rejected; text made only of spaces is sent.
                if ("".equals(content)) {
                    ToastUtil.showToast(context,"输入内容为空!");
                    return;
                }
                submitFeedback(content);
            }
        });
        // Looked up after the listener is attached, which works because the listener reads it only
        // when clicked.
        contentEt = (EditText) contentContainer.findViewById(R.id.content_et);
    }

    /**
     * 提交
     * @param content
     */
    public void submitFeedback(String content) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("uid", uid);
        params.put("content", content);
        ApiClient.postWithSign(ApiUrls.ADVICE_URL, params, new FeedbackCallback(this));
    }
}

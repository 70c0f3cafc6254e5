/*
 * Comment input dialog. initViews wires the edit box, buttons and root touches to small listener
 * classes, which read its package-private fields. Typing enables the send button, and sending
 * calls submitComment. That posts type, article id, content and user id, and shows a progress
 * dialog that CommentCallback later closes. The host supplies article id, type, prefix and
 * listener; setPrefix also works after the views exist.
 */
package com.dalbevo.app.ui.comment;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import com.dalbevo.app.R;
import com.dalbevo.app.api.ApiClient;
import com.dalbevo.app.api.ApiUrls;
import com.dalbevo.app.ui.utils.UserPrefs;

import java.util.HashMap;
import java.util.Map;

public class CommentDialogFragment extends DialogFragment {

	private View rootView;
	private InputMethodManager inputMethod;
	private ImageView cancelButton;
	ImageView sendButton;
	EditText commentEdit;
	ProgressDialog progressDialog;
	String prefix = "";
	private String articleId = "";
	private String commentType = "";
	CommentListener commentListener;

	static CommentDialogFragment newInstance() {
		return new CommentDialogFragment();
	}

	/**
	 * onSubmit gets an empty string from the cancel button and the full text from the top area;
	 * onSuccess fires only for a reply with error 0.
	 */
	public interface CommentListener{
		void onSubmit(String content);
		void onSuccess();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.comment, container,false);
		initViews();
		// 获取键盘操作对象
		inputMethod = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		return rootView;
	}

	public void setArticleId(String articleId) {
		this.articleId = articleId;
	}

	public void setCommentType(String type) {
		this.commentType = type;
	}

	public void setCommentListener(CommentListener listener) {
		this.commentListener = listener;
	}

	/**
	 * Before onCreateView the value is only stored, and initViews copies it into the edit box.
	 * Afterwards it replaces the text and moves the cursor after it. SendClickListener strips it
	 * again before posting.
	 */
	public void setPrefix(String content) {
		prefix = content;
		if (commentEdit != null) {
			commentEdit.setText(content);
			commentEdit.setSelection(content.length());
		}
	}

	public void initViews() {
		rootView.setOnTouchListener(new TouchBlockListener(this));

		rootView.findViewById(R.id.view_top).setOnClickListener(new ViewTopClickListener(this));

		commentEdit = (EditText) rootView.findViewById(R.id.edit_comment);
		commentEdit.setText(prefix);
		commentEdit.setFocusable(true);
		commentEdit.setFocusableInTouchMode(true);
		commentEdit.requestFocus();
		showSoftInput();

		cancelButton = (ImageView) rootView.findViewById(R.id.cancel);
		cancelButton.setOnClickListener(new CancelClickListener(this));

		sendButton = (ImageView) rootView.findViewById(R.id.send);
		// The text watcher is added below, after the prefix text is set, so the initial text never
		// enables sending; the first edit decides the state.
		sendButton.setEnabled(false);
		sendButton.setOnClickListener(new SendClickListener(this));

		commentEdit.addTextChangedListener(new CommentTextWatcher(this));
	}

	private void showSoftInput() {
		InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);
	}

	public void hideSoftInput() {
		// Needs onCreateView to have run, since inputMethod and commentEdit are only set there.
		// Flag 0: HIDE_NOT_ALWAYS would leave the keyboard that showSoftInput forced open.
		inputMethod.hideSoftInputFromWindow(commentEdit.getWindowToken(), 0);
	}

	public void submitComment(String content) {
		// Indeterminate and not cancelable, so the screen is blocked until CommentCallback
		// dismisses it on success, server error or transport failure.
		progressDialog = ProgressDialog.show(getActivity(), "Loading...", null, true, false);

		UserPrefs userPrefs = new UserPrefs(getActivity());
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("type", commentType);
		params.put("aid", articleId);
		params.put("content", content);
		params.put("uid", userPrefs.getUid());

		ApiClient.postWithSign(ApiUrls.ARTICLE_COMMENT_POST_URL, params, new CommentCallback(this));
	}
}

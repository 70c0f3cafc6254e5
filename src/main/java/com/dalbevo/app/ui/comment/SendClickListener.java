/*
 * Posts the text without its prefix, then hides the keyboard; CommentCallback closes the dialog.
 */
package com.dalbevo.app.ui.comment;

import android.view.View;

import com.dalbevo.app.ui.utils.ActivityUtils;

// 发送按钮：点击则提交
class SendClickListener implements View.OnClickListener {
	final CommentDialogFragment fragment;

	SendClickListener(CommentDialogFragment fragment) {
		this.fragment=fragment;
	}

	@Override
	public void onClick(View v) {
		// Removes every occurrence, not just the leading one: prefix "Re: " turns "Re: ok" into
		// "ok".
		String content = fragment.commentEdit.getText().toString().replace(fragment.prefix, "");
		fragment.submitComment(content);
		ActivityUtils.hideKeyboard(fragment.getActivity());
	}
}

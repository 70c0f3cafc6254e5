/*
 * A tap on the top area hands the whole text, prefix included, to the listener. It then hides the
 * keyboard and closes the dialog without posting anything.
 */
package com.dalbevo.app.ui.comment;

import android.view.View;

// 顶部空白处：点击则提交
class ViewTopClickListener implements View.OnClickListener {
	final CommentDialogFragment fragment;

	ViewTopClickListener(CommentDialogFragment fragment) {
		this.fragment=fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.commentListener.onSubmit(fragment.commentEdit.getText().toString());
		fragment.hideSoftInput();
		fragment.dismiss();
	}
}

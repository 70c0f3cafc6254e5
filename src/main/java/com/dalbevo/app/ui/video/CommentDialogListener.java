/*
 * Answers CommentDialogFragment events for VideoDetailActivity: submitting only calls
 * onBackPressed, while success also resets commentPage to 1 and reloads comments.
 */
package com.dalbevo.app.ui.video;

import com.dalbevo.app.ui.comment.CommentDialogFragment;

class CommentDialogListener implements CommentDialogFragment.CommentListener {
	final VideoDetailActivity activity;
	
	CommentDialogListener(VideoDetailActivity activity) {
		this.activity = activity;
	}
	
    @Override
    public void onSubmit(String comment) {
        activity.onBackPressed();
    }

    @Override
    public void onSuccess() {
        // Page 1 makes CommentListCallback clear the list before adding results.
        activity.commentPage = 1;
        activity.onBackPressed();
        activity.loadComments();
    }
}

/*
 * Handles the reply to VideoDetailActivity.postComment: a zero error code reloads comments from
 * page 1 and a nonzero code shows the server message. Both cases then call onBackPressed and
 * dismiss the dialog if one was given.
 */
package com.dalbevo.app.ui.video;

import com.dalbevo.app.api.JsonResponseHandler;
import com.dalbevo.app.model.object.BaseObject;
import com.dalbevo.app.ui.comment.CommentDialogFragment;
import com.dalbevo.app.ui.utils.ToastUtil;

import java.lang.reflect.Type;

class CommentPostCallback extends JsonResponseHandler {
	final VideoDetailActivity activity;
	private final CommentDialogFragment dialog;
	
	CommentPostCallback(VideoDetailActivity activity, CommentDialogFragment dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	
    @Override
    public void onHttpSuccess(Object obj) {
        handlePostResult((BaseObject) obj);
    }

    @Override
    public Type getDataType() {
        return new CommentPostTypeToken(this).getType();
    }

    public void handlePostResult(BaseObject obj) {

        long error = obj.error;
        if (error == 0) {
            // Resetting to page 1 makes the list be replaced rather than appended.
            activity.commentPage = 1;
            activity.loadComments();
        } else {
            ToastUtil.showToast(activity.context, obj.msg);
        }
        activity.onBackPressed();
        if (dialog != null)
            dialog.dismiss();
    }

    /**
     * A transport failure only shows a toast; the dialog stays open and comments are not reloaded.
     */
    @Override
    public void onHttpFailure(int errorNo, String strMsg) {
        ToastUtil.showToast(activity.context, strMsg);
    }
    
}

/*
 * Handles responses to VideoDetailActivity.loadComments. It writes parsed comments into the
 * activity's shared list and adapter, replacing them for page 1 and appending for later pages. It
 * ends the pull-to-refresh state after both success and failure.
 */
package com.dalbevo.app.ui.video;

import com.dalbevo.app.api.JsonResponseHandler;
import com.dalbevo.app.model.object.CommentObject;
import com.dalbevo.app.ui.utils.ToastUtil;

import java.lang.reflect.Type;

class CommentListCallback extends JsonResponseHandler {
	final VideoDetailActivity activity;
	
	CommentListCallback(VideoDetailActivity activity) {
		this.activity = activity;
	}
	
    @Override
    public void onHttpSuccess(Object obj) {
        handleComments((CommentObject) obj);
    }

    @Override
    public Type getDataType() {
        // Must name CommentObject, the type that onHttpSuccess casts to.
        return new CommentListTypeToken(this).getType();
    }

    public void handleComments(CommentObject obj) {

        if (obj.error == 0) {
            if (obj.getData() != null) {

                // Page 1 replaces the list; page 3, for example, appends to what pages 1 and 2
                // left.
                if (activity.commentPage == 1) {
                    activity.comments.clear();
                }
                activity.comments.addAll(obj.getData());
                activity.commentAdapter.setComments(activity.comments);
                activity.commentAdapter.notifyDataSetChanged();
            }
        }
        // refreshList stays null until initData assigns it, and onCreate requests comments before
        // that.
        if (activity.refreshList != null)
            activity.refreshList.onRefreshComplete();
    }

    @Override
    public void onHttpFailure(int errorNo, String strMsg) {
        ToastUtil.showToast(activity.context, strMsg);
        if (activity.refreshList != null)
            activity.refreshList.onRefreshComplete();
    }

}

/*
 * Receives the comment list response for a flash news detail screen and merges it into the
 * activity's comments, adapter and pull-to-refresh view. getDataType supplies the CommentObject
 * type. onHttpSuccess passes the parsed object to handleComments, and both success and failure end
 * the refresh gesture.
 */
package com.dalbevo.app.ui.news;

import com.dalbevo.app.api.JsonResponseHandler;
import com.dalbevo.app.model.object.CommentObject;
import com.dalbevo.app.ui.utils.ToastUtil;

import java.lang.reflect.Type;

class FlashNewsCommentHandler extends JsonResponseHandler {
    final FlashNewsDetailActivity activity;

    FlashNewsCommentHandler(FlashNewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHttpSuccess(Object jsonData) {
        handleComments((CommentObject) jsonData);
    }

    @Override
    public Type getDataType() {
        return new FlashNewsCommentTypeToken(this).getType();
    }

    public void handleComments(CommentObject commentObject) {
        if ((commentObject.error == 0) && (commentObject.getData() != null)) {
            // Page 1 replaces the list and later pages append to it, so page 3 adds to what pages
            // 1 and 2 already loaded.
            if (activity.page == 1) {
                activity.comments.clear();
            }

            activity.comments.addAll(commentObject.getData());

            activity.commentAdapter.setComments(activity.comments);
            activity.commentAdapter.notifyDataSetChanged();
        }
        // This also runs when the response has a non-zero error or no data, so the pull gesture
        // finishes either way.
        if (activity.refreshListView!=null) activity.refreshListView.onRefreshComplete();
    }

    @Override
    public void onHttpFailure(int errorNo, String strMsg) {
        ToastUtil.showToast(activity.context, strMsg);
        if (activity.refreshListView!=null) activity.refreshListView.onRefreshComplete();
    }
    
}

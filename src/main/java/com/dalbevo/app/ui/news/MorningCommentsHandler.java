/*
 * Receives the comment list response for a morning detail page and merges it into the activity's
 * comments and adapter. Page 1 replaces the list and later pages append. Success and failure both
 * end the pull-to-refresh gesture, and a failure also shows the server message as a toast.
 */
package com.dalbevo.app.ui.news;

import com.dalbevo.app.api.JsonResponseHandler;
import com.dalbevo.app.model.object.CommentObject;
import com.dalbevo.app.ui.utils.ToastUtil;

import java.lang.reflect.Type;

class MorningCommentsHandler extends JsonResponseHandler {
    final MorningDetailActivity activity;

    MorningCommentsHandler(MorningDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHttpSuccess(Object jsonData) {
        handleComments((CommentObject) jsonData);
    }

    @Override
    public Type getDataType() {
        return new MorningCommentsTypeToken(this).getType();
    }

    public void handleComments(CommentObject commentObject) {
        if ((commentObject.error == 0) && (commentObject.getData() != null)) {
            if (activity.page == 1) {
                activity.comments.clear();
                // An empty first page leaves a single null entry, so the adapter has one row and
                // must accept null items. For example, page 1 with 0 comments gives [null], and
                // page 1 with 3 comments gives just those 3.
                if (commentObject.getData().size() == 0) {
                    activity.comments.add(null);
                }
            }

            activity.comments.addAll(commentObject.getData());

            activity.commentAdapter.setComments(activity.comments);
            activity.commentAdapter.notifyDataSetChanged();
        }

        if (activity.refreshListView != null) activity.refreshListView.onRefreshComplete();
    }

    @Override
    public void onHttpFailure(int errorNo, String strMsg) {
        ToastUtil.showToast(activity.context, strMsg);
        if (activity.refreshListView != null) activity.refreshListView.onRefreshComplete();
    }

}

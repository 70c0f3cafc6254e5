/*
 * Handles the response for a page of comments on NewsDetailActivity, writing straight into that
 * activity's comments list, adapter and pull-to-refresh view. getDataType gives the parser the
 * CommentObject type, and onHttpSuccess casts the parsed object back to it before passing it to
 * handleComments.
 */
package com.dalbevo.app.ui.news;

import com.dalbevo.app.api.JsonResponseHandler;
import com.dalbevo.app.model.object.CommentObject;
import com.dalbevo.app.ui.utils.ToastUtil;

import java.lang.reflect.Type;

class CommentListHttpCallback extends JsonResponseHandler {
  final NewsDetailActivity activity;

  CommentListHttpCallback(NewsDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onHttpSuccess(Object obj) {
    handleComments((CommentObject) obj);
  }

  @Override
  public Type getDataType() {
    return new CommentObjectType(this).getType();
  }

  /**
   * Page 1 replaces the list and later pages append to it. An error code or null data leaves the
   * list unchanged, but the refresh indicator is still stopped.
   */
  public void handleComments(CommentObject commentObject) {
    if (commentObject.error == 0 && commentObject.getData() != null) {
      if (activity.page == 1) {
        activity.comments.clear();
        if (commentObject.getData().size() == 0) {
          // An empty first page leaves the list holding a single null element, and that list is
          // what the adapter receives.
          activity.comments.add(null);
        }
      }
      activity.comments.addAll(commentObject.getData());
      activity.commentAdapter.setComments(activity.comments);
      activity.commentAdapter.notifyDataSetChanged();
    }
    if (activity.refreshListView != null) {
      activity.refreshListView.onRefreshComplete();
    }
  }

  @Override
  public void onHttpFailure(int code, String message) {
    ToastUtil.showToast(activity.context, message);
    if (activity.refreshListView != null) {
      activity.refreshListView.onRefreshComplete();
    }
  }

}

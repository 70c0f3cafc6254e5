/*
 * Bottom-bar comment action for an article: opens the comment dialog for articleId under the
 * activity's type, with a callback that reloads the comments after posting.
 */
package com.dalbevo.app.ui.news;

import android.view.View;
import android.widget.ImageView;

import com.dalbevo.app.ui.view.BottomCommentView;

class NewsDetailCommentListener implements BottomCommentView.OnBottomActionListener {

  final NewsDetailActivity activity;

  NewsDetailCommentListener(NewsDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onActionClick(View v, ImageView iconView) {
    activity.showCommentDialog(activity.articleId, activity.type, new NewsCommentDialogCallback(this));
  }

}

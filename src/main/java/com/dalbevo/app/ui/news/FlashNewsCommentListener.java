/*
 * Bottom-bar comment action for a flash news item: when commenting is allowed, it opens the
 * comment dialog under the "newsflash" kind.
 */
package com.dalbevo.app.ui.news;

import android.view.View;
import android.widget.ImageView;

import com.dalbevo.app.ui.utils.ToastUtil;
import com.dalbevo.app.ui.view.BottomCommentView;

class FlashNewsCommentListener implements BottomCommentView.OnBottomActionListener {

  final FlashNewsDetailActivity activity;

  FlashNewsCommentListener(FlashNewsDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onActionClick(View v, ImageView iconView) {
    // Only the exact string "1" allows comments; a null or any other value shows a toast saying
    // that comments on this item are closed.
    if ("1".equals(activity.isComment)) {
      activity.showCommentDialog(activity.newsId, "newsflash",new FlashNewsCommentCallback(this));
    } else {
      ToastUtil.showToast(activity.context, "抱歉，该信息评论已经关闭");
    }
  }

}

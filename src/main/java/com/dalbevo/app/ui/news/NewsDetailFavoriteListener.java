/*
 * Toggles the collect state of the news article shown in NewsDetailActivity when the favorite
 * action is tapped.
 */
package com.dalbevo.app.ui.news;

import android.view.View;
import android.widget.ImageView;

import com.dalbevo.app.ui.collect.CollectHelper;
import com.dalbevo.app.ui.view.BottomCommentView;

class NewsDetailFavoriteListener implements BottomCommentView.OnBottomActionListener {
    final NewsDetailActivity activity;

    NewsDetailFavoriteListener(NewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActionClick(View v, ImageView iv) {
        // Taps before theme is loaded do nothing.
        if (activity.theme != null) {
            // If hot equals "1", the fixed category "1" is passed. Otherwise the category comes
            // from the theme's own type. hot must be non-null here.
            if (activity.hot.equals("1")) {
                CollectHelper.toggleCollect(activity.context, iv, activity.type, "1", activity.articleId);
            } else {
                CollectHelper.toggleCollect(activity.context, iv, activity.type, activity.theme.getType(), activity.articleId);
            }
        }
    }
}

/*
 * Drives comment paging on the news detail page. Pulling down resets page to 1 and pulling up
 * moves to the next page. In both cases requestComments then loads that page.
 */
package com.dalbevo.app.ui.news;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class NewsDetailRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final NewsDetailActivity activity;

    NewsDetailRefreshListener(NewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        this.activity.page = 1;
        this.activity.requestComments();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // page grows by one per pull-up, so two pull-ups after a reset request page 3.
        this.activity.page += 1;
        this.activity.requestComments();
    }
}

/*
 * Drives comment paging on the morning detail page. Pulling down resets page to 1 and pulling up
 * moves to the next page. In both cases requestComments then loads that page.
 */
package com.dalbevo.app.ui.news;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class MorningRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final MorningDetailActivity activity;

    MorningRefreshListener(MorningDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        this.activity.page = 1;
        this.activity.requestComments();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // MorningCommentsHandler appends pages after 1, so page 3 adds to what pages 1 and 2
        // loaded.
        this.activity.page += 1;
        this.activity.requestComments();
    }
}

/*
 * Handles each page of the home feed for NewsMainFragment, updating its banner items, its news
 * list and its sections. getDataType supplies the HomeNewsObject type that onHttpSuccess casts to.
 */
package com.dalbevo.app.ui.news;

import com.dalbevo.app.api.JsonResponseHandler;
import com.dalbevo.app.model.object.HomeNewsObject;
import com.dalbevo.app.ui.utils.ToastUtil;

import java.lang.reflect.Type;

class HomeNewsHttpCallback extends JsonResponseHandler {
  final NewsMainFragment fragment;

  HomeNewsHttpCallback(NewsMainFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onHttpSuccess(Object obj) {
    handleHomeNews((HomeNewsObject) obj);
  }

  @Override
  public Type getDataType() {
      return new HomeNewsObjectType(this).getType();
  }

  public void handleHomeNews(HomeNewsObject newsObject) {
    if (newsObject.error == 0 && newsObject.getData() != null) {
      // Page 1 swaps in the banner articles and clears the news list. Every successful page then
      // appends its newsflash items and rebuilds all sections from the full list.
      if (fragment.page == 1) {
        fragment.focusItems = newsObject.getData().getArticle();
        fragment.focusBanner.setData(fragment.context, fragment.focusItems);
        fragment.news.clear();
      }
      fragment.news.addAll(newsObject.getData().getNewsflash());// 消息列表

      fragment.refreshSectionList();
    }
    // The refresh indicator stops on success, on an error code and on null data alike.
    if (fragment.pullListView != null) {
      fragment.pullListView.onRefreshComplete();
    }
  }

  @Override
  public void onHttpFailure(int code, String message) {
    ToastUtil.showToast(fragment.getActivity(), message);
    if (fragment.pullListView != null) {
      fragment.pullListView.onRefreshComplete();
    }
  }

}

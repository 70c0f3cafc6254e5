/*
 * Handles the detail response for FlashNewsDetailActivity; getDataType supplies the
 * FlashNewsDetailObject type, and onHttpSuccess casts the parsed object back to it.
 */
package com.dalbevo.app.ui.news;

import com.dalbevo.app.api.JsonResponseHandler;
import com.dalbevo.app.model.object.FlashNewsDetailObject;
import com.dalbevo.app.ui.utils.ToastUtil;

import java.lang.reflect.Type;

/**
 * Stores the loaded flash item and shows it.
 */
class FlashNewsDetailHttpCallback extends JsonResponseHandler {
  final FlashNewsDetailActivity activity;

  FlashNewsDetailHttpCallback(FlashNewsDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onHttpSuccess(Object obj) {
    handleFlashDetail((FlashNewsDetailObject) obj);
  }

  @Override
  public Type getDataType() {
    return new FlashNewsDetailObjectType(this).getType();
  }

  public void handleFlashDetail(FlashNewsDetailObject newsDetailObject) {
    // flashNews is stored before showFlashNews runs, and FlashNewsShareListener later reads its
    // share URL from it. An error code or null data changes nothing and shows no message.
    if (newsDetailObject.error == 0 && newsDetailObject.getData() != null) {
      activity.flashNews = newsDetailObject.getData();
      activity.showFlashNews();
    }
  }

  /**
   * A failure only shows the server message.
   */
  @Override
  public void onHttpFailure(int code, String message) {
    ToastUtil.showToast(activity.context, message);
  }

}

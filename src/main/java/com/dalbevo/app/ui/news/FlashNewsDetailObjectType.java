/*
 * Gson TypeToken subclass that carries the FlashNewsDetailObject type for
 * FlashNewsDetailHttpCallback.getDataType.
 */
package com.dalbevo.app.ui.news;

import com.google.gson.reflect.TypeToken;
import com.dalbevo.app.model.object.FlashNewsDetailObject;

class FlashNewsDetailObjectType extends
    TypeToken<FlashNewsDetailObject> {
  final FlashNewsDetailHttpCallback callback;
  FlashNewsDetailObjectType(FlashNewsDetailHttpCallback callback) {
    this.callback = callback;
  }
}

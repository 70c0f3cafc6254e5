/*
 * Gson TypeToken subclass carrying the HomeNewsObject type for HomeNewsHttpCallback.getDataType.
 */
package com.dalbevo.app.ui.news;

import com.google.gson.reflect.TypeToken;
import com.dalbevo.app.model.object.HomeNewsObject;

class HomeNewsObjectType extends TypeToken<HomeNewsObject> {
  final HomeNewsHttpCallback callback;

  HomeNewsObjectType(HomeNewsHttpCallback callback) {
    this.callback = callback;
  }
}

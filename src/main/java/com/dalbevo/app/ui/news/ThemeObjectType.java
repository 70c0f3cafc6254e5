package com.dalbevo.app.ui.news;

import com.google.gson.reflect.TypeToken;
import com.dalbevo.app.model.object.ThemeObjcet;

/**
 * Subclass keeps ThemeObjcet as a runtime type for Gson parsing.
 */
class ThemeObjectType extends TypeToken<ThemeObjcet> {
  final ThemeHttpCallback callback;
  ThemeObjectType(ThemeHttpCallback callback) {
    this.callback = callback;
  }
}

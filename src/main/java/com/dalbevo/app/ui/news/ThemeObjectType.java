package com.dalbevo.app.ui.news;

import com.google.gson.reflect.TypeToken;
import com.dalbevo.app.model.object.ThemeObject;

/**
 * Subclass keeps ThemeObject as a runtime type for Gson parsing.
 */
class ThemeObjectType extends TypeToken<ThemeObject> {
  final ThemeHttpCallback callback;
  ThemeObjectType(ThemeHttpCallback callback) {
    this.callback = callback;
  }
}

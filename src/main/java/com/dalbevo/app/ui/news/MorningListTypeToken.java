package com.dalbevo.app.ui.news;

import com.google.gson.reflect.TypeToken;
import com.dalbevo.app.model.object.ThemeObject;

/**
 * Lets Gson see the ThemeObject type at runtime.
 */
class MorningListTypeToken extends TypeToken<ThemeObject> {
   final MorningListHandler owner;

   MorningListTypeToken(MorningListHandler owner) {
      this.owner = owner;
   }
}

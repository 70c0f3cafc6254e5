package com.dalbevo.app.ui.news;

import com.google.gson.reflect.TypeToken;
import com.dalbevo.app.model.object.ThemeObjcet;

/**
 * Lets Gson see the ThemeObjcet type at runtime.
 */
class MorningListTypeToken extends TypeToken<ThemeObjcet> {
   final MorningListHandler owner;

   MorningListTypeToken(MorningListHandler owner) {
      this.owner = owner;
   }
}

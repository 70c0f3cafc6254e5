/*
 * Subclassing the Gson TypeToken keeps CommentObject as a runtime type, which
 * CommentListHttpCallback.getDataType returns.
 */
package com.dalbevo.app.ui.news;

import com.google.gson.reflect.TypeToken;
import com.dalbevo.app.model.object.CommentObject;

class CommentObjectType extends TypeToken<CommentObject> {
  final CommentListHttpCallback callback;

  CommentObjectType(CommentListHttpCallback callback) {
    this.callback = callback;
  }
}

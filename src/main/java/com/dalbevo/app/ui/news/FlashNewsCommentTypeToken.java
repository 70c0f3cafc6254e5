/*
 * Subclassing TypeToken records CommentObject as the type argument that getType returns to
 * FlashNewsCommentHandler.
 */
package com.dalbevo.app.ui.news;

import com.google.gson.reflect.TypeToken;
import com.dalbevo.app.model.object.CommentObject;

class FlashNewsCommentTypeToken extends TypeToken<CommentObject> {
    final FlashNewsCommentHandler owner;

    FlashNewsCommentTypeToken(FlashNewsCommentHandler owner) {
        this.owner = owner;
    }
}

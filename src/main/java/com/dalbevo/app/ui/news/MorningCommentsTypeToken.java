/*
 * Subclassing TypeToken records CommentObject as the type argument that getType returns to
 * MorningCommentsHandler.
 */
package com.dalbevo.app.ui.news;

import com.google.gson.reflect.TypeToken;
import com.dalbevo.app.model.object.CommentObject;

class MorningCommentsTypeToken extends TypeToken<CommentObject> {
    final MorningCommentsHandler owner;

    MorningCommentsTypeToken(MorningCommentsHandler owner) {
        this.owner = owner;
    }
}

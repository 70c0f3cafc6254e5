/*
 * Subclassing TypeToken records NewsDetailObject as the type argument that getType returns to
 * MorningDetailHandler.
 */
package com.dalbevo.app.ui.news;

import com.google.gson.reflect.TypeToken;
import com.dalbevo.app.model.object.NewsDetailObject;

class MorningDetailTypeToken extends TypeToken<NewsDetailObject> {
    final MorningDetailHandler owner;

    MorningDetailTypeToken(MorningDetailHandler owner) {
        this.owner = owner;
    }
    
}

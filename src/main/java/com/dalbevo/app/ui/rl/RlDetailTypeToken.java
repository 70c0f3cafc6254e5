/*
 * Subclassing TypeToken records RlObject as the type argument that getType returns to
 * RlDetailHandler.
 */
package com.dalbevo.app.ui.rl;

import com.google.gson.reflect.TypeToken;
import com.dalbevo.app.model.object.RlObject;

class RlDetailTypeToken extends TypeToken<RlObject> {
    final RlDetailHandler owner;

    RlDetailTypeToken(RlDetailHandler owner) {
        this.owner = owner;
    }
}

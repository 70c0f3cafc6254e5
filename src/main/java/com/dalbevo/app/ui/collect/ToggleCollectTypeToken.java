/*
 * Gives Gson the AddCollectObject type through TypeToken subclassing, for the toggle callback
 * stored in it.
 */
package com.dalbevo.app.ui.collect;

import com.google.gson.reflect.TypeToken;
import com.dalbevo.app.model.object.AddCollectObject;

class ToggleCollectTypeToken extends TypeToken<AddCollectObject> {

    final ToggleCollectCallback callback;

    ToggleCollectTypeToken(ToggleCollectCallback callback) {
        this.callback = callback;
    }

}

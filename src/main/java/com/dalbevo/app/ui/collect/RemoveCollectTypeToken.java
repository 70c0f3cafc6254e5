package com.dalbevo.app.ui.collect;

import com.google.gson.reflect.TypeToken;
import com.dalbevo.app.model.object.AddCollectObject;

/**
 * Subclassing keeps AddCollectObject as a generic type argument at runtime for Gson.
 */
class RemoveCollectTypeToken extends TypeToken<AddCollectObject> {

    /**
     * The callback is kept but never read in this class.
     */
    final RemoveCollectCallback callback;

    RemoveCollectTypeToken(RemoveCollectCallback callback) {
        this.callback = callback;
    }

}

/*
 * TypeToken subclass whose generic superclass lets Gson recover BaseObject as the target type at
 * runtime.
 */
package com.dalbevo.app.ui.collect;

import com.google.gson.reflect.TypeToken;
import com.dalbevo.app.model.object.BaseObject;

class BaseObjectTypeToken extends TypeToken<BaseObject> {

    final AddCollectCallback callback;

    BaseObjectTypeToken(AddCollectCallback callback) {
        this.callback = callback;
    }

}

/*
 * Subclass of Gson's TypeToken that fixes AddCollectObject as the reply type for the status
 * callback it references.
 */
package com.dalbevo.app.ui.collect;

import com.google.gson.reflect.TypeToken;
import com.dalbevo.app.model.object.AddCollectObject;

class CollectStatusTypeToken extends TypeToken<AddCollectObject> {

    final CollectStatusCallback callback;

    CollectStatusTypeToken(CollectStatusCallback callback) {
        this.callback = callback;
    }

}

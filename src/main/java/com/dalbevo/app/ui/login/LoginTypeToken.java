package com.dalbevo.app.ui.login;

import com.google.gson.reflect.TypeToken;
import com.dalbevo.app.model.object.LoginObject;

/**
 * Subclassed so Gson can read LoginObject as the generic argument at runtime.
 */
class LoginTypeToken extends TypeToken<LoginObject> {
    final LoginCallback2 callback;

    LoginTypeToken(LoginCallback2 callback) {
        this.callback = callback;
    }
}

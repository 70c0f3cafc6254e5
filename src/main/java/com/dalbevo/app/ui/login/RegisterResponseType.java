/*
 * Supplies the Gson TypeToken for LoginObject that RegisterCallback returns from getDataType, so
 * registration responses parse into that type.
 */
package com.dalbevo.app.ui.login;

import com.google.gson.reflect.TypeToken;
import com.dalbevo.app.model.object.LoginObject;

class RegisterResponseType extends TypeToken<LoginObject> {
    final RegisterCallback callback;

    RegisterResponseType(RegisterCallback callback) {
        this.callback = callback;
    }
}

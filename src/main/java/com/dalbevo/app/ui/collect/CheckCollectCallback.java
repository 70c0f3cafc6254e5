/*
 * Callback for the uid-only status request. It deserialises the reply as AddCollectObject and
 * toasts the server message when the error code is nonzero or no data came back; a transport
 * failure also shows its message as a toast.
 */
package com.dalbevo.app.ui.collect;

import android.content.Context;

import com.dalbevo.app.api.JsonResponseHandler;
import com.dalbevo.app.model.object.AddCollectObject;
import com.dalbevo.app.ui.utils.ToastUtil;

import java.lang.reflect.Type;

class CheckCollectCallback extends JsonResponseHandler {

    private final Context context;

    CheckCollectCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onHttpSuccess(Object response) {
        applyCheckResult((AddCollectObject) response);
    }

    @Override
    public Type getDataType() {
        return new CheckCollectTypeToken(this).getType();
    }

    public void applyCheckResult(AddCollectObject objectBean) {
        // A successful reply that carries data triggers nothing further here.
        if (objectBean.error != 0 || objectBean.getData() == null) {
            ToastUtil.showToast(context, objectBean.msg);
            return;
        }
    }

    @Override
    public void onHttpFailure(int errorNo, String message) {
        ToastUtil.showToast(context, message);
    }

}

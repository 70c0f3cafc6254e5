/*
 * Reads the collection status of one item. On success with data, a status of "1" switches the icon
 * to the shoucanghou drawable and any other value leaves the icon unchanged. An error code,
 * missing data or a transport failure shows a toast instead.
 */
package com.dalbevo.app.ui.collect;

import android.content.Context;
import android.widget.ImageView;

import com.dalbevo.app.R;
import com.dalbevo.app.api.JsonResponseHandler;
import com.dalbevo.app.model.object.AddCollectObject;
import com.dalbevo.app.ui.utils.ToastUtil;

import java.lang.reflect.Type;

class CollectStatusCallback extends JsonResponseHandler {

    private final ImageView imageView;

    private final Context context;

    CollectStatusCallback(ImageView imageView, Context context) {
        this.imageView = imageView;
        this.context = context;
    }

    @Override
    public void onHttpSuccess(Object response) {
        applyStatusResult((AddCollectObject) response);
    }

    @Override
    public Type getDataType() {
        return new CollectStatusTypeToken(this).getType();
    }

    public void applyStatusResult(AddCollectObject objectBean) {
        if (objectBean.error != 0 || objectBean.getData() == null) {
            ToastUtil.showToast(context, objectBean.msg);
            return;
        }

        String collectStatus = objectBean.getData().getStatus();
        // Comparing from the literal side means a null status counts as not collected rather than
        // throwing.
        if ("1".equals(collectStatus)) {
            imageView.setImageResource(R.drawable.shoucanghou);
        }
    }

    @Override
    public void onHttpFailure(int errorNo, String message) {
        ToastUtil.showToast(context, message);
    }

}

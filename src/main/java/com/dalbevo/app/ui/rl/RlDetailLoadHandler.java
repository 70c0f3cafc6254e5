/*
 * Receives the raw text of a day's calendar entries for RlMainFragment and parses it with
 * fastjson. When error is 0 and data exists, it fills the list adapter. A failure shows the
 * response body as a toast.
 */
package com.dalbevo.app.ui.rl;

import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.TextHttpResponseHandler;
import com.dalbevo.app.model.object.RlObject;
import com.dalbevo.app.ui.utils.ToastUtil;

import org.apache.http.Header;

class RlDetailLoadHandler extends TextHttpResponseHandler {
    final RlMainFragment fragment;
    private final String date;

    RlDetailLoadHandler(RlMainFragment fragment, String date) {
        this.fragment = fragment;
        this.date = date;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String content) {
        RlObject object = JSONObject.parseObject(content, RlObject.class);
        if ((object.error == 0) && (object.getData() != null)) {
            // The unparsed text is kept so RlItemClickListener can pass it to RlDetailActivity,
            // which parses it again.
            fragment.rlJson = content;
            // date is the day string that was given to loadDayDetail, so the adapter knows which
            // day the items belong to.
            fragment.adapter.setDate(date);
            fragment.adapter.setItems(object.getData());
            fragment.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String content, Throwable error) {
        ToastUtil.showToast(fragment.context, content);
    }
}

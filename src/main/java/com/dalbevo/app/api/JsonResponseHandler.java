/*
 * Turns text HTTP replies into typed callbacks. A body that parses as the type from getDataType
 * goes to onHttpSuccess, while an HTTP failure or a body that fails to parse goes to
 * onHttpFailure. On a parse failure it tries to read the body as BaseObject and passes its msg
 * with code 1. The start and finish hooks add nothing to the parent.
 */
package com.dalbevo.app.api;

import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.TextHttpResponseHandler;
import com.dalbevo.app.model.object.BaseObject;

import java.lang.reflect.Type;

import org.apache.http.Header;

public abstract class JsonResponseHandler<T> extends TextHttpResponseHandler {

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onFinish() {
		super.onFinish();
	}

	@Override
	public void onFailure(int statusCode, Header[] headers,
			String responseString, Throwable throwable) {
		// A failed request with no body reports the fixed network-error text; otherwise the raw
		// body itself is passed on as the message.
		onHttpFailure(statusCode, responseString == null ? "网络连接失败" : responseString);
	}

	@Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) 
	{
		// An exception thrown inside the subclass's onHttpSuccess is caught here too and reported
		// as a failure.
		try
		{
			// 如果解析成功说明返回正确
			onHttpSuccess(JSONObject.parseObject(responseString, getDataType()));
		} 
		catch (Exception e) 
		{
			// 异常说明返回错误；回复不是JSON或为空时按网络连接失败处理
			BaseObject baseObject = null;
			try {
				baseObject = JSONObject.parseObject(responseString, BaseObject.class);
			} catch (Exception notJson) {
			}
			onHttpFailure(1, baseObject == null ? "网络连接失败" : baseObject.msg);
		}
    }
	
	/**
	 * 获得泛型参数T的Type对象
	 */
	public abstract Type getDataType();

	public abstract void onHttpSuccess(T data);

	public abstract void onHttpFailure(int code, String errorMSG);

}

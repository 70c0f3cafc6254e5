/*
 * Response wrapper carrying a single UpImageBean in data, null until set.
 */
package com.dalbevo.app.model.object;

import com.dalbevo.app.model.bean.UpImageBean;

public class UpImageObject extends BaseObject {
    private UpImageBean data;

    public UpImageBean getData() {
        return data;
    }

    public void setData(UpImageBean data) {
        this.data = data;
    }
}

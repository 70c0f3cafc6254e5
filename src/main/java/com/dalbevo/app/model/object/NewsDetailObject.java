/*
 * Response wrapper carrying a single ThemeBean in data, null until set.
 */
package com.dalbevo.app.model.object;

import com.dalbevo.app.model.bean.ThemeBean;

public class NewsDetailObject extends BaseObject {
    private ThemeBean data;

    public ThemeBean getData() {
        return data;
    }

    public void setData(ThemeBean data) {
        this.data = data;
    }
}

/*
 * Response wrapper adding a ThemeBean list in data, null until setData is called.
 */
package com.dalbevo.app.model.object;

import com.dalbevo.app.model.bean.ThemeBean;

import java.util.ArrayList;

public class ThemeObject extends BaseObject {
    private ArrayList<ThemeBean> data;

    public ArrayList<ThemeBean> getData() {
        return data;
    }

    public void setData(ArrayList<ThemeBean> data) {
        this.data = data;
    }
}

package com.dalbevo.app.model.object;

import java.util.ArrayList;

/**
 * Response whose data lists the days that have events, as "yyyyMMdd" keys; data may be null.
 */
public class TimeObject extends BaseObject {
    /**
     * Each key is eight digits: year, month, day, with no separators.
     */
    private ArrayList<String> data;

    public ArrayList<String> getData() {
        return data;
    }

    public void setData(ArrayList<String> data) {
        this.data = data;
    }
}

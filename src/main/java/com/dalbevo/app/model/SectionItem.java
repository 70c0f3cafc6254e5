/*
 * Holds one row of a sectioned list: a type code saying header or item, the element it wraps, and,
 * for items, a counter value.
 */
package com.dalbevo.app.model;

public class SectionItem<T> {
    public final int sectionType;
    public final T data;
    public int sectionPosition;
    public int listPosition;
    public static final int TYPE_ITEM = 0;
    public static final int TYPE_SECTION = 1;
    public static final int TYPE_LIST = 2;
    /**
     * For items built by SectionManager, this is the zero-based position of the element inside its
     * section, while headers keep the default 0.
     */
    public int num;

    public SectionItem(int sectionType, T data) {
        this.sectionType = sectionType;
        this.data = data;
    }
    
    public SectionItem(int sectionType, T data, int num) {
        this.sectionType = sectionType;
        this.data = data;
        this.num = num;
    }

    public int getSectionType() {
        return sectionType;
    }

    public T getData() {
        return data;
    }

	public int getNum() {
		return num;
	}

	public void setNum(int num) {
		this.num = num;
	}
}

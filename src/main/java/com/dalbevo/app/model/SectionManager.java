/*
 * Turns a raw list into a flat list of section headers and items for display. It copies the list
 * and, unless mSort is NONE, sorts it by a property read through a reflective getter. It then
 * walks the elements in order, adding a TYPE_SECTION entry whenever the grouping value changes and
 * a TYPE_ITEM entry for every element. The result is cached until setDataList clears it, so
 * setSort and setPreHandle must be called before the first build to have any effect.
 */
package com.dalbevo.app.model;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class SectionManager<T> {
	private List<T> mRawDataList;
	private List<T> mSortedDataList = new ArrayList<T>();
	String mSectionAttrName;
	/**
	 * With NONE the input order is kept and sections form from runs of equal adjacent values.
	 */
	int mSort = NONE;
	private List<SectionItem<T>> mResultList = new ArrayList<SectionItem<T>>();
	public static final int NONE = 0;
	public static final int ASC = 1;
	public static final int DESC = -1;

	/**
	 * Only stored and returned through its accessors; neither build method reads it.
	 */
	private String latestTimeString;

	private Comparator<T> sectionComparator = new Comparator() {
		@Override
		public int compare(Object object1, Object object2) {
			String propertyValue1 = getPropertyValue(object1, mSectionAttrName)
					.toString();
			String propertyValue2 = getPropertyValue(object2, mSectionAttrName)
					.toString();
			// Any nonzero sort other than ASC, DESC included, gives descending order, so values
			// "a","c","b" become "c","b","a".
			if (mSort == ASC) {
				return propertyValue1.compareTo(propertyValue2);
			} else {
				return propertyValue2.compareTo(propertyValue1);
			}
		}
	};

	public SectionManager(final List<T> rawDataList, String sectionAttrName,
			int sort) {
		mRawDataList = rawDataList;
		mSectionAttrName = sectionAttrName;
		mSort = sort;
	}

	public void setSort(int sort) {
		this.mSort = sort;
	}

	public SectionManager(String sectionAttrName) {
		this(null, sectionAttrName, NONE);
	}

	public SectionManager(List<T> rawDataList, String sectionAttrName) {
		this(rawDataList, sectionAttrName, NONE);
	}

	public void setDataList(final List<T> dataList) {
		this.mRawDataList = dataList;
		mSortedDataList.clear();
		mResultList.clear();
	}

	public void setPreHandle(PreHandle pre) {
		this.mPreHandle = pre;
	}

	private PreHandle mPreHandle;

	public String getLatestTimeString() {
		return latestTimeString;
	}

	public void setLatestTimeString(String latestTimeString) {
		this.latestTimeString = latestTimeString;
	}

	public List<SectionItem<T>> build() {
		// A non-empty cache is returned as is, so later setSort or setPreHandle calls are ignored
		// until setDataList empties it.
		if (mResultList.size() == 0) {
			// Sorting a copy leaves the caller's list order untouched.
			mSortedDataList = new ArrayList<T>(mRawDataList);
			if (mSort != NONE)
				Collections.sort(mSortedDataList, sectionComparator);
			int num = 0;
			String currentValue = "", sectionValue;
			for (T data : mSortedDataList) {
				// The cast throws if the getter returns a non-String value.
				sectionValue = (String) getPropertyValue(data, mSectionAttrName);
				if (mPreHandle != null) {
					// Sorting uses the raw values but grouping uses the mapped ones, so raw
					// "ab","ac" mapped to "a" give one section.
					sectionValue = mPreHandle.handleSectionValue(sectionValue);
				}
				// Null-safe comparison; values a,a,b produce header(a), item 0, item 1, header(b),
				// item 0.
				if (currentValue == null ? sectionValue != null : !currentValue.equals(sectionValue)) {
					currentValue = sectionValue;
					// The header wraps the first element of its section, not the mapped value.
					mResultList.add(new SectionItem<T>(SectionItem.TYPE_SECTION,
							data));
					num = 0;
				}
				mResultList
						.add(new SectionItem<T>(SectionItem.TYPE_ITEM, data, num));
				num++;
			}
		}
		return mResultList;
	}

	public List<SectionItem<T>> buildWithoutFirst() {
		if (mResultList.size() == 0) {
			mSortedDataList = new ArrayList<T>(mRawDataList);
			if (mSort != NONE)
				Collections.sort(mSortedDataList, sectionComparator);
			int num = 0;
			String currentValue = "", sectionValue;
			for (int i = 0; i < mSortedDataList.size(); i++) {
				T data = mSortedDataList.get(i);
				// Same grouping as build, but the value is read through toString, so non-String
				// properties work here.
				sectionValue = getPropertyValue(data, mSectionAttrName).toString();
				if (mPreHandle != null) {
					sectionValue = mPreHandle.handleSectionValue(sectionValue);
				}
				if (currentValue == null ? sectionValue != null : !currentValue.equals(sectionValue)) {
					currentValue = sectionValue;
					mResultList.add(new SectionItem<T>(SectionItem.TYPE_SECTION,
							data));
					num = 0;
				}
				mResultList
						.add(new SectionItem<T>(SectionItem.TYPE_ITEM, data, num));
				num++;
			}
		}
		return mResultList;
	}

	// Calls the getter named after the property via reflection.
	@SuppressWarnings({ "rawtypes", "unchecked" })
	static <T> Object getPropertyValue(T object, String propertyName) {
		// A property name "title" becomes the method name "getTitle".
		String methodName = "get"
				+ String.valueOf(propertyName.charAt(0)).toUpperCase(Locale
						.ENGLISH) + propertyName.substring(1);
		Object result = null;
		try {
			Class clazz = object.getClass();
			// getDeclaredMethod only finds methods declared on the runtime class itself, not
			// inherited getters.
			Method method = clazz.getDeclaredMethod(methodName);
			result = method.invoke(object);
		} catch (NoSuchMethodException nsme) {
			nsme.printStackTrace();
		} catch (IllegalAccessException iae) {
			iae.printStackTrace();
		} catch (IllegalArgumentException ie) {
			ie.printStackTrace();
		} catch (InvocationTargetException ite) {
			ite.printStackTrace();
		}
		// Null is returned when lookup or invocation fails, after the stack trace is printed.
		return result;
	}

	/**
	 * Lets callers map each value before it is compared with the current section value.
	 */
	public interface PreHandle {
		String handleSectionValue(String value);
	}
}

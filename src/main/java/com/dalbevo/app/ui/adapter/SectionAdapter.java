/*
 * Extends ArrayAdapter so that one list of SectionItem rows can serve both a pinned-header list
 * and a fast-scroll index. buildSections walks the rows in order and stamps each header with its
 * index among headers and its list position. getPositionForSection reads these values back.
 * getSectionForPosition reads sectionPosition from the row it is given. Subclasses provide getView
 * using itemLayoutRes and sectionLayoutRes.
 */
package com.dalbevo.app.ui.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.widget.ArrayAdapter;
import android.widget.SectionIndexer;

import com.handmark.pulltorefresh.library.PinnedSectionListView;
import com.dalbevo.app.model.SectionItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * List adapter whose rows are either plain items (type 0) or section headers (type 1); headers are
 * indexed at construction and again by addAll, for fast scrolling.
 */
public class SectionAdapter<T> extends ArrayAdapter<SectionItem<T>> implements SectionIndexer,
        PinnedSectionListView.PinnedSectionListAdapter {

    protected final Context context;
    protected final int itemLayoutRes;
    protected final int sectionLayoutRes;

    /**
     * Only the header rows, in list order; built from the constructor's list and rebuilt from all
     * rows by addAll, not by add.
     */
    protected final List<SectionItem<T>> sections;

    public SectionAdapter(Context context, int resource, int sectionResource,
                          List<SectionItem<T>> items) {
        // ArrayAdapter keeps this list as its backing store.
        super(context, resource, items);
        this.context = context;
        this.itemLayoutRes = resource;
        this.sectionLayoutRes = sectionResource;
        this.sections = new ArrayList<SectionItem<T>>();

        buildSections(items);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void addAll(Collection<? extends SectionItem<T>> collection) {
        // with API >= 11
        if (Build.VERSION.SDK_INT >= 11) {
            super.addAll(collection);
        } else {
            // with API < 11
            for (SectionItem<T> item : collection) {
                super.add(item);
            }
        }
        // The list is cleared first because buildSections only appends, and without clearing every
        // header would be indexed twice. Rebuilding from all rows renumbers every header.
        sections.clear();
        List<SectionItem<T>> items = new ArrayList<SectionItem<T>>();
        for (int i = 0; i < getCount(); i++) {
            items.add(getItem(i));
        }
        buildSections(items);
    }

    @Override
    public int getViewTypeCount() {
        // getItemViewType returns the row's section type directly, so the type values must lie in
        // the range 0 to 1.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        SectionItem<T> item = getItem(position);
        return item.getSectionType();
    }

    @Override
    public boolean isItemViewTypePinned(int viewType) {
        // Only header rows stay pinned at the top while scrolling.
        return viewType == SectionItem.TYPE_SECTION;
    }

    @Override
    public int getPositionForSection(int section) {
        // An index past the last header is clamped to the last one. For example, with 3 headers a
        // request for section 5 returns header 2's position. With no headers the index becomes -1
        // and get throws.
        if (section >= sections.size()) {
            section = sections.size() - 1;
        }
        return sections.get(section).listPosition;
    }

    @Override
    public int getSectionForPosition(int position) {
        // A position past the end is clamped to the last row, and with no rows it becomes -1 and
        // getItem throws.
        if (position >= getCount()) {
            position = getCount() - 1;
        }
        // buildSections writes sectionPosition only on header rows.
        return getItem(position).sectionPosition;
    }

    @Override
    public Object[] getSections() {
        return sections.toArray();
    }

    /**
     * listCount advances for every row and sectionCount only for headers. For example, rows
     * [header, item, item, header, item] give the first header section 0 at list position 0, and
     * the second header section 1 at list position 3.
     */
    protected void buildSections(List<SectionItem<T>> items) {
        int sectionCount = 0;
        int listCount = 0;
        for (SectionItem<T> item : items) {
            if (item.sectionType == SectionItem.TYPE_SECTION) {
                item.sectionPosition = sectionCount;
                item.listPosition = listCount;
                sections.add(item);
                sectionCount++;
            }
            listCount++;
        }
    }
}

package com.dalbevo.app.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * ListView that grows to show every row, for use inside a scrolling parent.
 */
public class NonScrollListView extends ListView{
    public NonScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Measure with the largest possible height so all rows are laid out
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int expandSpec=MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE>>2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}

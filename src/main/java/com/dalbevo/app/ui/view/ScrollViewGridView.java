/*
 * Grid view that measures itself tall enough to lay out every item instead of scrolling on its
 * own.
 */
package com.dalbevo.app.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class ScrollViewGridView extends GridView{

    public ScrollViewGridView(Context context, AttributeSet attrs,
                              int defStyle) {
        super(context, attrs, defStyle);
    }

    public ScrollViewGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollViewGridView(Context context) {
        super(context);
    }

    // Measure with the largest possible height so all items are laid out
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size is shifted right by two because a MeasureSpec keeps its mode in the top two
        // bits, leaving 30 bits for the size.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}

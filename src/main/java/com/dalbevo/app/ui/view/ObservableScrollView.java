/*
 * Scroll view that forwards every scroll change to one optional listener, passing itself along
 * with the new and old offsets.
 */
package com.dalbevo.app.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class ObservableScrollView extends ScrollView {

    public ObservableScrollView(Context context)
    {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    public interface OnScrollChangedListener {
        void onScrollChanged(ObservableScrollView who, int l, int t, int oldl, int oldt);
    }

    /**
     * Only one listener is held; setting another replaces it, and setting null stops the
     * callbacks.
     */
    private OnScrollChangedListener listener=null;

    public void setOnScrollListener(OnScrollChangedListener onScrollListener){
        this.listener=onScrollListener;
    }
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The superclass handles the scroll before the listener is called with the offsets.
        super.onScrollChanged(l, t, oldl, oldt);
        if(listener!=null){
            listener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }
}

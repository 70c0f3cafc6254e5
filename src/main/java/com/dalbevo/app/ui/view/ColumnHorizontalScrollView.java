/*
 * Horizontal scroll view that shows or hides a left and a right arrow image depending on whether
 * its content overflows a fixed width and where it is scrolled. init hands over the activity, the
 * width limit and the views involved, and must run before any scroll change or updateArrows call,
 * since the activity is used without a null check. On every scroll change updateArrows sets the
 * arrows first, and then onScrollChanged sets them again from the scroll offset, so the second
 * result is the one left visible.
 */
package com.dalbevo.app.ui.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

public class ColumnHorizontalScrollView extends HorizontalScrollView{
    private View contentView;
    private View leftView;
    private View rightView;
    private ImageView leftArrow;
    private ImageView rightArrow;
    private int fixedWidth = 0;
    private Activity activity;
    public ColumnHorizontalScrollView(Context context) {
        super(context);
    }
    public ColumnHorizontalScrollView(Context context, AttributeSet attrs,
                                      int defStyle) {
        super(context, attrs, defStyle);
    }
    public ColumnHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {

        super.onScrollChanged(l, t, oldl, oldt);
        updateArrows();
        // If the activity is finishing or any view handed to init is null, the arrows keep what
        // updateArrows set.
        if(activity.isFinishing()||contentView==null||leftArrow==null||rightArrow==null||leftView==null||rightView==null){
            return;
        }
        // When content fits in fixedWidth both arrows stay hidden; otherwise at scroll offset 0
        // only the right arrow is shown.
        if(contentView.getWidth()<=fixedWidth){
            leftArrow.setVisibility(View.GONE);
            rightArrow.setVisibility(View.GONE);
        }else if(l == 0){
            leftArrow.setVisibility(View.GONE);
            rightArrow.setVisibility(View.VISIBLE);
        }else if(contentView.getWidth()-l+leftView.getWidth()+rightView.getLeft()==fixedWidth){
            leftArrow.setVisibility(View.VISIBLE);
            rightArrow.setVisibility(View.GONE);
        }else{
            leftArrow.setVisibility(View.VISIBLE);
            rightArrow.setVisibility(View.VISIBLE);
        }
    }

    public void init(Activity activity,int fixedWidth,View contentView,ImageView leftArrow,ImageView rightArrow,
                     View leftView,View rightView){
        this.activity = activity;
        this.fixedWidth = fixedWidth;
        this.contentView = contentView;
        this.leftArrow = leftArrow;
        this.rightArrow = rightArrow;
        this.leftView = leftView;
        this.rightView = rightView;
    }

    public void updateArrows(){
        if(activity.isFinishing()||contentView==null){
            return;
        }
        // Both specs of 0 mean UNSPECIFIED, so the measured width is the view's unconstrained
        // width.
        measure(0, 0);
        // When the content fits both arrows stay hidden; otherwise the view's own position in its
        // parent is checked, not the scroll offset.
        if(fixedWidth>=getMeasuredWidth()){
            leftArrow.setVisibility(View.GONE);
            rightArrow.setVisibility(View.GONE);
        }else if(getLeft()==0){
            leftArrow.setVisibility(View.GONE);
            rightArrow.setVisibility(View.VISIBLE);
        }else if(getRight()==getMeasuredWidth()-fixedWidth){
            leftArrow.setVisibility(View.VISIBLE);
            rightArrow.setVisibility(View.GONE);
        }else{
            leftArrow.setVisibility(View.VISIBLE);
            rightArrow.setVisibility(View.VISIBLE);
        }
    }
}

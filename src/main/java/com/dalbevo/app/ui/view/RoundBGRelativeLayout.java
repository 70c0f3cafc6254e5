/*
 * Relative layout that draws a bitmap background, clipped to rounded corners, underneath its
 * children. The bitmap and corner radius come from the roundBackground and roundRadius attributes
 * or from the two setters. Each draw scales the bitmap to the measured size, masks it into a fresh
 * rounded bitmap and draws that before the layout's own drawing.
 */
package com.dalbevo.app.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.dalbevo.app.R;

public class RoundBGRelativeLayout extends RelativeLayout {

    private static final int DEFAULT_RADIUS = 6;

    private Bitmap bitmap;
    private int radius = DEFAULT_RADIUS;

    public RoundBGRelativeLayout(Context context) {
        this(context, null);
    }

    public RoundBGRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundBGRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // ViewGroups skip onDraw by default, so without this the rounded background would never be
        // drawn.
        setWillNotDraw(false);
        initAttributes(context, attrs, defStyle);
    }

    private void initAttributes(Context context, AttributeSet attrs, int defStyle) {
        TypedArray array = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.RoundBGRelativeLayout, defStyle, 0);
        // Only attributes actually set are visited, so an absent one leaves its field at its
        // initial value.
        int n = array.getIndexCount();
        for (int i = 0; i < n; i++) {
            int attr = array.getIndex(i);
            switch (attr) {
                // background image
                case R.styleable.RoundBGRelativeLayout_roundBackground:
                    int src_id = array.getResourceId(attr, 0);
                    bitmap = BitmapFactory.decodeResource(getResources(), src_id);
                    break;
                // corner radius
                case R.styleable.RoundBGRelativeLayout_roundRadius:
                    // getDimension converts the value to pixels; when the attribute is absent this
                    // case never runs and radius keeps DEFAULT_RADIUS.
                    radius = (int) array.getDimension(
                            attr, DEFAULT_RADIUS);
                    break;
                default:
                    break;
            }
        }
        array.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap != null) {
            int width = getMeasuredWidth();
            int height = getMeasuredHeight();
            // The scaled copy replaces the field, so later draws start from it rather than from
            // the decoded bitmap.
            bitmap = Bitmap.createScaledBitmap(bitmap, width, height, false);
            canvas.drawBitmap(createRoundedBitmap(bitmap, width, height), 0, 0, null);
        }
        super.onDraw(canvas);
    }

    private Bitmap createRoundedBitmap(Bitmap source, int width, int height) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Bitmap roundedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(roundedBitmap);
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        // SRC_IN keeps source pixels only where the rounded rectangle was drawn, leaving the
        // corners transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(source, 0, 0, paint);
        return roundedBitmap;
    }

    public void setBitmapResource(int id) {
        this.bitmap = BitmapFactory.decodeResource(getResources(), id);
        invalidate();
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        invalidate();
    }

}

/*
 * Text view that cuts its text to a line limit and appends an ellipsis character itself, with the
 * platform ellipsizing turned off. Setters and size or padding changes only mark the view dirty.
 * The next onDraw then runs updateEllipsis, which lays out the full text at the content width and
 * keeps everything up to the end of the last allowed line. It shows that text through a guarded
 * setText and tells the listeners when the cut state flips. With no line limit, the limit comes
 * from how many lines fit in the view's height.
 */
package com.dalbevo.app.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("Recycle")
public class EllipsizingTextView extends TextView {

    public interface OnEllipsizeChangeListener {
        void onEllipsizeChanged(boolean ellipsized);
    }

    private static final Spanned ELLIPSIS = new SpannedString("\u2026");

    /**
     * Null listeners are rejected, but duplicates are not, so a listener added twice is called
     * twice per change.
     */
    private final List<OnEllipsizeChangeListener> listeners = new ArrayList<>();
    private Spanned fullText;
    private int maxLines;
    private float lineSpacingMultiplier = 1f;
    private float lineSpacingExtra = 0f;
    private boolean ellipsized;
    /**
     * Set whenever the text or line limit changes and cleared at the end of updateEllipsis, which
     * runs on draw only while this is set.
     */
    private boolean dirty;
    private boolean updatingText;

    public EllipsizingTextView(final Context context) {
        this(context, null);
    }

    public EllipsizingTextView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EllipsizingTextView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        // The field initializers ran after the super constructor, so take the spacing it set.
        lineSpacingExtra = getLineSpacingExtra();
        lineSpacingMultiplier = getLineSpacingMultiplier();
        // Turns off platform ellipsizing; the no-op setEllipsize override keeps later calls from
        // turning it back on.
        super.setEllipsize(null);
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.maxLines} );
        // An absent android:maxLines reads as Integer.MAX_VALUE, which isMaxLinesUnlimited treats
        // as no limit.
        setMaxLines(typedArray.getInt(0, Integer.MAX_VALUE));
        typedArray.recycle();
    }

    public void addEllipsizeListener(final OnEllipsizeChangeListener listener) {
        if (listener == null) {
            throw new NullPointerException();
        }
        listeners.add(listener);
    }

    public void removeEllipsizeListener(final OnEllipsizeChangeListener listener) {
        listeners.remove(listener);
    }

    public boolean isEllipsized() {
        return ellipsized;
    }

    @Override
    public void setMaxLines(final int maxLines) {
        super.setMaxLines(maxLines);
        this.maxLines = maxLines;
        this.dirty = true;
    }

    @Override
    public int getMaxLines() {
        return maxLines;
    }

    public boolean isMaxLinesUnlimited() {
        return maxLines == Integer.MAX_VALUE;
    }

    @Override
    public void setLineSpacing(final float add, final float multiply) {
        lineSpacingExtra = add;
        lineSpacingMultiplier = multiply;
        super.setLineSpacing(add, multiply);
    }


    @Override
    public void setText(final CharSequence text, final BufferType type) {
        // Only the view's own cut text bypasses tracking; a plain string is kept as Spanned, so
        // fullText always holds the last text set.
        if (updatingText) {
            super.setText(text, type);
            return;
        }
        fullText = text instanceof Spanned ? (Spanned) text : new SpannedString(text == null ? "" : text);
        this.dirty = true;
        super.setText(text, type);
    }

    @Override
    protected void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Only in unlimited mode is the line count taken from the height, so only then does a size
        // change mark the view dirty.
        if (isMaxLinesUnlimited()) {
            dirty = true;
        }
    }


    @Override
    public void setPadding(final int left, final int top, final int right, final int bottom) {
        super.setPadding(left, top, right, bottom);
        if (isMaxLinesUnlimited()) {
            dirty = true;
        }
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        if (dirty) {
            updateEllipsis();
        }

        super.onDraw(canvas);
    }

    /**
     * fullText is set before the first draw, since the TextView constructor already calls setText.
     */
    private void updateEllipsis() {
        final Spanned full = fullText;
        Spanned ss = fullText;
        final Layout layout = createLayout(ss);
        final int maxLines = computeMaxLines();

        final boolean ellipsize = layout.getLineCount() > maxLines;

        if (ellipsize) {
            // Example: with maxLines 2 and a layout of four lines whose second line ends at offset
            // 38, the first 38 characters of the full text are kept and the ellipsis is appended.
            final int offset = layout.getLineEnd(maxLines - 1);

            ss = (Spanned) TextUtils.concat(full.subSequence(0, offset), ELLIPSIS);
        }

        if (!ss.equals(getText())) {
            // The flag makes the setText override skip tracking, so fullText keeps the uncut text
            // and the next pass cuts from it rather than from the already cut copy; finally clears
            // the flag even if setText throws.
            updatingText = true;
            try {
                setText(ss);
            } finally {
                updatingText = false;
            }
        }

        dirty = false;
        if (ellipsize != ellipsized) {
            ellipsized = ellipsize;
            for (final OnEllipsizeChangeListener listener : listeners) {
                listener.onEllipsizeChanged(ellipsized);
            }
        }
    }

    private int computeMaxLines() {
        int maxLines = this.maxLines;
        if (isMaxLinesUnlimited()) {
            // Without a line limit, fit as many lines as the view height allows
            maxLines = computeMaxLinesFromHeight();
            if (maxLines == -1) {
                maxLines = 1;
            }
        }
        return maxLines;
    }


    private int computeMaxLinesFromHeight() {
        final Layout layout = createLayout(new SpannedString(""));
        // Counts the lines that fit the content height, using the bottom of one empty line; for
        // example height 100 with padding 10 and 10 and a line bottom of 20 gives 4.
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / layout.getLineBottom(0);
    }

    private Layout createLayout(final Spanned ss) {
        return new StaticLayout(ss, getPaint(), getWidth() - getPaddingLeft() - getPaddingRight(), Layout.Alignment.ALIGN_NORMAL, lineSpacingMultiplier, lineSpacingExtra, false );
    }

    @Override
    public void setEllipsize(final TextUtils.TruncateAt where) {
    }

}

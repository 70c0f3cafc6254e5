/*
 * Inflates the bottom_view layout into itself as a bottom bar with a comment text, a collect icon,
 * a comment icon and a share icon, and lets callers attach an OnBottomActionListener to each of
 * these four views. Each setter wraps the given listener in its own click listener built with this
 * view, so a caller can use a different handler for each view.
 */
package com.dalbevo.app.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbevo.app.R;

public class BottomCommentView extends LinearLayout {

    private Context context;
    /**
     * Public so callers can change the collect icon directly; setCollectImage does the same by
     * resource id.
     */
    public ImageView collectView;
    private TextView commentTextView;
    private ImageView commentView;
    private ImageView shareView;

    /**
     * Holds only the listener from the most recent setter call; each view's click listener keeps
     * the one it was built with.
     */
    private OnBottomActionListener listener;

    public BottomCommentView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public BottomCommentView(Context mContext, AttributeSet attrs) {
        super(mContext, attrs);
        this.context = mContext;
        initViews();
    }

    public void initViews() {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with attachToRoot true adds the layout as children of this view, so the
        // lookups below search those children.
        View view = inflater.inflate(R.layout.bottom_view, this, true);
        commentTextView = (TextView) view.findViewById(R.id.comment_bt_tv);
        collectView = (ImageView) view.findViewById(R.id.collect_iv);
        commentView = (ImageView) view.findViewById(R.id.comment_iv);
        shareView = (ImageView) view.findViewById(R.id.share_iv);
    }

    public void setCollectImage(int res_id) {
        collectView.setImageResource(res_id);
    }

    public void setOnCollectClickListener(OnBottomActionListener l) {
        this.listener = l;
        collectView.setOnClickListener(new CollectClickListener(this,listener));

    }

    public void setOnCommentClickListener(OnBottomActionListener l) {
        this.listener = l;
        commentTextView.setOnClickListener(new CommentClickListener(this,listener));
    }

    public void setOnCommentIconClickListener(OnBottomActionListener l) {
        this.listener = l;
        commentView.setOnClickListener(new CommentIconClickListener(this,listener));
    }

    public void setOnShareClickListener(OnBottomActionListener l) {
        this.listener = l;
        shareView.setOnClickListener(new ShareClickListener(this,listener));
    }

    public interface OnBottomActionListener {
        void onActionClick(View button, ImageView collectImageView);
    }

}

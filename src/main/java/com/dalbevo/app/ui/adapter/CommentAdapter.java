/*
 * Shows comments as rows with an avatar, an optional label badge, a nickname, content and a time.
 * A null entry at position 0 stands for an empty thread: that row hides the comment layout and
 * shows only the no-comment text. Avatars are loaded through one ImageLoader created with the
 * adapter. The list comes from the constructor or from setComments.
 */
package com.dalbevo.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalbevo.app.R;
import com.dalbevo.app.model.bean.CommentBean;
import com.dalbevo.app.ui.utils.DateUtils;
import com.dalbevo.app.ui.widget.ImageLoader;

import java.util.ArrayList;

public class CommentAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private ArrayList<CommentBean> comments;
	private Context context;
	private ImageLoader imageLoader;

	public CommentAdapter(Context context, ArrayList<CommentBean> comments) {
		this.context = context;
		// One loader is created per adapter and is reused for every row's avatar.
		imageLoader = new ImageLoader(this.context);
		this.comments = comments;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
		if(convertView == null){
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.comment_list_item, parent, false);
			holder.avatarView = (ImageView) convertView.findViewById(R.id.avatar_iv);
			holder.authenticationView = (TextView) convertView.findViewById(R.id.authentication_tv);
			holder.nicknameView = (TextView) convertView.findViewById(R.id.nickname_tv);
			holder.contentView = (TextView) convertView.findViewById(R.id.comment_content_tv);
			holder.timeView = (TextView) convertView.findViewById(R.id.comment_time_tv);
			holder.commentLayout = (RelativeLayout) convertView.findViewById(R.id.comment_rl);
			holder.notCommentView = (TextView) convertView.findViewById(R.id.not_comment);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}


		// Only a null entry at position 0 gets the empty-state row. Every other row is read as a
		// comment.
		if(comments.get(position) == null && position == 0){
			holder.notCommentView.setVisibility(View.VISIBLE);
			holder.commentLayout.setVisibility(View.GONE);
		}else{
			// Both visibilities are set on every bind, because a recycled view may come from the
			// empty-state row.
			holder.notCommentView.setVisibility(View.GONE);
			holder.commentLayout.setVisibility(View.VISIBLE);
			// Only an exactly empty label hides the badge. INVISIBLE keeps the badge's space in
			// the layout. A null label goes to the else branch and shows the badge.
			if("".equals(comments.get(position).getLabel())){
				holder.authenticationView.setVisibility(View.INVISIBLE);
			}else {
				holder.authenticationView.setVisibility(View.VISIBLE);
				holder.authenticationView.setText(comments.get(position).getLabel());
			}

			holder.nicknameView.setText(comments.get(position).getNickname());
			holder.contentView.setText(comments.get(position).getContent());
			// ctime is passed as a string of seconds and formatted with both date and time.
			holder.timeView.setText(DateUtils.formatSecondsStringToDateTime(comments.get(position).getCtime()));
			// The avatar is requested on every bind, so a recycled view gets this row's image and
			// not the previous one's.
			imageLoader.displayImage(comments.get(position).getAvatar(),holder.avatarView);
		}

		return convertView;
	}

	/**
	 * Holds one field per view in comment_list_item, plus notCommentView and commentLayout for the
	 * empty-state switch.
	 */
	private class ViewHolder{
		public ImageView avatarView;
		public TextView authenticationView;
		public TextView nicknameView;
		public TextView contentView;
		public TextView timeView;
		public TextView notCommentView;
		public RelativeLayout commentLayout;

	}

	public void setComments(ArrayList<CommentBean> comments) {
		this.comments = comments;
	}

	@Override
	public int getCount() {
		return comments != null ? comments.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return comments != null ? comments.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

}

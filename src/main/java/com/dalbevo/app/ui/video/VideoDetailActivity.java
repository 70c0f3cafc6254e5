/*
 * Shows one video with its title, source, read count and thumbnail, plays it in a VideoView, and
 * lists its comments in a paged pull-to-refresh list. onCreate takes the video id and optional
 * preview fields from the extras, then requests the detail and the first comment page.
 * VideoDetailCallback calls showVideo with the result, and CommentListCallback fills comments. The
 * views handled by onClick play the video, toggle the favorite, open the comment dialog after a
 * login check, or share. The comment page number is shared with CommentListRefreshListener,
 * CommentDialogListener and CommentPostCallback through commentPage.
 */
package com.dalbevo.app.ui.video;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.MediaController;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dalbevo.app.R;
import com.dalbevo.app.api.ApiClient;
import com.dalbevo.app.api.ApiUrls;
import com.dalbevo.app.model.bean.CommentBean;
import com.dalbevo.app.model.bean.VideoBean;
import com.dalbevo.app.ui.adapter.CommentAdapter;
import com.dalbevo.app.ui.collect.CollectHelper;
import com.dalbevo.app.ui.comment.CommentDialogFragment;
import com.dalbevo.app.ui.login.LoginActivity;
import com.dalbevo.app.ui.navbar.BaseAppNavbarActivity;
import com.dalbevo.app.ui.utils.IntentUtils;
import com.dalbevo.app.ui.utils.UserPrefs;
import com.dalbevo.app.ui.view.MyVideoView;
import com.dalbevo.app.ui.widget.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class VideoDetailActivity extends BaseAppNavbarActivity implements View.OnClickListener {

    /**
     * Detail set by VideoDetailCallback; null until it arrives, and sharing is skipped while null.
     */
    VideoBean video;
    Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        context = this;
        imageLoader = new ImageLoader(context);
        try {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                vid = bundle.getString("vid");
                type = bundle.getInt("type");
                // Type 1 means the opener passed the title, source, read count, thumbnail and URL,
                // so initData can show them before the detail request answers.
                if (type == 1) {
                    videoUrl = bundle.getString("video_url");
                    videoTitle = bundle.getString("video_title");
                    videoRead = bundle.getString("video_read");
                    videoFrom = bundle.getString("video_from");
                    videoIcon = bundle.getString("video_icon");
                }
                // Runs before the views exist; the callback's showVideo assumes initData has
                // already bound them.
                loadVideo();
            }
        } catch (Exception e) {

        }
        // Created outside the try, so CommentListCallback has a list even when reading the extras
        // fails; comments are still requested, using whatever vid was read.
        comments = new ArrayList<CommentBean>();
        loadComments();
        super.onCreate(savedInstanceState);
    }

    private String vid = "";
    private String videoUrl = "";
    private String videoTitle = "";
    private String videoRead = "";
    private String videoFrom = "";
    private String videoIcon = "";
    private int type = 1;
    MyVideoView videoView;
    private MediaController mediaController;
    ImageView thumbImage;
    ImageButton playButton;
    private TextView titleTv;
    private TextView fromTv;
    private TextView readTv;
    private ImageLoader imageLoader;
    private ImageView favorIv;

    @Override
    public int getLayoutId() {
        return R.layout.video_details_activity;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        navbar.setTitle("投资眼视频");

        titleTv = (TextView) contentContainer.findViewById(R.id.video_title_tv);
        fromTv = (TextView) contentContainer.findViewById(R.id.video_from_tv);
        readTv = (TextView) contentContainer.findViewById(R.id.video_read_tv);
        thumbImage = (ImageView) contentContainer.findViewById(R.id.video_image);
        playButton = (ImageButton) contentContainer.findViewById(R.id.video_play_btn);
        playButton.setOnClickListener(this);
        favorIv = (ImageView) contentContainer.findViewById(R.id.favor_iv);
        favorIv.setOnClickListener(this);
        contentContainer.findViewById(R.id.comment_iv).setOnClickListener(this);
        contentContainer.findViewById(R.id.share_iv).setOnClickListener(this);
        contentContainer.findViewById(R.id.comment_bt_tv).setOnClickListener(this);

        videoView = (MyVideoView) contentContainer.findViewById(R.id.mVideoView);
        mediaController = new MediaController(context);
        videoView.setMediaController(mediaController);
        // Fills the views from the extras at once; showVideo later overwrites them with the server
        // values.
        if (type == 1) {
            titleTv.setText(videoTitle);
            fromTv.setText(videoFrom);
            readTv.setText(videoRead);
            imageLoader.displayImage(videoIcon, thumbImage);
            videoView.setVideoPath(videoUrl);
            videoView.pause();
        }
        // The completion listener brings back the play button and thumbnail; the prepared listener
        // starts playback and hides them.
        videoView.setOnCompletionListener(new VideoDetailCompletionListener(this));
        videoView.setOnPreparedListener(new VideoDetailPreparedListener(this));

        refreshList = (PullToRefreshListView) contentContainer.findViewById(R.id.listView);
        refreshList.setOnRefreshListener(new CommentListRefreshListener(this));
        commentListView = (ListView) refreshList.getRefreshableView();
        commentAdapter = new CommentAdapter(context, null);
        commentListView.setAdapter(commentAdapter);

    }

    /**
     * Called by VideoDetailCallback after video is set; unlike the preview path, it prefixes the
     * read count with a label.
     */
    public void showVideo() {

        if (video != null) {
            titleTv.setText(video.getTitle());
            fromTv.setText(video.getFrom());
            readTv.setText("阅读量：" + video.getReadnum());
            imageLoader.displayImage(video.getThumb(), thumbImage);
            videoView.setVideoPath(video.getUrl());
            videoView.pause();
        }
    }

    /**
     * Sends only the id; the response goes to VideoDetailCallback, which sets video and calls
     * showVideo.
     */
    public void loadVideo() {

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("vid", vid);
        ApiClient.getWithSign(ApiUrls.VIDEO_DATA_URL, map, new VideoDetailCallback(this));
    }

    // 评论
    PullToRefreshListView refreshList;
    private ListView commentListView;
    CommentAdapter commentAdapter;
    /**
     * Shared with CommentListCallback, which clears it on page 1 and appends each page's comments.
     */
    ArrayList<CommentBean> comments;
    /**
     * One-based comment page: pull-down, a successful post and a successful dialog submission
     * reset it to 1, and pull-up adds one.
     */
    int commentPage = 1;

    /**
     * Sends commentPage, the fixed type "video" and the video id as aid; CommentListCallback
     * replaces or extends comments depending on the page.
     */
    public void loadComments() {

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("page", commentPage);
        map.put("type", "video");
        map.put("aid", vid);
        ApiClient.getWithSign(ApiUrls.COMMENT_LIST_URL, map, new CommentListCallback(this));
    }

    /**
     * Posts under the uid stored in UserPrefs; CommentPostCallback reloads from page 1 on success
     * and dismisses the given dialog.
     */
    public void postComment(String comment, CommentDialogFragment dialog) {
        UserPrefs userPrefs = new UserPrefs(context);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("type", "video");
        map.put("aid", vid);
        map.put("content", comment);
        map.put("uid", userPrefs.getUid());
        ApiClient.postWithSign(ApiUrls.ARTICLE_COMMENT_POST_URL, map, new CommentPostCallback(this, dialog));

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.video_play_btn:
            // Hides the overlay and plays from the start, including after the completion listener
            // has rewound and stopped the view.
            playButton.setVisibility(View.INVISIBLE);
            thumbImage.setVisibility(View.GONE);
            videoView.seekTo(0);
            videoView.start();
            break;
        case R.id.favor_iv:
            CollectHelper.toggleCollect(context, favorIv, "video", "0", vid);
            break;
        case R.id.comment_iv:
        case R.id.comment_bt_tv:
            UserPrefs userPrefs = new UserPrefs(this);
            String uid = userPrefs.getUid();
            // A null or empty uid means no login, so the login screen opens instead of the comment
            // dialog.
            if (uid == null || "".equals(uid)) {
                IntentUtils.startActivity(this, LoginActivity.class);
            } else {
                showCommentDialog(vid, "video", new CommentDialogListener(this));
            }
            break;
        case R.id.share_iv:
            // Sharing needs the fetched detail, since only it carries the share URL; the preview
            // extras alone are not enough.
            if (video != null)
                share(video.getTitle(), ApiUrls.SHARE_IMAGE_URL, "在信息中发掘投资价值", video.getShare_url());
            break;
        default:
            break;
        }
    }

}

/*
 * Plays one video, named by the videoId intent extra, and shows its details and a paged comment
 * list with like, collect and comment actions. onCreate wires the views and calls loadDetail,
 * whose reply goes to VideoDetailCallback. onDetailLoaded restarts the comments at page 1 with an
 * emptied adapter. Pull-down runs onDetailLoaded again, and pull-up asks for the next page with
 * loadMode 1. sendComment posts either a plain comment or a reply, depending on replyFlag and
 * commentId. Each request builds its own Retrofit and reads session values from the "config"
 * preferences.
 */
package com.obtelix.ledongfb.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import com.analytics.agent.PageTracker;
import com.obtelix.ledongfb.R;
import com.obtelix.ledongfb.adapter.CommentsAdapter;
import com.obtelix.ledongfb.api.AddVideoCollectService;
import com.obtelix.ledongfb.api.ChangePlayTimesService;
import com.obtelix.ledongfb.api.VideoCommentListService;
import com.obtelix.ledongfb.api.VideoCommentService;
import com.obtelix.ledongfb.api.VideoDetailService;
import com.obtelix.ledongfb.api.VideoLikeService;
import com.obtelix.ledongfb.session.NetworkUtil;
import com.obtelix.ledongfb.widget.SharedPreferenceUtil;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 视频详情：播放、简介、点赞、收藏、评论和回复
 */
public class VideoDetailActivity extends Activity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    private ImageView backImage;
    JCVideoPlayer videoPlayer;
    ImageView coverImage;
    View playButton;
    TextView titleText;
    View expandButton;
    RelativeLayout introLayout;
    TextView addTimeText;
    TextView introduceText;
    TextView playCountText;
    ImageView likeImage;
    TextView likeCountText;
    ImageView collectImage;
    TextView commentTotalText;
    View emptyCommentView;
    EditText commentInput;
    private TextView sendText;
    private ListView commentList;
    BGARefreshLayout refreshLayout;

    CommentsAdapter commentAdapter;
    /**
     * Given to commentAdapter so that actions inside a comment row reach this activity.
     */
    Handler handler = new CommentReplyHandler(this);
    /**
     * Starts true to match introLayout being hidden in onCreate.
     */
    boolean collapsed = true;

    String videoId = "";
    /**
     * Sent with a like; this is distinct from the login userId that preference("userId") returns.
     */
    String userId = "";
    String uploadUserType = "";
    String videoIntroduce = "";
    String videoUrl = "";
    String videoTitle = "";
    String videoCoverUrl = "";

    /**
     * Page number kept as text; for example, "1" becomes "2" on the first load-more.
     */
    String pageNo = "1";
    private String rows = "10";
    /**
     * 0 when the pending comment request restarts from page 1, 1 when it asks for a further page.
     */
    int loadMode = 0;
    /**
     * A commentId of "0" together with a replyFlag other than "1" makes sendComment post a plain
     * comment.
     */
    String commentId = "0";
    String replyFlag = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_detail);
        // getStringExtra returns null when the extra is absent, and that null replaces the ""
        // default.
        videoId = getIntent().getStringExtra("videoId");

        backImage = (ImageView) findViewById(R.id.iv_back);
        videoPlayer = (JCVideoPlayer) findViewById(R.id.videoplayer);
        coverImage = (ImageView) findViewById(R.id.video_tv_videoCoverUrl);
        playButton = findViewById(R.id.video_play_btn);
        titleText = (TextView) findViewById(R.id.video_tv_title);
        expandButton = findViewById(R.id.iv_down);
        introLayout = (RelativeLayout) findViewById(R.id.rl_introduction);
        addTimeText = (TextView) findViewById(R.id.video_tv_addtime);
        introduceText = (TextView) findViewById(R.id.video_tv_introduction);
        playCountText = (TextView) findViewById(R.id.video_tv_playnumber);
        likeImage = (ImageView) findViewById(R.id.video_iv2);
        likeCountText = (TextView) findViewById(R.id.video_tv_likenumber);
        collectImage = (ImageView) findViewById(R.id.video_iv3);
        commentTotalText = (TextView) findViewById(R.id.video_tv_comment);
        emptyCommentView = findViewById(R.id.rl_no_data);
        commentInput = (EditText) findViewById(R.id.et_comment);
        sendText = (TextView) findViewById(R.id.tv_submit_comment);
        commentList = (ListView) findViewById(R.id.video_comment_listview);
        refreshLayout = (BGARefreshLayout) findViewById(R.id.bga_refresh);

        backImage.setOnClickListener(new BackClickListener2(this));
        playButton.setOnClickListener(new RetryClickListener(this));
        expandButton.setOnClickListener(new ExpandClickListener(this));
        sendText.setOnClickListener(new SendCommentClickListener(this));
        emptyCommentView.setOnClickListener(new RefreshClickListener(this));
        // The introduction starts collapsed.
        introLayout.setVisibility(View.GONE);

        commentAdapter = new CommentsAdapter(this, handler);
        commentList.setAdapter(commentAdapter);
        refreshLayout.setDelegate(this);
        refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));
        refreshLayout.setIsShowLoadingMoreView(true);
        loadDetail();
    }

    @Override
    protected void onResume() {
        super.onResume();
        PageTracker.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        PageTracker.onPause(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    private Retrofit retrofit() {
        return new Retrofit.Builder()
                .baseUrl("http://203.0.113.10:8081/p2c-webapps-wwwp/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    /**
     * Reads a key from the "config" store, the same store TeamUpdateCallback empties when a new
     * login is needed.
     */
    private String preference(String key) {
        return new SharedPreferenceUtil(this).getString("config", key);
    }

    /**
     * 获取视频详情
     */
    private void loadDetail() {
        // Sends the stored login userId, not the userId field.
        retrofit().create(VideoDetailService.class).getVideoBase(videoId, preference("userId"))
                .enqueue(new VideoDetailCallback(this));
    }

    /**
     * 详情加载后从第一页加载评论
     */
    final void onDetailLoaded() {
        // The page, mode and adapter are all reset before the request, so the first page of the
        // reply goes into an empty adapter.
        pageNo = "1";
        loadMode = 0;
        commentAdapter.clear();
        loadComments();
    }

    private void loadComments() {
        // Asks for pageNo with rows set to "10" comments per page.
        retrofit().create(VideoCommentListService.class).getVideoComments(videoId, pageNo, rows)
                .enqueue(new CommentsCallback(this));
    }

    /**
     * 重新加载详情和评论
     */
    final void refresh() {
        // Only the detail is requested. The comments reload only if the detail callback goes on to
        // call onDetailLoaded.
        loadDetail();
    }

    /**
     * 播放：增加播放次数
     */
    final void playVideo(String videoId) {
        // The parameter shadows the videoId field; whichever id the caller passes is counted.
        retrofit().create(ChangePlayTimesService.class).changePlayTimes(videoId)
                .enqueue(new PlayerCountCallback(this));
    }

    /**
     * 点赞
     */
    final void like() {
        // Sends the login token, the video and the userId field.
        retrofit().create(VideoLikeService.class).addVideoLike(preference("sessionToken"), videoId, userId)
                .enqueue(new LikeCallback(this));
    }

    /**
     * 收藏视频（收藏类型2为视频）
     */
    final void collect() {
        retrofit().create(AddVideoCollectService.class).addVideoCollect(preference("sessionToken"), videoId, "2")
                .enqueue(new VideoCollectCallback(this));
    }

    /**
     * 发表评论；replyFlag为"1"时回复commentId对应的评论
     */
    final void sendComment() {
        // Only the exact value "1" makes a reply. For example, replyFlag "" gives type "0", which
        // is sent with commentId "0".
        String commentType = "1".equals(replyFlag) ? "1" : "0";
        // The text is sent as typed, including when it is empty.
        retrofit().create(VideoCommentService.class)
                .postVideoComment(videoId, preference("userId"), commentInput.getText().toString(), commentType, commentId)
                .enqueue(new PostCommentCallback(this));
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        if (NetworkUtil.isNetworkAvailable(this)) {
            // A pull-down reloads only the comments, not the detail.
            onDetailLoaded();
        } else {
            Toast.makeText(this, "网络不可用", Toast.LENGTH_SHORT).show();
            // No request is sent, so the refresh header has to be closed here.
            this.refreshLayout.endRefreshing();
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (NetworkUtil.isNetworkAvailable(this)) {
            // pageNo only ever holds "1" or numbers this line wrote, so the parse holds. For
            // example, "3" becomes "4".
            pageNo = String.valueOf(Integer.parseInt(pageNo) + 1);
            loadMode = 1;
            loadComments();
            // Returning true keeps the load-more footer showing until endLoadingMore is called.
            return true;
        } else {
            Toast.makeText(this, "网络不可用", Toast.LENGTH_SHORT).show();
            // Returning false leaves pageNo unchanged.
            return false;
        }
    }
}

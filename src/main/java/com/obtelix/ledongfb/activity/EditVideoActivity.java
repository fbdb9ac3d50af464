/*
 * Lets the user edit an existing video's title, description, category and visibility, then sends
 * the changes to the backend. onCreate binds the views and attaches listener objects that each
 * receive this activity. It then reads the "videoId" extra and starts two asynchronous Retrofit
 * requests: one for the video's current details and one for the category list, whose callbacks
 * also receive the activity. The package-private fields videoInfo, sortList, sortId and isPrivate
 * hold the state shared with those listeners and callbacks, and saveVideo reads them when it
 * builds the edit request. saveVideo does nothing until videoInfo is set, so the details request
 * must finish first.
 */
package com.obtelix.ledongfb.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.analytics.agent.PageTracker;
import com.obtelix.ledongfb.R;
import com.obtelix.ledongfb.adapter.VideoEditSortAdapter;
import com.obtelix.ledongfb.api.VideoEditService;
import com.obtelix.ledongfb.api.VideoQueryService;
import com.obtelix.ledongfb.api.VideoTypeListService;
import com.obtelix.ledongfb.bean.EditVideoResponse;
import com.obtelix.ledongfb.bean.EditFinishResponse;
import com.obtelix.ledongfb.bean.SortResponse;
import com.obtelix.ledongfb.widget.BaseTitleBar;
import com.obtelix.ledongfb.widget.PrivacyDialog;
import com.obtelix.ledongfb.widget.SharedPreferenceUtil;

import java.util.List;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class EditVideoActivity extends Activity {
    ImageView ivCover;
    EditText etTitle;
    EditText etDescription;
    TextView tvFirst;
    TextView tvSecond;
    RelativeLayout layoutSort;
    ListView listSort;
    /**
     * Stays null until the video details arrive. saveVideo takes the cover and video URLs from it,
     * so no edit can be sent without it.
     */
    EditVideoResponse.RetContentBean videoInfo;
    List<SortResponse.RetContentBean> sortList;
    VideoEditSortAdapter sortAdapter;
    /**
     * Sent as-is in the edit request. It is null until something outside this class assigns a
     * category.
     */
    String sortId;
    /**
     * Visibility flag sent with the edit. It starts as "0" and is changed only by code outside
     * this class.
     */
    String isPrivate = "0";
    private String sortKeyword = "";
    private String videoId;
    private TextView tvSort;
    private RelativeLayout layoutFirst;
    private RelativeLayout layoutSecond;
    private Button btnSubmit;
    private BaseTitleBar titleBar;
    SharedPreferenceUtil prefs;
    PrivacyDialog privacyDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_video);
        ivCover = (ImageView) findViewById(R.id.iv_cover_in_edit);
        etTitle = (EditText) findViewById(R.id.et_title_et);
        etDescription = (EditText) findViewById(R.id.et_description_et);
        btnSubmit = (Button) findViewById(R.id.btn_submit_edit_video);
        btnSubmit.setOnClickListener(new EditVideoPopupClickListener(this));
        titleBar = (BaseTitleBar) findViewById(R.id.titlebar_edit_video);
        titleBar.setCenterText("完善视频信息");
        titleBar.hideRight();
        titleBar.setLeftOnclick(new BackPressListener(this));
        tvFirst = (TextView) findViewById(R.id.tv_first);
        tvSecond = (TextView) findViewById(R.id.tv_second);
        layoutFirst = (RelativeLayout) findViewById(R.id.layout_publish_first);
        layoutSecond = (RelativeLayout) findViewById(R.id.layout_publish_second);
        layoutSort = (RelativeLayout) findViewById(R.id.rl_select_sort);
        tvSort = (TextView) findViewById(R.id.tv_select_sort);
        listSort = (ListView) findViewById(R.id.list_sort_options_edit_video);
        layoutFirst.setOnClickListener(new ShowSortListListener(this));
        listSort.setOnItemClickListener(new SortItemClickListener(this));
        tvSort.setOnClickListener(new HideSortListListener(this));
        layoutSecond.setOnClickListener(new EditVideoSubmitListener(this));

        // Must be read before the two loads below: loadVideoInfo passes it to the query, and
        // saveVideo sends it again.
        videoId = getIntent().getStringExtra("videoId");
        loadVideoInfo();
        loadSortList();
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

    /**
     * Each request in this class builds its own Retrofit instance with a Gson converter and the
     * same base URL, so a server change has to be made in all three places.
     */
    private void loadSortList() {
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl("http://203.0.113.10:8081/app-p2c-webapps-wwwp/")
                .build();
        VideoTypeListService service = retrofit.create(VideoTypeListService.class);

        Call<SortResponse> call = service.selectVideoType4App();
        call.enqueue(new SortCallback(this));
    }

    private void loadVideoInfo() {
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl("http://203.0.113.10:8081/app-p2c-webapps-wwwp/")
                .build();
        VideoQueryService service = retrofit.create(VideoQueryService.class);

        Call<EditVideoResponse> call = service.queryVideo(videoId);
        call.enqueue(new EditVideoInfoCallback(this));
    }

    /**
     * Package-visible so listeners in this package can trigger the save. Title and description are
     * read from the text fields at call time, not cached.
     */
    final void saveVideo() {
        // Covers a tap on submit before the details response has filled videoInfo; the save is
        // silently dropped.
        if (videoInfo == null) {
            return;
        }

        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl("http://203.0.113.10:8081/app-p2c-webapps-wwwp/")
                .build();

        // The user id is read afresh from the "config" preferences under "userId" on every save.
        prefs = new SharedPreferenceUtil(getApplicationContext());
        String userId = prefs.getString("config", "userId");

        VideoEditService service = retrofit.create(VideoEditService.class);

        Call<EditFinishResponse> call =
                service.editVideo(videoId,
                        userId,
                        videoInfo.getVideoCoverUrl(),
                        videoInfo.getVideoUrl(),
                        etTitle.getText().toString(),
                        etDescription.getText().toString(),
                        sortId,
                        isPrivate);
        // The outcome is handled asynchronously by EditFinishCallback, which receives this
        // activity.
        call.enqueue(new EditFinishCallback(this));
    }
    /**
     * Creates a new dialog on every call and replaces the reference in privacyDialog. Both
     * visibility handlers are attached just after show(), and each receives this activity.
     */
    final void showPrivacyDialog() {
        privacyDialog = new PrivacyDialog(this, R.style.dialog);
        privacyDialog.show();
        privacyDialog.setOpenOnclick(new PublicVisibilityListener(this));
        privacyDialog.setPrivatOnclick(new PrivateVisibilityListener(this));
    }
}

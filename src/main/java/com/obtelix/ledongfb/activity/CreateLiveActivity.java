/*
 * Screen where a streamer picks a video resolution, a capture mode (normal or beauty) and an
 * optional share target, types a title and starts a live broadcast. The choices live in string
 * fields that onClick updates while swapping button drawables to show the pick. On each resume it
 * asks the backend for the current user through Retrofit, and the start button sends a
 * create-channel request whose callback is given this activity. startPreview packs the stored
 * stream details and choices into an intent for MediaPreviewActivity. It launches that intent only
 * once camera, audio, storage and phone-state permissions are granted and the push address passes
 * a host check.
 */
package com.obtelix.ledongfb.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.ShareSDK;

import com.analytics.agent.PageTracker;
import com.netease.LSMediaCapture.util.string.StringUtil;
import com.obtelix.ledongfb.R;
import com.obtelix.ledongfb.api.CurrentUserInfoService;
import com.obtelix.ledongfb.api.LiveCreateService;
import com.obtelix.ledongfb.widget.SharedPreferenceUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Views are injected by ButterKnife.bind in onCreate and are null before that call.
 */
public class CreateLiveActivity extends Activity {
    /**
     * Built fresh on every startPreview call. Only that method reads it.
     */
    Intent previewIntent;
    @Bind(R.id.iv_close)
    ImageView mIvClose;
    @Bind(R.id.iv_icon)
    ImageView mIvIcon;
    @Bind(R.id.tv_nickname)
    TextView mTvNickname;
    @Bind(R.id.et_title)
    EditText mEtTitle;
    @Bind(R.id.rb_sc)
    RadioButton mRadioSC;
    @Bind(R.id.rg_sc)
    RadioGroup mSCGroup;
    @Bind(R.id.rb_hd)
    RadioButton mRadioHD;
    @Bind(R.id.rg_hd)
    RadioGroup mHDGroup;
    @Bind(R.id.rb_sd)
    RadioButton mRadioSD;
    @Bind(R.id.rg_sd)
    RadioGroup mSDGroup;
    @Bind(R.id.rb_fluency)
    RadioButton mRadioFluency;
    @Bind(R.id.rg_fluency)
    RadioGroup mFluencyGroup;
    @Bind(R.id.radio_button_layout)
    LinearLayout mRadioButtonLayout;
    @Bind(R.id.rb_normal_mode)
    RadioButton NormalModeBtn;
    @Bind(R.id.rg_normal_mode)
    RadioGroup mNormalModeGroup;
    @Bind(R.id.rb_beauty_mode)
    RadioButton BeautyModeBtn;
    @Bind(R.id.rg_beauty_mode)
    RadioGroup mBeautyModeGroup;
    @Bind(R.id.filter_choose_layout)
    LinearLayout mFilterChooseLayout;
    @Bind(R.id.rb_sina)
    RadioButton mRbSina;
    @Bind(R.id.rb_weixin)
    RadioButton mRbWeixin;
    @Bind(R.id.rb_weixin_pengyouquan)
    RadioButton mRbWeixinPengyouquan;
    @Bind(R.id.rb_qq)
    RadioButton mRbQq;
    @Bind(R.id.rb_qq_zone)
    RadioButton mRbQqZone;
    @Bind(R.id.bt_start)
    Button mStart;
    /**
     * Holds one of "SC", "HD", "SD" or "Fluency", set by the resolution buttons and forwarded as
     * the videoResolution extra. It starts at "SD", matching the button drawn as selected in
     * onCreate.
     */
    private String resolution = "SD";
    /**
     * Holds "NormalMode" or "BeautyMode". startPreview uses it to choose the filter extra.
     */
    private String liveMode = "BeautyMode";
    /**
     * Empty means no share target. Otherwise it holds one of five tags set by the share buttons.
     */
    String sharePlatform = "";
    /**
     * These stream details, down to liveUserId, go to the preview screen. This class only starts
     * them as empty strings and reads them in startPreview, so they must be filled in through
     * their package-private access before startPreview runs; an empty mediaPath fails the address
     * check.
     */
    String mediaPath = "";
    String ledongCode = "";
    String cid = "";
    String beginDate = "";
    String title = "";
    String hlsUrl = "";
    String headIcon = "";
    String liveId ="";
    String liveUserId = "";
    /**
     * The handler is constructed with this activity during field initialisation, which runs before
     * onCreate.
     */
    Handler handler = new CreateLiveHandler(this);
    /**
     * Each entry pairs a device model (label) with an SDK level (count). With the initial empty
     * array, isBlockedDevice returns false.
     */
    LabelInfo[] blockedDevices = new LabelInfo[0];
    /**
     * Passed to requestPermissions and matched in onRequestPermissionsResult, so both places see
     * the same value.
     */
    private final int permissionRequestCode = 100;
    /**
     * Set true when checkPermissions finds nothing missing, or when every result of the request
     * comes back granted. startPreview will not launch while it is false.
     */
    private boolean permissionsGranted = false;
    /**
     * 活动创建
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Checks permissions before the layout is set and requests any that are missing. The
        // answer to that request arrives later in onRequestPermissionsResult.
        permissionsGranted = checkPermissions();
        setContentView(R.layout.activity_create_live);
        // Must come before any field access below; until it runs every bound view field is null.
        ButterKnife.bind(this);

        // The selected option is marked with switch_off and the others with switch_on. Here SD
        // gets switch_off to match the default resolution.
        mRadioSC.setButtonDrawable(R.mipmap.switch_on);
        mRadioHD.setButtonDrawable(R.mipmap.switch_on);
        mRadioSD.setButtonDrawable(R.mipmap.switch_off);
        mRadioFluency.setButtonDrawable(R.mipmap.switch_on);

        // Same convention: beauty mode shows switch_off because liveMode starts as "BeautyMode".
        NormalModeBtn.setButtonDrawable(R.mipmap.switch_on);
        BeautyModeBtn.setButtonDrawable(R.mipmap.switch_off);

        // All share buttons start with the normal drawable, matching the empty sharePlatform.
        mRbSina.setButtonDrawable(R.mipmap.oauth_sina_normal);
        mRbWeixin.setButtonDrawable(R.mipmap.oauth_weixin_normal);
        mRbWeixinPengyouquan.setButtonDrawable(R.mipmap.oauth_weixinfriends_normal);
        mRbQq.setButtonDrawable(R.mipmap.oauth_qq_normal);
        mRbQqZone.setButtonDrawable(R.mipmap.oauth_qzone_normal);

        mStart.setEnabled(true);

    }
    @Override
    protected void onStart() {
        super.onStart();
        // The sharing SDK is initialised each time the screen starts.
        ShareSDK.initSDK(this);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the user lookup is repeated each time the
        // activity resumes.
        checkSession();
        // Paired with PageTracker.onPause in onPause so the tracker gets matching resume and pause
        // calls.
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
     * Compares the device model and SDK level against every entry. For example, model "A1" on SDK
     * 23 matches only an entry whose label is "A1" and whose count is 23. The loop keeps going
     * after a match, and the result only says whether any entry matched.
     */
    public boolean isBlockedDevice() {
        boolean isBlockedDevice = false;
        String deviceName = Build.MODEL;
        int sdkVersionCode = Build.VERSION.SDK_INT;
        for (int i = 0, len = blockedDevices.length; i < len; i++) {
            if (deviceName.equals(blockedDevices[i].getLabel()) && sdkVersionCode == blockedDevices[i].getCount()) {
                isBlockedDevice = true;
            }
        }
        return isBlockedDevice;
    }

    @OnClick({R.id.iv_close, R.id.rb_sc, R.id.rb_hd, R.id.rb_sd, R.id.rb_fluency, R.id.rb_normal_mode, R.id.rb_beauty_mode, R.id.rb_sina, R.id.rb_weixin, R.id.rb_weixin_pengyouquan, R.id.rb_qq, R.id.rb_qq_zone, R.id.bt_start})
    public void onClick(View view){
        // Dispatches on the clicked view's id. The ViewBinder routes thirteen buttons here.
        switch (view.getId()) {
            case R.id.iv_close:
                onBackPressed();
                break;
            // Each resolution case sets the string, gives the chosen button switch_off and the
            // other three switch_on, and enables start.
            case R.id.rb_sc:
                resolution = "SC";
                mRadioSC.setButtonDrawable(R.mipmap.switch_off);
                mRadioHD.setButtonDrawable(R.mipmap.switch_on);
                mRadioSD.setButtonDrawable(R.mipmap.switch_on);
                mRadioFluency.setButtonDrawable(R.mipmap.switch_on);
                mStart.setEnabled(true);
                break;
            case R.id.rb_hd:
                resolution = "HD";
                mRadioSC.setButtonDrawable(R.mipmap.switch_on);
                mRadioHD.setButtonDrawable(R.mipmap.switch_off);
                mRadioSD.setButtonDrawable(R.mipmap.switch_on);
                mRadioFluency.setButtonDrawable(R.mipmap.switch_on);
                mStart.setEnabled(true);
                break;
            case R.id.rb_sd:
                resolution = "SD";
                mRadioSC.setButtonDrawable(R.mipmap.switch_on);
                mRadioHD.setButtonDrawable(R.mipmap.switch_on);
                mRadioSD.setButtonDrawable(R.mipmap.switch_off);
                mRadioFluency.setButtonDrawable(R.mipmap.switch_on);
                mStart.setEnabled(true);
                break;
            case R.id.rb_fluency:
                resolution = "Fluency";
                mRadioSC.setButtonDrawable(R.mipmap.switch_on);
                mRadioHD.setButtonDrawable(R.mipmap.switch_on);
                mRadioSD.setButtonDrawable(R.mipmap.switch_on);
                mRadioFluency.setButtonDrawable(R.mipmap.switch_off);
                mStart.setEnabled(true);
                break;
            // The two mode buttons act as a pair: the picked one shows switch_off and the other
            // shows switch_on.
            case R.id.rb_normal_mode:
                liveMode = "NormalMode";
                NormalModeBtn.setButtonDrawable(R.mipmap.switch_off);
                BeautyModeBtn.setButtonDrawable(R.mipmap.switch_on);
                mStart.setEnabled(true);
                break;
            case R.id.rb_beauty_mode:
                liveMode = "BeautyMode";
                NormalModeBtn.setButtonDrawable(R.mipmap.switch_on);
                BeautyModeBtn.setButtonDrawable(R.mipmap.switch_off);
                mStart.setEnabled(true);
                break;
            // Share buttons toggle. Clicking the current target clears sharePlatform and resets
            // only its own drawable. Clicking another one sets it, marks it pressed and resets all
            // four others, so at most one looks pressed.
            case R.id.rb_sina:
                if ("Sina".equals(sharePlatform)) {
                    sharePlatform = "";
                    mRbSina.setButtonDrawable(R.mipmap.oauth_sina_normal);
                } else {
                    sharePlatform = "Sina";
                    mRbSina.setButtonDrawable(R.mipmap.oauth_sina_pressed);
                    mRbWeixin.setButtonDrawable(R.mipmap.oauth_weixin_normal);
                    mRbWeixinPengyouquan.setButtonDrawable(R.mipmap.oauth_weixinfriends_normal);
                    mRbQq.setButtonDrawable(R.mipmap.oauth_qq_normal);
                    mRbQqZone.setButtonDrawable(R.mipmap.oauth_qzone_normal);
                }
                break;
            case R.id.rb_weixin:
                if ("WeiXin".equals(sharePlatform)){
                    sharePlatform = "";
                    mRbWeixin.setButtonDrawable(R.mipmap.oauth_weixin_normal);
                } else {
                    sharePlatform = "WeiXin";
                    mRbWeixin.setButtonDrawable(R.mipmap.oauth_weixin_pressed);
                    mRbSina.setButtonDrawable(R.mipmap.oauth_sina_normal);
                    mRbWeixinPengyouquan.setButtonDrawable(R.mipmap.oauth_weixinfriends_normal);
                    mRbQq.setButtonDrawable(R.mipmap.oauth_qq_normal);
                    mRbQqZone.setButtonDrawable(R.mipmap.oauth_qzone_normal);
                }
                break;
            case R.id.rb_weixin_pengyouquan:
                if ("PengYouQuan".equals(sharePlatform)){
                    sharePlatform = "";
                    mRbWeixinPengyouquan.setButtonDrawable(R.mipmap.oauth_weixinfriends_normal);
                } else {
                    sharePlatform = "PengYouQuan";
                    mRbWeixinPengyouquan.setButtonDrawable(R.mipmap.oauth_weixinfriends_pressed);
                    mRbSina.setButtonDrawable(R.mipmap.oauth_sina_normal);
                    mRbWeixin.setButtonDrawable(R.mipmap.oauth_weixin_normal);
                    mRbQq.setButtonDrawable(R.mipmap.oauth_qq_normal);
                    mRbQqZone.setButtonDrawable(R.mipmap.oauth_qzone_normal);
                }
                break;
            case R.id.rb_qq:
                if ("QQ".equals(sharePlatform)){
                    sharePlatform = "";
                    mRbQq.setButtonDrawable(R.mipmap.oauth_qq_normal);
                } else {
                    sharePlatform = "QQ";
                    mRbQq.setButtonDrawable(R.mipmap.oauth_qq_pressed);
                    mRbSina.setButtonDrawable(R.mipmap.oauth_sina_normal);
                    mRbWeixin.setButtonDrawable(R.mipmap.oauth_weixin_normal);
                    mRbWeixinPengyouquan.setButtonDrawable(R.mipmap.oauth_weixinfriends_normal);
                    mRbQqZone.setButtonDrawable(R.mipmap.oauth_qzone_normal);
                }
                break;
            case R.id.rb_qq_zone:
                if ("QZone".equals(sharePlatform)){
                    sharePlatform = "";
                    mRbQqZone.setButtonDrawable(R.mipmap.oauth_qzone_normal);
                } else {
                    sharePlatform = "QZone";
                    mRbQqZone.setButtonDrawable(R.mipmap.oauth_qzone_pressed);
                    mRbSina.setButtonDrawable(R.mipmap.oauth_sina_normal);
                    mRbWeixin.setButtonDrawable(R.mipmap.oauth_weixin_normal);
                    mRbWeixinPengyouquan.setButtonDrawable(R.mipmap.oauth_weixinfriends_normal);
                    mRbQq.setButtonDrawable(R.mipmap.oauth_qq_normal);
                }
                break;
            // Start only sends the create request; launching the preview is left to startPreview.
            case R.id.bt_start:
                createLive();
                break;
            default:
                break;
        }
    }
    /**
     * 权限检查
     */
    private boolean checkPermissions() {
        // Runtime permissions exist only from API 23 (M). Below that they are granted at install,
        // so the method returns true.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> needPermssions = new ArrayList<>();
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                needPermssions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                needPermssions.add(Manifest.permission.CAMERA);
            }
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                needPermssions.add(Manifest.permission.RECORD_AUDIO);
            }
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                needPermssions.add(Manifest.permission.READ_PHONE_STATE);
            }
            // Asks for all missing permissions in one request and returns false until the callback
            // confirms them.
            if (needPermssions.size() != 0) {
                ActivityCompat.requestPermissions(this, needPermssions.toArray(new String[0]), permissionRequestCode);
                return false;
            }
        }
        return true;
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case permissionRequestCode:
                for (int result : grantResults) {
                    if (PackageManager.PERMISSION_GRANTED != result) {
                        return;
                    }
                }
                permissionsGranted = true;
        }
    }


    /**
     * 创建直播
     */
    private void createLive() {
        // A new Retrofit instance is built on each call, with Gson turning JSON bodies into the
        // service's response types.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10:8081/webapps/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        LiveCreateService service = retrofit.create(LiveCreateService.class);
        // Both values are read from the "config" preferences.
        SharedPreferenceUtil spUtil = new SharedPreferenceUtil(this);
        String sessionToken = spUtil.getString("config","userId");
        String nickName = spUtil.getString("config","nickName");
        // The call is asynchronous. The callback gets this activity and the token value read
        // above, and the title is the text in the field at the moment of the click.
        service.createLiveChannel(sessionToken,mEtTitle.getText().toString()).enqueue(new CreateLiveCallback(this,sessionToken));

    }

    /**
     * 检查session是存在
     */
    private void checkSession(){
        // Reads the stored session token and asks for the user's base info. UserInfoCallback,
        // given this activity, handles the result.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10:8081/webapps/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        CurrentUserInfoService service = retrofit.create(CurrentUserInfoService.class);
        SharedPreferenceUtil spUtil = new SharedPreferenceUtil(this);
        String sessionToken = spUtil.getString("config","sessionToken");
        service.getUserBaseInfo(sessionToken).enqueue(new UserInfoCallback(this));
    }
    /**
     * Builds the launch intent from the current fields. It is package-private, and final so
     * subclasses cannot replace it.
     */
    final void startPreview() {
        previewIntent = new Intent(CreateLiveActivity.this, MediaPreviewActivity.class);
        // Normal mode always sets filter to false. The intent is recreated with the same target,
        // so nothing from the first construction carries over.
        if (liveMode.equals("NormalMode")) {
            previewIntent = new Intent(CreateLiveActivity.this, MediaPreviewActivity.class);
            previewIntent.putExtra("filter", false);
            previewIntent.putExtra("mediaPath", mediaPath);
            previewIntent.putExtra("videoResolution", resolution);
            previewIntent.putExtra("cid",cid);
            previewIntent.putExtra("title",title);
            previewIntent.putExtra("ledongCode",ledongCode);
            previewIntent.putExtra("hlsUrl", hlsUrl);
            previewIntent.putExtra("beginDate", beginDate);
            previewIntent.putExtra("headIcon",headIcon);
            previewIntent.putExtra("liveId",liveId);
            previewIntent.putExtra("nickName",mTvNickname.getText().toString());
        } else if (liveMode.equals("BeautyMode")) {
            previewIntent.putExtra("mediaPath", mediaPath);
            previewIntent.putExtra("videoResolution", resolution);
            previewIntent.putExtra("cid",cid);
            previewIntent.putExtra("title",title);
            previewIntent.putExtra("ledongCode",ledongCode);
            previewIntent.putExtra("hlsUrl", hlsUrl);
            previewIntent.putExtra("beginDate", beginDate);
            previewIntent.putExtra("headIcon",headIcon);
            previewIntent.putExtra("liveId",liveId);
            previewIntent.putExtra("nickName",mTvNickname.getText().toString());
            // In beauty mode the filter flag depends on the device check: a listed model and SDK
            // pair gets false, and any other device gets true. The other extras are put again with
            // the same values, which just overwrites them.
            if (isBlockedDevice()) {
                previewIntent.putExtra("mediaPath", mediaPath);
                previewIntent.putExtra("videoResolution", resolution);
                previewIntent.putExtra("filter", false);
                previewIntent.putExtra("mediaPath", mediaPath);
                previewIntent.putExtra("cid",cid);
                previewIntent.putExtra("title",title);
                previewIntent.putExtra("ledongCode",ledongCode);
                previewIntent.putExtra("hlsUrl", hlsUrl);
                previewIntent.putExtra("beginDate", beginDate);
                previewIntent.putExtra("headIcon",headIcon);
                previewIntent.putExtra("liveId",liveId);
                previewIntent.putExtra("nickName",mTvNickname.getText().toString());
            } else {
                previewIntent.putExtra("mediaPath", mediaPath);
                previewIntent.putExtra("filter", true);
                previewIntent.putExtra("mediaPath", mediaPath);
                previewIntent.putExtra("videoResolution", resolution);
                previewIntent.putExtra("cid",cid);
                previewIntent.putExtra("title",title);
                previewIntent.putExtra("ledongCode",ledongCode);
                previewIntent.putExtra("hlsUrl", hlsUrl);
                previewIntent.putExtra("beginDate", beginDate);
                previewIntent.putExtra("headIcon",headIcon);
                previewIntent.putExtra("liveId",liveId);
                previewIntent.putExtra("nickName",mTvNickname.getText().toString());
            }
        }
        // Without permissions it shows a toast and requests them again. startPreview has to run
        // again after they are granted.
        if(!permissionsGranted){
            Toast.makeText(getApplication(), "请先允许app所需要的权限", Toast.LENGTH_LONG).show();
            permissionsGranted = checkPermissions();
        }
        else{
            // The push address must be non-empty and contain a fixed host suffix. Otherwise a
            // toast is shown and the screen stays open.
            if(!StringUtil.isEmpty(mediaPath) && mediaPath.contains(".live.126.net")){
                startActivity(previewIntent);
                // Finishes this screen, so going back from the preview does not return here.
                finish();
            }
            else{
                Toast.makeText(getApplication(), "请先设置正确的推流地址", Toast.LENGTH_LONG).show();
            }
        }
    }
}

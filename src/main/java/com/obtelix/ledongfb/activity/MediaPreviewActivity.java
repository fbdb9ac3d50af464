/*
 * Runs a live broadcast screen. The camera feeds a GLSurfaceView through GPUImageCameraRenderer,
 * where a chosen filter can be swapped in, and lsMediaCapture pushes the stream and reports its
 * events to handleMessage. onResume opens the camera and starts the viewer and like refresh, and
 * onPause undoes both. Ending is two-step: showSecondPanel sets stopping, and if a stream is live,
 * closeLive waits for the stop-finished message; otherwise it runs at once.
 */
package com.obtelix.ledongfb.activity;

import android.app.Activity;
import android.hardware.Camera;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.analytics.agent.PageTracker;
import com.netease.LSMediaCapture.lsMediaCapture;
import com.netease.LSMediaCapture.lsMediaCapturePara;
import com.netease.LSMediaCapture.lsMessageHandler;
import com.obtelix.ledongfb.R;
import com.obtelix.ledongfb.api.CloseLiveService;
import com.obtelix.ledongfb.api.LiveLookListService;
import com.obtelix.ledongfb.widget.GPUImageFilterTools;
import com.obtelix.ledongfb.widget.ImageHorizontalScrollMenu;
import com.obtelix.ledongfb.widget.SharedPreferenceUtil;

import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.FilterSwapper;
import jp.co.cyberagent.android.gpuimage.GPUImageCameraRenderer;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 直播推流：相机预览（可选滤镜），开始/暂停推流，观看与点赞信息，结束直播
 */
public class MediaPreviewActivity extends Activity implements lsMessageHandler {

    private GLSurfaceView surfaceView;
    private ImageView filterButton;
    private ImageView exitButton;
    private ImageView switchButton;
    ImageView liveButton;
    TextView lookText;
    TextView likeText;
    ImageHorizontalScrollMenu menuView;

    private GPUImageCameraRenderer renderer;
    private Camera camera;
    private int cameraId = Camera.CameraInfo.CAMERA_FACING_BACK;
    lsMediaCapture streamer;
    /**
     * A single parameter object that onCreate shares with the renderer and its encoder, so all
     * three read the same settings.
     */
    lsMediaCapturePara streamKey = new lsMediaCapturePara();
    String streamUrl = "";
    /**
     * Becomes true only when lsMediaCapture reports that the stream has started, and false when it
     * reports the stop, not when the button is pressed.
     */
    boolean isLiving = false;
    /**
     * Once true, the next stop-finished message also closes the live; nothing in this class sets
     * it back to false.
     */
    boolean stopping = false;

    Handler handler = new Handler();
    private Handler streamInfoHandler = new StreamInfoHandler(this);
    private Runnable refreshTask = new LookLikeRefreshTask(this);
    int likeNum;
    int lookNum;
    List<String> responseList = new ArrayList<>();
    ArrayList<String> menuItems = new ArrayList<>();

    private String cid = "";
    private String title = "";
    private String liveId = "";
    private String beginDate = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media_preview);
        streamUrl = getIntent().getStringExtra("mediaPath");
        cid = getIntent().getStringExtra("cid");
        title = getIntent().getStringExtra("title");
        liveId = getIntent().getStringExtra("liveId");
        beginDate = getIntent().getStringExtra("beginDate");

        surfaceView = (GLSurfaceView) findViewById(R.id.gl_surfaceView);
        filterButton = (ImageView) findViewById(R.id.button_choose_filter);
        exitButton = (ImageView) findViewById(R.id.iv_exit);
        switchButton = (ImageView) findViewById(R.id.switchBtn);
        liveButton = (ImageView) findViewById(R.id.StartStopAVBtn);
        lookText = (TextView) findViewById(R.id.tv_number);
        likeText = (TextView) findViewById(R.id.tv_likes);
        menuView = (ImageHorizontalScrollMenu) findViewById(R.id.image_hsv);

        filterButton.setOnClickListener(new MediaPreviewFirstClickListener(this));
        exitButton.setOnClickListener(new MediaPreviewSecondClickListener(this));
        switchButton.setOnClickListener(new MediaPreviewThirdClickListener(this));
        liveButton.setOnClickListener(new LiveToggleClickListener(this));
        // 普通模式不显示滤镜选择
        if (!getIntent().getBooleanExtra("filter", false)) {
            filterButton.setVisibility(View.GONE);
        }

        // The base GPUImageFilter passes frames through unchanged until applyGpuFilter swaps in
        // another filter.
        renderer = new GPUImageCameraRenderer(new GPUImageFilter());
        renderer.encodeParams = streamKey;
        renderer.encoder.encodeParams = streamKey;
        // GLSurfaceView needs the OpenGL ES version set before setRenderer, so these two calls
        // must stay in this order.
        surfaceView.setEGLContextClientVersion(2);
        surfaceView.setRenderer(renderer);
        streamer = new lsMediaCapture(this, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        PageTracker.onResume(this);
        // The GLSurfaceView's onResume and onPause have to mirror the activity's, so its GL thread
        // resumes and pauses along with it.
        surfaceView.onResume();
        openCamera();
        // Posting starts the refresh task on the main thread; onPause removes it, so no refresh
        // runs while the screen is paused.
        handler.post(refreshTask);
    }

    @Override
    protected void onPause() {
        super.onPause();
        PageTracker.onPause(this);
        handler.removeCallbacks(refreshTask);
        surfaceView.onPause();
        releaseCamera();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Does not set stopping, so it leads to closeLive only if an end was already requested.
        streamer.stopLiveStreaming();
    }

    @Override
    public void onBackPressed() {
        // Back does not finish the activity here; it starts the end sequence in showSecondPanel
        // instead.
        showSecondPanel();
    }

    private void openCamera() {
        // Camera.open throws a RuntimeException if the camera is in use or unavailable.
        camera = Camera.open(cameraId);
        // The renderer gets 270 for the front camera and 90 for the back one; for example, after a
        // switch to CAMERA_FACING_FRONT it receives 270.
        renderer.setUpSurfaceTexture(camera, cameraId == Camera.CameraInfo.CAMERA_FACING_FRONT ? 270 : 90);
    }

    private void releaseCamera() {
        // The null check and the reset let this run when no camera is open, for example after
        // Camera.open threw in openCamera.
        if (camera != null) {
            GPUImageCameraRenderer.stopCameraPreview(camera);
            camera.release();
            camera = null;
        }
    }

    /**
     * 选择滤镜
     */
    final void showFirstPanel() {
        GPUImageFilterTools.showDialog(this, new GpuFilterChosenListener(this));
    }

    final void applyGpuFilter(GPUImageFilter filter) {
        // runOnDraw defers the swap to the renderer's draw pass instead of doing it here on the UI
        // thread.
        renderer.runOnDraw(new FilterSwapper(renderer, filter));
    }

    /**
     * 结束直播：推流中先停止推流，停止后再关闭直播
     */
    final void showSecondPanel() {
        // Set before the stop is requested, so the MSG_STOP_LIVESTREAMING_FINISHED branch knows to
        // call closeLive.
        stopping = true;
        if (isLiving) {
            streamer.stopLiveStreaming();
        } else {
            closeLive();
        }
    }

    /**
     * 切换前后摄像头
     */
    final void showThirdPanel() {
        // The open camera is released before the other one is opened.
        releaseCamera();
        cameraId = cameraId == Camera.CameraInfo.CAMERA_FACING_BACK
                ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        openCamera();
    }

    /**
     * 暂停推流，直播不关闭
     */
    final void pauseStream() {
        // Leaves stopping as it is, so unless an end was requested, the stop-finished message only
        // clears isLiving and re-enables the button.
        streamer.stopLiveStreaming();
    }

    private Retrofit retrofit() {
        return new Retrofit.Builder()
                .baseUrl("http://203.0.113.10:8081/p2c-webapps-wwwp/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    /**
     * 获取观看人数、点赞数和观众头像
     */
    final void refreshData() {
        String userId = new SharedPreferenceUtil(this).getString("config", "userId");
        retrofit().create(LiveLookListService.class).getLiveLookList(userId, liveId, 1, 10000, "0")
                .enqueue(new LookLikeCallback(this));
    }

    private void closeLive() {
        String userId = new SharedPreferenceUtil(this).getString("config", "userId");
        // userId fills two of the close arguments; StopLiveCallback receives the reply
        // asynchronously.
        retrofit().create(CloseLiveService.class).closeLive(cid, userId, liveId, title, "1", beginDate, userId)
                .enqueue(new StopLiveCallback(this));
    }

    @Override
    public void handleMessage(int msg, Object object) {
        switch (msg) {
            // Both init and start failures restore the stopped icon and re-enable the button, so
            // the user can try again.
            case MSG_INIT_LIVESTREAMING_ERROR:
            case MSG_START_LIVESTREAMING_ERROR:
                Toast.makeText(this, "推流失败，请检查推流地址", Toast.LENGTH_SHORT).show();
                liveButton.setImageResource(R.drawable.live_button_stopped);
                liveButton.setClickable(true);
                break;
            case MSG_START_LIVESTREAMING_FINISHED:
                isLiving = true;
                liveButton.setClickable(true);
                break;
            case MSG_STOP_LIVESTREAMING_FINISHED:
                isLiving = false;
                liveButton.setClickable(true);
                // Only when an end has been requested does the finished stop lead on to closeLive.
                if (stopping) {
                    closeLive();
                }
                break;
            case MSG_GET_STATICS_INFO:
                // The frame rate and bitrates are copied into a Bundle under the keys FR, VBR, ABR
                // and TBR and sent to streamInfoHandler as a message.
                lsMediaCapture.Statistics info = (lsMediaCapture.Statistics) object;
                Bundle bundle = new Bundle();
                bundle.putInt("FR", info.videoFrameRate);
                bundle.putInt("VBR", info.videoBitRate);
                bundle.putInt("ABR", info.audioBitRate);
                bundle.putInt("TBR", info.totalRealSendBitRate);
                Message message = streamInfoHandler.obtainMessage();
                message.setData(bundle);
                streamInfoHandler.sendMessage(message);
                break;
            default:
                break;
        }
    }
}

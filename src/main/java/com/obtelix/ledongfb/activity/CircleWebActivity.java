/*
 * Hosts a bridge web view that loads the URL passed in the intent. The page talks to the app
 * through the "submitFromWeb" bridge handler and the "js" interface. Images are taken from the
 * camera (request code 200) or a multi-image selector (request code 123), and onActivityResult
 * uploads each image as a separate multipart request. The selection fields and the captured photo
 * path are shared between handleImageAction, which resets them and launches the source, and
 * onActivityResult, which consumes them. showShareDialog shares a given URL through OnekeyShare.
 */
package com.obtelix.ledongfb.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.analytics.agent.PageTracker;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.obtelix.ledongfb.R;
import com.obtelix.ledongfb.api.SubImageUploadService;
import com.obtelix.ledongfb.widget.AvartaDialog;
import com.obtelix.ledongfb.widget.Loading;
import com.zfdang.multiple_images_selector.ImagesSelectorActivity;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Retrofit;

public class CircleWebActivity extends Activity {
    String selectedImagesText = "";
    int selectedCount = 0;
    /**
     * Handler built with this activity so upload results can be posted back to it.
     */
    Handler messageHandler = new UploadResultHandler(this);

    @Bind(R.id.web_view_web_activity)
    BridgeWebView bridgeWebView;

    // 文件保存的路径已经图片的名字
    private String photoFileName;
    /**
     * Set just before the camera is launched and read again when result 200 arrives. It therefore
     * has to survive until onActivityResult runs.
     */
    private String capturedPhotoPath = "";
    /**
     * Passed to the selector as its initial selection, then replaced by the selector's result
     * list.
     */
    ArrayList<String> selectedImages = new ArrayList<>();


    @Bind(R.id.rl_photo_zoom_dialog)
    RelativeLayout mRlBlur;
    @Bind(R.id.pb_loading)
    Loading mLoading;

    AvartaDialog avatarDialog;


    /**
     * Assigned in onCreate as "ldCamera" under external storage. The camera branch of
     * handleImageAction builds the photo path from it.
     */
    File cameraDir;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view_web);
        ButterKnife.bind(this);
        File catchHtml = this.getApplicationContext().getDir("cache", Context.MODE_PRIVATE);
        String cacheDirPath = catchHtml.getPath();
        bridgeWebView = (BridgeWebView) findViewById(R.id.web_view_web_activity);
        bridgeWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        bridgeWebView.setDefaultHandler(new com.github.lzyzsd.jsbridge.DefaultHandler());
        bridgeWebView.addJavascriptInterface(new CircleWebJsInterface(this), "js");
        bridgeWebView.setWebViewClient(new CircleWebBridge(this, bridgeWebView));
        bridgeWebView.getSettings().setJavaScriptEnabled(true);
        bridgeWebView.getSettings().setBuiltInZoomControls(true);
        bridgeWebView.getSettings().setLoadWithOverviewMode(true);
        bridgeWebView.getSettings().setSupportZoom(true);
        bridgeWebView.getSettings().setDatabaseEnabled(true);
        bridgeWebView.getSettings().setDomStorageEnabled(true);
        bridgeWebView.getSettings().setAppCacheEnabled(true);
        bridgeWebView.getSettings().setAppCachePath(cacheDirPath);
        // 1024 * 1024 * 8 = 8,388,608 bytes (8 MiB) of application cache.
        bridgeWebView.getSettings().setAppCacheMaxSize(1024 * 1024 * 8);
        bridgeWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        bridgeWebView.getSettings().setAllowFileAccess(true);

        bridgeWebView.loadUrl(getIntent().getStringExtra("url"));
        bridgeWebView.setWebChromeClient(new WebChromeClient());
        bridgeWebView.registerHandler("submitFromWeb", new CircleWebBridgeHandler(this));
        cameraDir = new File(Environment.getExternalStorageDirectory() + "/ldCamera/");


    }

    /**
     * Calls the page's "functionInJs" handler with data; the page's reply is delivered to
     * CircleWebCallback.
     */
    public void callJsFunction(String data) {
        bridgeWebView.callHandler("functionInJs", data, new CircleWebCallback(this));
    }

    public void onJsMessage(String data) {
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        PageTracker.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        PageTracker.onPause(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.finish();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the web view's history. Only when there is no page to go back to does
        // it finish the activity and return false.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && bridgeWebView.canGoBack()) {
            bridgeWebView.goBack();
            return true;

        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.finish();
        }
        return false;
    }

    final void requestCameraPermissions() {
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE};

        // Permission results arrive through onRequestPermissionsResult, not onActivityResult, so
        // sharing 123 with the image selector does not mix the two. Below API 23 nothing is
        // requested, because permissions are granted at install time.
        int permsRequestCode = 123;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(perms, permsRequestCode);
        }
    }

    /**
     * Shows the image-source dialog. Its camera and gallery click listeners each receive this
     * activity and the caller's selectedCount.
     */
    void showImageSourceDialog(final int selectedCount) {
        avatarDialog = new AvartaDialog(this, R.style.AvatarDialogTheme);
        avatarDialog.show();
        DirectoryCreateClickListener directoryCreateClickListener = new DirectoryCreateClickListener(this, selectedCount);
        avatarDialog.setCameraOnclick(directoryCreateClickListener);

        CircleWebShareClickListener circleWebShareClickListener = new CircleWebShareClickListener(this, selectedCount);
        avatarDialog.setGalleryOnclick(circleWebShareClickListener);
    }

    /**
     * Action 1 opens the camera and action 2 opens the selector; any other value does nothing.
     * Both branches clear the previous selection first. The parameter shadows the field, so
     * openImageSelector gets the caller's count rather than the reset 0.
     */
    final void handleImageAction(int action, int selectedCount) {
        switch (action) {
            case 1:
                this.selectedCount = 0;
                selectedImagesText = "";
                selectedImages.clear();
                Intent intent1 = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // 根据文件地址创建文件
                photoFileName = System.currentTimeMillis() + ".jpg";

                // Matches the file handed to the camera below, so the upload after result 200
                // reads the photo the camera wrote.
                capturedPhotoPath = cameraDir.getPath() + "/" + photoFileName;
                File file = new File(cameraDir.getPath() + "/", photoFileName);

                // 把文件地址转换成Uri格式
                Uri uri = Uri.fromFile(file);
                // 设置系统相机拍摄照片完成后图片文件的存放地址
                intent1.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                startActivityForResult(intent1, 200);

                break;
            case 2:
                this.selectedCount = 0;
                selectedImagesText = "";
                selectedImages.clear();
                openImageSelector(selectedCount);
                break;
        }
    }

    /**
     * Caps the selection at nine images minus those already counted. For example, selectedCount 3
     * allows 6 more, and selectedCount 0 allows 9.
     */
    private void openImageSelector(final int selectedCount) {
        Intent intent = new Intent(this, ImagesSelectorActivity.class);
        // max number of images to be selected
        intent.putExtra("selector_max_image_number", 9 - selectedCount);
        // min size of image which will be shown; to filter tiny images (mainly icons)
        intent.putExtra("selector_min_image_size", 100000);
        // show camera or not
        intent.putExtra("selector_show_camera", false);
        // pass current selected images as the initial value
        intent.putStringArrayListExtra("selector_initial_selected_list", selectedImages);

        // start the selector
        startActivityForResult(intent, 123);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 123) {
            // get selected images from selector
            if (resultCode == RESULT_OK) {
                // With RESULT_OK the selector's data intent is expected to be present; the
                // returned list replaces the one passed in as the initial selection.
                selectedImages = data.getStringArrayListExtra("selector_results");
                assert selectedImages != null;
                StringBuffer sb = new StringBuffer();
                sb.append(String.format("Totally %d images selected:", selectedImages.size())).append(",");
                // The loading view is shown with a touch listener before the uploads start. Each
                // selected path then gets its own request, so three images make three concurrent
                // uploads.
                mLoading.setVisibility(View.VISIBLE);
                mLoading.setOnTouchListener(new CircleWebTouchListener(this));
                for (String imageFile : selectedImages) {
                    uploadImage(imageFile);
                }
            }
        } else if (requestCode == 200) {
            if (resultCode == RESULT_OK) {
                if (resultCode == RESULT_OK) {
                    mLoading.setVisibility(View.VISIBLE);
                    mLoading.setOnTouchListener(new CircleWebCameraTouchListener(this));

                    // Appended to the list that handleImageAction cleared, so after a photo it
                    // holds only that path.
                    selectedImages.add(capturedPhotoPath);
                    uploadImage(capturedPhotoPath);
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The file goes in a form part named "file" with its full path as the filename. No converter
     * factory is added, so the service can use only Retrofit's built-in body types. Each result is
     * handled by CircleWebUploadCallback.
     */
    private void uploadImage(String finalSelectedPicture) {
        File selectedPictureFile = new File(finalSelectedPicture);
        Retrofit retrofit = new Retrofit.Builder().baseUrl("http://203.0.113.20:8024/p2c-webapps-common/fileUpload/").build();
        SubImageUploadService service = retrofit.create(SubImageUploadService.class);
        MediaType textType = MediaType.parse("multipart/form-data");
        RequestBody file = RequestBody.create(textType, selectedPictureFile);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", selectedPictureFile.getPath(), file);
        service.uploadSubImage(part).enqueue(new CircleWebUploadCallback(this));
    }


    /**
     * ShareSDK is initialised on each call before the dialog is built. The share text has the URL
     * appended, and silent mode is switched on before show.
     */
    final void showShareDialog(String url) {
        ShareSDK.initSDK(this);
        OnekeyShare oks = new OnekeyShare();
        // 关闭sso授权
        oks.disableSSOWhenAuthorize();

        oks.setTitle("圈子内容精彩分享");

        oks.setTitleUrl(url);

        oks.setText("示例运动为您甄选分享优质资讯，独到见解、火爆活动，期待您的参与引爆圈子!" + url);
        oks.setUrl(url);
        oks.setComment("");
        oks.setSite("示例运动");
        oks.setSiteUrl(url);
        oks.setShareType();
        oks.setSilent(true);
        oks.show(this);
    }
}

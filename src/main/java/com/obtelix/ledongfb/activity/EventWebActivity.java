/*
 * Hosts a web page in a JavaScript bridge web view and covers it with a login overlay until the
 * user is logged in. onCreate reads the login flag, configures the view, loads the page from the
 * "url" extra and registers the "submitFromWeb" handler. callJs sends data the other way through
 * "functionInJs". Images picked in a separate selector activity return through onActivityResult
 * and are each uploaded in their own multipart request while a loading view covers the page.
 * selectedImages is shared between launching the selector, which passes it as the initial
 * selection, and handling its result, which replaces it.
 */
package com.obtelix.ledongfb.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.analytics.agent.PageTracker;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.obtelix.ledongfb.R;
import com.obtelix.ledongfb.api.SubImageUploadService;
import com.obtelix.ledongfb.widget.Constans;
import com.obtelix.ledongfb.widget.Loading;
import com.obtelix.ledongfb.widget.SharedPreferenceUtil;
import com.zfdang.multiple_images_selector.ImagesSelectorActivity;

import java.io.File;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Retrofit;

public class EventWebActivity extends AppCompatActivity {
    BridgeWebView webView;
    String currentUrl = "";
    int selectedCount = 0;
    /**
     * Created with this activity when the activity is constructed, before onCreate runs.
     */
    Handler handler = new EventWebHandler(this);
    ArrayList<String> selectedImages = new ArrayList<>();
    @Bind(R.id.rl_blur)
    RelativeLayout mRlBlur;
    @Bind(R.id.loading)
    Loading mLoading;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview_layout);

        ButterKnife.bind(this);
        //isLogin
        SharedPreferenceUtil isLoginPrefs = new SharedPreferenceUtil(this);
        boolean isLogin = isLoginPrefs.getBoolean("config", "loginState");
        if (isLogin) {
            // Sets the app-wide login flag in Constans so other screens see the same state. The
            // overlay is hidden only when logged in; otherwise it stays visible, and tapping it
            // opens LoginActivity.
            Constans.ISLOGIN = true;
            mRlBlur.setVisibility(View.GONE);

        } else {
            Constans.ISLOGIN = false;
        }
        //Web View
        String dir = this.getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath();
        webView = (BridgeWebView) findViewById(R.id.web_view);
        webView.getSettings().setCacheMode(android.webkit.WebSettings.LOAD_DEFAULT);
        webView.setDefaultHandler(new DefaultHandler());
        // Exposes EventWebJsInterface to page scripts under the name "js", alongside the bridge
        // handlers.
        webView.addJavascriptInterface(new EventWebJsInterface(this), "js");
        webView.setWebViewClient(new EventWebBridge(this, webView));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setAppCachePath(dir);
        // The cache path is a private app directory named "cache". The cap is 1024 * 1024 * 8 =
        // 8,388,608 bytes.
        webView.getSettings().setAppCacheMaxSize(1024 * 1024 * 8);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.loadUrl(getIntent().getStringExtra("url"));
        webView.setWebChromeClient(new WebChromeClient());


        //注册handler,提供js调用
        webView.registerHandler("submitFromWeb", new JsBridgeHandler(this));
    }

    public void callJs(String jsonStr) {
        // Sends jsonStr to the page's "functionInJs" bridge handler; the page's reply goes to
        // JsBridgeCallback.
        webView.callHandler("functionInJs", jsonStr, new JsBridgeCallback(this));
    }

    public void onJsMessage(String msg) {

    }

    @Override
    protected void onStart() {
        super.onStart();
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

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // back navigates inside the web view first, otherwise closes the page
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        // Returning false after finish() reports the key as not consumed, though the activity is
        // already finishing.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick(R.id.rl_blur)
    public void onClick() {
        startActivity(new Intent(this, LoginActivity.class));
    }
    /**
     * Works from its argument rather than the field of the same name. Request code 123 must match
     * the check in onActivityResult.
     */
    void launchImageSelector(int selectedCount){
                // start multiple images selector activity
        Intent intent = new Intent(this, ImagesSelectorActivity.class);
        // Caps the picker at 6 minus the images already chosen; for example, 2 chosen allows 4
        // more.
        intent.putExtra("selector_max_image_number", 6-selectedCount);
        intent.putExtra("selector_min_image_size", 100000);
        intent.putExtra("selector_show_camera", false);
            // Passes the previous pick so those images show as already selected.
            intent.putStringArrayListExtra("selector_initial_selected_list", selectedImages);

        startActivityForResult(intent, 123);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The returned list replaces the previous selection entirely, so the next launch starts
        // from these paths.
        if (requestCode == 123 && resultCode == Activity.RESULT_OK) {
            // successfully selected photos
            selectedImages = data.getStringArrayListExtra("selector_results");
            assert selectedImages != null;
            StringBuffer sb = new StringBuffer();
            sb.append(String.format("Totally %d images selected:", selectedImages.size())).append(",");
            // The loading view is shown before any upload starts, and a touch listener is attached
            // to it while the uploads run.
            mLoading.setVisibility(View.VISIBLE);
            mLoading.setOnTouchListener(new EventWebTouchListener(this));
            // upload
            for (String imagePath: selectedImages){
                // Each path gets its own asynchronous call, so uploads run concurrently and may
                // finish in any order.
                uploadImage(imagePath);
            }
        }
        super.onActivityResult(requestCode,resultCode,data);
    }

    /**
     * The builder has no converter, so the service works with raw okhttp ResponseBody. The form
     * part is named "file" and carries the file's full path as its file name.
     */
    private void uploadImage(String image) {
        File f = new File(image);
        SubImageUploadService service = new Retrofit.Builder()
                .baseUrl("http://203.0.113.20:8024/app-p2c-webapps-common/fileUpload/")
                .build()
                .create(SubImageUploadService.class);

        okhttp3.RequestBody fileBody = okhttp3.RequestBody.create(okhttp3.MediaType.parse("multipart/form-data"), f);
        Call<okhttp3.ResponseBody> call = service.uploadSubImage(okhttp3.MultipartBody.Part.createFormData("file", f.getPath(), fileBody));
        call.enqueue(new UploadImageCallback(this));
    }

    /**
     * Builds the one-key share sheet. eventId is used as the title link, page link and site link,
     * and is appended to the message text. SSO authorization is disabled and silent mode is set
     * before show.
     */
    final void shareEventPrimary(String eventId) {
        // 初始化ShareSDK
        ShareSDK.initSDK(this);
        // 创建OnekeyShare实例
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        oks.setTitle("足球宝贝");
        oks.setTitleUrl(eventId);
        oks.setText("我在参加“China诺坎普女神评选大赛”，快来帮我拉票哦" + eventId);
        oks.setUrl(eventId);
        oks.setComment("");
        oks.setSite("示例站点");
        oks.setSiteUrl(eventId);
        oks.setShareType();
        oks.setSilent(true);
// 启动分享GUI
        oks.show(this);
    }
    /**
     * Builds the same share content as shareEventPrimary, field for field.
     */
    final void shareEventSecondary(String eventId){
        ShareSDK.initSDK(this);
        // 创建OnekeyShare实例
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        oks.setTitle("足球宝贝");
        oks.setTitleUrl(eventId);
        oks.setText("我在参加“China诺坎普女神评选大赛”，快来帮我拉票哦" + eventId);
        oks.setUrl(eventId);
        oks.setComment("");
        oks.setSite("示例站点");
        oks.setSiteUrl(eventId);
        oks.setShareType();
        oks.setSilent(true);
// 启动分享GUI
        oks.show(this);
    }

}

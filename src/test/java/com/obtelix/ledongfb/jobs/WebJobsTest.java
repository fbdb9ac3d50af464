/*
 * Drives the app's web screens under Robolectric, with the test playing the page's script. loaded
 * fires onPageFinished on the client the screen set, which is when the bridge script goes in, so
 * it must come before any bridge traffic. pageSends feeds a bridge message into
 * BridgeWebView.onMessage and lets posted work run, and sentToPage reads back the last message the
 * native side evaluated into the page. Calls the page would make on the native object are made
 * directly on the object registered under "js". pick answers the image selector the screen
 * started, with files that image writes into the cache directory.
 */
package com.obtelix.ledongfb.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.obtelix.ledongfb.AppHost;
import com.obtelix.ledongfb.R;
import com.obtelix.ledongfb.activity.CircleWebActivity;
import com.obtelix.ledongfb.activity.CircleWebJsInterface;
import com.obtelix.ledongfb.activity.EventWebActivity;
import com.obtelix.ledongfb.activity.EventWebJsInterface;
import com.obtelix.ledongfb.activity.LoginActivity;
import com.obtelix.ledongfb.activity.MainActivity;
import com.obtelix.ledongfb.activity.MyCircleActivity;
import com.obtelix.ledongfb.activity.MyJavaScriptInterface;
import com.obtelix.ledongfb.activity.MoreActivity;
import com.obtelix.ledongfb.activity.WebActivity;
import com.obtelix.ledongfb.widget.BaseTitleBar;
import com.zfdang.multiple_images_selector.ImagesSelectorActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import cn.sharesdk.onekeyshare.OnekeyShare;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** Web pages (WebActivity with WebFragment, EventWebActivity, CircleWebActivity, MyCircleActivity); the page's
 * side of the bridge is played by the test: the page finishes loading, then calls the native handlers and interface. */
@RunWith(RobolectricTestRunner.class)
public class WebJobsTest {

    @Before
    public void setUp() {
        AppHost.start();
    }

    private static Activity main() {
        // Each call opens a new MainActivity instance through AppHost.
        return AppHost.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    /** The page has loaded: the bridge client puts the page side in. */
    private static ShadowWebView loaded(WebView web) {
        ShadowWebView page = shadowOf(web);
        // Passes the last loaded URL as the finished page, so the client handles the address the
        // screen actually loaded.
        page.getWebViewClient().onPageFinished(web, page.getLastLoadedUrl());
        return page;
    }

    /** The page sends a message through the bridge, as its script would. */
    private static void pageSends(BridgeWebView web, String json) {
        web.onMessage(json);
        // 100 ms lets handler work posted by the bridge finish before the caller asserts on toasts
        // or replies.
        AppHost.run(100);
    }

    /** The last message the native side sent to the page, as the page's script reads it. */
    private static JSONObject sentToPage(ShadowWebView page) throws JSONException {
        String js = page.getLastEvaluatedJavascript();
        // The evaluated script passes the message as one quoted string argument, which is taken as
        // the text between the first '(' and the last ')'; JSONTokener.nextValue unquotes it to a
        // String, which is then parsed again as the JSON object.
        String quoted = js.substring(js.indexOf('(') + 1, js.lastIndexOf(')'));
        return new JSONObject((String) new JSONTokener(quoted).nextValue());
    }

    private static View clickableImage(View v) {
        // Depth-first search for the first ImageView that is shown and has a click listener; it
        // finds the clickable banner image in the cycle view and returns null when there is none.
        if (v instanceof ImageView && v.hasOnClickListeners() && v.isShown()) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = clickableImage(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The image selector answers with these files. */
    private static void pick(Activity from, String... paths) {
        // Consumes the pending start-for-result, checks that it targets the image selector, and
        // replies with RESULT_OK and the paths as an ArrayList under "selector_results".
        Intent selector = shadowOf(from).getNextStartedActivityForResult().intent;
        assertEquals(ImagesSelectorActivity.class.getName(), selector.getComponent().getClassName());
        shadowOf(from).receiveResult(selector, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("selector_results", new ArrayList<>(Arrays.asList(paths))));
    }

    private static String image(String name) throws IOException, JSONException {
        // Writes a short file into the app cache directory so the upload has a real file to read,
        // and returns its path; reusing a name overwrites the earlier file.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        }
        return f.getPath();
    }

    @Test
    public void bannerOpensEventPageThatUploadsImagesAndShares() throws IOException, JSONException {
        assertTrue(AppHost.login("13800000001", "abc123"));
        // The session token saved by login is read back from the "config" preferences to build the
        // expected page URL.
        String token = RuntimeEnvironment.getApplication().getSharedPreferences("config", 0).getString("sessionToken", "");
        Activity main = main();
        AppHost.run(300);
        clickableImage(main.findViewById(R.id.CycleView)).performClick();
        Activity event = AppHost.next(main);
        assertTrue(event instanceof EventWebActivity);
        BridgeWebView web = event.findViewById(R.id.web_view);
        // The event URL joins the activity id, the user id, the token and "app" with '&'; when
        // logged in, the rl_blur overlay stays hidden.
        assertEquals("http://h5.app.example/h5/event.html?activityId=a1&10001&" + token + "&app", shadowOf(web).getLastLoadedUrl());
        assertEquals(View.GONE, event.findViewById(R.id.rl_blur).getVisibility());
        ShadowWebView page = loaded(web);
        assertTrue(page.getLastEvaluatedJavascript().contains("WebViewJavascriptBridge"));

        // A submitFromWeb call with callbackId js_cb_1 must be answered with a reply whose
        // responseId is js_cb_1.
        pageSends(web, "{\"handlerName\":\"submitFromWeb\",\"data\":\"hi\",\"callbackId\":\"js_cb_1\"}");
        assertEquals("返回给Toast的alert", sentToPage(page).getString("responseData"));
        assertEquals("js_cb_1", sentToPage(page).getString("responseId"));

        EventWebJsInterface js = (EventWebJsInterface) page.getJavascriptInterface("js");
        js.upload(0);
        pick(event, image("a.png"), image("b.png"));
        // The loading view appears as soon as the picked files come back and stays until the page
        // acknowledges the upload.
        assertEquals(View.VISIBLE, event.findViewById(R.id.loading).getVisibility());
        AppHost.run(500);
        JSONObject call = sentToPage(page); // both uploaded addresses, comma joined, to the page's functionInJs
        assertEquals("functionInJs", call.getString("handlerName"));
        // Two picks give two URLs joined by a comma; the pattern only fixes the first URL's host
        // and path and lets the second come from any host.
        assertTrue(call.getString("data"), call.getString("data").matches(
                "http://203.0.113.20:8024/app-p2c-webapps-common/fileUpload/upload/\\d+\\.png,http://\\S+/upload/\\d+\\.png"));
        // The page answers the native call under java_cb_1; only this answer hides the loading
        // view.
        pageSends(web, "{\"responseId\":\"java_cb_1\",\"responseData\":\"ok\"}");
        assertEquals(View.GONE, event.findViewById(R.id.loading).getVisibility());

        js.sharePage("http://h5.app.example/h5/vote.html?u=1");
        assertEquals("http://h5.app.example/h5/vote.html?u=1", OnekeyShare.lastShown().get("url"));
        // The share text is a fixed phrase with the shared URL appended directly.
        assertEquals("我在参加“China诺坎普女神评选大赛”，快来帮我拉票哦http://h5.app.example/h5/vote.html?u=1", OnekeyShare.lastShown().get("text"));
        js.returnIndex();
        assertTrue(event.isFinishing());
    }

    @Test
    public void eventPageAsksGuestsToLogIn() {
        Activity main = main();
        AppHost.run(300);
        clickableImage(main.findViewById(R.id.CycleView)).performClick();
        Activity event = AppHost.next(main);
        // As a guest, the user id and token slots hold the literal text "null", and the overlay is
        // shown; tapping it opens login.
        assertEquals("http://h5.app.example/h5/event.html?activityId=a1&null&null&app",
                shadowOf((WebView) event.findViewById(R.id.web_view)).getLastLoadedUrl());
        assertEquals(View.VISIBLE, event.findViewById(R.id.rl_blur).getVisibility());
        event.findViewById(R.id.rl_blur).performClick();
        assertTrue(AppHost.next(event) instanceof LoginActivity);
    }

    @Test
    public void circlePageUploadsFromGalleryAndCamera() throws IOException, JSONException {
        // The second account is used, and its user id 10002 appears in the circle URL.
        assertTrue(AppHost.login("13800000002", "abc123"));
        Activity main = main();
        main.findViewById(R.id.iv_menu).performClick();
        assertTrue(LiveJobsTest.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "圈子"));
        Activity circle = AppHost.next(main);
        assertTrue(circle instanceof CircleWebActivity);
        BridgeWebView web = circle.findViewById(R.id.web_view_web_activity);
        ShadowWebView page = loaded(web);
        assertTrue(page.getLastLoadedUrl().startsWith("http://h5.sports.example/appH5/circle-zone/index.html?isApp&10002&"));

        CircleWebJsInterface js = (CircleWebJsInterface) page.getJavascriptInterface("js");
        js.upload(0);
        // On this screen upload first asks for a source; choosing the gallery closes that dialog
        // before the selector starts.
        Dialog source = ShadowDialog.getLatestDialog();
        source.findViewById(R.id.tv_gallery).performClick(); // from the gallery
        assertFalse(source.isShowing());
        pick(circle, image("c.png"));
        AppHost.run(500);
        JSONObject call = sentToPage(page);
        assertEquals("functionInJs", call.getString("handlerName"));
        // A single pick gives a single URL with no comma.
        assertTrue(call.getString("data"), call.getString("data").matches("http://203.0.113.20:8024/p2c-webapps-common/fileUpload/upload/\\d+\\.png"));

        js.upload(0); // a photo the camera did not save: the upload fails and the loading view goes
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_camera).performClick();
        Intent camera = shadowOf(circle).getNextStartedActivityForResult().intent;
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // RESULT_OK with an empty intent and no saved photo still shows pb_loading; after 500 ms
        // the upload has failed with the toast "网络错误" and the view is hidden again.
        shadowOf(circle).receiveResult(camera, Activity.RESULT_OK, new Intent());
        assertEquals(View.VISIBLE, circle.findViewById(R.id.pb_loading).getVisibility());
        AppHost.run(500);
        assertEquals("网络错误", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, circle.findViewById(R.id.pb_loading).getVisibility());
        // A volume key goes to onKeyDown and must not finish the screen.
        circle.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertFalse(circle.isFinishing()); // only back leaves the page

        js.sharePage("http://h5.sports.example/appH5/circle-zone/post.html?id=7");
        // The circle page's share text uses its own fixed phrase, again with the URL appended
        // directly.
        assertEquals("示例运动为您甄选分享优质资讯，独到见解、火爆活动，期待您的参与引爆圈子!http://h5.sports.example/appH5/circle-zone/post.html?id=7",
                OnekeyShare.lastShown().get("text"));
    }

    @Test
    public void myCircleAndAboutPages() throws JSONException {
        assertTrue(AppHost.login("13800000001", "abc123"));
        Activity main = main();
        main.findViewById(R.id.rb_personal).performClick();
        AppHost.run(300);
        // me_rl_circle on the personal tab opens MyCircleActivity, whose bridge view has its own
        // id.
        main.findViewById(R.id.me_rl_circle).performClick();
        Activity mine = AppHost.next(main);
        assertTrue(mine instanceof MyCircleActivity);
        BridgeWebView web = mine.findViewById(R.id.bridge_webview);
        ShadowWebView page = loaded(web);
        assertTrue(page.getLastLoadedUrl().startsWith("http://h5.sports.example/h5/user-zone/my_zone.html?isApp&10001&"));
        pageSends(web, "{\"handlerName\":\"submitFromWeb\",\"data\":\"已发布\",\"callbackId\":\"js_cb_1\"}");
        // On this screen the submitFromWeb data is shown as a toast and answered with the same
        // reply as on the event page.
        assertEquals("已发布", ShadowToast.getTextOfLatestToast());
        assertEquals("返回给Toast的alert", sentToPage(page).getString("responseData"));
        ((MyJavaScriptInterface) page.getJavascriptInterface("js")).returnIndex();
        assertTrue(mine.isFinishing());

        // The about entry in MoreActivity opens WebActivity, which shows the title in its title
        // bar and loads the about page; the title bar's left image finishes it.
        Activity more = AppHost.open(new Intent(RuntimeEnvironment.getApplication(), MoreActivity.class));
        more.findViewById(R.id.more_about_layout).performClick();
        Activity webPage = AppHost.next(more);
        assertTrue(webPage instanceof WebActivity);
        assertTrue(AppHost.texts(webPage).contains("关于蓝鲸"));
        assertEquals("http://h5.bluewhale.example/h5/about_ld.html", shadowOf((WebView) webPage.findViewById(R.id.webView)).getLastLoadedUrl());
        ((BaseTitleBar) webPage.findViewById(R.id.titlebar)).getLeftImage().performClick();
        assertTrue(webPage.isFinishing());
    }
}

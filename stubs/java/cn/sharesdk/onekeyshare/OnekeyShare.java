// Stand-in for ShareSDK's one-key share menu (cn.sharesdk.onekeyshare, not on any registry here):
// it shows no menu and shares nothing; show() logs what would have been offered for sharing and
// keeps it as lastShown() for a test to read.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;

public class OnekeyShare {
    private static HashMap<String, Object> lastShown;
    private final HashMap<String, Object> values = new HashMap<>();

    /** Test hook: what the last show() was given, or null. */
    public static HashMap<String, Object> lastShown() {
        return lastShown;
    }

    public void disableSSOWhenAuthorize() {
        values.put("disableSSO", true);
    }

    public void setTitle(String title) {
        values.put("title", title);
    }

    public void setTitleUrl(String titleUrl) {
        values.put("titleUrl", titleUrl);
    }

    public void setText(String text) {
        values.put("text", text);
    }

    public void setImageUrl(String imageUrl) {
        values.put("imageUrl", imageUrl);
    }

    public void setUrl(String url) {
        values.put("url", url);
    }

    public void setComment(String comment) {
        values.put("comment", comment);
    }

    public void setSite(String site) {
        values.put("site", site);
    }

    public void setSiteUrl(String siteUrl) {
        values.put("siteUrl", siteUrl);
    }

    public void setShareType() {
        values.put("shareType", "default");
    }

    public void setSilent(boolean silent) {
        values.put("silent", silent);
    }

    public void show(Context context) {
        lastShown = new HashMap<>(values);
        Log.i("OnekeyShare", "stand-in: nothing shared: " + values);
    }
}

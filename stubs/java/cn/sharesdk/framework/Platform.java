// Stand-in for ShareSDK (cn.sharesdk.framework, not on any registry here): a sign-in/share
// platform that signs nobody in and shares nothing. showUser() and share() answer the listener
// later on the main thread with what a test set beforehand through ShareSDK.answerNext*(); with
// nothing set they answer onError.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class Platform {
    public static final int SHARE_WEBPAGE = 4;
    static final int ACTION_USER_INFOR = 8;
    static final int ACTION_SHARE = 9;

    /** What to share; the stand-in only keeps it to hand back to the listener. */
    public static class ShareParams {
        final HashMap<String, Object> values = new HashMap<>();

        public void setText(String text) {
            values.put("text", text);
        }

        public void setImagePath(String imagePath) {
            values.put("imagePath", imagePath);
        }

        public void setImageUrl(String imageUrl) {
            values.put("imageUrl", imageUrl);
        }

        public void setTitle(String title) {
            values.put("title", title);
        }

        public void setTitleUrl(String titleUrl) {
            values.put("titleUrl", titleUrl);
        }

        public void setSite(String site) {
            values.put("site", site);
        }

        public void setSiteUrl(String siteUrl) {
            values.put("siteUrl", siteUrl);
        }

        public void setShareType(int shareType) {
            values.put("shareType", shareType);
        }

        public void setUrl(String url) {
            values.put("url", url);
        }
    }

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /**
     * The account argument is ignored here, and the answer comes only from the queue; ShareSDK
     * instead fetches that account's user info.
     */
    public void showUser(String account) {
        answer(ACTION_USER_INFOR, new HashMap<String, Object>());
    }

    public void share(ShareParams params) {
        answer(ACTION_SHARE, new HashMap<>(params.values));
    }

    /** True after a scripted sign-in answered complete, until removeAccount. */
    public boolean isValid() {
        return db.userId != null;
    }

    /**
     * The removeCookie flag is ignored here, and only the stored user id and name are cleared.
     */
    public void removeAccount(boolean removeCookie) {
        db.userId = null;
        db.userName = null;
    }

    public PlatformDb getDb() {
        return db;
    }

    private void answer(final int action, final HashMap<String, Object> res) {
        final ShareSDK.Answer answer = ShareSDK.takeAnswer(name);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (answer != null && answer.cancel) {
                    if (listener != null) {
                        listener.onCancel(Platform.this, action);
                    }
                } else if (answer != null && answer.error == null) {
                    if (action == ACTION_USER_INFOR) {
                        db.userId = answer.userId;
                        db.userName = answer.userName;
                        res.put("id", answer.userId);
                        res.put("nickname", answer.userName);
                    }
                    if (listener != null) {
                        listener.onComplete(Platform.this, action, res);
                    }
                } else if (listener != null) {
                    listener.onError(Platform.this, action, answer != null ? answer.error
                            : new IllegalStateException("ShareSDK stand-in: " + name + " is not available"));
                }
            }
        });
    }
}

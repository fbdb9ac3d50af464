/*
 * Handles the server reply to a create-live request. On success it copies the stream details into
 * the create-live screen. It then either starts a social share through ShareSDK or, when no share
 * platform was chosen, starts the camera preview directly. Each share gets a listener from this
 * package that is built with this callback, so the listener can reach the same screen. Other reply
 * codes only show a short toast and leave the screen's fields untouched.
 */
package com.obtelix.ledongfb.activity;

import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.obtelix.ledongfb.bean.CreateLiveResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Keeps the screen whose fields get filled and the user id that is placed into share links; both
 * are set once, at construction.
 */
class CreateLiveCallback implements Callback<CreateLiveResponse> {
    final CreateLiveActivity activity;
    final String userId;

    CreateLiveCallback(CreateLiveActivity createLiveActivity, String string) {
        activity = createLiveActivity;
        userId = string;
    }

    /**
     * Reply code "0" means success and "3" means the user may not broadcast. Every other code, and
     * a reply with no body, ends in an error toast.
     */
    public void onResponse(Call<CreateLiveResponse> call, Response<CreateLiveResponse> response) {
        if (response.body() != null) {
            if ("0".equals((response.body()).getRetCode())) {
                CreateLiveResponse.RetContentBean content = (response.body()).getRetContent();
                // These fields must be set before sharing, because every share branch below reads
                // title, headIcon and liveId from the screen, not from the reply.
                activity.mediaPath = content.getPushUrl();
                activity.liveUserId = content.getUserId();
                activity.cid = content.getCid();
                activity.title = content.getTitle();
                activity.beginDate = content.getBeginDate();
                activity.hlsUrl = content.getHlsUrl();
                activity.headIcon = content.getHeadIcon();
                activity.liveId = content.getLiveId();
                // An empty sharePlatform skips sharing and goes straight to preview. A value that
                // matches none of the five names below does neither, so nothing more happens.
                if (!"".equals(activity.sharePlatform)) {
                    Platform platform;
                    String share_url;
                    // Each branch builds the same page link. For example, userId "u7" and liveId
                    // "42" append live.html?type=0&userId=u7&liveId=42 to the base path.
                    if ("Sina".equals(activity.sharePlatform)) {
                        SinaWeibo.ShareParams params = new SinaWeibo.ShareParams();
                        StringBuilder cache = new StringBuilder("http://share.sportlive.example/page/");
                        cache.append("live.html");
                        cache.append("?type=").append(0);
                        cache.append("&userId=").append(this.userId);
                        cache.append("&liveId=").append(activity.liveId);
                        share_url = cache.toString();
                        // Weibo gets no separate link field, so the link is appended directly
                        // after the title in the post text.
                        params.setText(activity.title + share_url);
                        params.setImagePath(activity.headIcon);
                        platform = ShareSDK.getPlatform(SinaWeibo.NAME);
                        // The listener posts to the screen's handler when the share completes and
                        // shows a toast when it is cancelled.
                        platform.setPlatformActionListener(new SinaShareListener(this));
                        platform.share(params);
                    } else if ("QZone".equals(activity.sharePlatform)) {
                        // QZone takes the link both as the title target and as the site link,
                        // along with a fixed site name.
                        QZone.ShareParams params = new QZone.ShareParams();
                        StringBuilder cache = new StringBuilder("http://share.sportlive.example/page/");
                        cache.append("live.html");
                        cache.append("?type=").append(0);
                        cache.append("&userId=").append(this.userId);
                        cache.append("&liveId=").append(activity.liveId);
                        share_url = cache.toString();
                        params.setImageUrl(activity.headIcon);
                        params.setTitle(activity.title);
                        params.setTitleUrl(share_url);
                        params.setText(activity.title);
                        params.setSite("示例直播");
                        params.setSiteUrl(share_url);
                        platform = ShareSDK.getPlatform(QZone.NAME);
                        platform.setPlatformActionListener(new QZoneShareListener(this));
                        platform.share(params);
                    } else if ("QQ".equals(activity.sharePlatform)) {
                        QQ.ShareParams params = new QQ.ShareParams();
                        StringBuilder cache = new StringBuilder("http://share.sportlive.example/page/");
                        cache.append("live.html");
                        cache.append("?type=").append(0);
                        cache.append("&userId=").append(this.userId);
                        cache.append("&liveId=").append(activity.liveId);
                        share_url = cache.toString();
                        params.setTitle(activity.title);
                        params.setTitleUrl(share_url);
                        params.setImageUrl(activity.headIcon);
                        params.setText(activity.title);
                        platform = ShareSDK.getPlatform(QQ.NAME);
                        platform.setPlatformActionListener(new QQShareListener(this));
                        platform.share(params);
                    } else if ("WeiXin".equals(activity.sharePlatform)) {
                        Wechat.ShareParams params = new Wechat.ShareParams();
                        StringBuilder cache = new StringBuilder("http://share.sportlive.example/page/");
                        cache.append("live.html");
                        cache.append("?type=").append(0);
                        cache.append("&userId=").append(this.userId);
                        cache.append("&liveId=").append(activity.liveId);
                        share_url = cache.toString();
                        // SHARE_WEBPAGE makes WeChat send a link card whose target is the URL set
                        // below.
                        params.setShareType(Platform.SHARE_WEBPAGE);
                        params.setTitle(activity.title);
                        params.setImageUrl(activity.headIcon);
                        params.setText(activity.title);
                        params.setUrl(share_url);
                        platform = ShareSDK.getPlatform(Wechat.NAME);
                        platform.setPlatformActionListener(new WechatShareListener(this));
                        platform.share(params);
                    } else if ("PengYouQuan".equals(activity.sharePlatform)) {
                        // Moments reuses the WeChat share parameters; only the platform fetched
                        // below differs from the chat branch.
                        Wechat.ShareParams params = new Wechat.ShareParams();
                        StringBuilder cache = new StringBuilder("http://share.sportlive.example/page/");
                        cache.append("live.html");
                        cache.append("?type=").append(0);
                        cache.append("&userId=").append(this.userId);
                        cache.append("&liveId=").append(activity.liveId);
                        share_url = cache.toString();
                        params.setShareType(Platform.SHARE_WEBPAGE);
                        params.setTitle(activity.title);
                        params.setImageUrl(activity.headIcon);
                        params.setText(activity.title);
                        params.setUrl(share_url);
                        platform = ShareSDK.getPlatform(WechatMoments.NAME);
                        platform.setPlatformActionListener(new WechatMomentsShareListener(this));
                        platform.share(params);
                    }
                } else {
                    // With no share requested, preview starts at once instead of waiting for a
                    // share listener.
                    activity.startPreview();
                }
            } else if ("3".equals((response.body()).getRetCode())) {
                Toast.makeText(activity, "您还不是主播，不能直播哦", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(activity, "服务异常", Toast.LENGTH_SHORT).show();
            }
        } else
            Toast.makeText(activity, "服务返回错误", Toast.LENGTH_SHORT).show();
    }

    /**
     * Transport failures, such as having no connection, only show a toast, and the screen's live
     * fields stay unset.
     */
    public void onFailure(Call<CreateLiveResponse> call, Throwable throwable) {
        Toast.makeText(activity, "网络请求失败", Toast.LENGTH_SHORT).show();
    }
}

/*
 * Handles clicks and image loading for the home screen's cycling banner on behalf of a
 * HomeFragment, reading its banners list and writing its cityCode and selectedCity fields. On a
 * click it takes the banner's link and appends a user id, a session token and an "app" marker,
 * each after an ampersand. It then opens EventWebActivity with the result as the "url" extra.
 */
package com.obtelix.ledongfb.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.obtelix.ledongfb.R;
import com.obtelix.ledongfb.activity.EventWebActivity;
import com.obtelix.ledongfb.widget.Constans;
import com.obtelix.ledongfb.widget.ImageCycleView.ImageCycleViewListener;
import com.obtelix.ledongfb.widget.SharedPreferenceUtil;

class HomeBannerListener implements ImageCycleViewListener {
    final HomeFragment fragment;

    HomeBannerListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onImageClick(int position, View v) {
        // A banner whose link is null ignores the click; position must be a valid index into
        // fragment.banners.
        if (fragment.banners.get(position).getAdLink() != null) {
            fragment.cityCode = fragment.banners.get(position).getAdLink();
            SharedPreferenceUtil sp = new SharedPreferenceUtil(fragment.getActivity());
            String userId = sp.getString("config", "userId");
            boolean loginState = sp.getBoolean("config", "loginState");
            String sessionToken = sp.getString("config", "sessionToken");
            if (loginState) {
                Constans.ISLOGIN = true;
                // the session goes only to the app's own pages, not to whatever host a banner links to
                boolean ownPage = Uri.parse(Constans.HTMLURL).getHost().equals(Uri.parse(fragment.cityCode).getHost());
                StringBuilder sb = new StringBuilder(fragment.cityCode);
                // A link L on the same host as Constans.HTMLURL becomes L&userId&sessionToken&app,
                // while any other host gets L&null&null&app.
                sb.append("&").append(ownPage ? userId : "null");
                sb.append("&").append(ownPage ? sessionToken : "null");
                sb.append("&").append("app");
                fragment.selectedCity = sb.toString();

            } else {//"未登陆"
                // Logged-out users get literal "null" placeholders, so the page always receives
                // the same four ampersand-separated parts.
                StringBuilder sb = new StringBuilder(fragment.cityCode);
                sb.append("&").append("null");
                sb.append("&").append("null");
                sb.append("&").append("app");
                fragment.selectedCity = sb.toString();
            }
            Intent intent = new Intent(fragment.getActivity(), EventWebActivity.class);
            intent.putExtra("url", fragment.selectedCity);
            fragment.startActivity(intent);
        }
    }

    @Override
    public void displayImage(String imageURL, ImageView imageView) {
        // Glide shows the placeholder drawable until the image at imageURL has loaded.
        Glide.with(fragment.getActivity()).load(imageURL)
                .placeholder(R.drawable.placeholder_image)//加载中显示的图片
                .into(imageView);
    }
}

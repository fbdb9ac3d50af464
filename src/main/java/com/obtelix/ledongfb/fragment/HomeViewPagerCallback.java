/*
 * Takes the banner reply from Retrofit and, when retCode equals "200", appends each banner's
 * adAdImageUrl to HomeFragment.bannerUrls. It then passes that list and the fragment's
 * cycleListener to bannerView. A missing body shows a toast, and any other code leaves the banner
 * view as it was.
 */
package com.obtelix.ledongfb.fragment;

import android.widget.Toast;

import com.obtelix.ledongfb.bean.HomeViewPagerResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class HomeViewPagerCallback implements Callback<HomeViewPagerResponse> {
    final HomeFragment fragment;

    HomeViewPagerCallback(final HomeFragment homeFragment) {
        fragment = homeFragment;
    }

    @Override
    public void onResponse(Call<HomeViewPagerResponse> call, Response<HomeViewPagerResponse> response) {
        if (response.body() != null) {

            if (response.body().getRetCode().equals("200")) {

                fragment.banners = response.body().getRetContent();//这里获取到的是轮播图的集合
                for (int i = 0; i < fragment.banners.size(); i++) {
                    // cityName is only a temporary holder for each image URL here, so after the
                    // loop it holds the last banner's URL.
                    fragment.cityName = fragment.banners.get(i).getAdImageUrl();
                    fragment.bannerUrls.add(fragment.cityName);
                }
                fragment.bannerView.setImageResources(fragment.bannerUrls, fragment.cycleListener);
            }
        } else {
            Toast.makeText(fragment.getActivity(), "服务异常", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<HomeViewPagerResponse> call, Throwable t) {
    }
}

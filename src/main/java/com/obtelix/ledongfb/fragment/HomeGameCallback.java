/*
 * Receives the game list reply from Retrofit. It fills HomeFragment's list view only when the body
 * exists, retCode equals "0" and retContent is non-null. In that case it stores the games in the
 * fragment and installs a new HomeGameAdapter. Every other outcome shows a short toast instead.
 */
package com.obtelix.ledongfb.fragment;

import android.widget.Toast;

import com.obtelix.ledongfb.adapter.HomeGameAdapter;
import com.obtelix.ledongfb.bean.GameListResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class HomeGameCallback implements Callback<GameListResponse> {

    final HomeFragment fragment;

    HomeGameCallback(final HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<GameListResponse> call, Response<GameListResponse> response) {
        if (response.body() != null) {

            // retCode is compared as a string, so a reply whose code is a number in text form such
            // as "0" passes, while "00" does not.
            if (response.body().getRetCode().equals("0")) {
                if (response.body().getRetContent() != null) {
                    fragment.games = response.body().getRetContent();//这里获取到的是赛事的集合
                    // A new adapter is built for each reply rather than updating the old one, so
                    // the list shows only the games from this reply.
                    fragment.gameAdapter = new HomeGameAdapter(fragment.getActivity(), fragment.games);
                    fragment.gameListView.setAdapter(fragment.gameAdapter);
                    fragment.gameAdapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(fragment.getActivity(), "数据有误", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(fragment.getActivity(), "没有更多数据", Toast.LENGTH_SHORT).show();

            }
        } else {
            Toast.makeText(fragment.getActivity(), "服务返回错误", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<GameListResponse> call, Throwable t) {

    }
}

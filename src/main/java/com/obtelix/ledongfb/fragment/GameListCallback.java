/*
 * Takes the Retrofit result of a game list request and updates the owning GameListFragment's
 * adapter, games list, loading view and empty view, then stops the refresh widget. It reads and
 * writes the fragment's fields directly, so refreshMode and pageNo must be set before the call is
 * enqueued. A refreshMode of 0 ends a pull-to-refresh; any other value ends a load-more.
 */
package com.obtelix.ledongfb.fragment;

import android.view.View;
import android.widget.Toast;

import com.obtelix.ledongfb.bean.GameListResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class GameListCallback implements Callback<GameListResponse> {
    /**
     * Owning fragment whose views and fields every callback branch changes.
     */
    final GameListFragment fragment;
    GameListCallback(GameListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<GameListResponse> call, Response<GameListResponse> response) {
        if (response.body() != null) {
            // Only a retCode of "0" counts as success; any other code shows an error toast and
            // hides both the loading and empty views.
            if (response.body().getRetCode().equals("0")) {
                if (response.body().getRetContent() == null || response.body().getRetContent().size() == 0) {
                    fragment.loadingView.setVisibility(View.GONE);
                    // The empty view appears only for page 1, so an empty later page leaves games
                    // already loaded on screen.
                    if (fragment.pageNo == 1) {
                        fragment.emptyView.setVisibility(View.VISIBLE);
                    }
                    if (fragment.refreshMode == 0){
                        fragment.refreshLayout.endRefreshing();
                    } else {
                        fragment.refreshLayout.endLoadingMore();
                    }
                } else {
                    // The batch is added to both the adapter and the fragment's games list so the
                    // two stay in step.
                    fragment.gamesAdapter.addGames((ArrayList<GameListResponse.RetContentBean>)response.body().getRetContent());
                    fragment.gamesAdapter.notifyDataSetChanged();
                    fragment.games.addAll((ArrayList<GameListResponse.RetContentBean>) response.body().getRetContent());
                    fragment.emptyView.setVisibility(View.GONE);
                    fragment.loadingView.setVisibility(View.GONE);
                    if (fragment.refreshMode == 0){
                        fragment.refreshLayout.endRefreshing();
                    } else {
                        fragment.refreshLayout.endLoadingMore();
                    }
                }
            } else {
                fragment.loadingView.setVisibility(View.GONE);
                fragment.emptyView.setVisibility(View.GONE);
                // Guarded so that a failure while showing the toast is only logged.
                try {
                    Toast.makeText(fragment.getActivity(), "服务异常", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (fragment.refreshMode == 0){
                    fragment.refreshLayout.endRefreshing();
                } else {
                    fragment.refreshLayout.endLoadingMore();
                }
            }
        } else {
            // Retrofit gives a null body for a non-2xx response, so this branch covers server
            // errors.
            fragment.loadingView.setVisibility(View.GONE);
            try {
                Toast.makeText(fragment.getActivity(), "服务返回错误", Toast.LENGTH_SHORT).show();
                if (fragment.refreshMode == 0){
                    fragment.refreshLayout.endRefreshing();
                } else {
                    fragment.refreshLayout.endLoadingMore();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<GameListResponse> call, Throwable t) {
        fragment.loadingView.setVisibility(View.GONE);
        if (fragment.refreshMode == 0){
            fragment.refreshLayout.endRefreshing();
        } else {
            // Only a failed load-more rolls back the page, so a pageNo of 3 becomes 2.
            fragment.pageNo--;
            fragment.refreshLayout.endLoadingMore();
        }
        try {
            Toast.makeText(fragment.getActivity(), "网络请求失败", Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

/*
 * Loads the video category list from the server into the edit screen's list view, keeping the raw
 * entries on the screen for later picks.
 */
package com.obtelix.ledongfb.activity;

import android.widget.Toast;

import com.obtelix.ledongfb.adapter.VideoEditSortAdapter;
import com.obtelix.ledongfb.bean.SortResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SortCallback implements Callback<SortResponse> {
    final EditVideoActivity activity;

    SortCallback(EditVideoActivity editVideoActivity) {
        activity = editVideoActivity;
    }

    public void onResponse(Call<SortResponse> call, Response<SortResponse> response) {
        // A code other than "200", or an empty body, leaves the previous list and adapter in place
        // and shows no message.
        if (response.body() != null && (response.body()).getRetCode().equals("200")) {
            activity.sortList = (response.body()).getRetContent();
            // Names are added in the same order as sortList, so adapter position i matches
            // sortList.get(i), which SortItemClickListener relies on.
            ArrayList<String> list = new ArrayList<>();
            for (int i = 0; i < activity.sortList.size(); i++) {
                list.add(((SortResponse.RetContentBean) activity.sortList.get(i)).getVideoTypeName());
            }
            activity.sortAdapter = new VideoEditSortAdapter(activity, list);
            activity.listSort.setAdapter(activity.sortAdapter);
        }
    }

    public void onFailure(Call<SortResponse> call, Throwable throwable) {
        Toast.makeText(activity.getApplicationContext(), "网络请求失败", Toast.LENGTH_LONG).show();
    }
}

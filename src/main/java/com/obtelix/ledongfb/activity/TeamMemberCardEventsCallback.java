/*
 * Fills the member card's joined-events list from a server reply. A "200" reply with content shows
 * the list and hands the items to the adapter. A "200" reply without content shows the no-events
 * text instead.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;
import android.widget.Toast;

import com.obtelix.ledongfb.bean.MineEventsResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class TeamMemberCardEventsCallback implements Callback<MineEventsResponse> {
    final TeamMemberCardActivity activity;

    TeamMemberCardEventsCallback(TeamMemberCardActivity activity){
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<MineEventsResponse> call, Response<MineEventsResponse> response) {
        // Any other retCode, or a missing body, leaves both views as they are and shows no toast.
        if (response.body() != null && "200".equals(response.body().getRetCode())) {
            if (response.body().getRetContent() != null) {
                activity.lvJoined.setVisibility(View.VISIBLE);
                activity.mTvNoEvents.setVisibility(View.GONE);
                // The cast needs the returned list to be an ArrayList, or it throws
                // ClassCastException. A non-null empty list still shows the list view rather than
                // the no-events text.
                ArrayList<MineEventsResponse.RetContentBean> allItems = (ArrayList<MineEventsResponse.RetContentBean>) response.body().getRetContent();
                activity.joinedAdapter.appendItems(allItems);
            } else {
                activity.lvJoined.setVisibility(View.GONE);
                activity.mTvNoEvents.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onFailure(Call<MineEventsResponse> call, Throwable t) {
        Toast.makeText(activity, "网络请求错误", Toast.LENGTH_SHORT).show();
    }
}

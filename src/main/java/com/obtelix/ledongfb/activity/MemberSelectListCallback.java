/*
 * Loads the selectable players for MemberSelectActivity. On a reply with retCode "0" it stores the
 * list, builds a new adapter around the list and the activity's handler, and attaches the adapter
 * to the list view.
 */
package com.obtelix.ledongfb.activity;

import android.widget.Toast;

import com.obtelix.ledongfb.adapter.MemberSelectListAdapter;
import com.obtelix.ledongfb.bean.MemberSelectListResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class MemberSelectListCallback implements Callback<MemberSelectListResponse>
{
    /* package */ final MemberSelectActivity activity;


    MemberSelectListCallback( MemberSelectActivity activity )
    {
        this.activity = activity;
    }


    @Override
    public void onResponse( Call<MemberSelectListResponse> call, Response<MemberSelectListResponse> response )
    {
        // A null body or any other retCode does nothing and shows no toast; only a transport
        // failure shows one.
        if( response.body() != null && response.body().getRetCode().equals( "0" ) )
        {
            activity.players = response.body().getRetContent();

            // A new adapter is created on each reply rather than the old one being refilled.
            activity.adapter = new MemberSelectListAdapter( activity.getApplicationContext(), activity.players, activity.handler );
            activity.lv.setAdapter( activity.adapter );
            activity.adapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onFailure( Call<MemberSelectListResponse> call, Throwable t )
    {
        Toast.makeText( activity, "网络请求失败", Toast.LENGTH_LONG ).show();
    }
}

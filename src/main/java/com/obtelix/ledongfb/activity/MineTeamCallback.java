/*
 * Fills the my-teams list. A reply with retCode "200" and a non-empty list becomes a new
 * MineTeamsAdapter on the list view, and an empty or null list shows the no-data layout. Any other
 * outcome shows a toast.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;
import android.widget.Toast;

import com.obtelix.ledongfb.adapter.MineTeamsAdapter;
import com.obtelix.ledongfb.bean.MineTeamResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class MineTeamCallback implements Callback<MineTeamResponse>
{
    /* package */ final MineTeamActivity activity;


    MineTeamCallback( MineTeamActivity activity )
    {
        this.activity = activity;
    }


    @Override
    public void onResponse(Call<MineTeamResponse> call, Response<MineTeamResponse> response )
    {
        MineTeamResponse body = response.body();
        if( body != null )
        {
            // This reply counts "200" as success, unlike the "0" used by the other callbacks in
            // this package.
            if( !body.getRetCode().equals( "200" ) )
            {
                Toast.makeText( activity, "服务异常", Toast.LENGTH_SHORT ).show();
                return;
            }
            // Null and empty lists are handled the same way, and in that case teams and the
            // adapter keep their earlier values.
            if( response.body().getRetContent() == null || response.body().getRetContent().size() == 0 )
            {
                activity.mRlNoData.setVisibility( View.VISIBLE );
            }
            else
            {
                activity.teams = response.body().getRetContent();
                activity.adapter = new MineTeamsAdapter( activity, activity.teams );
                activity.lv.setAdapter( activity.adapter );
                activity.adapter.notifyDataSetChanged();
            }
        }
        else
        {
            Toast.makeText( activity, "服务返回错误", Toast.LENGTH_SHORT ).show();
        }
    }


    @Override
    public void onFailure( Call<MineTeamResponse> call, Throwable t )
    {
        Toast.makeText( activity, "网络请求错误", Toast.LENGTH_SHORT ).show();
    }
}

/*
 * Handles the sign-up commit reply for MemberSelectActivity. A null body, transport failure or
 * retCode "500" hides the mLoading view and shows a toast. A retCode of "0" hides it too, opens
 * GameDetailActivity for the same match and leaves this screen.
 */
package com.obtelix.ledongfb.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.obtelix.ledongfb.bean.CommitResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SignUpCommitCallback implements Callback<CommitResponse>
{
    /* package */ final MemberSelectActivity activity;


    SignUpCommitCallback( MemberSelectActivity activity )
    {
        this.activity = activity;
    }


    @Override
    public void onResponse( Call<CommitResponse> call, Response<CommitResponse> response )
    {
        if( response.body() == null )
        {
            activity.mLoading.setVisibility( View.GONE );
            Toast.makeText( activity, "服务异常", Toast.LENGTH_LONG ).show();
            return;
        }
        // Only "0" and "500" are acted on; any other code leaves the loading view visible and
        // shows nothing.
        if( response.body().getRetCode().equals( "0" ) )
        {
            activity.mLoading.setVisibility( View.GONE );
            Toast.makeText( activity, "报名成功", Toast.LENGTH_LONG ).show();

            Intent intent = new Intent( activity, GameDetailActivity.class );
            intent.putExtra( "matchMainId", activity.matchMainId );
            // FLAG_ACTIVITY_CLEAR_TOP finishes any activities above an existing GameDetailActivity
            // in the task, so the match page returns instead of a second copy being stacked.
            intent.setFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP );
            activity.startActivity( intent );

            // This screen is then left through the normal back path.
            activity.onBackPressed();
        }
        else
            if( response.body().getRetCode().equals( "500" ) )
            {
                activity.mLoading.setVisibility( View.GONE );
                Toast.makeText( activity, "服务异常", Toast.LENGTH_LONG ).show();
            }
    }


    @Override
    public void onFailure( Call<CommitResponse> call, Throwable t )
    {
        activity.mLoading.setVisibility( View.GONE );
        Toast.makeText( activity, "网络请求失败", Toast.LENGTH_LONG ).show();
    }
}

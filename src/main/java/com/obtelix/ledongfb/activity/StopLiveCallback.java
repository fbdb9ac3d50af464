/*
 * Handles the stop-live reply. When the body exists and retCode is "0", it opens LiveEndActivity
 * with the returned times and lookNum and finishes the preview activity; otherwise it only shows a
 * toast.
 */
package com.obtelix.ledongfb.activity;

import android.content.Intent;
import android.widget.Toast;

import com.obtelix.ledongfb.bean.StopLiveResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class StopLiveCallback implements Callback<StopLiveResponse>
{
    /* package */ final MediaPreviewActivity activity;


    StopLiveCallback( MediaPreviewActivity activity )
    {
        this.activity = activity;
    }


    @Override
    public void onResponse(Call<StopLiveResponse> call, Response<StopLiveResponse> response )
    {
        // On a null body, an error code or a network failure, the preview activity is not
        // finished.
        if( response.body() == null )
        {
            Toast.makeText( activity, "服务返回错误", Toast.LENGTH_SHORT ).show();
            return;
        }
        else
            if( !"0".equals( response.body().getRetCode() ) )
            {
                Toast.makeText( activity, "服务异常", Toast.LENGTH_SHORT ).show();
                return;
            }

        StopLiveResponse.RetContentBean content = response.body().getRetContent();
        Intent intent = new Intent( activity, LiveEndActivity.class );
        intent.putExtra( "times", content.getTimes() );
        intent.putExtra( "lookNum", content.getLookNum() );
        activity.startActivity( intent );
        // finish runs after startActivity, so the end screen replaces the preview in the back
        // stack rather than sitting above it.
        activity.finish();
    }


    @Override
    public void onFailure(Call<StopLiveResponse> call, Throwable t)
    {
        Toast.makeText( activity, "网络请求失败", Toast.LENGTH_SHORT ).show();
    }
}

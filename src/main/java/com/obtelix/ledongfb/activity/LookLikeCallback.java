/*
 * Handles the view-and-like reply for the preview screen. On a good reply it stores and shows the
 * like and viewer counts and adds the returned entries to the activity's menu.
 */
package com.obtelix.ledongfb.activity;

import android.widget.Toast;

import com.obtelix.ledongfb.bean.LookLikeResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class LookLikeCallback implements Callback<LookLikeResponse>
{
    /* package */ final MediaPreviewActivity activity;


    LookLikeCallback( MediaPreviewActivity activity )
    {
        this.activity = activity;
    }


    @Override
    public void onResponse(Call<LookLikeResponse> call, Response<LookLikeResponse> response )
    {
        // A null body, or any retCode other than "0", shows a toast and leaves the counts and the
        // menu unchanged.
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

        LookLikeResponse.RetContentBean content = response.body().getRetContent();
        activity.likeNum = content.getDzNum();
        activity.lookNum = content.getGkNum();
        activity.lookText.setText( activity.lookNum + "" );
        activity.likeText.setText( "获赞：" + activity.likeNum );

        // Entries are appended to menuItems rather than replacing it; LookLikeRefreshTask clears
        // the list before each refresh, so the menu holds only the latest reply.
        activity.responseList = content.getList();
        for( int i = 0, n = activity.responseList.size(); i < n; ++i )
        {
            activity.menuItems.add( activity.responseList.get( i ) );
        }
        activity.menuView.setMenu( activity.menuItems );
    }


    @Override
    public void onFailure(Call<LookLikeResponse> call, Throwable t)
    {
        Toast.makeText( activity, "网络请求失败", Toast.LENGTH_SHORT ).show();
    }
}

/*
 * Handles the server's reply to a password-change request sent from ModifyPassActivity, reading
 * that activity's new-password field and closing or redirecting it. A null body or a network
 * failure only shows a toast. The return code picks the branch. Code "0" saves a hashed new
 * password in the "config" preferences and closes the screen. Codes "1" and "2" show error toasts.
 * Code "5" clears the stored session and sends the user to LoginActivity.
 */
package com.obtelix.ledongfb.activity;

import android.content.Intent;
import android.widget.Toast;

import com.obtelix.ledongfb.bean.ModifyPassResponse;
import com.obtelix.ledongfb.session.ActivityStack;
import com.obtelix.ledongfb.widget.SharedPreferenceUtil;
import com.obtelix.ledongfb.widget.Tools;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ModifyPassCallback implements Callback<ModifyPassResponse>
{
    /* package */ final ModifyPassActivity activity;


    ModifyPassCallback( ModifyPassActivity activity )
    {
        this.activity = activity;
    }


    @Override
    public void onResponse( Call<ModifyPassResponse> call, Response<ModifyPassResponse> response )
    {
        // A body can be null, for example on a non-2xx HTTP status, so it is checked before
        // getRetCode is read.
        if( response.body() == null )
        {
            Toast.makeText( activity.getApplicationContext(), "密码修改失败", Toast.LENGTH_SHORT ).show();
            return;
        }
        if( response.body().getRetCode().equals( "0" ) )
        {
            Toast.makeText( activity.getApplicationContext(), "密码修改成功", Toast.LENGTH_SHORT ).show();
            // The password is read from the edit field when the reply arrives, not when the
            // request was sent, so that field must still hold the submitted text.
            new SharedPreferenceUtil( activity ).putString( "config", "loginPw", Tools.hashPw( activity.newPassEdit.getText().toString() ) );
            activity.finish();
        }
        else
            if( response.body().getRetCode().equals( "1" ) )
            {
                Toast.makeText( activity.getApplicationContext(), "密码修改失败", Toast.LENGTH_SHORT ).show();
            }
            else
                if( response.body().getRetCode().equals( "2" ) )
                {
                    Toast.makeText( activity.getApplicationContext(), "旧密码错误", Toast.LENGTH_SHORT ).show();
                }
                else
                    if( response.body().getRetCode().equals( "5" ) )//客户端重新登录
                    {
                        Toast.makeText( activity, "请重新登录", Toast.LENGTH_SHORT ).show();

                        // The token, the user ids and the login flag are all reset, so the stored
                        // state reads as logged out before LoginActivity starts.
                        SharedPreferenceUtil prefs = new SharedPreferenceUtil( activity );
                        prefs.putString( "config", "sessionToken", "" );
                        prefs.putBoolean( "config", "loginState", false );
                        prefs.putString( "config", "userId", "" );
                        prefs.putString( "config", "usid", "" );
                        ActivityStack.finishAll();

                        Intent intent = new Intent( activity, LoginActivity.class );
                        activity.startActivity( intent );
                        activity.onBackPressed();
                    }
    }


    @Override
    public void onFailure( Call<ModifyPassResponse> call, Throwable t )
    {
        Toast.makeText( activity.getApplicationContext(), "网络请求失败", Toast.LENGTH_SHORT ).show();
    }
}

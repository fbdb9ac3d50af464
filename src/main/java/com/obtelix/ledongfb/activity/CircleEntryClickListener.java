/*
 * Opens the circle web page from the main screen's dialog. It reads the saved login values from
 * preferences, builds the page address into activity.circleUrl, and starts CircleWebActivity with
 * that address when logged in, or LoginActivity otherwise. Constans.ISLOGIN is set to match the
 * saved state.
 */
package com.obtelix.ledongfb.activity;

import android.content.Intent;
import android.view.View;

import com.obtelix.ledongfb.widget.Constans;
import com.obtelix.ledongfb.widget.SharedPreferenceUtil;

class CircleEntryClickListener implements View.OnClickListener
{
    /* package */ final MainActivity activity;


    CircleEntryClickListener( MainActivity activity )
    {
        this.activity = activity;
    }


    @Override
    public void onClick( View v )
    {
        activity.dialog.dismiss();

        //打开圈子
        activity.prefs = new SharedPreferenceUtil( activity );
        // Every value comes from the config store, and prefs is replaced by a fresh
        // SharedPreferenceUtil on each click.
        String userId = activity.prefs.getString( "config", "userId" );
        String token = activity.prefs.getString( "config", "sessionToken" );
        boolean state = activity.prefs.getBoolean( "config", "loginState" );
        String nickName = activity.prefs.getString( "config", "nickName" );

        StringBuilder urlStr = new StringBuilder();
        urlStr.append( "http://h5.sports.example/appH5/" );
        urlStr.append( "circle-zone/index.html?isApp" );
        // Values are joined with a bare ampersand and no key names, so the page receives them only
        // by order: userId, token, then nickName.
        urlStr.append( "&" ).append( userId );
        urlStr.append( "&" ).append( token );
        urlStr.append( "&" ).append( nickName );
        activity.circleUrl = urlStr.toString();

        if( state )
        {
            Constans.ISLOGIN = true;
            Intent intent = new Intent( activity, CircleWebActivity.class );
            intent.putExtra( "url", activity.circleUrl );
            activity.startActivity( intent );
        }
        else
        {
            Constans.ISLOGIN = false;
            Intent intent = new Intent( activity, LoginActivity.class );
            activity.startActivity( intent );
        }
    }
}

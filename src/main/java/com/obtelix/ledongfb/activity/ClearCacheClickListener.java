/*
 * Clears the app cache from the more screen, shows a toast with the size that was removed, shows
 * the recomputed size in the label, and then dismisses the dialog.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;
import android.widget.Toast;

import com.obtelix.ledongfb.widget.DataCleanManager;

class ClearCacheClickListener implements View.OnClickListener
{
    /* package */ final MoreActivity activity;


    ClearCacheClickListener( MoreActivity activity )
    {
        this.activity = activity;
    }


    @Override
    public void onClick( View v )
    {
        try
        {
            // The size is measured before clearing so that the toast reports the freed amount; the
            // label's size is measured again afterwards.
            String cache = DataCleanManager.getTotalCacheSize( activity );
            //清除缓存
            DataCleanManager.clearAllCache( activity );
            Toast.makeText( activity, "清除缓存" + cache, Toast.LENGTH_SHORT ).show();
            activity.cacheSizeText.setText( DataCleanManager.getTotalCacheSize( activity ) );
        }
        catch( Exception e )
        {
            e.printStackTrace();
        }


        // This sits outside the try block, so the dialog closes even when measuring or clearing
        // throws.
        activity.dialog.dismiss();
    }
}

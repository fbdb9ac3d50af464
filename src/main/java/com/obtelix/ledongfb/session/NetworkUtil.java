/*
 * Reports whether the device currently has an active network.
 */
package com.obtelix.ledongfb.session;

import android.content.Context;
import android.net.ConnectivityManager;

public class NetworkUtil {

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Returns false when there is no active network; otherwise it returns that network's
        // isAvailable result.
        if(manager.getActiveNetworkInfo() != null)
            return manager.getActiveNetworkInfo().isAvailable();
        else
            return false;
    }

}

/*
 * Places a phone call to a given number through the CALL_PHONE permission, showing a short toast
 * instead when that permission is not granted.
 */
package com.obtelix.ledongfb.session;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.widget.Toast;

public class PhoneCaller {

    private Activity activity;

    public PhoneCaller(Context context){
        // The cast requires an Activity; any other Context type throws ClassCastException here.
        activity=(Activity)context;
    }

    public void callPhone(String phoneNumber) {

        String[] mPermissionList = new String[]{
                Manifest.permission.CALL_PHONE};
        // On API 23 and above this asks for the permission, but the request is asynchronous, so
        // the check below still sees the state from before the user answers.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M)
            activity.requestPermissions(mPermissionList, 0);

        int checkRet = ActivityCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE);

        // When not yet granted, no call starts; the caller must call again after the permission is
        // granted.
        if (checkRet != PackageManager.PERMISSION_GRANTED) {

            Toast.makeText(activity, "权限不足", Toast.LENGTH_SHORT).show();

        } else {
            // ACTION_CALL dials the number straight away rather than only opening the dialer.
            Intent intent = new Intent(Intent.ACTION_CALL);
            Uri data = Uri.parse("tel:" + phoneNumber);
            intent.setData(data);
            activity.startActivity(intent);
        }
    }
}

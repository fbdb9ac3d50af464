/*
 * Places a location marker on the game detail map. Message 1 carries longitude and latitude in its
 * data bundle; they are stored on the activity and drawn as a pin. Other message codes are
 * ignored. The no-argument Handler uses the looper of the thread that constructs it.
 */
package com.obtelix.ledongfb.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.obtelix.ledongfb.R;

class GameDetailMapHandler extends Handler {

    final GameDetailActivity activity;

    GameDetailMapHandler(GameDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                activity.mapView.setVisibility(View.VISIBLE);
                Bundle bundle = msg.getData();
                activity.amount = bundle.getDouble("longitude");
                activity.fee = bundle.getDouble("latitude");
                // LatLng takes latitude first, so fee (the bundle's latitude) precedes amount (its
                // longitude); latitude 10.0 and longitude 20.0 give LatLng(10.0, 20.0).
                LatLng ll = new LatLng(activity.fee, activity.amount);
                BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.mipmap.icon_gcoding);
                MarkerOptions options = new MarkerOptions().position(ll).icon(bitmapDescriptor);
                activity.baiduMap.addOverlay(options);
                break;
        }
    }
}

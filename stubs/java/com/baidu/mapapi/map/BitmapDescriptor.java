// Stand-in for the Baidu map SDK (com.baidu.mapapi.map, not on any registry here): names a marker
// icon by its drawable resource.
package com.baidu.mapapi.map;

public class BitmapDescriptor {
    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}

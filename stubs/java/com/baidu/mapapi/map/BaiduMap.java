// Stand-in for the Baidu map SDK (com.baidu.mapapi.map, not on any registry here): draws no map;
// it keeps the map type and the markers added to it (getMarkers()) and has its MapView redraw them.
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BaiduMap {
    public static final int MAP_TYPE_NORMAL = 1;

    private final MapView view;
    private final List<MarkerOptions> markers = new ArrayList<>();
    private int mapType = MAP_TYPE_NORMAL;

    BaiduMap(MapView view) {
        this.view = view;
    }

    /**
     * Only stored; unlike Baidu's, no map tiles change.
     */
    public void setMapType(int mapType) {
        this.mapType = mapType;
    }

    public void addOverlay(MarkerOptions options) {
        markers.add(options);
        view.invalidate();
    }

    /** The markers added so far, oldest first. */
    public List<MarkerOptions> getMarkers() {
        return Collections.unmodifiableList(markers);
    }
}

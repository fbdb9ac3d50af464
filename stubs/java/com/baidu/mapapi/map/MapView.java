// Stand-in for the Baidu map SDK's MapView (com.baidu.mapapi.map, not on any registry here): a
// plain grey view with no map tiles; it holds the BaiduMap that keeps the markers set on it and
// draws a dot per marker, the first marker in the centre and the others placed around it by
// their latitude / longitude difference.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public class MapView extends View {
    private static final float PIXELS_PER_DEGREE = 10000f;
    private final BaiduMap map = new BaiduMap(this);
    private final Paint dot = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.LTGRAY);
        dot.setColor(Color.RED);
    }

    public BaiduMap getMap() {
        return map;
    }

    /**
     * Empty here, unlike Baidu's MapView, which pauses, resumes and frees its map rendering in
     * these.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        List<MarkerOptions> markers = map.getMarkers();
        if (markers.isEmpty() || markers.get(0).getPosition() == null) {
            return;
        }
        LatLng centre = markers.get(0).getPosition();
        for (MarkerOptions m : markers) {
            LatLng p = m.getPosition();
            if (p != null) {
                canvas.drawCircle(getWidth() / 2f + (float) (p.longitude - centre.longitude) * PIXELS_PER_DEGREE,
                        getHeight() / 2f - (float) (p.latitude - centre.latitude) * PIXELS_PER_DEGREE, 12, dot);
            }
        }
    }
}

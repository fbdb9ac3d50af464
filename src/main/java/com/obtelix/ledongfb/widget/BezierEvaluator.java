/*
 * TypeEvaluator that moves a PointF along a curve bent by two fixed control points. An animator
 * uses it to interpolate between a start point and an end point, and it returns a new PointF on
 * each call.
 */
package com.obtelix.ledongfb.widget;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

public class BezierEvaluator
        implements TypeEvaluator<PointF> {
    private PointF pointF1;
    private PointF pointF2;

    public BezierEvaluator(PointF pointF1, PointF pointF2) {
        this.pointF1 = pointF1;
        this.pointF2 = pointF2;
    }

    // Cubic Bezier curve with pointF1 and pointF2 as control points
    @Override
    public PointF evaluate(float fraction, PointF startValue, PointF endValue) {
        float oneMinusT = 1.0F - fraction;
        PointF point = new PointF();
        // The weights are (1-t)³, 3(1-t)²t, 3(1-t)t² and t³. At t=0.5 they are 0.125, 0.375, 0.375
        // and 0.125, so start (0,0), controls (0,100) and (100,100), and end (100,0) give (50,
        // 75).
        point.x = oneMinusT * oneMinusT * oneMinusT * startValue.x + 3.0F * oneMinusT * oneMinusT * fraction * this.pointF1.x + 3.0F * oneMinusT * fraction * fraction * this.pointF2.x + fraction * fraction * fraction * endValue.x;
        point.y = oneMinusT * oneMinusT * oneMinusT * startValue.y + 3.0F * oneMinusT * oneMinusT * fraction * this.pointF1.y + oneMinusT * 3.0F * fraction * fraction * this.pointF2.y + fraction * fraction * fraction * endValue.y;
        return point;
    }
}

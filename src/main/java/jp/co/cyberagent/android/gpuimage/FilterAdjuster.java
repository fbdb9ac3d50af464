/*
 * Wraps a filter in a radius adjuster when it is a GPUImageFaceFilter; for any other filter the
 * adjuster field is null, so callers must check it before use.
 */
package jp.co.cyberagent.android.gpuimage;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

public final class FilterAdjuster {
    public final RadiusAdjuster<? extends GPUImageFilter> adjuster;

    public FilterAdjuster( final GPUImageFilter filter ) {
        if( filter instanceof GPUImageFaceFilter ) {
            final RadiusAdjuster faceAdjuster = new FaceRadiusAdjuster( this );
            faceAdjuster.filter = filter;
            this.adjuster = faceAdjuster;
        } else
            this.adjuster = null;
    }
}

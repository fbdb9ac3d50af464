/*
 * Deferred GL task that uploads one vec2 uniform from the stored array at the stored location. It
 * applies to whichever program is current when it runs; the filter field is not read.
 */
package jp.co.cyberagent.android.gpuimage;

import android.opengl.GLES20;

import java.nio.FloatBuffer;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

final class Uniform2fvTask implements Runnable {
    final GPUImageFilter	filter;
    final int				location;
    final float[]			values;

    Uniform2fvTask( final GPUImageFilter filter, final int location, final float[] values ) {
        this.filter = filter;
        this.location = location;
        this.values = values;
    }

    @Override
    public final void run() {
        GLES20.glUniform2fv( this.location, 1, FloatBuffer.wrap( this.values ) );
    }
}

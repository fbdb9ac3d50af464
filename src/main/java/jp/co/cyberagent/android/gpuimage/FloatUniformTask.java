/*
 * Deferred GL task that sets one float uniform at a stored location. glUniform1f applies to
 * whichever program is current when the task runs; the stored filter field is not read.
 */
package jp.co.cyberagent.android.gpuimage;

import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

final class FloatUniformTask implements Runnable {
    final GPUImageFilter		filter;
    final int					location;
    final float					value;

    FloatUniformTask( final GPUImageFilter filter, final int location, final float value ) {
        this.filter = filter;
        this.location = location;
        this.value = value;
    }

    @Override
    public final void run() {
        GLES20.glUniform1f( this.location, this.value );
    }
}

/*
 * Replaces the renderer's active filter on the GL thread. The old filter is destroyed, ifNeedInit
 * is called on the new one, its program is made current, and it is given the current surface size
 * so the next onDrawFrame draws with it at the right size.
 */
package jp.co.cyberagent.android.gpuimage;

import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

public final class FilterSwapper implements Runnable {
    final GPUImageCameraRenderer	renderer;
    final GPUImageFilter			newFilter;

    public FilterSwapper( final GPUImageCameraRenderer renderer, final GPUImageFilter newFilter ) {
        this.renderer = renderer;
        this.newFilter = newFilter;
    }

    @Override
    public final void run() {
        final GPUImageFilter oldFilter = this.renderer.filter;
        this.renderer.filter = this.newFilter;
        if( oldFilter != null )
            oldFilter.destroy();
        this.renderer.filter.ifNeedInit();
        GLES20.glUseProgram( this.renderer.filter.getProgram() );
        this.renderer.filter.onOutputSizeChanged( this.renderer.surfaceWidth, this.renderer.surfaceHeight );
    }
}

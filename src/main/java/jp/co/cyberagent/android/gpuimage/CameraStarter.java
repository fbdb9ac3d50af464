/*
 * Runs on the GL thread to create a texture-backed SurfaceTexture and attach it to the camera as
 * its preview target. It then registers the renderer as the per-frame preview callback and starts
 * the preview. On success it copies the orientation and flip settings into the renderer and marks
 * it ready; any exception clears the renderer's cameraReady instead.
 */
package jp.co.cyberagent.android.gpuimage;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.opengl.GLES20;

final class CameraStarter implements Runnable {
    final GPUImageCameraRenderer	renderer;
    final Camera					camera;
    final int						cameraOrientation;
    /**
     * Both flip flags are final and false, so the renderer gets no flip from this task.
     */
    final boolean flipHorizontal=false;
    final boolean flipVertical=false;

    CameraStarter( final GPUImageCameraRenderer renderer, final Camera camera, final int cameraOrientation ) {
        this.renderer = renderer;
        this.camera = camera;
        this.cameraOrientation = cameraOrientation;
    }

    @Override
    public final void run() {
        final int[] textures = new int[1];
        // glGenTextures needs a current GL context, which is why this task is queued through the
        // renderer's runOnDraw rather than run on the caller's thread.
        GLES20.glGenTextures( 1, textures, 0 );
        this.renderer.surfaceTexture = new SurfaceTexture( textures[0] );
        try {
            this.camera.setPreviewTexture( this.renderer.surfaceTexture );
            this.camera.setPreviewCallback( this.renderer );
            this.camera.startPreview();
            this.renderer.cameraReady = true;
            this.renderer.cameraOrientation = this.cameraOrientation;
            this.renderer.flipHorizontal = this.flipHorizontal;
            this.renderer.flipVertical = this.flipVertical;
        } catch( Exception e ) {
            e.printStackTrace();
            this.renderer.cameraReady = false;
        }
    }
}

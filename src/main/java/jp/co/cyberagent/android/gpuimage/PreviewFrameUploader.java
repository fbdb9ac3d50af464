/*
 * GL-thread task that converts one NV21 camera frame to RGBA with lsMediaNative.NV21toARGB,
 * uploads it to the renderer's texture and returns the frame's byte array to the camera. The first
 * run creates the texture with linear filtering and edge clamping and stores its id on the
 * renderer; later runs overwrite it in place. When the preview width changes, the renderer's
 * preview size is updated and its coordinates are rebuilt.
 */
package jp.co.cyberagent.android.gpuimage;

import android.hardware.Camera;
import android.opengl.GLES20;

import com.netease.LSMediaCapture.lsMediaNative;

import java.nio.ByteBuffer;

final class PreviewFrameUploader implements Runnable {
    final GPUImageCameraRenderer	renderer;
    final byte[]					data;
    final Camera.Size				size;
    final Camera					camera;

    PreviewFrameUploader( final GPUImageCameraRenderer renderer, final byte[] data, final Camera.Size size, final Camera camera ) {
        this.renderer = renderer;
        this.data = data;
        this.size = size;
        this.camera = camera;
    }

    @Override
    public final void run() {
        lsMediaNative.NV21toARGB( this.data, this.size.width, this.size.height, this.renderer.argbBuffer.array() );

        final GPUImageCameraRenderer target = this.renderer;
        final ByteBuffer buffer = this.renderer.argbBuffer;
        final Camera.Size previewSize = this.size;
        final int textureId = this.renderer.textureId;
        final int[] textures = new int[1];

        // -1 means no texture exists yet; glTexImage2D then both allocates the storage and fills
        // it.
        if( textureId == -1 ) {
            GLES20.glGenTextures( 1, textures, 0 );
            GLES20.glBindTexture( GLES20.GL_TEXTURE_2D, textures[0] );
            GLES20.glTexParameterf( GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR );
            GLES20.glTexParameterf( GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR );
            GLES20.glTexParameterf( GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE );
            GLES20.glTexParameterf( GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE );
            GLES20.glTexImage2D( GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, previewSize.width,
                    previewSize.height, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, buffer );
        } else {
            GLES20.glBindTexture( GLES20.GL_TEXTURE_2D, textureId );
            // A sub-image upload keeps the existing storage, so the preview size must match the
            // size the texture was created with.
            GLES20.glTexSubImage2D( GLES20.GL_TEXTURE_2D, 0, 0, 0, previewSize.width, previewSize.height,
                    GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, buffer );
            textures[0] = textureId;
        }

        target.textureId = textures[0];
        // Returns the byte array to the camera's callback-buffer pool so later frames can reuse
        // it.
        this.camera.addCallbackBuffer( this.data );

        // Only the width is compared; when it changes, updateBuffers runs with the new preview
        // size.
        if( this.renderer.previewWidth != this.size.width ) {
            this.renderer.previewWidth = this.size.width;
            this.renderer.previewHeight = this.size.height;
            this.renderer.updateBuffers();
        }
    }
}

/*
 * Renders camera preview frames through a GPUImage filter and, while recording, reads back drawn
 * frames and passes a rate-limited subset to the encoder thread. The camera calls onPreviewFrame,
 * which refreshes rotation and texture coordinates and queues a PreviewFrameUploader on runOnDraw.
 * onDrawFrame then drains runOnDraw (uploading the frame, starting the camera or swapping
 * filters), draws with the filter and drains runOnPreview. When recording, it reads pixels,
 * initialises the native video encoder on frame 0 and thins later frames before queueFrame.
 * Surface size comes from onSurfaceChanged and preview size from the uploader; updateBuffers
 * combines both.
 */
package jp.co.cyberagent.android.gpuimage;

import android.annotation.TargetApi;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import com.netease.LSMediaCapture.lsMediaCapturePara;
import com.netease.LSMediaCapture.lsMediaNative;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.util.Rotation;
import jp.co.cyberagent.android.gpuimage.util.TextureRotationUtil;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.LinkedList;
import java.util.Queue;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

@TargetApi(11)
public final class GPUImageCameraRenderer implements Camera.PreviewCallback, GLSurfaceView.Renderer {
    /**
     * Every thread waiting on this object is woken each time onSurfaceChanged records a new
     * surface size.
     */
    public final Object frameLock = new Object();
    /**
     * Full-screen quad in clip space as four x,y pairs, in the vertex order used by the texture
     * coordinate arrays from TextureRotationUtil.
     */
    static final float CUBE[] = {
        -1.0f,
        -1.0f,
        1.0f,
        -1.0f,
        -1.0f,
        1.0f,
        1.0f,
        1.0f
    };
    /**
     * Drawn by onDrawFrame on every frame; FilterSwapper replaces it on the GL thread.
     */
    public GPUImageFilter filter;
    public FloatBuffer vertexBuffer;
    public FloatBuffer textureBuffer;
    /**
     * Tasks posted from any thread and run at the start of the next onDrawFrame, before drawing;
     * every access locks on the queue itself.
     */
    public Queue<Runnable> runOnDraw;
    /**
     * Drained after the filter has drawn the frame.
     */
    public Queue<Runnable> runOnPreview;
    public int paramD;
    public int paramE;
    public boolean paramZ;
    public int frameFormat;
    int surfaceWidth;
    int surfaceHeight;
    public int previewWidth;
    public int previewHeight;
    /**
     * -1 means no texture has been created yet; PreviewFrameUploader creates one on its first run
     * and stores the id here.
     */
    int textureId = -1;
    SurfaceTexture surfaceTexture = null;
    private Rotation rotation;
    public boolean flagA;
    public boolean flagB;
    public String stringC;
    private boolean pendingStart = false;
    /**
     * Set by CameraStarter: true once the preview has started, false if starting threw.
     */
    boolean cameraReady = true;
    /**
     * Frames passed to queueFrame during the current one-second window; encodeFps is derived from
     * it.
     */
    int fpsFrameCount = 0;
    /**
     * Recorded frames after frame 0 counted in the current one-second window; currentFps is
     * derived from it.
     */
    int fpsCounter = 0;
    long fpsWindowStart = 0L;
    int currentFps = 0;
    /**
     * frameSkipDebt, skipStreak and holdCount keep the frame-dropping state from one onDrawFrame
     * call to the next.
     */
    int frameSkipDebt = 0;
    int skipStreak = 0;
    int holdCount = 0;
    long encodeWindowStart = 0;
    int encodeFps = 0;
    public TextureMovieEncoder encoder;
    public lsMediaCapturePara encodeParams;
    public int targetFrameRate;
    public int videoBitrate;
    public int frameRotation;
    public int frameOrientation;
    public int paramO;
    public int paramP;
    public int paramQ;
    public int paramR;
    public int paramS;
    public int paramT;
    public int paramU;
    public int paramV;
    public int paramW;
    public int paramX;
    public int paramY;
    /**
     * RGBA copy of the NV21 preview, sized width * height * 4 from the first preview frame and
     * reused afterwards.
     */
    public ByteBuffer argbBuffer;
    private GPUImage.ScaleType scaleType;
    private boolean lastFlipHorizontal;
    private boolean lastFlipVertical;
    int cameraOrientation;
    boolean flipHorizontal;
    boolean flipVertical;
    /**
     * Readback target for glReadPixels, allocated once from the preview size on the first recorded
     * draw and not resized afterwards.
     */
    public ByteBuffer pixelBuffer;
    boolean recording;
    /**
     * Recorded draws so far; the draw at index 0 only initialises the native encoder, and later
     * draws go through rate control.
     */
    public int frameIndex;
    private int rotationCounter;
    private long rotationTimestamp;

    /**
     * Besides setting up the buffers, this starts the process-wide encoder singleton's thread, so
     * queueFrame can deliver frames once that thread has created its handler.
     */
    public GPUImageCameraRenderer( final GPUImageFilter filter ) {
        this.scaleType = GPUImage.ScaleType.CENTER_CROP;
        this.recording = false;
        this.frameIndex = 0;
        this.rotationCounter = 0;
        this.rotationTimestamp = 0L;
        this.filter = filter;
        this.runOnDraw = new LinkedList();
        this.runOnPreview = new LinkedList();
        this.vertexBuffer = ByteBuffer.allocateDirect( CUBE.length * 4 ).order( ByteOrder.nativeOrder() )
                .asFloatBuffer();
        this.vertexBuffer.put( CUBE ).position( 0 );
        // Allocated empty here; setRotation below fills it by calling updateBuffers.
        this.textureBuffer = ByteBuffer.allocateDirect( TextureRotationUtil.TEXTURE_NO_ROTATION.length * 4 )
                .order( ByteOrder.nativeOrder() ).asFloatBuffer();
        this.setRotation( Rotation.NORMAL, false, false );
        this.encoder = TextureMovieEncoder.getInstance();
        this.encoder.startRecording();
    }

    /**
     * Moves a coordinate of 0 inward to ratio and any other value to 1 - ratio; with a ratio of
     * 0.125, 0 becomes 0.125 and 1 becomes 0.875, trimming 12.5% from each side.
     */
    private static float adjustTexCoord( final float v, final float ratio ) {
        if( v != 0.0F )
            return 1.0F - ratio;
        else
            return ratio;
    }

    /**
     * Fits the preview to the surface according to scaleType: CENTER_CROP trims the texture
     * coordinates, and any other type scales the quad. For a 1080x1920 surface at ROTATION_90 with
     * a 1280x720 preview, the visible size becomes 1920x1080, scaleRatio is max(1.5, 1.5) = 1.5
     * and the scaled size is 1920x1080, so both ratios are 1 and nothing is cropped.
     */
    final void updateBuffers() {
        int visibleWidth = this.surfaceWidth;
        int visibleHeight = this.surfaceHeight;

        // Quarter-turn rotations swap the surface axes so they are compared with the preview in
        // its own orientation.
        if( this.rotation == Rotation.ROTATION_270 || this.rotation == Rotation.ROTATION_90 ) {
            final int swap = visibleWidth;
            visibleWidth = visibleHeight;
            visibleHeight = swap;
        }

        // Taking the larger factor makes the scaled preview cover the visible area in both
        // directions, so both ratios below are at least 1, apart from rounding.
        final float scaleRatio = Math.max( (float) visibleWidth / this.previewWidth,
                (float) visibleHeight / this.previewHeight );
        final int scaledWidth = Math.round( this.previewWidth * scaleRatio );
        final int scaledHeight = Math.round( this.previewHeight * scaleRatio );

        float viewportWidthRatio = (float) scaledWidth / visibleWidth;
        float viewportHeightRatio = (float) scaledHeight / visibleHeight;

        float[] cube = CUBE;

        float[] textureCords = TextureRotationUtil.getRotation( this.rotation, this.flipHorizontal,
                this.flipVertical );

        if( this.scaleType == GPUImage.ScaleType.CENTER_CROP ) {
            // Fraction trimmed from each side. For a 1080x1080 surface and a 1280x720 preview,
            // scaledWidth is 1920, the width ratio is about 1.78 and the trim is (1 - 0.5625) / 2
            // = 0.21875; the height ratio is 1, so there is no vertical trim.
            final float distHorizontal = ( 1 - 1 / viewportWidthRatio ) / 2;
            final float distVertical = ( 1 - 1 / viewportHeightRatio ) / 2;

            textureCords = new float[] {
                    adjustTexCoord( textureCords[0], distHorizontal ), adjustTexCoord( textureCords[1], distVertical ),
                    adjustTexCoord( textureCords[2], distHorizontal ), adjustTexCoord( textureCords[3], distVertical ),
                    adjustTexCoord( textureCords[4], distHorizontal ), adjustTexCoord( textureCords[5], distVertical ),
                    adjustTexCoord( textureCords[6], distHorizontal ), adjustTexCoord( textureCords[7], distVertical ), };
        } else {
            // Non-crop path: x is divided by the height ratio and y by the width ratio, and the
            // texture coordinates from TextureRotationUtil are left unchanged.
            cube = new float[] {
                    CUBE[0] / viewportHeightRatio, CUBE[1] / viewportWidthRatio,
                    CUBE[2] / viewportHeightRatio, CUBE[3] / viewportWidthRatio,
                    CUBE[4] / viewportHeightRatio, CUBE[5] / viewportWidthRatio,
                    CUBE[6] / viewportHeightRatio, CUBE[7] / viewportWidthRatio, };
        }

        // clear() resets position and limit before the put, and position(0) rewinds the buffer so
        // GL reads it from the start.
        this.vertexBuffer.clear();
        this.vertexBuffer.put( cube ).position( 0 );
        this.textureBuffer.clear();
        this.textureBuffer.put( textureCords ).position( 0 );
    }

    /**
     * The preview callback is cleared before stopping, so no further frames reach onPreviewFrame.
     */
    public static void stopCameraPreview( final Camera camera ) {
        camera.setPreviewCallback( null );
        camera.stopPreview();
    }

    /**
     * Holds the queue's lock for the whole drain; a task that another thread posts meanwhile waits
     * for the lock and runs on the next pass.
     */
    private static void runAll( final Queue<Runnable> queue ) {
        synchronized( queue ) {
            while( !queue.isEmpty() )
                queue.poll().run();
        }
    }

    /**
     * Records the rotation and flips, then rebuilds the vertex and texture coordinates from them.
     */
    private void setRotation( final Rotation rotation, final boolean flipHorizontal, final boolean flipVertical ) {
        this.flipHorizontal = flipHorizontal;
        this.flipVertical = flipVertical;
        this.rotation = rotation;
        this.updateBuffers();
    }

    /**
     * Hands the camera to the GL thread, where CameraStarter gives it a preview texture and starts
     * its preview with this renderer as the frame callback.
     */
    public final void setUpSurfaceTexture( final Camera camera, final int cameraOrientation ) {
        this.runOnDraw( new CameraStarter( this, camera, cameraOrientation ) );
    }

    public final void runOnDraw( final Runnable runnable ) {
        synchronized( this.runOnDraw ) {
            this.runOnDraw.add( runnable );
        }
    }

    /**
     * Drops the frame until the encoder thread has set its ready flag; otherwise the frame is
     * stored on the encoder and a frame message is posted.
     */
    public final void queueFrame( final byte[] frameData, final int frameWidthBytes, final int frameHeight,
            final int frameRotation, final int frameOrientation, final boolean frameFlag, final int frameFormat ) {
        if( encoder != null && encoder.isReadyForFrame() )
            encoder.queueFrame( frameData, frameWidthBytes, frameHeight, frameRotation, frameOrientation,
                    frameFlag, frameFormat );
    }

    @Override
    public final void onDrawFrame( final GL10 glUnused ) {
        GLES20.glClear( GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT );

        // Pending uploads and GL tasks run first, so the filter draws with the newest texture and
        // settings.
        runAll( this.runOnDraw );
        this.filter.onDraw( this.textureId, this.vertexBuffer, this.textureBuffer );
        runAll( this.runOnPreview );

        // updateTexImage needs the GL context, so it is called here. It refreshes the
        // SurfaceTexture created by CameraStarter, which is a separate texture from textureId.
        if( this.surfaceTexture != null )
            this.surfaceTexture.updateTexImage();

        if( this.recording ) {
            // Nothing is read back until PreviewFrameUploader has reported a preview size.
            if( this.previewWidth <= 0 || this.previewHeight <= 0 )
                return;

            if( this.pixelBuffer == null )
                this.pixelBuffer = ByteBuffer.allocate( this.previewWidth * this.previewHeight * 4 );

            GLES20.glReadPixels( 0, 0, this.previewHeight, this.previewWidth, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE,
                    this.pixelBuffer );

            if( this.frameIndex == 0 ) {
                // Format 1 passes width, height, orientation, rotation in that order, while format
                // 0 passes height, width, rotation, orientation; for any other format no
                // initialisation happens.
                if( this.frameFormat == 1 )
                    lsMediaNative.InitVideo( this.previewWidth, this.previewHeight, this.frameOrientation,
                            this.frameRotation, this.videoBitrate, this.targetFrameRate, 1, this.flagA, this.flagB,
                            this.stringC, this.paramD, this.paramE, this.paramO, this.paramP, this.paramT,
                            this.paramQ, this.paramU, this.paramR, this.paramV, this.paramS, this.paramW, this.paramX,
                            this.paramY, this.paramZ, false );
                else if( this.frameFormat == 0 )
                    lsMediaNative.InitVideo( this.previewHeight, this.previewWidth, this.frameRotation,
                            this.frameOrientation, this.videoBitrate, this.targetFrameRate, 1, this.flagA, this.flagB,
                            this.stringC, this.paramD, this.paramE, this.paramO, this.paramP, this.paramT,
                            this.paramQ, this.paramU, this.paramR, this.paramV, this.paramS, this.paramW, this.paramX,
                            this.paramY, this.paramZ, false );
            } else {
                final long fpsNow = System.currentTimeMillis();

                this.fpsCounter++;
                // Rates are measured over windows of at least one second: 45 frames in 1500 ms
                // gives 45 * 1000 / 1500 = 30. The first check compares against a start of 0, so
                // it closes at once with a rate of 0 and begins the real window.
                if( fpsNow - this.fpsWindowStart >= 1000 ) {
                    this.currentFps = (int) ( this.fpsCounter * 1000 / ( fpsNow - this.fpsWindowStart ) );
                    this.fpsWindowStart = fpsNow;
                    this.fpsCounter = 0;
                }

                // Drops frames so that the encoded rate follows targetFrameRate
                final int targetFps = this.targetFrameRate;
                final int fps = (int) ( this.currentFps + 0.5 );
                boolean encodeThisFrame = true;

                // A target of 0 turns encoding off, and at or below the target every frame is
                // encoded.
                if( targetFps == 0 )
                    encodeThisFrame = false;
                else if( fps > targetFps ) {
                    // Excess frames per second plus any debt carried over; a negative sum is
                    // clamped to zero and the debt is cleared.
                    int accEst = this.frameSkipDebt + ( fps - targetFps );
                    if( accEst < 0 ) {
                        accEst = 0;
                        this.frameSkipDebt = 0;
                    }
                    // When the excess is under half the rate, single frames are dropped at
                    // intervals of skipStep. With fps 30, target 25 and no debt, accEst is 5 and
                    // 10 < 30, so skipStep is 30 / 5 = 6: five frames are kept, then one is
                    // dropped, which gives 25 per second.
                    final int skipStep = accEst != 0 && accEst * 2 < fps ? fps / accEst : 0;
                    if( skipStep != 0 )
                        if( this.skipStreak != 0 ) {
                            this.skipStreak = 0;
                            encodeThisFrame = false;
                        } else if( this.holdCount >= skipStep ) {
                            // The remainder becomes negative debt; with fps 30 and accEst 11 this
                            // is -(30 % 11) / 3 = -8 / 3 = -2, which lowers the next excess by
                            // two.
                            this.frameSkipDebt = -( fps % accEst ) / 3;
                            this.holdCount = 1;
                            encodeThisFrame = false;
                        } else {
                            this.holdCount++;
                        }
                    else {
                        // Large excess: normalStep frames in a row are dropped, then one is kept.
                        // With fps 60, target 20 and no debt, accEst is 40 and 80 >= 60, so
                        // skipStep is 0 and normalStep is 2; two frames are dropped for each one
                        // kept, which gives 20 of 60.
                        this.holdCount = 0;
                        final int normalStep = accEst / targetFps;
                        if( this.skipStreak < normalStep ) {
                            this.skipStreak++;
                            encodeThisFrame = false;
                        } else {
                            // The excess left over after whole target multiples is carried into
                            // the next decision.
                            this.frameSkipDebt = accEst % targetFps;
                            this.skipStreak = 0;
                        }
                    }
                }

                if( encodeThisFrame ) {
                    // pixelBuffer is heap-allocated, so array() exposes its backing bytes; the
                    // encoder stores a reference to this same array, not a copy.
                    this.queueFrame( this.pixelBuffer.array(), this.previewWidth, this.previewHeight,
                            this.frameRotation, this.frameOrientation, this.flagA, this.frameFormat );

                    final long encNow = System.currentTimeMillis();
                    this.fpsFrameCount++;
                    // Same one-second window formula as currentFps, counting only frames passed to
                    // queueFrame.
                    if( encNow - this.encodeWindowStart >= 1000 ) {
                        this.encodeFps = (int) ( this.fpsFrameCount * 1000 / ( encNow - this.encodeWindowStart ) );
                        this.encodeWindowStart = encNow;
                        this.fpsFrameCount = 0;
                    }
                }
            }

            // Counts every recorded draw, dropped frames included, so InitVideo runs only while
            // frameIndex is 0.
            this.frameIndex++;
        }
    }

    /**
     * Maps cameraOrientation in degrees to a Rotation, where any value other than 90, 180 or 270
     * stays NORMAL. It then rebuilds the coordinates, sizes argbBuffer on first use and posts an
     * upload of this frame.
     */
    @Override
    public final void onPreviewFrame( final byte[] data, final Camera camera ) {
        Rotation rotation = Rotation.NORMAL;
        switch( this.cameraOrientation ) {
            case 90:
                rotation = Rotation.ROTATION_90;
                break;
            case 180:
                rotation = Rotation.ROTATION_180;
                break;
            case 270:
                rotation = Rotation.ROTATION_270;
        }

        boolean flipHorizontal = this.flipHorizontal;
        boolean flipVertical = this.flipVertical;

        this.rotation = rotation;
        this.lastFlipHorizontal = flipHorizontal;
        this.lastFlipVertical = flipVertical;

        this.setRotation( rotation, flipHorizontal, flipVertical );
        Camera.Size size;
        try {
            // If the camera parameters cannot be read, this frame is skipped.
            size = camera.getParameters().getPreviewSize();
        } catch( Exception e ) {
            e.printStackTrace();
            return;
        }

        // Sized from the first preview size and not resized if that size changes later.
        if( this.argbBuffer == null )
            this.argbBuffer = ByteBuffer.allocate( ( size.width * size.height ) << 2 );

        // Queued only when nothing else is pending, so frames that arrive faster than the GL
        // thread draws are dropped and do not pile up.
        if( this.runOnDraw.isEmpty() )
            this.runOnDraw( new PreviewFrameUploader( this, data, size, camera ) );
    }

    /**
     * Stores the surface size, sets the viewport, gives the size to the filter with its program
     * current, rebuilds the coordinates and then wakes every thread waiting on frameLock.
     */
    @Override
    public final void onSurfaceChanged( final GL10 glUnused, final int width, final int height ) {
        this.surfaceWidth = width;
        this.surfaceHeight = height;
        GLES20.glViewport( 0, 0, width, height );
        GLES20.glUseProgram( this.filter.getProgram() );
        this.filter.onOutputSizeChanged( width, height );
        this.updateBuffers();
        synchronized( this.frameLock ) {
            this.frameLock.notifyAll();
        }
    }

    /**
     * Clears to opaque black, disables depth testing and calls ifNeedInit on the filter now that a
     * GL context exists.
     */
    @Override
    public final void onSurfaceCreated( final GL10 glUnused, final EGLConfig config ) {
        GLES20.glClearColor( 0.0F, 0.0F, 0.0F, 1.0F );
        GLES20.glDisable( GLES20.GL_DEPTH_TEST );
        this.filter.ifNeedInit();
    }
}

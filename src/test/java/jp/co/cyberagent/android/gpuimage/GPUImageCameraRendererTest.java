package jp.co.cyberagent.android.gpuimage;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.hardware.Camera;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// GL calls are native: under Robolectric they do nothing (no pixels are drawn or read back), so this
// follows the renderer's Java path: the filter swap and a camera frame queued, uploaded and fitted.
@RunWith(RobolectricTestRunner.class)
public class GPUImageCameraRendererTest {
    private Camera camera;

    @After
    public void release() throws Exception {
        if (camera != null) camera.release();
        TextureMovieEncoder encoder = TextureMovieEncoder.getInstance();
        // The encoder's handler appears only once its thread runs. This waits up to 100 × 10 ms =
        // 1 s so message 3 is not dropped while the thread is still starting.
        for (int i = 0; i < 100 && encoder.handler == null; i++) Thread.sleep(10);
        if (encoder.handler != null) encoder.handler.sendEmptyMessage(3);
    }

    @Test
    public void cameraFrameIsUploadedAndCroppedThroughTheSwappedFilter() {
        GPUImageCameraRenderer renderer = new GPUImageCameraRenderer(new GPUImageFilter());
        // The GL arguments are null because GL calls do nothing here. The output size is
        // 1080x1920.
        renderer.onSurfaceCreated(null, null);
        renderer.onSurfaceChanged(null, 1080, 1920);

        GPUImageFaceFilter face = new GPUImageFaceFilter();
        // runOnDraw only queues the swap, which takes effect at the next onDrawFrame, so the
        // assertion must follow that draw.
        renderer.runOnDraw(new FilterSwapper(renderer, face));
        renderer.onDrawFrame(null);
        assertSame(face, renderer.filter);
        assertSame(face, new FilterAdjuster(face).adjuster.filter);
        // Only a filter with adjustable settings gets an adjuster; a plain filter gives null.
        assertNull(new FilterAdjuster(new GPUImageFilter()).adjuster);

        camera = Camera.open();
        Camera.Parameters parameters = camera.getParameters();
        parameters.setPreviewSize(640, 480);
        camera.setParameters(parameters);
        // Set before the frame so the fit uses the rotated view size.
        renderer.cameraOrientation = 90;
        // NV21 is a full Y plane plus a half-size VU plane: 640 × 480 × 3 / 2 = 460800 bytes. All
        // 128 gives mid grey with neutral colour.
        byte[] nv21 = new byte[640 * 480 * 3 / 2];
        java.util.Arrays.fill(nv21, (byte) 128);
        renderer.onPreviewFrame(nv21, camera);
        renderer.onDrawFrame(null);

        assertEquals(640, renderer.previewWidth);
        assertEquals(480, renderer.previewHeight);
        // NV21 mid grey came out as opaque RGBA grey.
        assertEquals((byte) 0xff, renderer.argbBuffer.get(3));
        assertEquals(renderer.argbBuffer.get(0), renderer.argbBuffer.get(2));
        // 1080x1920 at 90 degrees shows 1920x1080; 640x480 scaled by 3 overflows the height by 1/3,
        // so the texture is cropped by 0.125 at top and bottom.
        float[] coords = new float[8];
        renderer.textureBuffer.get(coords);
        // The scale is max(1920/640, 1080/480) = 3, giving 1440 rows for 1080 shown, so (1 −
        // 1080/1440) / 2 = 0.125 is cut from each end.
        assertArrayEquals(new float[] {1f, 0.875f, 1f, 0.125f, 0f, 0.875f, 0f, 0.125f}, coords, 1e-4f);
    }
}

package jp.mibenex;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.graphics.Bitmap;
import android.renderscript.RSRuntimeException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// RenderScript's kernels are native: under Robolectric they run as no-ops, so the pixels are not
// blurred here; the Java path (allocations, radius check, in-place result) runs for real.
@RunWith(RobolectricTestRunner.class)
public class RenderScriptBlurTest {
    @Test
    public void blursInPlaceAndRejectsRadiusOutOfRange() {
        Bitmap image = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        // Radius 25 is still accepted, and the same bitmap comes back because the blur is written
        // into the input.
        assertSame(image, RenderScriptBlur.blur(RuntimeEnvironment.getApplication(), image, 25));
        try {
            // ScriptIntrinsicBlur takes radii up to 25 only. The catch also covers
            // RSRuntimeException's subclasses.
            RenderScriptBlur.blur(RuntimeEnvironment.getApplication(), image, 26);
            fail("radius 26 accepted");
        } catch (RSRuntimeException expected) {
        }
    }
}

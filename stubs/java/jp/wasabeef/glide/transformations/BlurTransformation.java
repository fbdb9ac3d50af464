// Working replacement for glide-transformations' BlurTransformation (jp.wasabeef, Glide 3), which
// no registry here serves: blurs a copy of the image with jp.mibenex.RenderScriptBlur and, where
// RenderScript cannot run, with a plain two-pass box blur of the same radius.
package jp.wasabeef.glide.transformations;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.RSRuntimeException;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import jp.mibenex.RenderScriptBlur;

public class BlurTransformation extends BitmapTransformation {
    private final Context context;
    private final int radius;

    public BlurTransformation(Context context, int radius) {
        super(context);
        this.context = context.getApplicationContext();
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
        Bitmap bitmap = source.copy(Bitmap.Config.ARGB_8888, true);
        try {
            return RenderScriptBlur.blur(context, bitmap, radius);
        } catch (RSRuntimeException e) {
            // The library falls back to a stack blur instead.
            boxBlur(bitmap, radius);
            return bitmap;
        }
    }

    private static void boxBlur(Bitmap bitmap, int r) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h], across = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        pass(pixels, across, w, h, r, 1, w);
        pass(across, pixels, h, w, r, w, 1);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
    }

    /** Averages each pixel with its r neighbours either side along lines of len pixels (pixel i of line l at l * lineStep + i * step). */
    private static void pass(int[] in, int[] out, int len, int lines, int r, int step, int lineStep) {
        for (int l = 0; l < lines; l++) {
            int base = l * lineStep;
            for (int i = 0; i < len; i++) {
                int a = 0, red = 0, green = 0, blue = 0, n = 0;
                for (int k = Math.max(0, i - r); k <= Math.min(len - 1, i + r); k++, n++) {
                    int c = in[base + k * step];
                    a += c >>> 24;
                    red += (c >> 16) & 0xff;
                    green += (c >> 8) & 0xff;
                    blue += c & 0xff;
                }
                out[base + i * step] = (a / n) << 24 | (red / n) << 16 | (green / n) << 8 | blue / n;
            }
        }
    }

    @Override
    public String getId() {
        // The library's id also names the sampling; this one names only the radius.
        return "BlurTransformation(radius=" + radius + ")";
    }
}

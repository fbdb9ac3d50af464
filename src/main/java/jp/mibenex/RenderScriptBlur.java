/*
 * Blurs a bitmap in place with the RenderScript intrinsic Gaussian blur and returns the same
 * bitmap object. Each call creates a RenderScript context, copies the bitmap into an input
 * allocation, blurs it into an output allocation of the same type and copies the result back over
 * the original pixels. The context is destroyed in finally, even when a step throws.
 */
package jp.mibenex;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RSRuntimeException;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

/**
 * For Android4.3 and up,renderscript does fast image blurs
 * for more details about {@link android.renderscript.ScriptIntrinsicBlur}
 * 
 */
public class RenderScriptBlur {
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    public static Bitmap blur(Context context,Bitmap image,int radius) throws RSRuntimeException{
        RenderScript renderScript=null;
        try {
            renderScript =RenderScript.create(context);
            renderScript.setMessageHandler(new RenderScript.RSMessageHandler());

            Allocation input=Allocation.createFromBitmap(renderScript,image, Allocation.MipmapControl.MIPMAP_NONE,
                    Allocation.USAGE_SCRIPT);
            /**
             * Use {@link ScriptIntrinsicBlur}
             * need APILevel 18+
             */
            Allocation output=Allocation.createTyped(renderScript,input.getType());

            // U8_4 means four 8-bit channels per pixel, matching ARGB_8888 bitmaps.
            ScriptIntrinsicBlur scriptIntrinsicBlur=ScriptIntrinsicBlur.create(renderScript,Element.U8_4(renderScript));
            scriptIntrinsicBlur.setInput(input);
            scriptIntrinsicBlur.setRadius(radius);//radius must be 0<r<=25
            scriptIntrinsicBlur.forEach(output);
            // Overwrites the caller's bitmap, which is also the value returned.
            output.copyTo(image);
        } finally {
            if (renderScript!=null){
                renderScript.destroy();
            }
        }
        return image;
    }
}

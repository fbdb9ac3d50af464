// Working replacement for com.bibi.mark.takepicture.ImageUtils, which no registry here serves:
// shows an image file in an ImageView, cut to a circle for IMAGE_TYPE_CRICLE.
package com.bibi.mark.takepicture;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.widget.ImageView;

public class ImageUtils {

    public enum ImageType { IMAGE_TYPE_CRICLE }

    private static ImageUtils instance;

    public static synchronized ImageUtils getInstance(Context context) {
        if (instance == null) {
            instance = new ImageUtils();
        }
        return instance;
    }

    /** Leaves the view as it is when the file cannot be decoded. */
    public void setHeadViewFile(ImageView view, String path, ImageType type) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return;
        }
        view.setImageBitmap(type == ImageType.IMAGE_TYPE_CRICLE ? circle(bitmap) : bitmap);
    }

    private static Bitmap circle(Bitmap source) {
        int size = Math.min(source.getWidth(), source.getHeight());
        Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Matrix centre = new Matrix();
        centre.setTranslate(-(source.getWidth() - size) / 2f, -(source.getHeight() - size) / 2f);
        shader.setLocalMatrix(centre);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(shader);
        new Canvas(result).drawCircle(size / 2f, size / 2f, size / 2f, paint);
        return result;
    }
}

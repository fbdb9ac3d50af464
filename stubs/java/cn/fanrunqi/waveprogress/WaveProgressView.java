// Working replacement for cn.fanrunqi.waveprogress.WaveProgressView, which no registry here serves:
// a round view filled from the bottom up to current / 100 under a wave line, with a text in the middle.
package cn.fanrunqi.waveprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class WaveProgressView extends View {
    private static final int MAX = 100;
    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path wave = new Path();
    private final Path clip = new Path();
    private int current;
    private String label = "";

    public WaveProgressView(Context context) {
        this(context, null);
    }

    public WaveProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        fill.setColor(0xff4fc3f7);
        text.setColor(Color.WHITE);
        text.setTextAlign(Paint.Align.CENTER);
        text.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    /** Shows current (of 100) and the given text. */
    public void setCurrent(int current, String text) {
        this.current = Math.max(0, Math.min(MAX, current));
        this.label = text;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth(), h = getHeight();
        float level = h * (1 - current / (float) MAX), amplitude = h / 20f;
        clip.reset();
        clip.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clip);
        wave.reset();
        wave.moveTo(0, level);
        for (int x = 0; x <= w; x += 4) {
            wave.lineTo(x, level + amplitude * (float) Math.sin(2 * Math.PI * x / Math.max(1, w) + current / 5.0));
        }
        wave.lineTo(w, h);
        wave.lineTo(0, h);
        wave.close();
        canvas.drawPath(wave, fill);
        canvas.restore();
        if (label != null) {
            canvas.drawText(label, w / 2f, h / 2f - (text.ascent() + text.descent()) / 2, text);
        }
    }
}

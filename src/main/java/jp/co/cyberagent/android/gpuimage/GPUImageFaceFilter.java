/*
 * Smooths an image on the GPU with an edge-keeping blur: the fragment shader mixes each pixel with
 * eight samples on a circle whose size is set in texels, and the Java side feeds it the two
 * uniforms that shape that circle. Uniform locations are looked up in onInit, the radius is pushed
 * once the program is ready, and the texel step is pushed again on every output size change. Each
 * push is queued with runOnDraw, so it reaches GL on the draw thread.
 */
package jp.co.cyberagent.android.gpuimage;

import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * Face (skin smoothing) filter: each pixel is averaged with eight neighbours at radius texels, each
 * weighted by how close its colour is, so flat skin is smoothed and edges stay sharp.
 */
public class GPUImageFaceFilter extends GPUImageFilter {
    /**
     * The eight angles step by a quarter of pi, so together they go once round the circle. A
     * sample's weight falls by four times its colour distance from the centre and stops at zero: a
     * distance of 0.1 weighs 0.6, and 0.25 or more adds nothing, which is what keeps edges sharp.
     * The centre always counts with weight 1, so the divisor never falls below 1.
     */
    public static final String FACE_FRAGMENT_SHADER = "" +
            "varying highp vec2 textureCoordinate;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "uniform highp vec2 singleStepOffset;\n" +
            "uniform highp float radius;\n" +
            "void main() {\n" +
            "    lowp vec4 centre = texture2D(inputImageTexture, textureCoordinate);\n" +
            "    mediump vec3 sum = centre.rgb;\n" +
            "    mediump float weights = 1.0;\n" +
            "    for (int i = 0; i < 8; i++) {\n" +
            "        highp float angle = float(i) * 0.7853982;\n" +
            "        highp vec2 offset = vec2(cos(angle), sin(angle)) * singleStepOffset * radius;\n" +
            "        lowp vec3 sample = texture2D(inputImageTexture, textureCoordinate + offset).rgb;\n" +
            "        mediump float weight = 1.0 - min(distance(sample, centre.rgb) * 4.0, 1.0);\n" +
            "        sum += sample * weight;\n" +
            "        weights += weight;\n" +
            "    }\n" +
            "    gl_FragColor = vec4(sum / weights, centre.a);\n" +
            "}";

    private int radius;
    private int radiusLocation;
    private int singleStepOffsetLocation;

    public GPUImageFaceFilter() {
        this(4);
    }

    public GPUImageFaceFilter(final int radius) {
        super(NO_FILTER_VERTEX_SHADER, FACE_FRAGMENT_SHADER);
        this.radius = radius;
    }

    @Override
    public void onInit() {
        super.onInit();
        radiusLocation = GLES20.glGetUniformLocation(getProgram(), "radius");
        singleStepOffsetLocation = GLES20.glGetUniformLocation(getProgram(), "singleStepOffset");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        // The location is an int that FloatUniformTask receives when the task is built, so the
        // radius can only be pushed once onInit has looked it up.
        setRadius(radius);
    }

    @Override
    public void onOutputSizeChanged(final int width, final int height) {
        super.onOutputSizeChanged(width, height);
        // One texel in texture coordinates: at a width of 720, x steps by 1/720, and the shader
        // multiplies that by radius, so a radius of 4 reaches four texels.
        runOnDraw(new Uniform2fvTask(this, singleStepOffsetLocation, new float[] {1.0f / width, 1.0f / height}));
    }

    /** Smoothing distance in texels; 0 leaves the image as it is. */
    public void setRadius(final int radius) {
        this.radius = radius;
        runOnDraw(new FloatUniformTask(this, radiusLocation, radius));
    }
}

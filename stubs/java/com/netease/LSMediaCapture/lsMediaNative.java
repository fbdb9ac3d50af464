// Stand-in for the NetEase live streaming SDK's native bridge (com.netease.LSMediaCapture.lsMediaNative): no
// encoder or network sits behind it. NV21toARGB really converts a camera frame; InitVideo records the video
// size; VideoProcessFilter takes a frame once InitVideo has run and answers how many bytes it took (0: none).
package com.netease.LSMediaCapture;

public class lsMediaNative {
    private static volatile boolean videoReady;
    private static volatile int videoWidth, videoHeight;

    /** NV21 (Y plane, then interleaved V/U at half resolution) to 4 bytes a pixel in R, G, B, A order (GL_RGBA). */
    public static void NV21toARGB(byte[] nv21, int width, int height, byte[] out) {
        int frameSize = width * height;
        for (int y = 0; y < height; y++) {
            int uvRow = frameSize + (y >> 1) * width;
            for (int x = 0; x < width; x++) {
                int luma = Math.max(0, (nv21[y * width + x] & 0xff) - 16);
                int uv = uvRow + (x & ~1);
                int v = (nv21[uv] & 0xff) - 128;
                int u = (nv21[uv + 1] & 0xff) - 128;
                int c = 1192 * luma;
                int o = (y * width + x) << 2;
                out[o] = clamp(c + 1634 * v);
                out[o + 1] = clamp(c - 833 * v - 400 * u);
                out[o + 2] = clamp(c + 2066 * u);
                out[o + 3] = (byte) 0xff;
            }
        }
    }

    private static byte clamp(int value) {
        return (byte) Math.max(0, Math.min(255, value >> 10));
    }

    public static int InitVideo(int width, int height, int orientation, int rotation, int bitrate, int frameRate,
            int streamCount, boolean flagA, boolean flagB, String config, int d, int e, int o, int p, int t, int q,
            int u, int r, int v, int s, int w, int x, int y, boolean z, boolean audioOnly) {
        videoWidth = width;
        videoHeight = height;
        videoReady = width > 0 && height > 0;
        return videoReady ? 0 : -1;
    }

    public static int VideoProcessFilter(byte[] frame, int stride, int height, int width, int rotation,
            int orientation, int pixelFormat, int filterType, boolean mirror) {
        if (!videoReady || frame == null) return 0;
        return Math.min(frame.length, stride * width);
    }
}

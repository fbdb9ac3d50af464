/*
 * Runs 16-bit PCM audio through a native speech enhancer. enhanceBytes unpacks byte pairs in the
 * device's native byte order into floats near the range -1 to 1, passes them to the native
 * enhanceSpeech, and packs the result back into bytes in the same order. The singleton holds only
 * the byte-order flag, while the native methods are static. The native library is loaded when the
 * class is first initialized.
 */
package com.netease.multimedia.vop;

import java.nio.ByteOrder;

/**
 * 语音增强类
 */
public class SpeechEnhancement {

    private boolean littleEndian = true;

    private SpeechEnhancement() {
        ByteOrder byteOrder = ByteOrder.nativeOrder();
        if (byteOrder == ByteOrder.BIG_ENDIAN) {
            littleEndian = false;
        } else if (byteOrder == ByteOrder.LITTLE_ENDIAN) {
            littleEndian = true;
        }
    }

    private static SpeechEnhancement instance = null;

    public static synchronized SpeechEnhancement getInstance() {
        if (instance != null) {
            return instance;
        } else {
            instance = new SpeechEnhancement();
            return instance;
        }
    }

    /*
     * 语音增强
     *
     * fValue[]:音频数据
     *
     */
    public static native float[] enhanceSpeech(float[] fValue);

    /*
     * 恢复语音增强器初始状态；
     *
     * @sampleRate 音频数据采样率
     *
     * return 操作是否成功，成功：true
     *
     */
    public static native boolean resetSpeechEnhancer(int sampleRate);

    /**
     * 重置语音增强器
     *
     * @param sampleRate 采样率
     */
    public static void resetEnhancer(int sampleRate) {
        SpeechEnhancement.resetSpeechEnhancer(sampleRate);
    }

    private static final int SHORT_MAX = 0x7FFF;

    /**
     * Reads bytesNumber / 2 samples, so an odd trailing byte is ignored; for example, bytesNumber
     * 5 gives 2 samples, and bytesNumber must not exceed pcmData.length.
     */
    public final byte[] enhanceBytes(byte[] pcmData, int bytesNumber) {
        float[] fDataIn = new float[bytesNumber / 2];// 负责数据类型转换
        if (littleEndian) {
            // Little-endian example: the bytes 0x00 and 0x80 combine to 0x8000, which the short
            // cast turns into -32768, giving about -1.00003 after dividing by 32767.
            for (int index = 0; index < fDataIn.length; ++index)
                fDataIn[index] = (short) ((0xff & pcmData[index * 2]) | ((0xff & pcmData[index * 2 + 1]) << 8)) / (float) SHORT_MAX;
        } else {
            for (int index = 0; index < fDataIn.length; ++index)
                fDataIn[index] = (short) ((0xff & pcmData[index * 2 + 1]) | ((0xff & pcmData[index * 2]) << 8)) / (float) SHORT_MAX;
        }

        float[] fDataOut = SpeechEnhancement.enhanceSpeech(fDataIn);

        // If the native call returns null, the caller gets its own input array back unchanged.
        if (fDataOut != null) {
            pcmData = new byte[fDataOut.length * 2];
            if (littleEndian) {
                for (int index = 0; index < fDataOut.length; ++index) {
                    // The float-to-short cast truncates toward zero, so 0.5 becomes 16383 rather
                    // than 16384.
                    short value = (short) (fDataOut[index] * SHORT_MAX);
                    pcmData[index * 2] = (byte) (value & 0xff);
                    pcmData[index * 2 + 1] = (byte) ((value >> 8) & 0xff);
                }
            } else {
                for (int index = 0; index < fDataOut.length; ++index) {
                    short value = (short) (fDataOut[index] * SHORT_MAX);
                    pcmData[index * 2] = (byte) ((value >> 8) & 0xff);
                    pcmData[index * 2 + 1] = (byte) (value & 0xff);
                }
            }
        }

        return pcmData;
    }

    //加载.so文件
    static {
        System.loadLibrary("SpeechEnhance"); // Load library
    }
}

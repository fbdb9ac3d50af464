/*
 * Process-wide singleton that owns a background looper thread for encoding. startRecording starts
 * that thread once, and run prepares a looper, installs an EncoderHandler bound to this encoder
 * and sets frameAvailable so producers can call queueFrame. queueFrame stores the frame fields on
 * this object and posts message 1, which the handler processes on the looper thread. Message 3
 * ends the loop, after which run clears the running flag, the ready flag and the handler.
 */
package jp.co.cyberagent.android.gpuimage;

import android.os.Looper;

import com.netease.LSMediaCapture.lsLogUtil;
import com.netease.LSMediaCapture.lsMediaCapturePara;

public class TextureMovieEncoder implements Runnable {
    public lsMediaCapturePara encodeParams;
    /**
     * volatile because the encoder thread writes it and threads calling queueFrame read it.
     */
    public volatile EncoderHandler handler;
    boolean running;
    byte[] frameData;
    int frameWidthBytes;
    int frameHeight;
    int frameRotation;
    int frameOrientation;
    boolean frameFlag;
    int frameFormat;
    /**
     * Set once the handler exists and cleared when the loop exits; isReadyForFrame reports it.
     */
    boolean frameAvailable;
    int paramM;
    int paramN;
    long paramO;
    int paramP;
    int paramQ;
    int paramR;
    int paramS;
    long paramT;
    int paramU;
    private static volatile TextureMovieEncoder instance = null;
    public static lsLogUtil logger = null;

    public TextureMovieEncoder() {
        this.running = false;
        this.paramM = 0;
        this.paramN = 0;
        this.paramO = 0L;
        this.paramP = 0;
        this.paramQ = 0;
        this.paramR = 0;
        this.paramS = 0;
        this.paramT = 0L;
        this.paramU = 0;
    }

    /**
     * Double-checked locking on the volatile field means getInstance creates at most one encoder.
     */
    public static TextureMovieEncoder getInstance() {
        if( instance == null )
            synchronized( TextureMovieEncoder.class ) {
                if( instance == null )
                    instance = new TextureMovieEncoder();
            }
        return instance;
    }

    public void startRecording() {
        if( logger != null )
            logger.logUtil( 4, "Encoder: startRecording", "info" );

        // A second call while the thread is running only logs a warning.
        if( this.running ) {
            if( logger != null )
                logger.logUtil( 2, "Encoder thread already running", "warning" );
        } else {
            this.running = true;
            new Thread( this, "TextureMovieEncoder" ).start();
            if( logger != null )
                logger.logUtil( 4, "sendMessage MSG_START_RECORDING", "info" );
        }
    }

    @Override
    public void run() {
        Looper.prepare();
        // The handler is created after Looper.prepare so that it binds to this thread's looper.
        this.handler = new EncoderHandler( this, this );
        this.frameAvailable = true;
        // Blocks here, dispatching messages, until the looper quits.
        Looper.loop();

        if( logger != null )
            logger.logUtil( 4, "Encoder thread exiting", "info" );

        this.running = false;
        this.frameAvailable = false;
        this.handler = null;
    }

    public boolean isReadyForFrame() {
        return this.frameAvailable;
    }

    public void queueFrame( final byte[] data, final int widthBytes, final int height, final int rotation,
            final int orientation, final boolean flag, final int format ) {
        // Each call overwrites the fields of the previous frame, so a handler that has not run yet
        // processes the latest values.
        this.frameData = data;
        this.frameWidthBytes = widthBytes;
        this.frameHeight = height;
        this.frameRotation = rotation;
        this.frameOrientation = orientation;
        this.frameFlag = flag;
        this.frameFormat = format;
        if( logger != null )
            logger.logUtil( 4, "sendMessage MSG_FRAME_AVAILABLE", "info" );
        // Before the handler exists, the frame is stored but no message is sent.
        if( this.handler != null )
            this.handler.sendMessage( this.handler.obtainMessage( 1 ) );
    }
}

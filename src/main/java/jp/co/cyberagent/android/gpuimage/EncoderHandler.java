/*
 * Processes messages on the encoder's looper thread. Message 1 hands the frame most recently
 * stored on the encoder to lsMediaNative.VideoProcessFilter, and message 3 quits the looper and
 * drops the frame reference. The handler keeps a weak reference to a target encoder and skips all
 * work once that target has been collected; the frame fields themselves are read through the
 * strongly held encoder. Any other message code throws.
 */
package jp.co.cyberagent.android.gpuimage;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.netease.LSMediaCapture.lsMediaNative;

import java.lang.ref.WeakReference;

public final class EncoderHandler extends Handler {
    final TextureMovieEncoder	encoder;
    private WeakReference<TextureMovieEncoder> encoderRef;

    public EncoderHandler( final TextureMovieEncoder encoder, final TextureMovieEncoder target ) {
        super();
        this.encoder = encoder;
        this.encoderRef = new WeakReference( target );
    }

    @Override
    public final void handleMessage( final Message msg ) {
        final int what = msg.what;
        final Object obj = msg.obj;
        final TextureMovieEncoder current = this.encoderRef.get();
        // When the weakly held target is gone, the message is dropped with a warning and not
        // processed.
        if( current == null ) {
            if( TextureMovieEncoder.logger != null )
                TextureMovieEncoder.logger.logUtil( 2, "EncoderHandler.handleMessage: encoder is null",
                        "warning" );
        } else
            switch( what ) {
                case 1:
                    // Stays 0 when there is no frame data or the format is neither 0 nor 1, so no
                    // encoded-frame callback fires.
                    int encodedFlags = 0;
                    if( this.encoder.frameFormat == 0 && this.encoder.frameData != null ) {
                        final byte[] data = this.encoder.frameData;
                        // Four bytes per pixel times frameHeight; for a frameHeight of 720 this is
                        // 2880.
                        final int stride = this.encoder.frameHeight << 2;
                        final int height = this.encoder.frameHeight;
                        final int width = this.encoder.frameWidthBytes;
                        final int rotation = this.encoder.frameRotation;
                        final int orientation = this.encoder.frameOrientation;
                        // Format 0 passes 4 as the seventh argument and format 1 passes 3; all
                        // other arguments are the same.
                        encodedFlags = lsMediaNative.VideoProcessFilter( data, stride,
                                height, width, rotation, orientation, 4, 0,
                                this.encoder.frameFlag );
                    } else if( this.encoder.frameFormat == 1 && this.encoder.frameData != null )
                        encodedFlags = lsMediaNative.VideoProcessFilter( this.encoder.frameData,
                                this.encoder.frameHeight << 2, this.encoder.frameHeight, this.encoder.frameWidthBytes,
                                this.encoder.frameRotation, this.encoder.frameOrientation, 3, 0, this.encoder.frameFlag );
                    // A nonzero result from the native call is forwarded to encodeParams as an
                    // encoded-frame notification.
                    if( encodedFlags != 0 && this.encoder.encodeParams != null )
                        this.encoder.encodeParams.onVideoFrameEncoded( encodedFlags );
                    if( TextureMovieEncoder.logger != null )
                        TextureMovieEncoder.logger.logUtil( 4, "MSG_FRAME_AVAILABLE", "info" );
                    break;
                case 3:
                    // Looper.myLooper() is the looper of the thread handling this message, so
                    // quitting it ends the loop in TextureMovieEncoder.run and lets that method
                    // reset its state.
                    final Looper looper = Looper.myLooper();
                    if( looper != null )
                        looper.quit();
                    if( TextureMovieEncoder.logger != null )
                        TextureMovieEncoder.logger.logUtil( 4, "MSG_QUIT", "info" );
                    // Releases the last pixel array handed over through queueFrame.
                    this.encoder.frameData = null;
                    break;
                default:
                    throw new RuntimeException( "Unhandled msg what=" + what );
            }
    }
}

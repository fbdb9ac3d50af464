/*
 * Adapts an Android MediaFormat to the IMediaFormat interface, tolerating a null wrapped format:
 * the getters then return 0 or null, and toString prints "null" inside the braces.
 */
package com.netease.neliveplayer.misc;

import android.annotation.TargetApi;
import android.media.MediaFormat;

public class AndroidMediaFormat implements IMediaFormat {
    private final MediaFormat mMediaFormat;

    public AndroidMediaFormat(MediaFormat mediaFormat) {
        mMediaFormat = mediaFormat;
    }

    @TargetApi(16)
    @Override
    public int getInteger(String name) {
        // A null wrapped format yields 0, so callers cannot tell it apart from a stored value of
        // zero.
        return mMediaFormat == null ? 0 : mMediaFormat.getInteger(name);
    }

    @TargetApi(16)
    @Override
    public String getString(String name) {
        return mMediaFormat == null ? null : mMediaFormat.getString(name);
    }

    @TargetApi(16)
    @Override
    public String toString() {
        StringBuilder out = new StringBuilder(128);
        out.append(getClass().getName());
        out.append('{');
        if (mMediaFormat != null)
            out.append(mMediaFormat.toString());
        else
            out.append("null");
        out.append('}');
        return out.toString();
    }
}

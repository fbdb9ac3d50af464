// Working replacement for the NetEase live player SDK's media format interface (com.netease.neliveplayer.misc):
// read access to a track's format by key, as AndroidMediaFormat implements it.
package com.netease.neliveplayer.misc;

public interface IMediaFormat {
    int getInteger(String name);

    String getString(String name);
}

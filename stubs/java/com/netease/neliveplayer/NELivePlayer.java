// Stand-in for the NetEase live player SDK's player interface (com.netease.neliveplayer.NELivePlayer): what a
// prepared-listener is handed; NEMediaPlayer is the one implementation.
package com.netease.neliveplayer;

public interface NELivePlayer {
    interface OnPreparedListener {
        void onPrepared(NELivePlayer player);
    }

    void start();
}

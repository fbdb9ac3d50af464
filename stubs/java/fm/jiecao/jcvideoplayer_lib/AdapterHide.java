// Working replacement for the JCVideoPlayer hooks the list adapters implement
// (fm.jiecao.jcvideoplayer_lib; the served AAR has another API): handed the row's cover layout
// to hide when playback starts.
package fm.jiecao.jcvideoplayer_lib;

import android.widget.RelativeLayout;

public interface AdapterHide {
    void doInHide(RelativeLayout layout);
}

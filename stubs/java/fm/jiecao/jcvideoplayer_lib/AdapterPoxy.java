// Working replacement for the JCVideoPlayer hooks the list adapters implement
// (fm.jiecao.jcvideoplayer_lib; the served AAR has another API): told the video id when playback starts.
package fm.jiecao.jcvideoplayer_lib;

public interface AdapterPoxy {
    void doInback(String videoId);
}

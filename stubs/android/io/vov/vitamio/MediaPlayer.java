// Stand-in for Vitamio's io.vov.vitamio.MediaPlayer: the player handed to the listeners of the
// stand-in VideoView. It keeps the speed and volume it is given.
package io.vov.vitamio;

public class MediaPlayer {

    public static final int MEDIA_INFO_BUFFERING_START = 701;
    public static final int MEDIA_INFO_BUFFERING_END = 702;
    public static final int MEDIA_INFO_DOWNLOAD_RATE_CHANGED = 901;

    float hiz = 1f;
    float solSes = 1f;
    float sagSes = 1f;

    public void setPlaybackSpeed(float hiz) {
        this.hiz = hiz;
    }

    public void setVolume(float solSes, float sagSes) {
        this.solSes = solSes;
        this.sagSes = sagSes;
    }

    public interface OnCompletionListener {
        void onCompletion(MediaPlayer mp);
    }

    public interface OnErrorListener {
        boolean onError(MediaPlayer mp, int what, int extra);
    }

    public interface OnPreparedListener {
        void onPrepared(MediaPlayer mp);
    }

    public interface OnBufferingUpdateListener {
        void onBufferingUpdate(MediaPlayer mp, int percent);
    }

    public interface OnInfoListener {
        boolean onInfo(MediaPlayer mp, int what, int extra);
    }
}

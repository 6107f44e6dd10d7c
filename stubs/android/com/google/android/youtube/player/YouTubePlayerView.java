// Stand-in for the YouTube Android Player API's YouTubePlayerView (the API needs the YouTube app,
// which this host lacks). It reports a successful initialisation on the main thread with a player
// that plays nothing: it keeps and logs the video it is asked to load.
package com.google.android.youtube.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class YouTubePlayerView extends View implements YouTubePlayer.Provider {

    private String video;

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initialize(String anahtar, final YouTubePlayer.OnInitializedListener dinleyici) {
        final YouTubePlayer oynatici = new YouTubePlayer() {
            @Override
            public void loadVideo(String videoId) {
                video = videoId;
                Log.i("YouTubePlayer", "video yükleniyor: " + video);
            }
        };
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                dinleyici.onInitializationSuccess(YouTubePlayerView.this, oynatici, false);
            }
        });
    }
}

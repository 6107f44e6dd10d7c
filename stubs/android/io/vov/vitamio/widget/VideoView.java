// Stand-in for Vitamio's io.vov.vitamio.widget.VideoView, which no registry here serves and which
// cannot run on this host. It decodes nothing: it opens the address with the given headers off the
// main thread, as a player would, and reports on the main thread: prepared when the address
// answers 200, an error otherwise. It plays only once start() is called.
package io.vov.vitamio.widget;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import io.vov.vitamio.MediaPlayer;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * Nothing is decoded, unlike Vitamio: start, resume and pause only flip the flag isPlaying
 * returns, and the completion, buffering and info listeners, layout and controller are kept but
 * never used. setVideoURI probes the address on a new thread; a 200 calls the prepared listener on
 * the main thread, anything else calls the error listener with what 1 and extra the status, or -1
 * on IOException.
 */
public class VideoView extends View {

    private final MediaPlayer oynatici = new MediaPlayer();
    private MediaPlayer.OnCompletionListener bitisDinleyici;
    private MediaPlayer.OnPreparedListener hazirDinleyici;
    private MediaPlayer.OnErrorListener hataDinleyici;
    private MediaPlayer.OnBufferingUpdateListener tamponDinleyici;
    private MediaPlayer.OnInfoListener bilgiDinleyici;
    private MediaController kontrol;
    private int yerlesim;
    private float oran;
    private boolean oynuyor;

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoLayout(int yerlesim, float oran) {
        this.yerlesim = yerlesim;
        this.oran = oran;
    }

    public void setMediaController(MediaController kontrol) {
        this.kontrol = kontrol;
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener dinleyici) {
        bitisDinleyici = dinleyici;
    }

    public void setOnPreparedListener(MediaPlayer.OnPreparedListener dinleyici) {
        hazirDinleyici = dinleyici;
    }

    public void setOnErrorListener(MediaPlayer.OnErrorListener dinleyici) {
        hataDinleyici = dinleyici;
    }

    public void setOnBufferingUpdateListener(MediaPlayer.OnBufferingUpdateListener dinleyici) {
        tamponDinleyici = dinleyici;
    }

    public void setOnInfoListener(MediaPlayer.OnInfoListener dinleyici) {
        bilgiDinleyici = dinleyici;
    }

    public void setVideoURI(Uri uri) {
        setVideoURI(uri, null);
    }

    public void setVideoURI(final Uri uri, final Map<String, String> basliklar) {
        final Handler anaIs = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                int kod;
                try {
                    HttpURLConnection baglanti = (HttpURLConnection) new URL(uri.toString()).openConnection();
                    if (basliklar != null) {
                        for (Map.Entry<String, String> baslik : basliklar.entrySet()) {
                            baglanti.setRequestProperty(baslik.getKey(), baslik.getValue());
                        }
                    }
                    kod = baglanti.getResponseCode();
                    baglanti.disconnect();
                } catch (IOException e) {
                    kod = -1;
                }
                final int sonuc = kod;
                anaIs.post(new Runnable() {
                    @Override
                    public void run() {
                        if (sonuc == 200) {
                            if (hazirDinleyici != null) hazirDinleyici.onPrepared(oynatici);
                        } else if (hataDinleyici != null) {
                            hataDinleyici.onError(oynatici, 1, sonuc);
                        }
                    }
                });
            }
        }).start();
    }

    public void start() {
        oynuyor = true;
    }

    public void resume() {
        oynuyor = true;
    }

    public void pause() {
        oynuyor = false;
    }

    public boolean isPlaying() {
        return oynuyor;
    }
}

// Stand-in for Google Mobile Ads' com.google.android.gms.ads.InterstitialAd: loading answers later
// on the main thread, as an ad network would, and showing only logs it.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd {

    private String reklamBirimi;
    private AdListener dinleyici;
    private boolean yuklendi;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String reklamBirimi) {
        this.reklamBirimi = reklamBirimi;
    }

    public void setAdListener(AdListener dinleyici) {
        this.dinleyici = dinleyici;
    }

    public void loadAd(AdRequest istek) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                yuklendi = true;
                if (dinleyici != null) dinleyici.onAdLoaded();
            }
        });
    }

    public boolean isLoaded() {
        return yuklendi;
    }

    public void show() {
        Log.i("InterstitialAd", "geçiş reklamı gösterildi: " + reklamBirimi);
    }
}

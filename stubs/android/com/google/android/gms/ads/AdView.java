// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdView: a plain View that the layouts
// hold; loading a banner only logs the request.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest istek) {
        Log.i("AdView", "banner reklam istendi: " + istek);
    }
}

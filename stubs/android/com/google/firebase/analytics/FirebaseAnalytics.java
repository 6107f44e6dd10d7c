// Stand-in for com.google.firebase.analytics.FirebaseAnalytics: an analytics service is not rebuilt
// here, so an event is only logged with its parameters.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/**
 * Events only reach the log, and null parameters throw here, which the library allows; getInstance
 * returns a new object per call.
 */
public class FirebaseAnalytics {

    public static FirebaseAnalytics getInstance(Context context) {
        return new FirebaseAnalytics();
    }

    public void logEvent(String olay, Bundle parametreler) {
        StringBuilder metin = new StringBuilder(olay);
        for (String anahtar : parametreler.keySet()) {
            metin.append(' ').append(anahtar).append('=').append(parametreler.get(anahtar));
        }
        Log.i("FirebaseAnalytics", metin.toString());
    }

    public static class Param {
        public static final String ITEM_ID = "item_id";
        public static final String ITEM_NAME = "item_name";
        public static final String CONTENT_TYPE = "content_type";
    }

    public static class Event {
        public static final String SELECT_CONTENT = "select_content";
    }
}

// Stand-in for the OneSignal push SDK (com.onesignal.OneSignal): a push service is not rebuilt
// here, so starting it only logs the start.
package com.onesignal;

import android.content.Context;
import android.util.Log;

public class OneSignal {

    public static Builder startInit(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;

        Builder(Context context) {
            this.context = context;
        }

        public void init() {
            Log.i("OneSignal", "bildirimler başlatıldı: " + context.getPackageName());
        }
    }
}

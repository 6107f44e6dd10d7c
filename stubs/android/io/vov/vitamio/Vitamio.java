// Stand-in for Vitamio's io.vov.vitamio.Vitamio (a native video player that no registry here
// serves): the stand-in player has no native libraries to unpack, so it is always ready.
package io.vov.vitamio;

import android.content.Context;

public class Vitamio {

    public static boolean isInitialized(Context context) {
        return true;
    }
}

// Stand-in for Vitamio's io.vov.vitamio.widget.MediaController: a plain View, with no controls.
package io.vov.vitamio.widget;

import android.content.Context;
import android.view.View;

public class MediaController extends View {

    public MediaController(Context context) {
        super(context);
    }
}

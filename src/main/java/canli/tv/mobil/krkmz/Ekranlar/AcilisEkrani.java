/*
 * Full-screen splash screen: it logs one select-content analytics event, waits about two seconds
 * on a background thread, then opens Main2Activity and closes itself.
 */
package canli.tv.mobil.krkmz.Ekranlar;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;

import canli.tv.mobil.krkmz.R;

import com.google.firebase.analytics.FirebaseAnalytics;

public class AcilisEkrani extends AppCompatActivity {

    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Title and full-screen flags are requested before the layout is set, because window
        // features must be requested before content is added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // One SELECT_CONTENT event is logged each time the splash is created, with fixed item id,
        // name and content type values.
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "1");
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "açılış");
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "image");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);


        Thread splashThread = new Thread() {

            @Override
            public void run() {
                int waited = 0;
                try {
                    // Sleeps in 100 ms steps until waited reaches 2000, so a full wait is 20
                    // steps, or 2 seconds.
                    while (waited < 2000) {
                        sleep(100);
                        waited += 100;
                    }
                } catch (InterruptedException e) {
                    // Interrupted: open the main screen right away
                } finally {
                    // Reached after the full wait, an interrupt or any other throwable. finish()
                    // removes the splash so Back does not return to it.
                    Intent i = new Intent(getApplicationContext(), Main2Activity.class);
                    startActivity(i);
                    finish();
                }

            }
        };
        splashThread.start();

    }

}

package canli.tv.mobil.krkmz.Ekranlar;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import canli.tv.mobil.krkmz.R;

/**
 * Opens a "webtarayici" channel's address, given in the extra "tarayici", in a WebView.
 */
public class TarayiciAc extends Activity {

    WebView tarayici;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tarayici_ac);

        tarayici = findViewById(R.id.tarayici);
        // Links open inside this WebView rather than in another app.
        tarayici.setWebViewClient(new WebViewClient());
        tarayici.loadUrl(getIntent().getStringExtra("tarayici"));
    }
}

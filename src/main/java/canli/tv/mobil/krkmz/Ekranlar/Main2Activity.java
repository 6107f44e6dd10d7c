/*
 * Shows the main menu and turns each of its five buttons into an Intent for another screen.
 * onCreate registers the activity itself as the click listener for every button, so onClick must
 * map each button id to a target; an id it does not name falls through to the channel list.
 */
package canli.tv.mobil.krkmz.Ekranlar;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import canli.tv.mobil.krkmz.R;

/**
 * Main menu opened by the splash: categories, all channels, favourites, what's on TV and the
 * contact form.
 */
public class Main2Activity extends Activity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);

        findViewById(R.id.btn_kategoriler).setOnClickListener(this);
        findViewById(R.id.btn_tum_kanallar).setOnClickListener(this);
        findViewById(R.id.btn_favoriler).setOnClickListener(this);
        findViewById(R.id.btn_tvdenevar).setOnClickListener(this);
        findViewById(R.id.btn_iletisim).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent i;
        if (v.getId() == R.id.btn_kategoriler) {
            i = new Intent(Main2Activity.this, TvKategori.class);
        } else if (v.getId() == R.id.btn_tvdenevar) {
            i = new Intent(Main2Activity.this, Tvdenevar.class);
        } else if (v.getId() == R.id.btn_iletisim) {
            i = new Intent(Main2Activity.this, MailGonder.class);
        } else {
            // All channels and favourites share TvListesi; favoriler "1" keeps only the stored ones.
            i = new Intent(Main2Activity.this, TvListesi.class);
            i.putExtra("kategoriid", "0");
            // The favourites button is the only one that sends "1". The all-channels button, and
            // any other unmatched id, send "0", and both send category "0".
            i.putExtra("favoriler", v.getId() == R.id.btn_favoriler ? "1" : "0");
        }
        startActivity(i);
    }
}

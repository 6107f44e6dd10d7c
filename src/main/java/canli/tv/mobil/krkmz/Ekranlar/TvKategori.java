/*
 * Category grid screen: it starts OneSignal, fetches ad settings to decide whether to show a
 * banner and an interstitial, and loads channel categories from a JSON endpoint into a GridView.
 * listele fetches the list, fills tv_model and swaps in a fresh TvKategoriAdapter. On a network
 * failure it retries with a second link, using the deneme counter shared across calls. A progress
 * dialog held in pdia is shown for each attempt and dismissed in that attempt's callback. Tapping
 * a category opens TvListesi for that category with favourites turned off.
 */
package canli.tv.mobil.krkmz.Ekranlar;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import canli.tv.mobil.krkmz.Adapter.TvKategoriAdapter;
import canli.tv.mobil.krkmz.Models.TvKategoriModel;
import canli.tv.mobil.krkmz.R;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.onesignal.OneSignal;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TvKategori extends Activity implements AdapterView.OnItemClickListener {

    GridView tv_listesi;
    String katagori;
    /**
     * Accumulates parsed categories. Only successful responses add to it, and the whole list is
     * handed to a new adapter each time.
     */
    List<TvKategoriModel> tv_model = new ArrayList<>();
    ProgressDialog pdia;
    private AdView mAdView;
    private InterstitialAd mInterstitial;


    /**
     * Counts failed category requests across retries: at 1 and 2 the request is retried on the
     * second link, and at 3 it ends with an error dialog.
     */
    int deneme = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kategoriler);

        OneSignal.startInit(this)
                .init();


        /// reklam
        // Instantiate the RequestQueue.
        RequestQueue rq = Volley.newRequestQueue(this);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, getString(R.string.reklam),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        rq.stop();


                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            JSONArray jsonArray = jsonObject.getJSONArray("reklamlar");
                            // Ad switches are read from the element at index 1 of reklamlar. If
                            // that element or either key is missing, the JSONException is caught
                            // and no ad is loaded.
                            JSONObject sonuc = jsonArray.getJSONObject(1);
                            String reklambanner = sonuc.getString("reklambanner");
                            String reklamgecis = sonuc.getString("reklamgecis");


                            if (reklambanner.equals("acik")) {
                                mAdView = findViewById(R.id.adView);
                                AdRequest adRequest1 = new AdRequest.Builder()
                                        .build();
                                mAdView.loadAd(adRequest1);

                            }
                            // The interstitial is shown from onAdLoaded as soon as it arrives, so
                            // it can appear over the category grid without any user action.
                            if (reklamgecis.equals("acik")) {
                                mInterstitial = new InterstitialAd(TvKategori.this);
                                mInterstitial.setAdUnitId(getResources().getString(R.string.admob_intertestial_id));
                                AdRequest adRequest2 = new AdRequest.Builder()
                                        .build();
                                mInterstitial.loadAd(adRequest2);
                                mInterstitial.setAdListener(new AdListener() {
                                    public void onAdLoaded() {
                                        super.onAdLoaded();
                                        if (mInterstitial.isLoaded()) {
                                            mInterstitial.show();

                                        }

                                    }


                                });
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();

                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        rq.stop();


                    }
                });
        rq.add(stringRequest);

        if (deneme == 0) {
            listele(getString(R.string.tvkategorilink));
        }

        tv_listesi = findViewById(R.id.tv_listesi);
        tv_listesi.setOnItemClickListener(this);
        katagori = getIntent().getStringExtra("kategoriid");


    }

    @Override
    public void onItemClick(AdapterView<?> listview, View v, int position, long id) {

        // getItemAtPosition returns the adapter's item, cast to TvKategoriModel. Its KategoriNo is
        // passed as kategoriid along with favoriler "0", so TvListesi filters by category only.
        TvKategoriModel listede_tiklanan = (TvKategoriModel) listview.getItemAtPosition(position);
        Intent i = new Intent(TvKategori.this, TvListesi.class);
        i.putExtra("kategoriid", listede_tiklanan.getKategoriNo());
        i.putExtra("favoriler", "0");
        startActivity(i);

    }


    public void listele(String link) {
        // Instantiate the RequestQueue.
        RequestQueue rq = Volley.newRequestQueue(this);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, link,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Stops this attempt's queue; each listele call creates its own queue.
                        rq.stop();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            JSONArray icerik = jsonObject.getJSONArray("Kanallar");
                            int boyut = icerik.length();
                            // Each entry supplies KanalLogo, KategoriNo and KategoriAdi. A missing
                            // key throws and stops the loop, keeping the entries parsed before it.
                            for (int i = 0; i < boyut; i++) {
                                JSONObject N_json_object = icerik.getJSONObject(i);
                                String logo = N_json_object.getString("KanalLogo");
                                String kategorino = N_json_object.getString("KategoriNo");
                                String kategoriad = N_json_object.getString("KategoriAdi");
                                tv_model.add(new TvKategoriModel(logo, kategorino, kategoriad));
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Also reached after a parse error, so the spinner is closed and the grid
                        // shows whatever was parsed, possibly nothing.
                        pdia.dismiss();
                        GridView listemiz = findViewById(R.id.tv_listesi);
                        TvKategoriAdapter adaptorumuz = new TvKategoriAdapter(TvKategori.this, tv_model);
                        listemiz.setAdapter(adaptorumuz);


                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        rq.stop();


                        // Trace: the first failure makes deneme 1 and takes the else branch, and
                        // the second makes it 2 and takes the deneme == 2 branch; both retry with
                        // tvkategorilink2. The third failure shows the baglanti message, and its
                        // OK button finishes the screen.
                        deneme = deneme + 1;
                        pdia.dismiss();
                        if (deneme == 3) {

                            pdia.dismiss();
                            Toast.makeText(TvKategori.this, R.string.baglanti, Toast.LENGTH_SHORT).show();
                            AlertDialog.Builder alert = new AlertDialog.Builder(TvKategori.this);
                            alert.setTitle(getString(R.string.app_name));
                            alert.setIcon(R.drawable.tv_icon);
                            alert.setMessage(R.string.baglanti);
                            alert.setPositiveButton(R.string.Tamam, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    finish();
                                }
                            });
                            alert.show();
                        } else if (deneme == 2) {
                            pdia.dismiss();
                            listele(getString(R.string.tvkategorilink2));
                        } else {
                            pdia.dismiss();
                            listele(getString(R.string.tvkategorilink2));
                        }

                    }
                });
        rq.add(stringRequest);

        // The dialog is created after the request is queued. The callback is delivered later on
        // the main thread, by which time pdia refers to this attempt's dialog.
        // setCancelable(false) keeps the user from dismissing it.
        pdia = new ProgressDialog(this);
        pdia.setMessage("Yükleniyor");
        pdia.setCancelable(false);
        pdia.show();
    }

}

/*
 * Channel list screen: it downloads every channel from a JSON endpoint and keeps those matching
 * the kategoriid extra, or all of them when it is "0", optionally only favourites, then shows them
 * in a searchable grid. onCreate creates an initial empty adapter, wires the search box through
 * arama, requests ad settings through reklam, then starts listele. On success listele replaces
 * adaptorumuz with an adapter built from tv_model. The search text watcher reads the adaptorumuz
 * field at each change, so after loading it filters the adapter shown in the grid. Tapping a
 * channel opens a player chosen by its PlayerType.
 */
package canli.tv.mobil.krkmz.Ekranlar;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Toast;

import canli.tv.mobil.krkmz.Adapter.TvKanalAdapter;
import canli.tv.mobil.krkmz.Database.VeriTabani;
import canli.tv.mobil.krkmz.Models.TvListModel;
import canli.tv.mobil.krkmz.R;
import canli.tv.mobil.krkmz.YardimciSiniflar.CustomRequest;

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

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TvListesi extends Activity implements AdapterView.OnItemClickListener {

    GridView tv_listesi;
    String katagori;
    String favoriler;
    /**
     * Filled by listele with the channels that pass the category and favourite checks, and passed
     * to each new TvKanalAdapter.
     */
    List<TvListModel> tv_model = new ArrayList<>();
    TvKanalAdapter adaptorumuz;
    ArrayAdapter<TvListModel> dataAdapter;
    GridView listemiz;
    ProgressDialog pdia;
    private AdView mAdView;
    private InterstitialAd mInterstitial;


    /**
     * Number of failed channel requests across retries; it decides whether listele is called again
     * with the backup link.
     */
    int deneme = 0;
    /**
     * Hides the soft keyboard attached to the given view's window; used when the search box loses
     * focus.
     */
    public void hideKeyboard(View view) {
        InputMethodManager inputMethodManager =(InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       setContentView(R.layout.activity_tv_list);

        tv_listesi = findViewById(R.id.tv_listesi);
        tv_listesi.setOnItemClickListener(this);
        tv_listesi.setTextFilterEnabled(true);




        // Both extras are read before listele runs, because its filter compares each channel
        // against them. TvKategori passes favoriler "0".
        katagori = getIntent().getStringExtra("kategoriid");
        favoriler = getIntent().getStringExtra("favoriler");
        // Created before arama so the text watcher has an adapter to filter even if the user types
        // before the channel list arrives.
        adaptorumuz = new TvKanalAdapter(this, tv_model,getApplication());
        dataAdapter = new ArrayAdapter<>(this,
                R.layout.activity_tv_list, tv_model);

        arama();
        reklam();



       if (deneme == 0) {
            listele(getString(R.string.kanallarlink));
        }


    }

    @Override
    public void onItemClick(AdapterView<?> listview, View v, int position, long id) {

        TvListModel listede_tiklanan = (TvListModel) listview.getItemAtPosition(position);

        // PlayerType picks the target: webtarayici opens the URL in TarayiciAc, direkac hands it
        // to any app that can view it, and youtube goes to YoutubePlay. Every other value goes to
        // TvPlay with all the stream settings.
        if (listede_tiklanan.getPlayerType().equals("webtarayici")) {
            Intent i = new Intent(TvListesi.this, TarayiciAc.class);
            i.putExtra("tarayici", listede_tiklanan.getServerUrl());
            startActivity(i);
        } else if (listede_tiklanan.getPlayerType().equals("direkac")) {
            try {
                // Uses ACTION_VIEW with the raw server URL. If no installed app handles it, the
                // exception is caught and a toast is shown instead of a crash.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(listede_tiklanan.getServerUrl())));
            } catch (ActivityNotFoundException e) {
                Toast.makeText(TvListesi.this, "Bu kanalı açacak uygulama bulunamadı", Toast.LENGTH_SHORT).show();
            }
        } else if (listede_tiklanan.getPlayerType().equals("youtube")) {

            Intent i = new Intent(TvListesi.this, YoutubePlay.class);
            i.putExtra("ServerUrl", listede_tiklanan.getServerUrl());
            i.putExtra("KanalAdi", listede_tiklanan.getKanalAdi());
            i.putExtra("Aciklama", listede_tiklanan.getAciklama());
            startActivity(i);


        } else {

            // TvPlay receives the channel id, URL and name, plus the UserAgent, Headers,
            // PatternText and StaticText strings taken from the JSON.
            Intent i = new Intent(TvListesi.this, TvPlay.class);
            i.putExtra("id", listede_tiklanan.getKanalNo());
            i.putExtra("ServerUrl", listede_tiklanan.getServerUrl());
            i.putExtra("KanalAdi", listede_tiklanan.getKanalAdi());
            i.putExtra("UserAgent", listede_tiklanan.getUserAgent());
            i.putExtra("Headers", listede_tiklanan.getHeaders());
            i.putExtra("PatternText", listede_tiklanan.getPatternText());
            i.putExtra("StaticText", listede_tiklanan.getStaticText());
            startActivity(i);


        }

    }


    public void listele(String link) {
        // Instantiate the RequestQueue.
        RequestQueue rq = Volley.newRequestQueue(this);
        // The success listener is typed for JSONObject, so the body is not parsed by hand here.
        CustomRequest jsonReq = new CustomRequest(Request.Method.GET, link, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                rq.stop();


                try {
                    JSONArray icerik = response.getJSONArray("Kanallar");
                    int boyut = icerik.length();
                    // Every key is read with getString, so a channel missing any of the twelve
                    // fields throws and ends the loop, keeping only the channels added before it.
                    for (int i = 0; i < boyut; i++) {
                        JSONObject N_json_object = icerik.getJSONObject(i);
                        String logo = N_json_object.getString("KanalLogo");
                        String url = N_json_object.getString("ServerUrl");
                        String adi = N_json_object.getString("KanalAdi");
                        String user = N_json_object.getString("UserAgent");
                        String headers = N_json_object.getString("Headers");
                        String bolmeyeri = N_json_object.getString("PatternText");
                        String StaticText = N_json_object.getString("StaticText");
                        String kategorino = N_json_object.getString("KategoriNo");
                        String kategoriad = N_json_object.getString("KategoriAdi");
                        String kanalid = N_json_object.getString("KanalNo");
                        String tarayici = N_json_object.getString("PlayerType");
                        String aciklama = N_json_object.getString("Aciklama");

                        // Favourite mode opens the database for each channel and keeps the channel
                        // only when kanalFavoriMi returns 2. The database is closed after every
                        // check.
                        if (favoriler.equals("1")) {
                            VeriTabani veriTabani = new VeriTabani(getApplicationContext());
                            if (veriTabani.kanalFavoriMi(kanalid) == 2) {
                                // The category rule is the same in both modes: a channel is kept
                                // when its KategoriNo equals katagori, and every channel is kept
                                // when katagori is "0". For example, katagori "5" keeps only
                                // KategoriNo "5".
                                if (kategorino.equals(katagori)) {
                                    tv_model.add(new TvListModel(adi, url, logo, user, headers, bolmeyeri, StaticText, kategorino, kategoriad, kanalid, tarayici,aciklama));
                                } else if (katagori.equals("0")) {
                                    tv_model.add(new TvListModel(adi, url, logo, user, headers, bolmeyeri, StaticText, kategorino, kategoriad, kanalid, tarayici,aciklama));
                                }
                            }
                            veriTabani.close();
                        } else {

                            if (kategorino.equals(katagori)) {
                                tv_model.add(new TvListModel(adi, url, logo, user, headers, bolmeyeri, StaticText, kategorino, kategoriad, kanalid, tarayici,aciklama));
                            } else if (katagori.equals("0")) {
                                tv_model.add(new TvListModel(adi, url, logo, user, headers, bolmeyeri, StaticText, kategorino, kategoriad, kanalid, tarayici,aciklama));
                            }


                        }

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Also reached after a parse error. The adapter is rebuilt from tv_model and
                // stored in adaptorumuz, so later searches filter the adapter the grid shows.
                pdia.dismiss();
                listemiz = findViewById(R.id.tv_listesi);
                adaptorumuz = new TvKanalAdapter(TvListesi.this, tv_model, getApplication());
                listemiz.setAdapter(adaptorumuz);


            }
        },

                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        rq.stop();
                        // Trace: failures 1 and 2 both retry with kanallarlink2, each with a new
                        // progress dialog. The third failure only shows a toast and leaves the
                        // grid as it is.
                        deneme = deneme + 1;
                        pdia.dismiss();
                        if (deneme == 3) {
                            Toast.makeText(TvListesi.this, "Sunucuya ulaşılamıyor...", Toast.LENGTH_SHORT).show();

                        } else if (deneme == 2) {
                            pdia.dismiss();
                            listele(getString(R.string.kanallarlink2));
                        } else {
                            pdia.dismiss();
                            listele(getString(R.string.kanallarlink2));
                        }
                    }
                });

        rq.add(jsonReq);


        // Created after queuing. Responses are delivered later on the main thread, so the
        // callbacks dismiss this attempt's dialog through pdia.
        pdia = new ProgressDialog(this);
        pdia.setMessage("Yükleniyor");
        pdia.setCancelable(false);
        pdia.show();
    }




    /**
     * Fetches the same ad settings as the category screen but reads the element at index 2 of
     * reklamlar. The banner and the interstitial are each enabled only when their value is acik.
     */
    public void reklam() {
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
                            // A missing element or key throws JSONException, which is caught, so
                            // no ad is loaded.
                            JSONObject sonuc = jsonArray.getJSONObject(2);
                            String reklambanner = sonuc.getString("reklambanner");
                            String reklamgecis = sonuc.getString("reklamgecis");


                            if (reklambanner.equals("acik")) {
                                mAdView = findViewById(R.id.adView);
                                AdRequest adRequest1 = new AdRequest.Builder()
                                        .build();
                                mAdView.loadAd(adRequest1);

                            }
                            if (reklamgecis.equals("acik")) {
                                mInterstitial = new InterstitialAd(TvListesi.this);
                                mInterstitial.setAdUnitId(getResources().getString(R.string.admob_intertestial_id));
                                AdRequest adRequest2 = new AdRequest.Builder()
                                        .build();
                                mInterstitial.loadAd(adRequest2);
                                // Shows the interstitial as soon as it finishes loading, without
                                // waiting for any user action.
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
                        // Ad errors are ignored apart from stopping the queue; the channel list is
                        // unaffected.
                        rq.stop();


                    }
                });
        rq.add(stringRequest);

    }



    /**
     * Wires the search box: losing focus hides the keyboard, and every text change filters
     * adaptorumuz by the whole current text.
     */
    public void arama() {
        EditText  edt_kanal_ara=  findViewById(R.id.txt_kanal_ara);

        edt_kanal_ara.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    hideKeyboard(v);
                }
            }
        });

        edt_kanal_ara.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                System.out.println("Text [" + s + "] - Start [" + start + "] - Before ["
                        + before + "] - Count [" + count + "]");
                adaptorumuz.getFilter().filter(s.toString());
                // count < before marks a deletion: going from ab to a gives before 1 and count 0.
                // The adapter is then reset and filtered again with the shorter text in the try
                // block below.
                if (count < before) {
                    // We're deleting char so we need to reset the adapter data
                    adaptorumuz.resetData();
                }

                try{



                    adaptorumuz.getFilter().filter(s.toString());
                }catch (Exception e){
                    e.printStackTrace();
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

}

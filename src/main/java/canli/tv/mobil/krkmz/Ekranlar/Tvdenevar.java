/*
 * Shows what is on air on each channel in a grid, with banner and interstitial ads switched on or
 * off by remote config. onCreate queues the ad-settings request; listele then fetches the
 * schedule, fills tv_model and attaches a TvdenevarAdapter, with a non-cancelable progress dialog
 * covering the wait. Tapping any cell opens TvListesi.
 */
package canli.tv.mobil.krkmz.Ekranlar;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import canli.tv.mobil.krkmz.Adapter.TvdenevarAdapter;
import canli.tv.mobil.krkmz.Models.TvdenevarModel;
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

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Tvdenevar extends Activity implements AdapterView.OnItemClickListener{
    GridView tv_listesi;
    /**
     * Filled once by listele and then handed to the adapter.
     */
    List<TvdenevarModel>tv_model=new ArrayList<TvdenevarModel>();
    String katagori;
    ProgressDialog pdia;
    private AdView mAdView;
    private InterstitialAd mInterstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tvdenevar);
        RequestQueue rq= Volley.newRequestQueue(this);
        StringRequest stringRequest=new StringRequest(Request.Method.GET, getString(R.string.reklam), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                rq.stop();

                try {

                    JSONObject icerik=new JSONObject(response);
                    JSONArray reklamlar=icerik.getJSONArray("reklamlar");
                    // Entry 3 of the "reklamlar" array holds this screen's banner and interstitial
                    // switches, and each ad loads only when its value is "acik". A malformed reply
                    // is logged and neither ad is shown.
                    JSONObject sonuc=reklamlar.getJSONObject(3);
                    String banner=sonuc.getString("reklambanner");
                    String geçis=sonuc.getString("reklamgecis");
                    if(banner.equals("acik"))
                    {
                        mAdView=findViewById(R.id.adView);
                        AdRequest adRequest=new AdRequest.Builder().build();
                        mAdView.loadAd(adRequest);
                    }
                    if(geçis.equals("acik"))
                    {
                        mInterstitial=new InterstitialAd(Tvdenevar.this);
                        mInterstitial.setAdUnitId(getResources().getString(R.string.admob_intertestial_id));
                        mInterstitial.loadAd(new AdRequest.Builder().build());

                        mInterstitial.setAdListener(new AdListener()
                        {
                            @Override
                            public void onAdLoaded() {
                                super.onAdLoaded();
                                if(mInterstitial.isLoaded())
                                {
                                    mInterstitial.show();
                                }
                            }
                        });

                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }



            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                rq.stop();

                Toast.makeText(Tvdenevar.this,"hata",Toast.LENGTH_SHORT).show();

            }
        });

        rq.add(stringRequest);
        listele();
        tv_listesi=findViewById(R.id.tv_listesi);
        tv_listesi.setOnItemClickListener(this);
        katagori=getIntent().getStringExtra("kategoriid");
    }

    /**
     * Every cell opens the same full channel list: kategoriid and favoriler are "0" whatever
     * position was tapped.
     */
    @Override
    public void onItemClick(AdapterView<?> listview, View v, int position, long id) {



        Intent i=new Intent(this,TvListesi.class);
        i.putExtra("kategoriid","0");
        i.putExtra("favoriler","0");

        startActivity(i);
    }

    /**
     * Parses each "Yayinakisi" entry into a model of logo, time, channel name and programme text.
     * A JSON error stops parsing at that entry, but the dialog is still dismissed and the entries
     * parsed so far are shown. A failed request only dismisses the dialog and leaves the grid
     * empty.
     */
    public void listele()
    {
        RequestQueue rq = Volley.newRequestQueue(this);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, getString(R.string.yayinakisilink),new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                rq.stop();

                try {
                    JSONObject icerik = new JSONObject(response);
                    JSONArray N_json_array = icerik.getJSONArray("Yayinakisi");
                    int boyut=N_json_array.length();
                    for (int i=0;i<boyut;i++) {
                        JSONObject N_json_object = N_json_array.getJSONObject(i);
                        String logo = N_json_object.getString("KanalLogo");
                        String zaman = N_json_object.getString("Zamani");
                        String aciklama = N_json_object.getString("Program");
                        String kanalAdi = N_json_object.getString("Kanaladi");
                        tv_model.add(new TvdenevarModel(logo,zaman,kanalAdi,aciklama));

                    }



                } catch (JSONException e) {
                    e.printStackTrace();
                }
                pdia.dismiss();

                GridView listemiz = findViewById(R.id.tv_listesi);

                TvdenevarAdapter adaptorumuz = new TvdenevarAdapter(Tvdenevar.this, tv_model);
                listemiz.setAdapter(adaptorumuz);

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                rq.stop();

                pdia.dismiss();

            }
        });
        rq.add(stringRequest);


        // The dialog is created after the request is queued. Volley delivers callbacks on the main
        // thread, so they cannot run before this method returns, and pdia is set by the time they
        // dismiss it.
        pdia = new ProgressDialog(this);
        pdia.setMessage("Yükleniyor");
        pdia.setCancelable(false);
        pdia.show();



    }
}

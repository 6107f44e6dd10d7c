/*
 * Plays a live TV channel from a comma-separated list of sources carried in the intent, trying
 * them in order until one plays. The counter deneme indexes parallel lists of URLs, regex
 * patterns, static prefixes and referers. A blank pattern hands the URL straight to the Vitamio
 * VideoView through init; otherwise kanalayikla fetches the page and extracts the stream link
 * before calling init. A player error, a failed page request, a pattern that does not match or an
 * empty extracted link advances deneme and retries the next source while hatabildir2 posts a
 * report; after the last source, hatabildir posts a final report and shows a dialog that closes
 * the activity. reklam runs alongside and loads an interstitial ad when the remote config enables
 * it.
 */
package canli.tv.mobil.krkmz.Ekranlar;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import canli.tv.mobil.krkmz.R;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.vov.vitamio.MediaPlayer;
import io.vov.vitamio.Vitamio;
import io.vov.vitamio.widget.MediaController;
import io.vov.vitamio.widget.VideoView;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TvPlay extends Activity implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener,
        MediaPlayer.OnPreparedListener, MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnInfoListener{
    String Headers;
    String PatternText;
    String StaticText;
    String UserAgent;
    /**
     * These lists run in parallel: entry i of bolme_text, statik_text and header_bol belongs to
     * entry i of server_list, so each list must have at least as many entries as server_list.
     */
    String[] bolme_text;
    /**
     * Index of the source being tried. It only increases, and it equals server_list.length once
     * every source has failed.
     */
    int deneme = 0;
    String[] server_list;
    String[] header_bol;
    String[] statik_text;
    String id, tv_Adi, tv_url;

    private TextView downloadRateView;
    private TextView loadRateView;
    private VideoView mVideoView;
    private ProgressBar load;

    private InterstitialAd mInterstitial;
    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without an initialised Vitamio the activity returns before any layout is set, so nothing
        // is shown or played.
        if (!Vitamio.isInitialized(getApplicationContext())) return;
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_tv);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, getIntent().getStringExtra("KanalAdi"));
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, getIntent().getStringExtra("KanalAdi"));
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "image");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);

        id=getIntent().getStringExtra("id");
        tv_Adi=getIntent().getStringExtra("KanalAdi");
        tv_url=getIntent().getStringExtra("ServerUrl");
        UserAgent=getIntent().getStringExtra("UserAgent");
        Headers=getIntent().getStringExtra("Headers");
        /*--------------Pattern Gönderme ----------*/
        PatternText=getIntent().getStringExtra("PatternText");
        StaticText=getIntent().getStringExtra("StaticText");

        // String.split drops trailing empty strings, so a blank last pattern, prefix or referer
        // needs a space to keep its slot. For example, ServerUrl "a,b" with PatternText " ,x"
        // plays a directly and, if that fails, fetches page b and applies pattern x.
        server_list=tv_url.split(",");
        bolme_text=PatternText.split(",");
        statik_text=StaticText.split(",");
        header_bol=Headers.split(",");

        //reklam kontrol ediliyor
        reklam();

        // A blank pattern for the first source means its URL is itself the stream.
        if (bolme_text[deneme].trim().equals("") || bolme_text[deneme].trim()==null )
        {
            init(server_list[deneme].trim());
        }
        else
        {
            kanalayikla();
        }

        Toast.makeText(this, "Lütfen bekleyin...", Toast.LENGTH_LONG).show();



    }

    /**
     * Binds the views and starts loading link in the player. It is called again for each retried
     * source, which rebinds the same views and listeners.
     */
    public void init(String link) {


        Toast.makeText(this, "İyi seyirler...", Toast.LENGTH_LONG).show();
        load=findViewById(R.id.load);
        downloadRateView = findViewById(R.id.download_rate);
        loadRateView = findViewById(R.id.load_rate);

        mVideoView = findViewById(R.id.surface_view);
        mVideoView.setVideoLayout(2, 0);
        mVideoView.setMediaController(new MediaController(this));
        mVideoView.setOnCompletionListener(this);
        mVideoView.setOnPreparedListener(this);
        mVideoView.setOnErrorListener(this);
        mVideoView.setOnBufferingUpdateListener(this);
        mVideoView.setOnInfoListener(this);
        // The user-agent header is passed only when the extra is non-empty; otherwise the URI is
        // set without headers.
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("user-agent", UserAgent);
        Uri videoUri=Uri.parse(link);

        if(UserAgent!=null && !UserAgent.equals(""))
        {
            mVideoView.setVideoURI(videoUri,hashMap);
        }
        else
        {
            mVideoView.setVideoURI(videoUri);
        }



        mVideoView.requestFocus();
        // This replaces the activity registered as the prepared listener above. Preparing
        // therefore sets normal speed and full volume, then hides the spinner and starts playback.
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                mediaPlayer.setPlaybackSpeed(1.0f);
                mediaPlayer.setVolume(1,1);
                loadComplete(mediaPlayer);
            }


        });

        // The spinner stays visible until the player is prepared and loadComplete hides it.
        loading();
    }

    private void loading() {load.setVisibility(View.VISIBLE);}
    private void loadComplete(MediaPlayer mp) {
        load.setVisibility(View.GONE);
                mVideoView.start();
                mVideoView.resume();
    }

    /**
     * Buffering start pauses playback, only if it is playing, and shows the spinner with blanked
     * rate labels; buffering end restarts playback and hides them. A rate change writes extra as
     * kb/s, so 512 shows "512kb/s". Returning true marks every info event as handled.
     */
    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        switch (what) {
            case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                if (mVideoView.isPlaying()) {
                    mVideoView.pause();
                    load.setVisibility(View.VISIBLE);
                    downloadRateView.setText("");
                    loadRateView.setText("");
                    downloadRateView.setVisibility(View.VISIBLE);
                    loadRateView.setVisibility(View.VISIBLE);
                }
                break;
            case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                mVideoView.start();
                load.setVisibility(View.GONE);
                downloadRateView.setVisibility(View.GONE);
                loadRateView.setVisibility(View.GONE);
                break;

            case MediaPlayer.MEDIA_INFO_DOWNLOAD_RATE_CHANGED:
                downloadRateView.setText("" + extra + "kb/s" + "  ");
                break;



        }


        return true;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        // Fills the percentage label that buffering start makes visible.
        loadRateView.setText(percent + "%");
    }
    @Override
    public void onPrepared(MediaPlayer mp) {

        Log.d("ONLINE TV", "Prepared");
        loadComplete(mp);


    }

    /**
     * Advances to the next source. Past the last one it sends the final report; otherwise it plays
     * the next URL directly or fetches it as a page, and sends an intermediate report naming the
     * source that just failed. With two sources, a failure on the first sets deneme to 1 and
     * retries; a failure on the second sets it to 2 and ends with hatabildir.
     */
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        Log.d("ONLINE TV", "Error");

        deneme++;
        if(deneme==server_list.length)
        {
            hatabildir();
        }
        else if (bolme_text[deneme].trim().equals("") || bolme_text[deneme].trim()==null)
        {
            init(server_list[deneme].trim());
            hatabildir2();
        }
        else
        {
            kanalayikla();
            hatabildir2();

        }

        // Handled here, so the player shows no error of its own.
        return true;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {


        Log.d("ONLINE TV", "Complete");

    }


    // Fetches the page and extracts the stream link with the channel's pattern
    public void kanalayikla()
    {
        // A new queue is made per call and stopped in either callback once the request completes.
        RequestQueue rq= Volley.newRequestQueue(this);
        StringRequest stringRequest=new StringRequest(Request.Method.GET, server_list[deneme].trim(), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                rq.stop();
                // Only the first match is used, and the link is its capture group 1.
                Pattern p= Pattern.compile(bolme_text[deneme].trim());
                Matcher m=p.matcher(response);
                if(m.find())
                {
                    if(statik_text[deneme].trim().equals("") || statik_text[deneme].trim()==null)
                    {
                        String url=m.group(1);
                        String link=url.replace("\\/", "/");
                        if(link.equals("") || link==null)
                        {
                            // An empty link fails this source as a player error does.
                            onError(null, 0, 0);
                        }
                        else
                        {
                            init(link);
                        }

                    }
                    else
                    {
                        String url=m.group(1);
                        String url1=statik_text[deneme].trim();
                        String url_toplam=url1+url;
                        String link=url_toplam.replace("\\/", "/");
                        if(link.equals("") || link==null)
                        {
                            // An empty link fails this source as a player error does.
                            onError(null, 0, 0);
                        }
                        else
                        {
                            init(link);
                        }
                    }
                }



                else {
                    // No match counts as a failed source, the same as a network error below:
                    // advance, then play the next source, fetch it as a page, or send the final
                    // report.
                    deneme++;
                    if(deneme==server_list.length)
                    {
                        hatabildir();
                    } else if (bolme_text[deneme].trim().equals(""))
                    {
                        init(server_list[deneme].trim());
                        hatabildir2();
                    } else
                    {
                        kanalayikla();
                        hatabildir2();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                rq.stop();
                deneme++;
                if(deneme==server_list.length)
                {
                    hatabildir();
                } else if (bolme_text[deneme].trim().equals(""))
                {
                    init(server_list[deneme].trim());
                    hatabildir2();
                } else
                {
                    kanalayikla();
                    hatabildir2();
                }

            }
        })
        {
            // Headers are built per request from the current deneme, so each retried page gets its
            // own referer. User-Agent is sent only when non-empty, and Referer only when the
            // Headers extra is non-empty.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                if(!UserAgent.equals("")) {
                    params.put("User-Agent", UserAgent);
                }
                if(!Headers.equals(""))
                {
                    params.put("Referer",header_bol[deneme].trim());
                }

                return params;

            }


        };
        rq.add(stringRequest);

    }

    /**
     * Final report after all sources fail. It posts the channel name, id and last tried URL to the
     * reporting endpoint, then shows the server's reply in a toast and in a dialog whose button
     * finishes the activity. If the post fails, only a toast appears and the activity stays open.
     */
    public void hatabildir() {
        RequestQueue rq = Volley.newRequestQueue(this);

        StringRequest stringRequest= new StringRequest(Request.Method.POST,getString(R.string.mailgonder),new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                rq.stop();
                Toast.makeText(TvPlay.this,response,Toast.LENGTH_SHORT).show();
                AlertDialog.Builder alert = new AlertDialog.Builder(TvPlay.this);
                alert.setTitle("Sorunlu Kanal Birdirme");
                alert.setMessage(response);
                alert.setPositiveButton("Tamam", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        finish();
                    }
                });
                alert.show();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                rq.stop();

                Toast.makeText(TvPlay.this, "Bir sorun oluştu ve geliştiriciye bildirildi", Toast.LENGTH_SHORT).show();

            }
        })
        {
            @Override
            public Map<String,String> getParams()
            {
                Map<String,String> params = new HashMap<String, String>();
                params.put("baslik",tv_Adi);
                params.put("id",id);
                // deneme has already been advanced past the failed source, so deneme-1 names it.
                // After the last failure, deneme equals server_list.length and this is the final
                // entry.
                params.put("mesaj","Bu kanal çalışmıyor url:"+server_list[deneme-1].trim()+"   kanal adi:"+tv_Adi);
                params.put("amac","Kanal Hata");
                return params;
            }

        };

        rq.add(stringRequest);

    }

    /**
     * Sends the same report as hatabildir on intermediate failures and ignores the reply, so
     * playback of the next source carries on without interruption.
     */
    public void hatabildir2() {
        RequestQueue rq = Volley.newRequestQueue(this);

        StringRequest stringRequest= new StringRequest(Request.Method.POST,getString(R.string.mailgonder),new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                rq.stop();

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                rq.stop();


            }
        })
        {
            @Override
            public Map<String,String> getParams()
            {
                Map<String,String> params = new HashMap<String, String>();
                params.put("baslik",tv_Adi);
                params.put("id",id);
                params.put("mesaj","Bu kanal çalışmıyor url:"+server_list[deneme-1].trim()+"   kanal adi:"+tv_Adi);
                params.put("amac","Kanal Hata");
                return params;
            }

        };

        rq.add(stringRequest);

    }

    /**
     * Reads the ad settings: entry 4 of the "reklamlar" array controls this screen's interstitial,
     * which is shown as soon as it loads when the value is "acik". A malformed reply is only
     * logged and a failed request is ignored, so playback never waits on it.
     */
    public void reklam()
    {
        RequestQueue rq= Volley.newRequestQueue(this);
        StringRequest stringRequest=new StringRequest(Request.Method.GET, getString(R.string.reklam), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                rq.stop();

                try {

                    JSONObject icerik=new JSONObject(response);
                    JSONArray reklamlar=icerik.getJSONArray("reklamlar");
                    JSONObject sonuc=reklamlar.getJSONObject(4);
                    String geçis=sonuc.getString("reklamgecis");
                    if(geçis.equals("acik"))
                    {
                        mInterstitial=new InterstitialAd(TvPlay.this);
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
            }
        });

        rq.add(stringRequest);
    }

}

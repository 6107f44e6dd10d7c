/*
 * Taps channels by name through Yardimci.kanalaDokun and checks the Intent each PlayerType
 * produces: a WebView screen, an outside app, the YouTube screen, or TvPlay with all its stream
 * extras. The opened screens are then built from those Intents to check what they load or show.
 */
package canli.tv.mobil.krkmz.Ekranlar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import canli.tv.mobil.krkmz.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** J7 and J9: a tapped channel opens by its PlayerType; a YouTube channel plays in YoutubePlay. */
@RunWith(RobolectricTestRunner.class)
public class KanalAcmaTest extends Yardimci {

    @Test
    public void kanalOynaticiTurunegoreAcilir() throws Exception {
        Intent web = Yardimci.kanalaDokun("Web Tele");
        assertEquals(TarayiciAc.class.getName(), web.getComponent().getClassName());
        // TarayiciAc passes the "tarayici" extra straight to loadUrl, so the WebView's last URL is
        // the channel's address.
        TarayiciAc tarayici = Robolectric.buildActivity(TarayiciAc.class, web).setup().get();
        assertEquals("http://localhost:8765/sayfa.html",
                shadowOf((WebView) tarayici.findViewById(R.id.tarayici)).getLastLoadedUrl());

        // An external channel fires ACTION_VIEW on the stream address, so another app is chosen to
        // play it.
        Intent dis = Yardimci.kanalaDokun("Dış Kanal");
        assertEquals(Intent.ACTION_VIEW, dis.getAction());
        assertEquals("http://localhost:8765/yayin.m3u8", dis.getDataString());

        Intent youtube = Yardimci.kanalaDokun("Tele Haber");
        assertEquals(YoutubePlay.class.getName(), youtube.getComponent().getClassName());
        assertEquals("a1B2c3D4e5F", youtube.getStringExtra("ServerUrl"));

        // TvPlay gets every field as a string extra; the Headers value is the page address that
        // TvPlayTest sees sent as Referer.
        Intent oynat = Yardimci.kanalaDokun("Ekran Sayfa");
        assertEquals(TvPlay.class.getName(), oynat.getComponent().getClassName());
        assertEquals("102", oynat.getStringExtra("id"));
        assertEquals("http://localhost:8765/sayfa.html", oynat.getStringExtra("ServerUrl"));
        assertEquals("Ekran Sayfa", oynat.getStringExtra("KanalAdi"));
        assertEquals("Oynatici/1.0", oynat.getStringExtra("UserAgent"));
        assertEquals("http://localhost:8765/kanal", oynat.getStringExtra("Headers"));
        assertEquals("\"file\":\"(.*?)\"", oynat.getStringExtra("PatternText"));
        assertEquals("http://localhost:8765", oynat.getStringExtra("StaticText"));
    }

    @Test
    public void disKanaliAcacakUygulamaYoksaUyariGosterilir() throws Exception {
        // With activity checking on, Robolectric refuses to start an Intent that no installed app
        // handles. The external channel then takes its fallback: no Intent is recorded and a toast
        // is shown.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertNull(Yardimci.kanalaDokun("Dış Kanal"));
        assertEquals("Bu kanalı açacak uygulama bulunamadı", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void youtubeKanaliAdiVeAciklamasiylaOynatilir() throws Exception {
        YoutubePlay youtube = Robolectric.buildActivity(YoutubePlay.class, Yardimci.kanalaDokun("Tele Haber")).setup().get();
        assertEquals("Tele Haber", ((TextView) youtube.findViewById(R.id.txt_kanal_adi)).getText().toString());
        assertEquals("YouTube canlı yayını", ((TextView) youtube.findViewById(R.id.txt_aciklama)).getText().toString());
        // The player reports loading under the log tag "YouTubePlayer"; bekle idles the looper
        // until that first line arrives.
        Yardimci.bekle(() -> !ShadowLog.getLogsForTag("YouTubePlayer").isEmpty());
        assertEquals("video yükleniyor: a1B2c3D4e5F", ShadowLog.getLogsForTag("YouTubePlayer").get(0).msg);
    }
}

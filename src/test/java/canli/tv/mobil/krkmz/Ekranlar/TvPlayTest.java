/*
 * Plays channels in TvPlay from Intents produced by the channel list. It checks, through the local
 * server's request log, which sources were fetched and with which headers. Each test clears that
 * log before building the activity, then waits until the VideoView plays or a final dialog
 * appears. Failed sources show up as "Kanal Hata" forms saved by the server, matched to the
 * channel by their id field.
 */
package canli.tv.mobil.krkmz.Ekranlar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import canli.tv.mobil.krkmz.R;

import io.vov.vitamio.widget.VideoView;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import sunucu.Sunucu;

/** J8: TvPlay plays a channel's first working source and reports the failed ones. */
@RunWith(RobolectricTestRunner.class)
public class TvPlayTest extends Yardimci {

    static TvPlay oynat(String kanalAdi) throws Exception {
        // The log is cleared before the channel list is loaded, so it holds only this test's
        // requests.
        Sunucu.istekler.clear();
        return Robolectric.buildActivity(TvPlay.class, Yardimci.kanalaDokun(kanalAdi)).setup().get();
    }

    static void oynuyor(final TvPlay oynatici) throws Exception {
        Yardimci.bekle(() -> ((VideoView) oynatici.findViewById(R.id.surface_view)).isPlaying());
        // Playback counts only once the loading view is hidden.
        assertEquals(View.GONE, oynatici.findViewById(R.id.load).getVisibility());
    }

    static List<Map<String, String>> kanalinFormlari(String id) throws Exception {
        List<Map<String, String>> formlar = Yardimci.formlar();
        // formlar builds a fresh list, so removing other channels' forms here changes nothing in
        // the saved file.
        formlar.removeIf(form -> !id.equals(form.get("id")));
        return formlar;
    }

    @Test
    public void dogrudanKaynakKullaniciAjaniylaOynatilir() throws Exception {
        TvPlay oynatici = oynat("Tele Anadolu");
        oynuyor(oynatici);
        // A direct source is fetched with the channel's user agent and no Referer.
        assertTrue(Sunucu.istekler.contains("GET /yayin.m3u8 User-Agent=Oynatici/1.0 Referer=null"));
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").get(0).msg.contains("item_name=Tele Anadolu"));
    }

    @Test
    public void sayfaKaynagiDesenleTaranipOynatilir() throws Exception {
        TvPlay oynatici = oynat("Ekran Sayfa");
        oynuyor(oynatici);
        // The page is fetched with the channel's Headers value sent as Referer.
        assertTrue(Sunucu.istekler.contains("GET /sayfa.html User-Agent=Oynatici/1.0 Referer=http://localhost:8765/kanal"));
        // StaticText "http://localhost:8765" before the page's "\/yayin.m3u8" gives the stream.
        assertTrue(Sunucu.istekler.contains("GET /yayin.m3u8 User-Agent=Oynatici/1.0 Referer=null"));
    }

    @Test
    public void calismayanKaynaklarBildirilipSonrakineGecilir() throws Exception {
        TvPlay oynatici = oynat("Yedekli Kanal");
        oynuyor(oynatici);
        // The two failing sources are reported in the order they were tried: yok.m3u8 first, then
        // bos.html.
        Yardimci.bekle(() -> kanalinFormlari("202").size() == 2);
        List<Map<String, String>> formlar = kanalinFormlari("202");
        assertEquals("Kanal Hata", formlar.get(0).get("amac"));
        assertEquals("Bu kanal çalışmıyor url:http://localhost:8765/yok.m3u8   kanal adi:Yedekli Kanal", formlar.get(0).get("mesaj"));
        assertEquals("Bu kanal çalışmıyor url:http://localhost:8765/bos.html   kanal adi:Yedekli Kanal", formlar.get(1).get("mesaj"));
    }

    @Test
    public void hicbirKaynakCalismazsaSunucununCevabiyiGosterilipKapanir() throws Exception {
        final TvPlay oynatici = oynat("Bozuk Kanal");
        // Waits for the dialog with this title, which carries the server's reply to the final
        // report.
        Yardimci.bekle(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "Sorunlu Kanal Birdirme".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()));
        AlertDialog diyalog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("\"Bozuk Kanal\" konulu Kanal Hata mesajınız alındı, teşekkürler.", shadowOf(diyalog).getMessage().toString());
        List<Map<String, String>> formlar = Yardimci.formlar();
        // Only the newest form is checked; it names bos.html, the last source tried.
        assertEquals("Bu kanal çalışmıyor url:http://localhost:8765/bos.html   kanal adi:Bozuk Kanal", formlar.get(formlar.size() - 1).get("mesaj"));

        // Confirming the dialog finishes TvPlay.
        diyalog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Yardimci.bekle(oynatici::isFinishing);
    }
}

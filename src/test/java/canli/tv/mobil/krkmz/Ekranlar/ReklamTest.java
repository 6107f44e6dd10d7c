package canli.tv.mobil.krkmz.Ekranlar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import sunucu.Sunucu;

/** J12 and J13: each screen's ad entry switches its banner and interstitial; push starts. */
@RunWith(RobolectricTestRunner.class)
public class ReklamTest extends Yardimci {

    static int reklamIstekleri() {
        int adet = 0;
        for (String istek : Sunucu.istekler) {
            if (istek.startsWith("GET /reklamlar.json")) adet++;
        }
        return adet;
    }

    static int adet(String etiket) {
        return ShadowLog.getLogsForTag(etiket).size();
    }

    /** Opens a screen and checks, once it has read its ad switches, how many banners and interstitials it showed. */
    static void reklamlar(Runnable ekran, final int banner, final int gecis) throws Exception {
        ShadowLog.clear();
        final int once = reklamIstekleri();
        ekran.run();
        Yardimci.bekle(() -> reklamIstekleri() > once && adet("AdView") == banner && adet("InterstitialAd") == gecis);
        Thread.sleep(500);
        Yardimci.bekle(() -> true);
        assertEquals(banner, adet("AdView"));
        assertEquals(gecis, adet("InterstitialAd"));
    }

    @Test
    public void sunucununReklamAnahtarlariEkranlaraGoreUygulanir() throws Exception {
        // Entry 1, TvKategori: "acik" for both.
        reklamlar(() -> Robolectric.setupActivity(TvKategori.class), 1, 1);
        assertTrue(ShadowLog.getLogsForTag("OneSignal").get(0).msg.startsWith("bildirimler başlatıldı"));
        // Entry 2, TvListesi: "kapali" for both.
        reklamlar(() -> Robolectric.buildActivity(TvListesi.class,
                new Intent().putExtra("kategoriid", "0").putExtra("favoriler", "0")).setup(), 0, 0);
        // Entry 4, TvPlay: the interstitial only.
        final Intent kanal = Yardimci.kanalaDokun("Tele Anadolu");
        reklamlar(() -> Robolectric.buildActivity(TvPlay.class, kanal).setup(), 0, 1);
    }
}

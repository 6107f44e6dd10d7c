package canli.tv.mobil.krkmz.Ekranlar;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;

import canli.tv.mobil.krkmz.Models.TvListModel;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;

import sunucu.Sunucu;

/**
 * Runs the backend stand-in around each test class that extends it, and waits for Volley's answers
 * on the main looper.
 */
public class Yardimci {

    static final File FORMLAR = new File("target/formlar.txt");
    static HttpServer sunucu;

    @BeforeClass
    public static void sunucuyuBaslat() throws IOException {
        FORMLAR.delete();
        Sunucu.istekler.clear();
        sunucu = Sunucu.baslat(Sunucu.PORT, new File("stubs/backend/veri"), FORMLAR);
    }

    @AfterClass
    public static void sunucuyuDurdur() {
        sunucu.stop(0);
    }

    static void bekle(Callable<Boolean> kosul) throws Exception {
        long son = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (kosul.call()) return;
            if (System.currentTimeMillis() > son) throw new AssertionError("beklenen durum gelmedi");
            Thread.sleep(20);
        }
    }

    /** Every form the stand-in has kept, in order. */
    static List<Map<String, String>> formlar() throws IOException {
        List<Map<String, String>> formlar = new ArrayList<>();
        if (FORMLAR.exists()) {
            for (String satir : Files.readAllLines(FORMLAR.toPath(), StandardCharsets.UTF_8)) {
                formlar.add(Sunucu.formCoz(satir));
            }
        }
        return formlar;
    }

    /** Opens TvListesi as the main menu does and waits until its channels are shown. */
    static TvListesi kanalListesi(String kategoriid, String favoriler, final int adet) throws Exception {
        Intent i = new Intent().putExtra("kategoriid", kategoriid).putExtra("favoriler", favoriler);
        final TvListesi liste = Robolectric.buildActivity(TvListesi.class, i).setup().get();
        bekle(() -> liste.listemiz != null && liste.listemiz.getAdapter().getCount() == adet
                && liste.listemiz.getChildCount() > 0);
        return liste;
    }

    /** Taps the channel with this name in the list of all channels; returns the Intent it fires. */
    static Intent kanalaDokun(String kanalAdi) throws Exception {
        TvListesi liste = kanalListesi("0", "0", 7);
        GridView izgara = liste.listemiz;
        for (int p = 0; p < izgara.getCount(); p++) {
            if (((TvListModel) izgara.getItemAtPosition(p)).getKanalAdi().equals(kanalAdi)) {
                izgara.performItemClick(izgara.getChildAt(p), p, p);
                return shadowOf(liste).getNextStartedActivity();
            }
        }
        throw new AssertionError(kanalAdi + " listede yok");
    }
}

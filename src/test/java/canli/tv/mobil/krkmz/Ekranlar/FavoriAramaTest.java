/*
 * Tests starring channels, searching by name and the favourites store behind them. In the first
 * test, stars set in the all-channels list change what a later TvListesi opened with favoriler "1"
 * shows, and each row's star icon reflects the stored state. Search is driven through the EditText
 * and the adapter's Filter, and the store is also called directly.
 */
package canli.tv.mobil.krkmz.Ekranlar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.ImageView;

import canli.tv.mobil.krkmz.Database.VeriTabani;
import canli.tv.mobil.krkmz.Models.TvListModel;
import canli.tv.mobil.krkmz.R;

import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J5 and J6: search and favourites on the channel list, and the store they rest on. */
@RunWith(RobolectricTestRunner.class)
public class FavoriAramaTest extends Yardimci {

    /**
     * Returns the star in the grid child at p; child positions match item positions only while the
     * first row is on screen.
     */
    static ImageView yildiz(TvListesi liste, int p) {
        return liste.listemiz.getChildAt(p).findViewById(R.id.img_tv_favori_ekle);
    }

    /**
     * Gives the drawable resource the star currently shows, so favorieat and favori tell the two
     * states apart.
     */
    static int simge(ImageView yildiz) {
        return shadowOf(yildiz.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void yildizKanaliFavorilereEklerVeCikarir() throws Exception {
        TvListesi liste = Yardimci.kanalListesi("0", "0", 7);
        assertEquals(R.drawable.favorieat, simge(yildiz(liste, 0)));

        yildiz(liste, 0).performClick();
        assertEquals("KANAL fav\u0131ori eklendi", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.favori, simge(yildiz(liste, 0)));
        // Stars a second channel, at position 3, so the favourites list below holds two entries,
        // "Tele Anadolu" and "Yedekli Kanal".
        yildiz(liste, 3).performClick();
        assertEquals(R.drawable.favori, simge(yildiz(liste, 3)));

        TvListesi favoriler = Yardimci.kanalListesi("0", "1", 2);
        assertEquals("Tele Anadolu", ((TvListModel) favoriler.listemiz.getItemAtPosition(0)).getKanalAdi());
        assertEquals("Yedekli Kanal", ((TvListModel) favoriler.listemiz.getItemAtPosition(1)).getKanalAdi());
        // Favourites combined with category "2" leave only "Yedekli Kanal", so both filters apply
        // together.
        TvListesi haberFavorileri = Yardimci.kanalListesi("2", "1", 1);
        assertEquals("Yedekli Kanal", ((TvListModel) haberFavorileri.listemiz.getItemAtPosition(0)).getKanalAdi());

        // A second tap on the same star removes the favourite and sets the icon back.
        yildiz(liste, 0).performClick();
        assertEquals("KANAL fav\u0131ori kald\u0131r\u0131ld\u0131", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.favorieat, simge(yildiz(liste, 0)));
        favoriler = Yardimci.kanalListesi("0", "1", 1);
        assertEquals("Yedekli Kanal", ((TvListModel) favoriler.listemiz.getItemAtPosition(0)).getKanalAdi());
    }

    @Test
    public void aramaAdinBasiylaSuzerVeSilinceListeGenisler() throws Exception {
        final TvListesi liste = Yardimci.kanalListesi("0", "0", 7);
        EditText ara = liste.findViewById(R.id.txt_kanal_ara);
        // Typing "t" and then "te" starts two filter runs; bekle waits for the count from the last
        // one.
        ara.setText("t");
        ara.setText("te");
        // "Web Tele" holds "te" but does not start with it.
        Yardimci.bekle(() -> liste.adaptorumuz.getCount() == 2);
        assertEquals("Tele Anadolu", liste.adaptorumuz.getItem(0).getKanalAdi());
        assertEquals("Tele Haber", liste.adaptorumuz.getItem(1).getKanalAdi());

        // Clearing the text restores all seven channels.
        ara.setText("");
        Yardimci.bekle(() -> liste.adaptorumuz.getCount() == 7);
    }

    @Test
    public void suzmeBittigindeGosterilenSatirlarAnaIsYayimlayanaKadarKalir() throws Exception {
        TvListesi liste = Yardimci.kanalListesi("0", "0", 7);
        // Filtering runs off the main thread: the grid still draws its seven rows until the
        // result is published on the main thread.
        Method suz = Filter.class.getDeclaredMethod("performFiltering", CharSequence.class);
        suz.setAccessible(true);
        // Calls the protected filtering step through reflection, without its publish step.
        suz.invoke(liste.adaptorumuz.getFilter(), "te");
        assertEquals(7, liste.adaptorumuz.getCount());
        assertEquals("Dış Kanal", liste.adaptorumuz.getItem(6).getKanalAdi());
    }

    @Test
    public void veriTabaniFavoriDurumunuVeSilmeyiDogruYapar() {
        VeriTabani veriTabani = new VeriTabani(RuntimeEnvironment.getApplication());
        // The store answers 1 for an id it has never seen and 2 once the id is stored; adding the
        // same id twice still gives 2.
        assertEquals(1, veriTabani.kanalFavoriMi("999"));
        veriTabani.favoriKanalEkle("999");
        veriTabani.favoriKanalEkle("999");
        assertEquals(2, veriTabani.kanalFavoriMi("999"));

        // One removal call brings the id back to 1 and leaves no rows in getFavoriKanallar, even
        // after the double add.
        veriTabani.favorilerdenKaldir("999");
        assertEquals(1, veriTabani.kanalFavoriMi("999"));
        Cursor kalanlar = veriTabani.getFavoriKanallar();
        assertEquals(0, kalanlar.getCount());
        kalanlar.close();
        veriTabani.close();
    }
}

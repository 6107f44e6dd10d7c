/*
 * Checks the category grid, the channel list and the what's-on grid against the data the local
 * server serves. Each test opens a screen and waits with bekle until the Volley reply has filled
 * the grid, then reads the shown rows. It then clicks one row and inspects the Intent that
 * Robolectric recorded instead of starting the next activity.
 */
package canli.tv.mobil.krkmz.Ekranlar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import canli.tv.mobil.krkmz.Models.TvListModel;
import canli.tv.mobil.krkmz.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J3, J4 and J10: the feed screens against the backend stand-in and its data. */
@RunWith(RobolectricTestRunner.class)
public class AkisTest extends Yardimci {

    /**
     * Reads the text of the TextView with this id inside one grid row; the cast fails if that view
     * is not a TextView.
     */
    static String yazi(View satir, int id) {
        return ((TextView) satir.findViewById(id)).getText().toString();
    }

    @Test
    public void kategorilerGosterilirVeDokununcaKanallariAcilir() throws Exception {
        final TvKategori kategori = Robolectric.setupActivity(TvKategori.class);
        final GridView izgara = kategori.findViewById(R.id.tv_listesi);
        // The third category's logo is missing on the stand-in, so Glide puts tv_icon in its place.
        Yardimci.bekle(() -> izgara.getChildCount() == 3 && ((ImageView) izgara.getChildAt(2)
                .findViewById(R.id.img_tv_ikon)).getDrawable() != null);
        assertEquals("Ulusal", yazi(izgara.getChildAt(0), R.id.txt_tv_baslik));
        assertEquals("Haber", yazi(izgara.getChildAt(1), R.id.txt_tv_baslik));
        assertEquals("Belgesel", yazi(izgara.getChildAt(2), R.id.txt_tv_baslik));
        assertEquals(R.drawable.tv_icon, shadowOf(((ImageView) izgara.getChildAt(2)
                .findViewById(R.id.img_tv_ikon)).getDrawable()).getCreatedFromResId());

        // The click on the second row, "Haber", must send that category's id "2" together with
        // favoriler "0".
        izgara.performItemClick(izgara.getChildAt(1), 1, 1);
        Intent i = shadowOf(kategori).getNextStartedActivity();
        assertEquals(TvListesi.class.getName(), i.getComponent().getClassName());
        assertEquals("2", i.getStringExtra("kategoriid"));
        assertEquals("0", i.getStringExtra("favoriler"));
    }

    @Test
    public void kanalListesiKategorisininKanallariniYaDaHepsiniGosterir() throws Exception {
        // kanalListesi waits for exactly three items, so a category filter that let other channels
        // through would time out; the loop then checks each item's category.
        TvListesi haber = Yardimci.kanalListesi("2", "0", 3);
        for (int p = 0; p < 3; p++) {
            assertEquals("2", ((TvListModel) haber.listemiz.getItemAtPosition(p)).getKategoriNo());
        }
        assertEquals("Tele Haber", yazi(haber.listemiz.getChildAt(0), R.id.txt_tv_baslik));
        assertEquals("YouTube canlı yayını", yazi(haber.listemiz.getChildAt(0), R.id.txt_aciklama));

        // Category "0" must show all seven channels of the data.
        Yardimci.kanalListesi("0", "0", 7);
    }

    @Test
    public void tvdeNeVarYayinAkisiniGosterirVeDokununcaTumKanallariAcar() throws Exception {
        Tvdenevar tvdenevar = Robolectric.setupActivity(Tvdenevar.class);
        final GridView izgara = tvdenevar.findViewById(R.id.tv_listesi);
        Yardimci.bekle(() -> izgara.getChildCount() == 3);
        View satir = izgara.getChildAt(1);
        assertEquals("Tele Anadolu", yazi(satir, R.id.textView1));
        assertEquals("Akşam Dizisi", yazi(satir, R.id.textView2));
        assertEquals("21:00", yazi(satir, R.id.textView3));

        // Tapping a programme row opens TvListesi with category "0" and favourites "0", which is
        // the all-channels view.
        izgara.performItemClick(satir, 1, 1);
        Intent i = shadowOf(tvdenevar).getNextStartedActivity();
        assertEquals(TvListesi.class.getName(), i.getComponent().getClassName());
        assertEquals("0", i.getStringExtra("kategoriid"));
        assertEquals("0", i.getStringExtra("favoriler"));
    }
}

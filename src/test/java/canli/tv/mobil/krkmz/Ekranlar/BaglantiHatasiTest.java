/*
 * Exercises the failure paths with no server running: this class does not extend Yardimci, so it
 * never starts one. The category and channel screens are watched through their deneme counters
 * until three tries are done, and then the tests check the dialog or toast each screen shows. The
 * contact form must keep the typed text after a failed send.
 */
package canli.tv.mobil.krkmz.Ekranlar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import canli.tv.mobil.krkmz.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The failure paths of J3, J4 and J11, with the backend stand-in stopped. */
@RunWith(RobolectricTestRunner.class)
public class BaglantiHatasiTest {

    @Test
    public void kategorilerUcDenemedenSonraBaglantiDiyaloguylaKapanir() throws Exception {
        final TvKategori kategori = Robolectric.setupActivity(TvKategori.class);
        Yardimci.bekle(() -> kategori.deneme == 3);
        AlertDialog diyalog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(kategori.getString(R.string.baglanti), shadowOf(diyalog).getMessage().toString());
        // The dialog alone does not close the screen; only its positive button does.
        assertFalse(kategori.isFinishing());
        diyalog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Yardimci.bekle(kategori::isFinishing);
    }

    @Test
    public void kanalListesiUcDenemedenSonraUyariGosterir() throws Exception {
        final TvListesi liste = Robolectric.buildActivity(TvListesi.class,
                new Intent().putExtra("kategoriid", "0").putExtra("favoriler", "0")).setup().get();
        Yardimci.bekle(() -> liste.deneme == 3);
        assertEquals("Sunucuya ulaşılamıyor...", ShadowToast.getTextOfLatestToast());
        // No item reaches the list when every try fails.
        assertEquals(0, liste.tv_listesi.getCount());
    }

    @Test
    public void iletisimFormuGonderilemezseEkranYaziylaKalir() throws Exception {
        MailGonder mail = Robolectric.setupActivity(MailGonder.class);
        ((EditText) mail.findViewById(R.id.mail_mesaj)).setText("Merhaba");
        mail.findViewById(R.id.mail_gonder).performClick();
        Yardimci.bekle(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Bir sorun oluştu ve geliştiriciye bildirildi", ShadowToast.getTextOfLatestToast());
        // A failed send shows a toast but no alert dialog, unlike the success path in
        // MailGonderTest.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertFalse(mail.isFinishing());
        assertEquals("Merhaba", ((EditText) mail.findViewById(R.id.mail_mesaj)).getText().toString());
    }
}

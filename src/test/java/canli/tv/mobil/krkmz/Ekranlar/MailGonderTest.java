/*
 * Fills the contact form, sends it to the local server and checks the reply toast and dialog, then
 * checks that the server kept the fields. gonder does one full round and returns the newest saved
 * form. adet is how many forms the server should hold since the class started, so calls must count
 * up from 1.
 */
package canli.tv.mobil.krkmz.Ekranlar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import canli.tv.mobil.krkmz.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** J11: the contact form reaches the stand-in, and its reply closes the screen. */
@RunWith(RobolectricTestRunner.class)
public class MailGonderTest extends Yardimci {

    static Map<String, String> gonder(final String baslik, String mail, String mesaj, final int adet) throws Exception {
        final MailGonder ekran = Robolectric.setupActivity(MailGonder.class);
        ((EditText) ekran.findViewById(R.id.mail_baslik)).setText(baslik);
        ((EditText) ekran.findViewById(R.id.mail_mail)).setText(mail);
        ((EditText) ekran.findViewById(R.id.mail_mesaj)).setText(mesaj);
        ekran.findViewById(R.id.mail_gonder).performClick();
        // The reply quotes the title, for example "Tebrik" konulu İletişim mesajınız alındı,
        // teşekkürler.
        final String cevap = "\"" + baslik + "\" konulu İletişim mesajınız alındı, teşekkürler.";
        Yardimci.bekle(() -> cevap.equals(ShadowToast.getTextOfLatestToast()));
        AlertDialog diyalog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(ekran.getString(R.string.app_name), shadowOf(diyalog).getTitle());
        assertEquals(cevap, shadowOf(diyalog).getMessage());
        diyalog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Yardimci.bekle(ekran::isFinishing);

        List<Map<String, String>> formlar = Yardimci.formlar();
        assertEquals(adet, formlar.size());
        // adet counts from 1, so the newest form sits at index adet - 1.
        return formlar.get(adet - 1);
    }

    @Test
    public void formGonderilirSunucununCevabiGosterilirVeEkranKapanir() throws Exception {
        Map<String, String> beklenen = new HashMap<>();
        beklenen.put("baslik", "Kanal isteği");
        beklenen.put("mail", "izleyici@ornek.com");
        beklenen.put("mesaj", "Belgesel kanalı ekler misiniz?");
        // amac is not typed into the form; the screen sends "İletişim" as the form's purpose.
        beklenen.put("amac", "İletişim");
        assertEquals(beklenen, gonder("Kanal isteği", "izleyici@ornek.com", "Belgesel kanalı ekler misiniz?", 1));

        // The second send keeps its own fields, read back from the second saved form.
        assertEquals("Teşekkürler", gonder("Tebrik", "baska@ornek.com", "Teşekkürler", 2).get("mesaj"));
    }
}

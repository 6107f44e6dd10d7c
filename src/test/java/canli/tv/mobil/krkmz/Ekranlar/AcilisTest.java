/*
 * Drives the splash and the main menu through Robolectric against the local server that Yardimci
 * starts. The first test checks that the splash logs an analytics event and starts nothing at
 * once. After at least two seconds it must finish and start Main2Activity, whose five buttons must
 * appear in order. The second test clicks each button and checks the target class and the two
 * extras.
 */
package canli.tv.mobil.krkmz.Ekranlar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Button;

import canli.tv.mobil.krkmz.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** J1 and J2: the start of the app, from the splash into the main menu. This is the start command. */
@RunWith(RobolectricTestRunner.class)
public class AcilisTest extends Yardimci {

    @Test
    public void acilisEkraniIkiSaniyeSonraAnaMenuyuAcipKapanir() throws Exception {
        long basla = System.currentTimeMillis();
        final AcilisEkrani acilis = Robolectric.setupActivity(AcilisEkrani.class);
        System.out.println("Açılış ekranı: " + acilis.getClass().getSimpleName());
        // Relies on the analytics event being logged under the tag "FirebaseAnalytics"; get(0)
        // throws if nothing has been logged yet.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").get(0).msg.startsWith("select_content"));
        assertNull(shadowOf(acilis).getNextStartedActivity());

        // bekle idles the main looper every 20 ms until the splash finishes, and fails after ten
        // seconds.
        Yardimci.bekle(acilis::isFinishing);
        assertTrue(System.currentTimeMillis() - basla >= 2000);
        Intent sonraki = shadowOf(acilis).getNextStartedActivity();
        assertEquals(Main2Activity.class.getName(), sonraki.getComponent().getClassName());

        Main2Activity menu = Robolectric.buildActivity(Main2Activity.class, sonraki).setup().get();
        // The buttons are read from the parent of the first one, so the expected text assumes all
        // five share that parent and it has no other children.
        ViewGroup dugmeler = (ViewGroup) menu.findViewById(R.id.btn_kategoriler).getParent();
        StringBuilder yazi = new StringBuilder("Ana menü:");
        for (int i = 0; i < dugmeler.getChildCount(); i++) {
            yazi.append(" [").append(((Button) dugmeler.getChildAt(i)).getText()).append(']');
        }
        System.out.println(yazi);
        assertEquals("Ana menü: [Kategoriler] [Tüm Kanallar] [Favoriler] [TV'de Ne Var] [İletişim]", yazi.toString());
    }

    @Test
    public void anaMenuHerEkraniKendiBilgileriyleAcar() {
        Main2Activity menu = Robolectric.setupActivity(Main2Activity.class);
        Object[][] beklenen = {
                {R.id.btn_kategoriler, TvKategori.class, null, null},
                {R.id.btn_tum_kanallar, TvListesi.class, "0", "0"},
                {R.id.btn_favoriler, TvListesi.class, "0", "1"},
                {R.id.btn_tvdenevar, Tvdenevar.class, null, null},
                {R.id.btn_iletisim, MailGonder.class, null, null}};
        for (Object[] b : beklenen) {
            menu.findViewById((Integer) b[0]).performClick();
            Intent i = shadowOf(menu).getNextStartedActivity();
            assertEquals(((Class<?>) b[1]).getName(), i.getComponent().getClassName());
            // These are null for the three screens that get no extras, because Main2Activity sets
            // them only on the TvListesi branch.
            assertEquals(b[2], i.getStringExtra("kategoriid"));
            assertEquals(b[3], i.getStringExtra("favoriler"));
        }
    }
}

/*
 * Contact form screen: on a button press it posts the title, e-mail address and message typed by
 * the user to a URL from string resources, then shows the server's reply. The reply text appears
 * both as a toast and in a dialog whose OK button closes the screen. A failure shows only a toast
 * and leaves the form open for another try.
 */
package canli.tv.mobil.krkmz.Ekranlar;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import canli.tv.mobil.krkmz.R;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;
import java.util.Map;

public class MailGonder extends AppCompatActivity {

    EditText mail_baslik;
    EditText mail_mail;
    EditText mail_mesaj;
    Button mail_gonder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mail_gonder);
        mail_baslik = findViewById(R.id.mail_baslik);
        mail_mail = findViewById(R.id.mail_mail);
        mail_mesaj = findViewById(R.id.mail_mesaj);
        mail_gonder = findViewById(R.id.mail_gonder);

        mail_gonder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mail();
            }
        });

    }


    /**
     * Each call builds its own Volley queue and request, so repeated presses send separate posts.
     * The queue is stopped inside both the success and the error callback once its single request
     * completes.
     */
    public void mail() {
        // Instantiate the RequestQueue.
        RequestQueue rq = Volley.newRequestQueue(this);

        StringRequest stringRequest = new StringRequest(Request.Method.POST, getString(R.string.mailgonder),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        rq.stop();
                        {

                            Toast.makeText(MailGonder.this, response, Toast.LENGTH_SHORT).show();
                            // Tapping Tamam finishes the activity, so a successful send ends on
                            // the previous screen.
                            AlertDialog.Builder alert = new AlertDialog.Builder(MailGonder.this);
                            alert.setTitle(getString(R.string.app_name));
                            alert.setMessage(response);
                            alert.setPositiveButton("Tamam", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    finish();
                                }
                            });
                            alert.show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        rq.stop();

                        Toast.makeText(MailGonder.this, "Bir sorun oluştu ve geliştiriciye bildirildi", Toast.LENGTH_SHORT).show();


                    }

                }) {
            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("baslik", mail_baslik.getText().toString());
                params.put("mail", mail_mail.getText().toString());
                params.put("mesaj", mail_mesaj.getText().toString());
                params.put("amac", "İletişim");
                return params;
            }

        };
        rq.add(stringRequest);
    }
}

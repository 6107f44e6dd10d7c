// Stand-in for the app's backend server, which can't be had here. It answers every address of
// strings.xml on this machine: the files of its data folder as they are (feeds, ad switches, pages,
// streams, logos), the same files under /yedek/ for the "2" links, and a POST to /mailgonder, whose
// form it keeps, a line each, and answers with a short text built from it.
// Start it on its own: java stubs/backend/sunucu/Sunucu.java [data folder] [forms file]
package sunucu;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Sunucu {

    /** The port that the addresses of strings.xml name. */
    public static final int PORT = 8765;

    /** Every request, as "METHOD path User-Agent=... Referer=...", in the order received. */
    public static final List<String> istekler = Collections.synchronizedList(new ArrayList<String>());

    public static void main(String[] args) throws IOException {
        File veri = new File(args.length > 0 ? args[0] : "stubs/backend/veri");
        File formlar = new File(args.length > 1 ? args[1] : "stubs/backend/formlar.txt");
        baslat(PORT, veri, formlar);
        System.out.println("Sunucu http://localhost:" + PORT + "/ adresinde, veri: " + veri);
    }

    public static HttpServer baslat(int port, final File veri, final File formlar) throws IOException {
        HttpServer sunucu = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        sunucu.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange istek) throws IOException {
                String yol = istek.getRequestURI().getPath();
                String kayit = istek.getRequestMethod() + " " + yol
                        + " User-Agent=" + istek.getRequestHeaders().getFirst("User-Agent")
                        + " Referer=" + istek.getRequestHeaders().getFirst("Referer");
                istekler.add(kayit);
                System.out.println(kayit);
                if (istek.getRequestMethod().equals("POST") && yol.equals("/mailgonder")) {
                    String govde = new String(oku(istek.getRequestBody()), StandardCharsets.UTF_8);
                    synchronized (formlar) {
                        try (OutputStream cikti = new FileOutputStream(formlar, true)) {
                            cikti.write((govde + "\n").getBytes(StandardCharsets.UTF_8));
                        }
                    }
                    Map<String, String> form = formCoz(govde);
                    cevap(istek, 200, "text/plain", ("\"" + form.get("baslik") + "\" konulu "
                            + form.get("amac") + " mesajınız alındı, teşekkürler.").getBytes(StandardCharsets.UTF_8));
                    return;
                }
                if (yol.startsWith("/yedek/")) {
                    yol = yol.substring("/yedek".length());
                }
                File dosya = new File(veri, yol);
                if (dosya.isFile()) {
                    cevap(istek, 200, tur(dosya.getName()), Files.readAllBytes(dosya.toPath()));
                } else {
                    cevap(istek, 404, "text/plain", "Bulunamadı".getBytes(StandardCharsets.UTF_8));
                }
            }
        });
        sunucu.start();
        return sunucu;
    }

    /** Splits an application/x-www-form-urlencoded body into its fields. */
    public static Map<String, String> formCoz(String govde) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String alan : govde.split("&")) {
            int esit = alan.indexOf('=');
            if (esit > 0) {
                form.put(URLDecoder.decode(alan.substring(0, esit), "UTF-8"), URLDecoder.decode(alan.substring(esit + 1), "UTF-8"));
            }
        }
        return form;
    }

    private static String tur(String ad) {
        if (ad.endsWith(".json")) return "application/json";
        if (ad.endsWith(".html")) return "text/html";
        if (ad.endsWith(".png")) return "image/png";
        if (ad.endsWith(".m3u8")) return "application/vnd.apple.mpegurl";
        return "application/octet-stream";
    }

    private static void cevap(HttpExchange istek, int kod, String tur, byte[] icerik) throws IOException {
        istek.getResponseHeaders().set("Content-Type", tur.startsWith("image/") ? tur : tur + "; charset=utf-8");
        istek.sendResponseHeaders(kod, icerik.length);
        try (OutputStream cikti = istek.getResponseBody()) {
            cikti.write(icerik);
        }
    }

    private static byte[] oku(InputStream girdi) throws IOException {
        ByteArrayOutputStream tampon = new ByteArrayOutputStream();
        byte[] parca = new byte[4096];
        for (int n; (n = girdi.read(parca)) > 0; ) {
            tampon.write(parca, 0, n);
        }
        return tampon.toByteArray();
    }
}

package canli.tv.mobil.krkmz.Database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * SQLite helper that keeps favorite channel ids in one table, one row per favorite.
 */
public class VeriTabani extends SQLiteOpenHelper {

    private static final String VERITABANI_ADI = "kanallar_canli_tv.db";
    private static final String TABLO_ADI = "tbl_KANALLAR";
    /**
     * Raising this value runs onUpgrade, which drops the table and every stored favorite.
     */
    private static final int VERITABANI_SURUMU = 1; // eger her update yapmak istiyorsak verabnai sürümünü artýrýyoruz
    private static String KANAL_ID = "KANAL_ID"; // ýd nin paremtre adini belirliyoruz
    private static String DB_ID = "ID";

    public VeriTabani(Context context){
        super(context, VERITABANI_ADI, null, VERITABANI_SURUMU);
    }


    @Override
    public void onCreate(SQLiteDatabase db) {

            // endTransaction in finally rolls the creation back if execSQL throws.
            try {
                db.beginTransaction();//bu bizim yapacağýmýz manipülasyonu bir kere yapacak anlamýnda
                // KANAL_ID has no UNIQUE constraint. Callers check kanalFavoriMi before inserting.
                String TABLO_OLUSTURMA_KODU =
                        "CREATE TABLE " + TABLO_ADI + "(" +
                                DB_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                                KANAL_ID + " TEXT);";
                db.execSQL(TABLO_OLUSTURMA_KODU);
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }

    }





    /**
     * The caller owns the returned cursor and must close it; the database is left open for it.
     */
    public Cursor getFavoriKanallar(){
        SQLiteDatabase db = this.getReadableDatabase();//DATABASE ül okunabilir yapýyoruz
        Cursor veriler =  db.rawQuery("SELECT * FROM " + TABLO_ADI,null);//burda select ediyoruz tablodan verileri alýyoruz
        return veriler;
    }
    public void favoriKanalEkle(String kanal_id){

        ContentValues degerler = new ContentValues();

        degerler.put(KANAL_ID,kanal_id); // BURDA DEGERLERE KANAL IDYÝ SUNUYORUZ ÖRNEK OLARAK 1

        SQLiteDatabase db = this.getWritableDatabase();


        // insertOrThrow throws an SQLException on failure instead of returning -1.
        db.insertOrThrow(TABLO_ADI,null,degerler); //BURDA SAVE ETTÝK YANÝ TARHOW ERORU BASTÝRDIK YAN,A SORUN OLSAĞINDA
        db.close();
    }



    public void favorilerdenKaldir(String kanal_id){

        SQLiteDatabase db  = this.getWritableDatabase();

        // Removes every row with this id, duplicates included.
        db.delete(TABLO_ADI , KANAL_ID + " = ?",new String[]{kanal_id});
        db.close();
    }


    /**
     * The row count is never negative, so the result is only ever 1 (no match) or 2 (one or more
     * matches).
     */
    public int  kanalFavoriMi(String kanal_id){

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor veriler = db.rawQuery("SELECT * FROM " + TABLO_ADI + " WHERE " + KANAL_ID + " = ?",new String[]{String.valueOf(kanal_id)});

        int kayit_sayisi = veriler.getCount();// bize kayıt sayýsýný veriyor. eger kayýt yok 0 ise favori ekle kullanýcaz eðer 1 ise favorilerden çýkar diyeceðiz
        //olay bu 0 ýsa 1 yazcaz
        db.close();
        veriler.close();
        return (kayit_sayisi <= 0 ) ? 1  :   (kayit_sayisi > 0 ) ? 2 : 3;
        // YANI KAYDý YOK 1

    }


    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        db.execSQL("DROP TABLE IF EXISTS " + TABLO_ADI); // IF EXISTS YANÝ EGER TABLE VAR ÝSE SÝL DEMEK

        onCreate(db); // ONCREATE BUTUN TABLOLARI YENÝDEN ÇAĞIRACAK
    }
}

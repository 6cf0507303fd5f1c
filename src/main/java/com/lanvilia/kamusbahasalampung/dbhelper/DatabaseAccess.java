/*
 * Wraps one SQLiteDatabase, obtained through DatabaseOpenHelper, behind a lazily created singleton
 * and offers small methods that read or update settings, counters and favourites. Callers get the
 * instance, call open() before any read, and close() when done. The write methods fetch the
 * writable database themselves, so they also work before open(). Each read runs a raw query, joins
 * the first column of every returned row into one string and closes the cursor, so every result
 * comes back as text. Setting reads use the row whose id_user is '1'.
 */
package com.lanvilia.kamusbahasalampung.dbhelper;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseAccess {

    /**
     * Created once in the constructor; it supplies the connection for open() and the handles the
     * update methods fetch.
     */
    private SQLiteOpenHelper openHelper;
    /**
     * Null until open() or a write method runs; the read methods dereference it, so a read before
     * either throws NullPointerException.
     */
    private SQLiteDatabase db;
    /**
     * Holds the single instance once getInstance has run; the helper is built with the Context
     * from that first call.
     */
    private static DatabaseAccess instance;
    /**
     * Shared by every query method and replaced on each call; each read closes it before
     * returning.
     */
    Cursor cursor = null;

    //menyembunyikan pemetaan objek dan entitas database di dalam kelas
    private DatabaseAccess(Context context) {
        this.openHelper = new DatabaseOpenHelper(context);
    }

    //Return an singleton instance of Dtabaseaccess
    public static DatabaseAccess getInstance(Context context) {
        // Creates the instance on the first call only; later calls ignore their context argument.
        if (instance == null) {
            instance = new DatabaseAccess(context);
        }
        return instance;
    }

    //open database untuk operasi
    public void open() {
        // Opens or reuses the helper's writable connection; SQLiteAssetHelper copies the packaged
        // database into place the first time it is opened.
        this.db = openHelper.getWritableDatabase();
    }

    //Close thw database connection
    public void close() {
        // db is still null if neither open() nor a write method has run, so there is nothing to
        // close.
        if (db != null) {
            this.db.close();
        }
    }

    public String get_ad_interstisial() {
        cursor = db.rawQuery("select ad_interstisial from setting", new String[]{});
        StringBuffer buffer = new StringBuffer();
        // Joins every row's value: with no rows the result is "", and with rows "3" and "5" it is
        // "35".
        while (cursor.moveToNext()) {
            String supplier = cursor.getString(0);
            // Cursor.getString returns null for a NULL column, and concatenating it with "" yields
            // the text "null".
            buffer.append(""+supplier);
        }
        cursor.close();
        return buffer.toString();
    }
    public void tambah_ad_interstisial() {
        db = openHelper.getWritableDatabase();
        // There is no WHERE clause, so every row of setting is incremented; a stored 2 becomes 3.
        db.execSQL("update setting set ad_interstisial = ad_interstisial+1");
    }
    public void reset_ad_interstisial() {
        db = openHelper.getWritableDatabase();
        // Sets the counter in every setting row back to zero, restarting the count that
        // tambah_ad_interstisial raises.
        db.execSQL("update setting set ad_interstisial='0'");
    }
    public String getAgreement(String id_user) {
        // Reads the agreement flag from the row whose id_user is '1'.
        cursor = db.rawQuery("select agreement from setting where id_user='1'", new String[]{});
        StringBuffer buffer = new StringBuffer();
        while (cursor.moveToNext()) {
            String supplier = cursor.getString(0);
            buffer.append(""+supplier);
        }
        cursor.close();
        return buffer.toString();
    }
    public void setAgreement(String id_user, String nama, String hpht, String bahasa) {
        db = openHelper.getWritableDatabase();
        // Sets agreement to '1' and stores the profile fields in one statement. The array order
        // bahasa, nama, hpht, id_user must match the placeholders. String.valueOf stores a null
        // argument as the text "null".
        db.execSQL("update setting set agreement='1', bahasa=?, nama=?, hpht=? where id_user=?",
                new Object[]{String.valueOf(bahasa), String.valueOf(nama), String.valueOf(hpht), String.valueOf(id_user)});
    }

    public void simpan_setting(String id_user, String nama, String hpht, String bahasa) {
        db = openHelper.getWritableDatabase();
        // Same profile update as setAgreement but leaves agreement untouched; here the bound order
        // is nama, hpht, bahasa, id_user.
        db.execSQL("update setting set nama=?, hpht=?,bahasa=? where id_user=?",
                new Object[]{String.valueOf(nama), String.valueOf(hpht), String.valueOf(bahasa), String.valueOf(id_user)});
    }
    public String getUsername(String id_user) {
        cursor = db.rawQuery("select nama from setting where id_user='1'", new String[]{});
        StringBuffer buffer = new StringBuffer();
        while (cursor.moveToNext()) {
            String supplier = cursor.getString(0);
            buffer.append(""+supplier);
        }
        cursor.close();
        return buffer.toString();
    }
    public String getHpht(String id_user) {
        cursor = db.rawQuery("select hpht from setting where id_user='1'", new String[]{});
        StringBuffer buffer = new StringBuffer();
        while (cursor.moveToNext()) {
            String supplier = cursor.getString(0);
            buffer.append(""+supplier);
        }
        cursor.close();
        return buffer.toString();
    }
    public String getBeratJanin(String id, String language) {
        // Filters on both id and language; a null argument is bound as the text "null" and so
        // matches no real value.
        cursor = db.rawQuery("select berat_bayi from mingguan where id=? and language=? ",
                new String[]{String.valueOf(id), String.valueOf(language)});
        StringBuffer buffer = new StringBuffer();
        while (cursor.moveToNext()) {
            String supplier = cursor.getString(0);
            buffer.append(""+supplier);
        }
        cursor.close();
        return buffer.toString();
    }

    public String getBahasa(String id_user) {
        cursor = db.rawQuery("select bahasa from setting where id_user='1'", new String[]{});
        StringBuffer buffer = new StringBuffer();
        while (cursor.moveToNext()) {
            String supplier = cursor.getString(0);
            buffer.append(""+supplier);
        }
        cursor.close();
        return buffer.toString();
    }
    public String getVersiAbout(String id_user) {
        cursor = db.rawQuery("select versi from setting where id_user='1'", new String[]{});
        StringBuffer buffer = new StringBuffer();
        while (cursor.moveToNext()) {
            String supplier = cursor.getString(0);
          buffer.append(""+supplier);
        }
        cursor.close();
        return buffer.toString();
    }

    public String getNamaAplikasiEn(String id_user) {
        cursor = db.rawQuery("select nama_aplikasi_en from setting where id_user='1'", new String[]{});
        StringBuffer buffer = new StringBuffer();
        while (cursor.moveToNext()) {
            String supplier = cursor.getString(0);
            buffer.append(""+supplier);
        }
        cursor.close();
        return buffer.toString();
    }
    public String getNamaAplikasiIn(String id_user) {
        cursor = db.rawQuery("select nama_aplikasi_in from setting where id_user='1'", new String[]{});
        StringBuffer buffer = new StringBuffer();
        while (cursor.moveToNext()) {
            String supplier = cursor.getString(0);
            buffer.append(""+supplier);
        }
        cursor.close();
        return buffer.toString();
    }
    public String getVersiondb(String id_user) {
        cursor = db.rawQuery("select database_version from setting where id_user='1'", new String[]{});
        StringBuffer buffer = new StringBuffer();
        while (cursor.moveToNext()) {
            String supplier = cursor.getString(0);
            buffer.append(""+supplier);
        }
        cursor.close();
        return buffer.toString();
    }
    public void bersihkan_database() {
      // Removes every row of indonesia_lampung; the setting table is left unchanged.
      db.execSQL("delete from indonesia_lampung");
        cursor = db.rawQuery("select database_version from setting where id_user='1'", new String[]{});
    }
    /** FAVORIT */
    public String cek_fav(String id) {
        // Returns the favorit value stored for that nama_bayi id, or "" when no row has the id.
        cursor = db.rawQuery("select favorit from nama_bayi where id=?", new String[]{String.valueOf(id)});
        StringBuffer buffer = new StringBuffer();
        while (cursor.moveToNext()) {
            String supplier = cursor.getString(0);
            buffer.append(""+supplier);
        }
        cursor.close();
        return buffer.toString();
    }
    public void rubah_status_fav(String id, String favorit) {
        db = openHelper.getWritableDatabase();
        // Binds favorit first and id second to match the placeholders; only rows with that id
        // change.
        db.execSQL("update nama_bayi set favorit=? where id=?",
                new Object[]{String.valueOf(favorit), String.valueOf(id)});
    }

    public String get_jml_fav(String language) {
        // count always returns exactly one row, so the result is a decimal count, for example "0"
        // when no row in that language has favorit set to '1'.
        cursor = db.rawQuery("select count(favorit) as jumlah_favorit from nama_bayi where favorit='1' and language=?",
                new String[]{String.valueOf(language)});
        StringBuffer buffer = new StringBuffer();
        while (cursor.moveToNext()) {
            String supplier = cursor.getString(0);
            buffer.append(""+supplier);
        }
        cursor.close();
        return buffer.toString();
    }

    public String get_jml() {
        // Reads the first counter from kali; if kali had several rows, their values would be
        // joined together.
        cursor = db.rawQuery("select first from kali", new String[]{});
        StringBuffer buffer = new StringBuffer();
        while (cursor.moveToNext()) {
            String supplier = cursor.getString(0);
            buffer.append(""+supplier);
        }
        cursor.close();
        return buffer.toString();
    }
    public void update_jml(String first) {
        db = openHelper.getWritableDatabase();
        // Without a WHERE clause this overwrites first in every row of kali.
        db.execSQL("update kali set first=?", new Object[]{String.valueOf(first)});
    }

    public String get_jml_second() {
        cursor = db.rawQuery("select second from kali", new String[]{});
        StringBuffer buffer = new StringBuffer();
        while (cursor.moveToNext()) {
            String supplier = cursor.getString(0);
            buffer.append(""+supplier);
        }
        cursor.close();
        return buffer.toString();
    }
    public void update_jml_second(String second) {
        db = openHelper.getWritableDatabase();
        // Overwrites second in every row of kali, the same way update_jml overwrites first.
        db.execSQL("update kali set second=?", new Object[]{String.valueOf(second)});
    }

}

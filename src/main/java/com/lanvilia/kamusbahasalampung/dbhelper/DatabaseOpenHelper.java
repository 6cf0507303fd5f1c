/*
 * Configures SQLiteAssetHelper to open a database shipped in the app's assets under a fixed name
 * and version; DatabaseAccess runs its queries through it.
 */
package com.lanvilia.kamusbahasalampung.dbhelper;

import android.content.Context;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class DatabaseOpenHelper extends SQLiteAssetHelper {

    private static final String DATABASE_NAME = "icon_kbl.jpg";
    private static final int DATABASE_VERSION = 1;
    private Context context;
    public static String database_version = "1";
    public DatabaseOpenHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);

    }
    //menghapus database
    public void delete_database(Context context){
        // Deletes the database file with that name from the app's storage.
        context.deleteDatabase(DATABASE_NAME);
    }

}

/*
 * Opens the SQLite database through SQLiteOpenHelper and creates two tables on its first creation:
 * an Indonesian-to-Lampung table with one column for each of dialects A and O, and a
 * Lampung-to-Indonesian table with script and dialect columns. Each lifecycle callback shows a
 * short toast.
 */
package com.lanvilia.kamusbahasalampung.DatabaseClass;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.widget.Toast;

public class MyDatabaseClass extends SQLiteOpenHelper {

    private static final String DATABASE_NAME ="icon_kbl.jpg";
    /**
     * SQLiteOpenHelper calls onUpgrade only when this number is higher than the version stored in
     * the existing database file.
     */
    private static final Integer DATABASE_VERSION=1;
    private String queryToCreateDatabase1="create table " +
            "indonesia_lampung" +
            " (id INTEGER PRIMARY KEY AUTOINCREMENT, " +
            "indonesia VARCHAR(255), " +
            "lampung_dialek_a VARCHAR(255),  " +
            "lampung_dialek_o VARCHAR(255))";
    private String queryToCreateDatabase2="create table " +
            "lampung_indonesia" +
            " (id INTEGER PRIMARY KEY AUTOINCREMENT, " +
            "lampung VARCHAR(255), " +
            "indonesia VARCHAR(255),  " +
            "aksara VARCHAR(255),  " +
            "dialek VARCHAR(255))";
    /**
     * Kept so the lifecycle callbacks, which receive no Context, can show toasts.
     */
    Context context;

    public MyDatabaseClass(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            // The tables are created in order, so if the first statement throws, the second never
            // runs and the catch shows its message instead.
            db.execSQL(queryToCreateDatabase1);
            db.execSQL(queryToCreateDatabase2);
            Toast.makeText(context, "Structure Created Successfuly..", Toast.LENGTH_SHORT).show();
        }catch(Exception e){
            Toast.makeText(context, "Database sudah ada", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Raising DATABASE_VERSION reaches this callback, which leaves both tables as they are.
        Toast.makeText(context, "Testing", Toast.LENGTH_SHORT).show();
    }
}

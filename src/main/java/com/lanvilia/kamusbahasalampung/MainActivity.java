/*
 * Runs the launch screen of the dictionary app. It goes full screen, prepares an interstitial ad
 * and opens the local database, then after four seconds shows a welcome dialog that leads to
 * MenuActivity, showing the ad as well when a network is up. The sync dialog,
 * tanya_mw_sinkron_gak, starts a chain that downloads two word lists as JSON from
 * script.google.com one after the other. The chain rewrites the indonesia_lampung and
 * lampung_indonesia tables with batched multi-row inserts and ends in MenuActivity, or in
 * ErrorActivity on a network or JSON error. An older single-request path, sync_data, fills the kbl
 * table one row at a time, and all download handlers run on the main thread, where Volley delivers
 * responses, sharing the record and bufferText fields.
 */
package com.lanvilia.kamusbahasalampung;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.lanvilia.kamusbahasalampung.DatabaseClass.MyDatabaseClass;
import com.lanvilia.kamusbahasalampung.dbhelper.DatabaseAccess;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends Activity {


    /**
     * Helper through whose getWritableDatabase every insert, delete and transaction in this class
     * is made.
     */
    MyDatabaseClass objMyDatabaseClass;
    private static final String key_meta_data = "https://script.google.com/macros/s/";
    private static final String URL_DATA = key_meta_data + "YOUR_INDONESIA_LAMPUNG";
    private static final String URL_DATA2 = key_meta_data + "YOUR_LAMPUNG_INDONESIA";
    /**
     * Query suffix appended to each request URL, so the script is called with action=read.
     */
    private String exec = "/exec?action=read";

    /**
     * Holds the JSON row most recently read by the batch loops; each tuple is built from this
     * field right after it is set, and both multi_insert handlers overwrite it.
     */
    public JSONObject record;
    public String textToBeInsert = "";
    /**
     * Text of one batch of value tuples, reset at the start of each batch and handed to an insert
     * method once the batch is closed with a semicolon.
     */
    public String bufferText = "";

    /**
     * Hidden until the user picks Ya, Sinkron in the sync dialog.
     */
    public TextView stillRunning;
    /**
     * Written by teks_insert_data with each statement it runs.
     */
    public TextView progress;

    private DatabaseAccess databaseAccess;
    /**
     * Posts the delayed welcome dialog from onCreate; onDestroy clears its queue.
     */
    private final Handler handler = new Handler();

    /**
     * Ad IDs set by initial_ad; interstisial must be set before createInterstitial reads it.
     */
    String id_iklan,interstisial;
    private Intent intent;





    private InterstitialAd interstitial;
    /**
     * Reads both IDs from a new AktifitasDuniaActivity instance and keeps the first 38 characters
     * of each, so a value shorter than 38 characters makes substring throw
     * StringIndexOutOfBoundsException. MobileAds is initialized with the app ID before the ad unit
     * ID is stored.
     */
    private void initial_ad(){

        AktifitasDuniaActivity objIklan = new AktifitasDuniaActivity();

        id_iklan = objIklan.getIdAPP().substring(0,38);
        MobileAds.initialize(this, id_iklan);

        interstisial = objIklan.getInterstisial().substring(0,38);
    }

    /**
     * Builds the interstitial with the unit ID from initial_ad and starts loading it at once, so
     * showAd later finds it loaded only if that load has finished.
     */
    public void createInterstitial() {

        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(interstisial);
        loadInterstitial();
    }
    /**
     * Requests a fresh ad into the existing interstitial; createInterstitial must have run first,
     * or interstitial is still null.
     */
    public void loadInterstitial() {

        AdRequest adRequest = new AdRequest.Builder()
                .build();
        interstitial.loadAd(adRequest);
    }
    /**
     * Starts the activity of this package named by str, found by reflection. The dialek extra is
     * added only for "a" or "o"; any other value, such as the empty string passed from the welcome
     * dialog, starts the activity with no extra.
     */
    public void openActivity(String str,String dialek){
        intent = null;
        try {
            intent = new Intent(getApplicationContext(),
                    Class.forName("com.lanvilia.kamusbahasalampung." + str));
            if(dialek.equals("a")){
                intent.putExtra("dialek", dialek);
            }else if(dialek.equals("o")){
                intent.putExtra("dialek", dialek);
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        startActivity(intent);
    }
    /**
     * Shows the interstitial only if its load has completed; otherwise nothing happens and no new
     * load is made. The listener is attached after show, and each callback either does nothing or
     * defers to AdListener.
     */
    public void showAd(){

        if (interstitial.isLoaded()) {
            interstitial.show();
            interstitial.setAdListener(new AdListener(){

                @Override
                public void onAdLoaded() {

                }

                @Override
                public void onAdClosed() {


                }

                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                }

                @Override
                public void onAdLeftApplication() {
                    super.onAdLeftApplication();
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                }
            });

        }
    }





    /**
     * The set-up order matters: ad IDs before the interstitial, the views before any sync dialog
     * uses them, and the database helper before createDatabase.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);



        // Hides the status bar for this window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // initial_ad must run first because createInterstitial reads the interstisial ID it sets.
        initial_ad();
        createInterstitial();


        stillRunning = findViewById(R.id.still_running);
        progress = findViewById(R.id.progress);



        // DatabaseAccess is fetched with the application context and opened here, before the
        // helper used by the sync methods is created.
        databaseAccess = DatabaseAccess.getInstance(getApplicationContext());
        databaseAccess.open();
        objMyDatabaseClass = new MyDatabaseClass(this);




        createDatabase();
        // The welcome dialog appears 4000 ms, that is four seconds, after onCreate.
        handler.postDelayed(new Runnable(){
            @Override
            public void run(){
                terimakasih();
            }
        },4000);


    }



    // The welcome dialog is not shown on an activity that is already gone.
    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Builds a non-cancelable welcome dialog whose single button is the only way forward. Both
     * branches of the click open MenuActivity with no dialect extra; the only difference is that
     * showAd is called when cek_koneksi_internet reports a network. MainActivity is not finished
     * here.
     */
    public void terimakasih(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Kamus Bahasa Lampung");
        builder.setCancelable(false);
        builder.setMessage(
                "Selamat datang.. Tabik pun..\n" +
                        "Silahkan menikmati Aplikasi Belajar Kamus Bahasa dan "+
                        "Aksara Lampung (Gratis) \uD83D\uDE09\uD83D\uDE09\n\n"+
                        "Catatan Penting : Dengan Menggunakan Aplikasi ini "+
                        "berarti Anda menyetujui seluruh persyaratan dan "+
                        "ketentuan pada Aplikasi..");
        builder.setIcon(R.mipmap.ic_launcher);

        builder.setPositiveButton("Ya, Lanjutkan",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        boolean ada_koneksi = cek_koneksi_internet();
                        if (ada_koneksi == true) {

                            openActivity("MenuActivity","");
                            showAd();
                        }
                        else if (ada_koneksi == false){
                            openActivity("MenuActivity","");

                        }
                    }
                }).create();
        builder.show();

    }



    /**
     * True only when an active network exists and is connected or connecting; with no active
     * network getActiveNetworkInfo returns null and the result is false.
     */
    private boolean cek_koneksi_internet() {
        ConnectivityManager connectivityManager = (ConnectivityManager) MainActivity.this.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return (networkInfo != null && networkInfo.isConnectedOrConnecting());
    }
    /**
     * Asks whether to refresh the word lists. Abaikan goes straight to MenuActivity and finishes
     * this activity; Ya, Sinkron shows stillRunning and starts the download chain through
     * do_sync_data. The dialog is not cancelable, so one of the two buttons must be chosen.
     */
    public void tanya_mw_sinkron_gak(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Kamus Bahasa Lampung");
        builder.setCancelable(false);
        builder.setMessage("Tabik Pun... "+
                "\nTerimakasih kepada semua yang telah mendukung aplikasi ini " +
                "semoga membantu "+
                "\uD83D\uDE09\uD83D\uDE09 \n\n "+
                "⭐⭐⭐⭐⭐\n\n" +
                "Catatan : Data pada aplikasi ini selalu update dan semakin "+
                "lengkap. " +
                "Silahkan pilih 'Sinkron' jika Kamu baru saja menginstal "+
                "aplikasi atau "+
                "Kamu ingin memperbarui library data!. "+
                "Pilih 'Abaikan' jika Kamu tidak ingin memperbaharui "+
                "library data dan memilih untuk melanjutkan.\n\n"+
                "'Sinkron' akan membuat kamus menjadi jauh lebih lengkap!");

        builder.setIcon(R.mipmap.ic_launcher);

        builder.setNegativeButton("Abaikan", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                startActivity(new Intent(MainActivity.this, MenuActivity.class));
                finish();

            }
        });
        builder.setPositiveButton("Ya, Sinkron",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // stillRunning is made visible before the downloads start.
                        stillRunning.setVisibility(View.VISIBLE);

                        do_sync_data();
                    }
                }).create();
        builder.show();
    }
    /**
     * Calls getReadableDatabase so the helper opens its database before any sync writes; any
     * exception is only reported in a long Toast.
     */
    public void createDatabase() {
        try {
            objMyDatabaseClass.getReadableDatabase();
        } catch (Exception e) {
            Toast.makeText(this, "Exception while creating database"
                    + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    public void do_sync_data(){
        // Each table is emptied only once its download has parsed, in the same transaction as its
        // inserts, so a failed download leaves the table as it was.
        multi_insert_indonesia_lampung();
    }

    /**
     * First step of the chain: shows a blocking progress dialog and GETs the Indonesia-Lampung
     * list. On a JSON response with a records array it empties indonesia_lampung, refills it in
     * batches inside one transaction, commits, then calls multi_insert_lampung_indonesia. A JSON
     * error rolls the transaction back and opens ErrorActivity; a network error opens
     * ErrorActivity without touching the table.
     */
    public void multi_insert_indonesia_lampung(){
        final ProgressDialog progressDialog = new ProgressDialog(MainActivity.this);
        progressDialog.setMessage("Wait a second while we are synchronizing "+
                "Kamus Bahasa Lampung\nIndonesia-Lampung...");
        // Not cancelable, so the dialog stays until the response or error callback dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.show();

        StringRequest stringRequest = new StringRequest(Request.Method.GET,
                "https://script.google.com/macros/s/YOUR_INDONESIA_LAMPUNG_DEPLOYMENT_ID" + exec,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The dialog closes before parsing, so parsing and all batch inserts run
                        // on the main thread with no indicator shown.
                        progressDialog.dismiss();
                        SQLiteDatabase db = objMyDatabaseClass.getWritableDatabase();
                        db.beginTransaction();


                        try {

                            JSONObject object = new JSONObject(response);

                            JSONArray array = object.getJSONArray("records");
                            // The delete runs only after records was found, so a response without
                            // that array leaves the table intact; if a later row fails to parse,
                            // the delete is undone with the rest.
                            db.execSQL("delete from indonesia_lampung");

                            // Rows per INSERT statement; each pass of the while loop builds one
                            // statement of at most this many tuples.
                            int limit = 100;
                            int arraySize = array.length();
                            int counter = 0;

                            // Insert the records in batches of up to 100 rows per statement
                            while (counter < arraySize) {

                                bufferText = "";

                                for (int i = 0; i <limit; i++) {


                                    // True on every iteration, because the for loop breaks as soon
                                    // as counter reaches arraySize, so each iteration reads a
                                    // fresh record.
                                    if (counter < arraySize) {


                                        record = array.getJSONObject(counter);



                                        counter = counter + 1;

                                    }
                                    // A tuple gets a trailing comma unless it is the 100th of its
                                    // batch or the last record, where it ends with a semicolon.
                                    // With 250 records the first two batches close at i == 99
                                    // after 100 rows each, and the third closes at i == 49 when
                                    // counter reaches 250, giving 50 rows.
                                    if(counter < arraySize && i < limit-1){
                                        bufferText = bufferText + "('" +
                                                record.getInt("id") + "','" +
                                                escapeSql(record.getString("indonesia")) + "','" +
                                                escapeSql(record.getString("lampung_dialek_a")) + "','" +
                                                escapeSql(record.getString("lampung_dialek_o")) + "'),\n";
                                    }else if(counter == arraySize || i == limit-1){
                                        bufferText = bufferText + "('" +
                                                record.getInt("id") + "','" +
                                                escapeSql(record.getString("indonesia")) + "','" +
                                                escapeSql(record.getString("lampung_dialek_a")) + "','" +
                                                escapeSql(record.getString("lampung_dialek_o")) + "')" + ";";
                                        // Leaving the for loop here hands a complete statement to
                                        // insert_into_sqlite. An empty records array never enters
                                        // the while loop, so the table is committed empty.
                                        break;


                                    }

                                }

                                // Each batch runs as its own statement inside the transaction
                                // begun above, so a failure part way leaves the table as it was.
                                insert_into_sqlite(bufferText);


                            }
                            // Committed before the second download starts, so a later failure
                            // there leaves this table's new rows in place.
                            db.setTransactionSuccessful();
                            db.endTransaction();
                            multi_insert_lampung_indonesia();


                        } catch (JSONException e) {
                            // Ending without setTransactionSuccessful rolls back the delete and
                            // every batch inserted so far.
                            db.endTransaction();
                            e.printStackTrace();
                            Toast.makeText(MainActivity.this, "Tidak dapat update data, silahkan aktifkan koneksi internet anda dan coba lagi...", Toast.LENGTH_LONG).show();
                            startActivity(new Intent(MainActivity.this, ErrorActivity.class));
                            finish();
                        }
                    }
                },

                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // No transaction was begun on this path, so indonesia_lampung keeps its
                        // old rows.
                        progressDialog.dismiss();
                        Toast.makeText(MainActivity.this,
                                "Tidak dapat update data, silahkan " +
                                        "aktifkan koneksi internet anda dan coba lagi...",
                                Toast.LENGTH_LONG).show();
                        startActivity(new Intent(MainActivity.this, ErrorActivity.class));
                        finish();
                    }
                });

        // A new request queue is created on each call rather than shared between the steps.
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);


    }

    // Doubles single quotes so the text is safe inside a quoted SQL literal
    private static String escapeSql(String text) {
        return text.replace("'", "''");
    }

    /**
     * str must be one or more parenthesised value tuples separated by commas, as built in
     * multi_insert_indonesia_lampung. Every value, id included, is written as a quoted string
     * literal, so text fields must go through escapeSql first.
     */
    public void insert_into_sqlite(String str){
        // With str = ('1','a','b','c'); the statement becomes insert into indonesia_lampung
        // (id,indonesia,lampung_dialek_a,lampung_dialek_o) values('1','a','b','c');
        objMyDatabaseClass.getWritableDatabase()
                .execSQL("insert into indonesia_lampung " +
                        "(id,indonesia,lampung_dialek_a,lampung_dialek_o) " +
                        "values" + str);
    }

    /**
     * Second step, reached only after the first table is committed. It uses the same batching
     * scheme for lampung_indonesia, with five values per tuple: id, lampung, indonesia, aksara,
     * dialek. Success starts MenuActivity and finishes this activity; a JSON error rolls back only
     * this table.
     */
    public void multi_insert_lampung_indonesia() {

        final ProgressDialog progressDialog = new ProgressDialog(MainActivity.this);
        progressDialog.setMessage("Wait a second while we are synchronizing "+
                "Kamus Bahasa Lampung\nLampung-Indonesia...");
        progressDialog.setCancelable(false);
        progressDialog.show();

        StringRequest stringRequest = new StringRequest(
                Request.Method.GET,
                "https://script.google.com/macros/s/YOUR_LAMPUNG_INDONESIA_DEPLOYMENT_ID" + exec,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        progressDialog.dismiss();
                        SQLiteDatabase db = objMyDatabaseClass.getWritableDatabase();
                        db.beginTransaction();


                        try {

                            JSONObject object = new JSONObject(response);

                            JSONArray array = object.getJSONArray("records");
                            // As in the first step, the table is emptied only after records is
                            // found, and inside the transaction.
                            db.execSQL("delete from lampung_indonesia");

                            int limit = 100;
                            int arraySize = array.length();
                            int counter = 0;

                            // Insert the records in batches of up to 100 rows per statement
                            while (counter < arraySize) {

                                bufferText = "";

                                for (int i = 0; i <limit; i++) {


                                    if (counter < arraySize) {


                                        record = array.getJSONObject(counter);
                                        counter = counter + 1;

                                    }
                                    // Same rule as the first loop: a comma after every tuple
                                    // except the 100th of a batch or the last record overall,
                                    // which ends with a semicolon.
                                    if(counter < arraySize && i < limit-1){
                                        bufferText = bufferText + "('" +
                                                record.getInt("id") + "','" +
                                                escapeSql(record.getString("lampung")) + "','" +
                                                escapeSql(record.getString("indonesia")) + "','" +
                                                escapeSql(record.getString("aksara")) + "','" +
                                                escapeSql(record.getString("dialek")) + "'),\n";
                                    }else if(counter == arraySize || i == limit-1){
                                        bufferText = bufferText + "('" +
                                                record.getInt("id") + "','" +
                                                escapeSql(record.getString("lampung")) + "','" +
                                                escapeSql(record.getString("indonesia")) + "','" +
                                                escapeSql(record.getString("aksara")) + "','" +
                                                escapeSql(record.getString("dialek")) + "')" + ";";
                                        break;


                                    }

                                }

                                // Writes the closed batch through the same helper, inside the
                                // transaction begun above.
                                insert_into_sqlite_lampung_indonesia(bufferText);


                            }
                            db.setTransactionSuccessful();
                            db.endTransaction();
                            // Both tables now hold the downloaded lists, so the chain ends by
                            // replacing this screen with MenuActivity.
                            startActivity(new Intent(MainActivity.this, MenuActivity.class));
                            finish();


                        } catch (JSONException e) {
                            db.endTransaction();
                            e.printStackTrace();
                            Toast.makeText(MainActivity.this, "Tidak dapat update data, silahkan aktifkan koneksi internet anda dan coba lagi...", Toast.LENGTH_LONG).show();
                            startActivity(new Intent(MainActivity.this, ErrorActivity.class));
                            finish();
                        }
                    }
                },

                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        progressDialog.dismiss();
                        Toast.makeText(MainActivity.this,
                                "Tidak dapat update data, silahkan " +
                                        "aktifkan koneksi internet anda dan coba lagi...",
                                Toast.LENGTH_LONG).show();
                        startActivity(new Intent(MainActivity.this, ErrorActivity.class));
                        finish();
                    }
                });

        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);

    }

    /**
     * Runs one multi-row INSERT into lampung_indonesia. str must be comma-separated tuples of five
     * quoted values, built as in multi_insert_lampung_indonesia, with text already passed through
     * escapeSql.
     */
    public void insert_into_sqlite_lampung_indonesia(String str){
        objMyDatabaseClass.getWritableDatabase()
                .execSQL("insert into lampung_indonesia " +
                        "(id,lampung,indonesia,aksara,dialek) " +
                        "values" + str);
    }


    /**
     * Single-request path into the kbl table. It toasts Data Loaded as soon as any response
     * arrives, then inserts each record with sync_into_sqlite. Unlike the batch path, it neither
     * deletes existing rows nor uses a transaction, so each row is committed on its own.
     */
    public void sync_data(){
        final ProgressDialog progressDialog = new ProgressDialog(MainActivity.this);
        progressDialog.setMessage("Wait a minute while we are synchronizing " +
                "Kamus Bahasa Lampung data...");
        progressDialog.setCancelable(false);
        progressDialog.show();

        StringRequest stringRequest = new StringRequest(Request.Method.GET,
                "https://script.google.com/macros/s/YOUR_INDONESIA_LAMPUNG_DEPLOYMENT_ID" + exec,
                new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressDialog.dismiss();
                Toast.makeText(MainActivity.this, "Data Loaded..", Toast.LENGTH_LONG).show();


                try {

                    JSONObject object = new JSONObject(response);

                    JSONArray array = object.getJSONArray("records");

                    for (int i = 0; i <array.length(); i++) {

                        JSONObject record = array.getJSONObject(i);

                        // A missing key makes getString throw, which ends the loop. Rows inserted
                        // so far stay, and ErrorActivity opens instead of MenuActivity.
                        sync_into_sqlite(
                                record.getInt("id"),
                                record.getString("indonesia"),
                                record.getString("lampung_dialek_a"),
                                record.getString("aksara_a"),
                                record.getString("lampung_dialek_o"),
                                record.getString("aksara_o")
                        );


                    }
                    // Reached only when every record had all six keys.
                    startActivity(new Intent(MainActivity.this, MenuActivity.class));
                    finish();


                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(MainActivity.this, "Tidak dapat update data, silahkan aktifkan koneksi internet anda dan coba lagi...", Toast.LENGTH_LONG).show();
                    startActivity(new Intent(MainActivity.this, ErrorActivity.class));
                    finish();
                }
            }
        },

        new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                Toast.makeText(MainActivity.this
                        , "Tidak dapat update data, silahkan " +
                                "aktifkan koneksi internet anda dan coba lagi..."
                        , Toast.LENGTH_LONG).show();
                startActivity(new Intent(MainActivity.this, ErrorActivity.class));
                finish();
            }
        });

        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);

    }

    /**
     * Inserts one kbl row through ContentValues, so the strings are bound as values and need no
     * quote escaping. SQLiteDatabase.insert reports a failed insert by returning -1 rather than
     * throwing, and that result is not checked here; exceptions that are thrown surface as a short
     * Toast.
     */
    public void sync_into_sqlite(int id, String indonesia,String lampung_dialek_a,
                                 String aksara_a,String lampung_dialek_o, String aksara_o){


        try{
            SQLiteDatabase db = objMyDatabaseClass.getWritableDatabase();
            if(db != null){
                ContentValues values = new ContentValues();

                values.put("id",id);
                values.put("indonesia",indonesia);
                values.put("lampung_dialek_a",lampung_dialek_a);
                values.put("aksara_a",aksara_a);
                values.put("lampung_dialek_o",lampung_dialek_o);
                values.put("aksara_o",aksara_o);

                db.insert("kbl", null, values);

            }else
                Toast.makeText(this, "Gagal Insert", Toast.LENGTH_SHORT).show();

        }catch (Exception e){
            Toast.makeText(this, "InsertValuesInto Database : "
                    + e.getMessage(), Toast.LENGTH_SHORT).show();
        }


    }

    /**
     * Shows str in a Toast and in the progress view, then appends it verbatim after VALUES in an
     * INSERT into kbl. str must be one or more six-value tuples in the column order id, indonesia,
     * lampung_dialek_a, aksara_a, lampung_dialek_o, aksara_o.
     */
    public void teks_insert_data(String str){
        Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
        progress.setText(str);
        objMyDatabaseClass.getWritableDatabase().execSQL("Insert into kbl ('id','indonesia','lampung_dialek_a',"+
                "'aksara_a','lampung_dialek_o','aksara_o')"+
                " VALUES "+str);
    }


}

/*
 * Asks the user, half a second after launch, whether to refresh the dictionary, then downloads two
 * word lists one after the other and rewrites the local SQLite tables from them. A yes starts the
 * Indonesia-Lampung download. Its success handler fills that table and only then starts the
 * Lampung-Indonesia download, whose success handler fills the second table and opens MenuActivity.
 * A network error or an unparsable response opens ErrorActivity instead, and declining goes
 * straight to MenuActivity. Both handlers build multi-row INSERT statements of up to 100 rows in
 * the shared bufferText and record fields, while sync_data, sync_into_sqlite and teks_insert_data
 * write a third table, kbl.
 */
package com.lanvilia.kamusbahasalampung;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SinkronisasiDataActivity extends Activity {
    /**
     * stillRunning is made visible when the user accepts the sync, and progress is written only by
     * teks_insert_data.
     */
    public TextView progress,stillRunning;
    /**
     * bufferText and record hold state for the batch loops. Both download handlers reuse them,
     * which works because the second request is only started from the first one's success handler.
     */
    public String textToBeInsert="",bufferText="";

    /**
     * Every insert and delete in this activity goes through this object's getWritableDatabase().
     */
    MyDatabaseClass objMyDatabaseClass;

    private DatabaseAccess databaseAccess;
    /**
     * Holds the record fetched most recently in a batch loop, and the row appended to bufferText
     * is always this one.
     */
    public JSONObject record;
    /**
     * Created during activity construction on the main thread, so the delayed question runs on the
     * UI thread; onDestroy clears it.
     */
    private final Handler handler = new Handler();


    // The dictionary server's base address; the system property kamus.server points it elsewhere.
    private final String key_meta_data = System.getProperty("kamus.server", "https://script.google.com/macros/s/");
    /**
     * Endpoint for the Indonesia-Lampung list; exec is appended when the request is built.
     */
    private final String URL_DATA = key_meta_data + "DEPLOYMENT_ID_INDONESIA_LAMPUNG";
    /**
     * Endpoint for the Lampung-Indonesia list, used only by the second, chained download.
     */
    private final String URL_DATA2 = key_meta_data + "DEPLOYMENT_ID_LAMPUNG_INDONESIA";
    /**
     * Query string appended to both endpoints to ask the script for its read action.
     */
    private String exec = "/exec?action=read";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they return null.
        setContentView(R.layout.activity_sinkronisasi_data);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        stillRunning=findViewById(R.id.still_running);
        progress=findViewById(R.id.progress);
        databaseAccess = DatabaseAccess.getInstance(getApplicationContext());
        databaseAccess.open();
        objMyDatabaseClass=new MyDatabaseClass(SinkronisasiDataActivity.this);
        // Opens the database once, before any download, so a failure to open it surfaces as a
        // toast here and not in the middle of a sync.
        createDatabase();
        // The question appears 500 ms after onCreate; if the activity is destroyed first, the
        // posted runnable is dropped.
        handler.postDelayed(
                new Runnable() {
                    public void run() {
                        tanya_mw_sinkron_gak();
                    }
                },
                500);
    }

    // The question is not shown on an activity that is already gone.
    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * setCancelable(false) stops back presses and outside touches from closing the dialog, so the
     * user must pick one of the two buttons.
     */
    public void tanya_mw_sinkron_gak(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Kamus Bahasa Lampung");
        builder.setCancelable(false);
        // Set the message show for the Alert time
        builder.setMessage("Sinkronisasi Data Kamus Sekarang ?");

        // Set Alert Icon
        builder.setIcon(R.mipmap.ic_launcher);
        // Set the negative button
        builder.setNegativeButton("Batal", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // Skip syncing and go straight to the menu
                Intent intent = new Intent(SinkronisasiDataActivity.this, MenuActivity.class);
                startActivity(intent);
                SinkronisasiDataActivity.this.finish();
            }});
        // Set the positive button
        builder.setPositiveButton(
                "Ya, Sinkron", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id)
                    {
                        // Made visible as the download starts; nothing in this activity hides it
                        // again.
                        stillRunning.setVisibility(View.VISIBLE);
                        do_sync_data();
                    }
                });
        builder.show();
    }


    /**
     * The database it opens is not kept; any exception is reported only as a long toast, and
     * onCreate carries on to the sync question.
     */
    public void createDatabase()
    {
        try
        {
            objMyDatabaseClass.getReadableDatabase();
        }
        catch(Exception exception)
        {
            Toast.makeText(this,"Exception while creating database"+exception.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Each table is emptied only once its download has parsed, in the same transaction as its
     * inserts, so a failed download leaves the table as it was.
     */
    public void do_sync_data(){
        multi_insert_indonesia_lampung();
    }

    // Doubles single quotes so the text can sit inside a SQL string literal
    private static String sqlText(String teks){
        // For example, it's becomes it''s, which SQLite reads back as it's inside quotes.
        return teks.replace("'", "''");
    }

    /**
     * Downloads the Indonesia-Lampung list and, on success, replaces the indonesia_lampung table
     * before chaining to the second download.
     */
    public void multi_insert_indonesia_lampung(){
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Tunggu sejenak hingga proses sinkronisasi data '"+"Indonesia-Lampung"+"' selesai...");
        progressDialog.setCancelable(false); // blocking progress dialog
        progressDialog.show();

        //creating a string request to send request to the url
        StringRequest stringRequest = new StringRequest(Request.Method.GET, URL_DATA+exec,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Volley delivers responses on the main thread, so the dialog is gone and
                        // the inserts below run on the UI thread.
                        progressDialog.dismiss();
                        SQLiteDatabase db = objMyDatabaseClass.getWritableDatabase();
                        // If endTransaction runs without setTransactionSuccessful, as in the
                        // catch, the delete and every batch already inserted are undone together.
                        db.beginTransaction();
                        try {
                            //getting the whole json object from the response
                            JSONObject obj = new JSONObject(response);

                            //the rows are in the array named records
                            JSONArray records = obj.getJSONArray("records");
                            // An empty records array still reaches this delete; the loop below
                            // then never runs, so the table is left empty.
                            db.execSQL("delete from indonesia_lampung");

                            //insert the rows in batches of up to 100 per statement
                            int nomor=0;
                            // For 101 records the outer loop runs for i = 0 and 100: the first
                            // batch takes records 0 to 99, and the second takes only record 100.
                            for (int i = 0; i < records.length(); i+=100) {
                                bufferText="";
                                for(int j=0;j<100;j++){
                                    // Fetching first means nomor is one past the record about to
                                    // be appended, so nomor < length below means more records
                                    // remain after it.
                                    if(nomor<records.length()){
                                        record = records.getJSONObject(nomor);
                                        nomor=nomor+1;
                                    }
                                    // More records remain and this is not the batch's 100th row,
                                    // so the tuple ends with a comma.
                                    if(nomor<records.length()&&j<99){
                                        bufferText=
                                                bufferText+"('"+record.getInt("id")+
                                                        "','"+sqlText(record.getString("indonesia"))
                                                        + "','" + sqlText(record.getString("lampung_dialek_a"))+ "','" + sqlText(record.getString("lampung_dialek_o"))+"'),"+"\n";
                                    }else if((nomor==records.length())||j==99){
                                        // This is the last record overall or the 100th row of the
                                        // batch, so the statement is closed with ); and the batch
                                        // ends. With 3 records, j = 0 and 1 add comma rows, and j
                                        // = 2 sets nomor to 3 and closes here.
                                        bufferText= bufferText+("('"+record.getInt("id")+
                                                "','"+sqlText(record.getString("indonesia"))

                                                + "','" + sqlText(record.getString("lampung_dialek_a"))+ "','" + sqlText(record.getString("lampung_dialek_o"))
                                                +"');");
                                        break;
                                    }
                                }


                                // One INSERT per batch of up to 100 tuples; the id is written as a
                                // quoted literal like the text columns.
                                insert_into_sqlite(bufferText);
                            }
                            // Commits the delete and all batches at once.
                            db.setTransactionSuccessful();
                            db.endTransaction();

                            // If the second download then fails, this table keeps its new rows;
                            // only the second table is rolled back.
                            multi_insert_lampung_indonesia();
                        } catch (JSONException e) {
                            // Also reached when a record lacks id, indonesia or a dialect field,
                            // or its id is not an int. The table then keeps its old rows.
                            db.endTransaction();
                            e.printStackTrace();
                            Toast.makeText(SinkronisasiDataActivity.this, "Tidak dapat update data, silahkan aktifkan koneksi internet anda dan coba lagi...", Toast.LENGTH_LONG).show();
                            startActivity(new Intent(SinkronisasiDataActivity.this, ErrorActivity.class));
                            SinkronisasiDataActivity.this.finish();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // Reached on a failed connection, a timeout or an HTTP error status;
                        // neither table has been touched yet.
                        progressDialog.dismiss();
                        Toast.makeText(SinkronisasiDataActivity.this, "Tidak dapat update data, silahkan aktifkan koneksi internet anda dan coba lagi...", Toast.LENGTH_LONG).show();
                        Intent intent = new Intent(SinkronisasiDataActivity.this, ErrorActivity.class);
                        startActivity(intent);
                        SinkronisasiDataActivity.this.finish();
                    }
                });

        //creating request queue
        RequestQueue requestQueue = Volley.newRequestQueue(this);

        //adding the string request to request queue
        requestQueue.add(stringRequest);
    }
    /**
     * teks must be a complete list of four-value tuples ending in ");", as built by the batch
     * loop, because it is appended directly after values.
     */
    public void insert_into_sqlite(String teks){
        objMyDatabaseClass.getWritableDatabase().execSQL("insert into indonesia_lampung (id,indonesia,lampung_dialek_a,lampung_dialek_o) values" + teks);
}

    /**
     * Uses the same batching as multi_insert_indonesia_lampung, with five columns per row. The
     * menu opens only after every batch is inserted.
     */
    public void multi_insert_lampung_indonesia(){
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Tunggu sejenak hingga proses sinkronisasi data '"+"Lampung-Indonesia"+"' selesai...");
        progressDialog.setCancelable(false); // blocking progress dialog
        progressDialog.show();

        //creating a string request to send request to the url
        StringRequest stringRequest = new StringRequest(Request.Method.GET, URL_DATA2+exec,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        progressDialog.dismiss();
                        SQLiteDatabase db = objMyDatabaseClass.getWritableDatabase();
                        db.beginTransaction();
                        try {
                            //getting the whole json object from the response
                            JSONObject obj = new JSONObject(response);

                            //the rows are in the array named records
                            JSONArray records = obj.getJSONArray("records");
                            // As with the first table, an empty records array leaves
                            // lampung_indonesia empty.
                            db.execSQL("delete from lampung_indonesia");

                            //insert the rows in batches of up to 100 per statement
                            int nomor=0;
                            for (int i = 0; i < records.length(); i+=100) {
                                bufferText="";
                                for(int j=0;j<100;j++){
                                    if(nomor<records.length()){
                                        record = records.getJSONObject(nomor);
                                        nomor=nomor+1;
                                    }
                                    // Five values per row, in the order id, lampung, indonesia,
                                    // aksara, dialek, matching the column list in
                                    // insert_into_sqlite_lampung_indonesia.
                                    if(nomor<records.length()&&j<99){
                                        bufferText=
                                                bufferText+"('"+record.getInt("id")+
                                                        "','"+sqlText(record.getString("lampung"))
                                                        + "','" + sqlText(record.getString("indonesia"))+ "','" + sqlText(record.getString("aksara"))+"'," +
                                                        "'"+sqlText(record.getString("dialek"))+
                                                        "'),"+"\n";
                                    }else if((nomor==records.length())||j==99){
                                        bufferText= bufferText+("('"+record.getInt("id")+
                                                "','"+sqlText(record.getString("lampung"))
                                                + "','" + sqlText(record.getString("indonesia"))+ "','" + sqlText(record.getString("aksara"))+"'," +
                                                "'"+sqlText(record.getString("dialek"))+
                                                "');");
                                        break;
                                    }
                                }


                                insert_into_sqlite_lampung_indonesia(bufferText);
                            }
                            // Commits the second table. The first was already committed before
                            // this download began.
                            db.setTransactionSuccessful();
                            db.endTransaction();


                            // Only reached when both downloads parsed. A JSONException above rolls
                            // this table back and leads to ErrorActivity instead.
                            startActivity(new Intent(SinkronisasiDataActivity.this, MenuActivity.class));
                            SinkronisasiDataActivity.this.finish();
                        } catch (JSONException e) {
                            // Rolls back only lampung_indonesia; indonesia_lampung keeps the rows
                            // committed by the first download.
                            db.endTransaction();
                            e.printStackTrace();
                            Toast.makeText(SinkronisasiDataActivity.this, "Tidak dapat update data, silahkan aktifkan koneksi internet anda dan coba lagi...", Toast.LENGTH_LONG).show();
                            startActivity(new Intent(SinkronisasiDataActivity.this, ErrorActivity.class));
                            SinkronisasiDataActivity.this.finish();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // The first table is already refreshed by this point, but the user is
                        // still sent to ErrorActivity.
                        progressDialog.dismiss();
                        Toast.makeText(SinkronisasiDataActivity.this, "Tidak dapat update data, silahkan aktifkan koneksi internet anda dan coba lagi...", Toast.LENGTH_LONG).show();
                        Intent intent = new Intent(SinkronisasiDataActivity.this, ErrorActivity.class);
                        startActivity(intent);
                        SinkronisasiDataActivity.this.finish();
                    }
                });

        //creating request queue
        RequestQueue requestQueue = Volley.newRequestQueue(this);

        //adding the string request to request queue
        requestQueue.add(stringRequest);
    }

    /**
     * The column order must match the five values that each tuple carries from the batch loop.
     */
    public void insert_into_sqlite_lampung_indonesia(String teks){
        objMyDatabaseClass.getWritableDatabase().execSQL("insert into lampung_indonesia (id,lampung,indonesia,aksara,dialek) values" + teks);

    }

    /**
     * Downloads the Indonesia-Lampung list and passes each record to sync_into_sqlite for kbl, one
     * row at a time, with no transaction and without emptying kbl first.
     */
    public void sync_data(){
        ProgressDialog progressDialog = new ProgressDialog(SinkronisasiDataActivity.this);
        progressDialog.setMessage("Wait a minute while we are synchronizing Kamus Bahasa Lampung data...");
        progressDialog.setCancelable(false); // blocking progress dialog
        progressDialog.show();

        //creating a string request to send request to the url
        StringRequest stringRequest = new StringRequest(Request.Method.GET, URL_DATA+exec,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        //hiding progress dialog
                        progressDialog.dismiss();
                        // Shown as soon as the response arrives, before the response is parsed.
                        Toast.makeText(SinkronisasiDataActivity.this, "Data Loaded..", Toast.LENGTH_LONG).show();
                        try {
                            //converting the string to a json object
                            JSONObject obj = new JSONObject(response);

                            //the rows are in the array named records
                            JSONArray records = obj.getJSONArray("records");

                            //now looping through all the elements of the json array
                            for (int i = 0; i < records.length(); i++) {
                                //getting the json object of the particular index inside the array
                                JSONObject record = records.getJSONObject(i);

                                // Each record also needs aksara_a and aksara_o. A record missing
                                // any field throws, and the rows already inserted stay in kbl.
                                sync_into_sqlite(record.getInt("id"),
                                        record.getString("indonesia"),
                                        record.getString("lampung_dialek_a"),record.getString("aksara_a"),record.getString("lampung_dialek_o"),record.getString("aksara_o"));
                            }
                            // Opens the menu once every record has been handed to
                            // sync_into_sqlite, whether or not each insert succeeded.
                            startActivity(new Intent(SinkronisasiDataActivity.this, MenuActivity.class));
                            SinkronisasiDataActivity.this.finish();

                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(SinkronisasiDataActivity.this, "Tidak dapat update data, silahkan aktifkan koneksi internet anda dan coba lagi...", Toast.LENGTH_LONG).show();
                            startActivity(new Intent(SinkronisasiDataActivity.this, ErrorActivity.class));
                            SinkronisasiDataActivity.this.finish();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        progressDialog.dismiss();
                        Toast.makeText(SinkronisasiDataActivity.this, "Tidak dapat update data, silahkan aktifkan koneksi internet anda dan coba lagi...", Toast.LENGTH_LONG).show();
                        Intent intent = new Intent(SinkronisasiDataActivity.this, ErrorActivity.class);
                        startActivity(intent);
                        SinkronisasiDataActivity.this.finish();
                    }
                });

        //creating request queue
        RequestQueue requestQueue = Volley.newRequestQueue(this);

        //adding the string request to request queue
        requestQueue.add(stringRequest);
    }
    /**
     * Stores the id, the two dialect words and their aksara in kbl. SQLiteDatabase.insert signals a
     * failed row by returning -1 rather than throwing, so such rows are not reported.
     */
    public void sync_into_sqlite(int id,String indonesia,String lampung_dialek_a,String aksara_a,String lampung_dialek_o,String aksara_o){
        try {
            SQLiteDatabase db= objMyDatabaseClass.getWritableDatabase();
            if(db!=null)
            {
                ContentValues contentValues=new ContentValues();
                contentValues.put("id", id);
                contentValues.put("indonesia", indonesia);
                contentValues.put("lampung_dialek_a", lampung_dialek_a);
                contentValues.put("aksara_a", aksara_a);
                contentValues.put("lampung_dialek_o", lampung_dialek_o);
                contentValues.put("aksara_o", aksara_o);

                db.insert("kbl",null,contentValues);
            }
            else
            {
                Toast.makeText(this,"Gagal Insert", Toast.LENGTH_SHORT).show();
            }

        }
        catch(Exception exception)
        {
            // Exceptions from opening the database or inserting are shown as a toast, and the loop
            // in sync_data moves on to the next record.
            Toast.makeText(this,"InsertValuesInto Database : "+exception.getMessage(), Toast.LENGTH_SHORT).show();
        }

    }
    /**
     * Shows teks as a toast and in the progress view, then appends it after VALUES, so teks must
     * be one or more complete six-value tuples in the listed column order.
     */
    public void teks_insert_data(String teks){
        Toast.makeText(this, teks, Toast.LENGTH_SHORT).show();
        this.progress.setText(teks);
        objMyDatabaseClass.getWritableDatabase().execSQL("Insert into kbl ('id','indonesia','lampung_dialek_a','aksara_a','lampung_dialek_o','aksara_o') VALUES "+teks);
    }
}

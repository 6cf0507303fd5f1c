/*
 * Presents a searchable Indonesian–Lampung word list. Every change or submit of the search text
 * stores it in cari and calls showValuesFromDatabases. That method queries the indonesia_lampung
 * table, refills the shared objModelClassArrayList and attaches a new DatabaseRecyclerAdapter to
 * the RecyclerView. An empty query lists every row, and an empty result shows as a single
 * explanatory row rather than a blank list. The search field is expanded and focused on start so
 * the keyboard opens.
 */
package com.lanvilia.kamusbahasalampung;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvilia.kamusbahasalampung.DatabaseClass.MyDatabaseClass;
import com.lanvilia.kamusbahasalampung.RecyclerViewClasses.DatabaseRecyclerAdapter;
import com.lanvilia.kamusbahasalampung.RecyclerViewClasses.ModelClass_IndonesiaLampung;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class IndonesiaLampungActivity extends AppCompatActivity {


    public AdRequest adRequest;
    public AdView mAdView;
    String banner;
    /**
     * Keeps the whole 38-character banner id built in AktifitasDuniaActivity; the substring cuts
     * nothing off.
     */
    private void initial_ad(){
        AktifitasDuniaActivity objAD = new AktifitasDuniaActivity();
        banner = objAD.getBanner().substring(0, 38);
    }
    /**
     * Must run after setContentView, because it looks up the adview container to append the
     * banner.
     */
    private void show_banner(){
        mAdView = new AdView(getApplicationContext());
        mAdView.setAdUnitId(banner);
        mAdView.setAdSize(AdSize.SMART_BANNER);
        adRequest = new  AdRequest.Builder().build();
        if (mAdView.getAdSize() == null){
            mAdView.getAdUnitId();
        }
        mAdView.loadAd(adRequest);
        LinearLayout objlinearlayout = findViewById(R.id.adview);
        objlinearlayout.addView(mAdView);
    }



    private int search_length = 0;
    private String cari;
    RecyclerView objRecyclerView;
    /**
     * Reused across searches: cleared and refilled on each query, then handed to a fresh adapter.
     */
    ArrayList<ModelClass_IndonesiaLampung> objModelClassArrayList;
    TextView JudulDialek;
    DatabaseRecyclerAdapter objDatabaseRecyclerAdapter;

    SearchView searchView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_indonesia_lampung);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Shows the keyboard on entry and resizes the layout so the list stays above it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE| WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);


        initial_ad();
        show_banner();


        objRecyclerView = findViewById(R.id.dataRV);
        objModelClassArrayList = new ArrayList<>();

        JudulDialek = findViewById(R.id.judul_dialek);

        searchView = findViewById(R.id.searchView);
        searchView.setFocusable(true);
        // setIconified(false) expands the field at once instead of showing only the search icon.
        searchView.setIconified(false);
        searchView.requestFocusFromTouch();
        searchView.setQueryHint("Cari Kata Indonesia..");


        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchView.onActionViewExpanded();
            }
        });

        // The empty query loads the full list on first display.
        cari = "";
        showValuesFromDatabases(cari);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            // Returning false leaves the default submit handling to the SearchView; the query
            // still runs here.
            @Override
            public boolean onQueryTextSubmit(String s) {
                cari = s;
                showValuesFromDatabases(cari);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                search_length = search_length+1;
                cari = s;
                showValuesFromDatabases(cari);
                return false;
            }
        });


    }


    public void showSoftKeyboard(View view) {
        if (view.requestFocus()) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Rebuilds the list and adapter from scratch on each call. Any exception leaves the previous
     * list on screen, prints its cause and shows an "Error" toast.
     */
    public void showValuesFromDatabases(String cari) {
        try {
            // Opens a new helper on each call; on the success path it is closed once the rows have
            // been copied.
            MyDatabaseClass objMyDatabaseClass = new MyDatabaseClass(IndonesiaLampungActivity.this);
            SQLiteDatabase objSqLiteDatabase = objMyDatabaseClass.getWritableDatabase();
            Cursor objCursor;

            if (objSqLiteDatabase != null) {


                if (cari.equals("")==true){
                    objCursor = objSqLiteDatabase.rawQuery("select * from indonesia_lampung order by indonesia asc ", null);
                } else {
                    // Example: cari "api" becomes "%api%" and is bound to all three placeholders,
                    // so a row matches when the Indonesian word or either dialect column contains
                    // "api". Binding with ? keeps quotes in the query from breaking the SQL, but %
                    // and _ typed by the user still act as LIKE wildcards.
                    String pola = "%" + cari + "%";
                    objCursor = objSqLiteDatabase.rawQuery("select * from indonesia_lampung where (indonesia like ? or (lampung_dialek_a like ? or lampung_dialek_o like ?)) order by indonesia asc", new String[]{pola, pola, pola});
                }

                // With an empty query, zero rows means the table itself is empty, hence the sync
                // prompt; otherwise only the searched word is missing. Either way, one placeholder
                // row with id 0 is shown.
                if (objCursor.getCount() == 0) {
                    if (cari.equals("")==true){
                        objModelClassArrayList.clear();
                        objModelClassArrayList.add(new ModelClass_IndonesiaLampung(0, "Tidak Ditemukan Data Kamus", "Sinkronisasi Sekarang !!", ""));
                    } else {
                        objModelClassArrayList.clear();
                        objModelClassArrayList.add(new ModelClass_IndonesiaLampung(0, "Kata yang dicari belum tersedia!", "Ayo bantu kami melengkapi kata-kata\nIndonesia -> Lampung disini.. Terimakasih", ""));
                    }
                } else {
                    objModelClassArrayList.clear();
                    while (objCursor.moveToNext()) {
                        // Columns are read by position 0 to 3, so the table's column order must
                        // match the model constructor's arguments.
                        ModelClass_IndonesiaLampung objModelClass = new ModelClass_IndonesiaLampung(objCursor.getInt(0), objCursor.getString(1), objCursor.getString(2), objCursor.getString(3));
                        objModelClassArrayList.add(objModelClass);

                    }
                }
                // Closed before binding, which works because the list already holds the values
                // copied out of the cursor.
                objCursor.close();
                objMyDatabaseClass.close();
                // A new adapter and layout manager are set on every search, rather than notifying
                // the existing adapter.
                objDatabaseRecyclerAdapter = new DatabaseRecyclerAdapter(objModelClassArrayList, getApplicationContext());
                objRecyclerView.setHasFixedSize(true);
                objRecyclerView.setLayoutManager(new LinearLayoutManager(this));
                objRecyclerView.setAdapter(objDatabaseRecyclerAdapter);

            } else {
                // Shown when the helper returns no database; the list on screen is left unchanged.
                Toast.makeText(IndonesiaLampungActivity.this, "Database is null", Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(IndonesiaLampungActivity.this, "Error", Toast.LENGTH_SHORT).show();
        }
    }



    /**
     * The up arrow uses the same exit path as the back button.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();

    }
}

/*
 * Shows the Lampung-to-Indonesian word list for one dialect, with a banner ad above it. onCreate
 * reads the dialect from the launching intent and sets the heading. It then sets up the search box
 * and loads the whole dialect once with an empty query. Each submit or text change reruns
 * showValuesFromDatabases with the new text. That method refills the shared objModelClassArrayList
 * from SQLite, or puts one placeholder entry in it, and gives the RecyclerView a new adapter.
 */
package com.lanvilia.kamusbahasalampung;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvilia.kamusbahasalampung.DatabaseClass.MyDatabaseClass;
import com.lanvilia.kamusbahasalampung.RecyclerViewClasses.DatabaseRecyclerAdapterLampungIndonesia;
import com.lanvilia.kamusbahasalampung.RecyclerViewClasses.ModelClass_LampungIndonesia_A_O;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class LampungIndonesiaActivity extends AppCompatActivity {

    RecyclerView objRecyclerView;
    DatabaseRecyclerAdapterLampungIndonesia objDatabaseRecyclerAdapter;
    ArrayList<ModelClass_LampungIndonesia_A_O> objModelClassArrayList;

    private String Dialek;
    private String cari;
    private int search_length =0;
    TextView JudulDialek;
    SearchView searchView;

    public AdView mAdView;
    public AdRequest adRequest;
    String banner;


    /**
     * Takes the ad unit id from the first 38 characters of getBanner() on a newly constructed
     * AktifitasDuniaActivity. substring throws if that string is shorter than 38 characters. This
     * must run before show_banner, which reads banner.
     */
    private void initial_ad() {
        AktifitasDuniaActivity objIklan = new AktifitasDuniaActivity();
        banner = objIklan.getBanner().substring(0,38);

    }
    /**
     * Builds the AdView in code rather than from the layout, loads one request and appends the
     * view to the LinearLayout with id adview.
     */
    private void show_banner() {
        mAdView = new AdView(getApplicationContext());
        mAdView.setAdUnitId(banner);
        mAdView.setAdSize(AdSize.SMART_BANNER);
        adRequest = new AdRequest.Builder().build();

        if (mAdView.getAdSize() == null) {
            mAdView.getAdUnitId();
        }

        mAdView.loadAd(adRequest);
        ((LinearLayout) findViewById(R.id.adview)).addView(mAdView);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lampung_indonesia);
        // Full-screen mode hides the status bar while the dictionary is open.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        initial_ad();
        show_banner();

        // Without extras, Dialek stays null and the heading keeps its layout text. Both queries
        // bind String.valueOf(Dialek), which gives the text "null" in that case.
        Bundle extras = getIntent().getExtras();
        if(extras !=null)
        {
            Dialek = extras.getString("dialek");
            TextView txt = findViewById(R.id.judul_dialek);
            txt.setText("Lampung (Dialek "+Dialek+") - Indonesia");
        }

        objRecyclerView = findViewById(R.id.dataRV);
        objModelClassArrayList = new ArrayList<>();
        JudulDialek = findViewById(R.id.judul_dialek);
        searchView = findViewById(R.id.searchView);
        searchView.setFocusable(true);
        // Expanding the search view at once shows the text field without a tap on the icon.
        searchView.setIconified(false);
        searchView.requestFocusFromTouch();
        searchView.setQueryHint("Cari Kata Lampung..");
        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                searchView.onActionViewExpanded();

            }
        });

        // An empty query takes the unfiltered branch, so the first list shows every entry of the
        // dialect.
        cari ="";
        showValuesFromDatabases(cari,Dialek);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                cari = query;
                showValuesFromDatabases(cari, Dialek);
                // Returning false leaves the SearchView's default submit handling in place.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // This runs on every keystroke, and each call reopens the database and builds a
                // new adapter.
                cari = newText;
                showValuesFromDatabases(cari, Dialek);
                return false;
            }
        });
    }

    // loads the entries of the current dialect, filtered by the search text when one is given
    public void showValuesFromDatabases(String s, String dialek)
    {
        // The queries bind the field Dialek; the dialek parameter is not read.
        try {

            SQLiteDatabase myDatabase = new MyDatabaseClass(LampungIndonesiaActivity.this).getWritableDatabase();
            if (myDatabase !=null)
            {
                if (s.equals("")) {

                    Cursor myCursor = myDatabase.rawQuery("select * from lampung_indonesia where dialek=? order by lampung asc ", new String[]{String.valueOf(Dialek)});

                    if (myCursor.getCount() == 0) {
                        objModelClassArrayList.clear();
                        // The placeholder has id 0 and empty last two fields, so the adapter gets
                        // a one-row list instead of an empty one.
                        objModelClassArrayList.add(new ModelClass_LampungIndonesia_A_O(0, "Tidak Ditemukan Data Kamus", "Klik disini untuk memberikan\nsaran penambahan kata", "",""));
                    } else {
                        objModelClassArrayList.clear();
                        while (myCursor.moveToNext()) {
                            // Columns are read by position: an int id at 0, then four strings at 1
                            // to 4. The table's column order must match the model constructor.
                            objModelClassArrayList.add(new ModelClass_LampungIndonesia_A_O(myCursor.getInt(0), myCursor.getString(1), myCursor.getString(2), myCursor.getString(3),myCursor.getString(4)));
                        }
                    }
                    myCursor.close();
                }else{
                    // The text is wrapped in % so it matches anywhere in either column. For
                    // example, "ma" matches any Lampung or Indonesian word containing "ma". A % or
                    // _ typed by the user acts as a wildcard too.
                    Cursor myCursor = myDatabase.rawQuery("select * from lampung_indonesia where dialek=? and (lampung like ? or indonesia like ?) order by lampung asc ", new String[]{String.valueOf(Dialek), "%"+s+"%", "%"+s+"%"});

                    if (myCursor.getCount() == 0) {
                        objModelClassArrayList.clear();
                        objModelClassArrayList.add(new ModelClass_LampungIndonesia_A_O(0, "Kata yang dicari belum tersedia!", "Ayo bantu kami melengkapi kata-kata\nLampung -> Indonesia disini.. Terimakasih", "",""));
                    } else {
                        objModelClassArrayList.clear();
                        while (myCursor.moveToNext()) {
                            objModelClassArrayList.add(new ModelClass_LampungIndonesia_A_O(myCursor.getInt(0), myCursor.getString(1), myCursor.getString(2), myCursor.getString(3),myCursor.getString(4)));
                        }
                    }
                    myCursor.close();
                }
                // The same list object is cleared and refilled on each call, and a new adapter is
                // then created around it.
                objDatabaseRecyclerAdapter = new DatabaseRecyclerAdapterLampungIndonesia(objModelClassArrayList, getApplicationContext());
                objRecyclerView.setHasFixedSize(true);
                objRecyclerView.setLayoutManager(new LinearLayoutManager(LampungIndonesiaActivity.this));
                objRecyclerView.setAdapter(objDatabaseRecyclerAdapter);
                // The database is closed only after the rows have been copied into model objects
                // and the cursor closed.
                myDatabase.close();
            }else {
                Toast.makeText(this, "Database is null", Toast.LENGTH_SHORT).show();
            }
        }
        catch (Exception e)
        {
            // Any failure shows a short "Error" toast; the list keeps whatever it held when the
            // exception was thrown.
            e.printStackTrace();
            Toast.makeText(this, "Error", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The action-bar up arrow takes the same path as the back button.
        onBackPressed();
        return true;
    }
    @Override
    public void onBackPressed(){
        super.onBackPressed();
        finish();
    }

}

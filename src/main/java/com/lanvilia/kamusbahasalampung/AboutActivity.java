/*
 * Shows the app's name in Indonesian and English and its version, read through the shared
 * DatabaseAccess with the key "1", above a banner ad placed in the adview container. onCreate sets
 * the layout first, because every findViewById that follows needs it. It then opens the database,
 * fills the three text views and closes the database again. The Up arrow goes through the same
 * back path as the hardware back key.
 */
package com.lanvilia.kamusbahasalampung;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lanvilia.kamusbahasalampung.dbhelper.DatabaseAccess;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * Tentang aplikasi: the app's name and version, as the setting row of the bundled database
 * holds them.
 */
public class AboutActivity extends AppCompatActivity {
    public AdView mAdView;
    private DatabaseAccess databaseAccess;

    /**
     * Builds the banner in code and adds it to the layout's adview LinearLayout. The ad unit id is
     * the first 38 characters of the string that getBanner returns.
     */
    private void show_banner(){
        mAdView = new AdView(getApplicationContext());
        mAdView.setAdUnitId(new AktifitasDuniaActivity().getBanner().substring(0,38));
        mAdView.setAdSize(AdSize.SMART_BANNER);
        mAdView.loadAd(new AdRequest.Builder().build());
        ((LinearLayout) findViewById(R.id.adview)).addView(mAdView);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The Up arrow shown here is handled in onSupportNavigateUp, which returns true to mark
        // the event as consumed.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        show_banner();

        // The database is opened only for the three reads below and closed straight after them, so
        // nothing stays open while the screen is shown.
        databaseAccess = DatabaseAccess.getInstance(getApplicationContext());
        databaseAccess.open();
        ((TextView) findViewById(R.id.nama_aplikasi_in)).setText(databaseAccess.getNamaAplikasiIn("1"));
        ((TextView) findViewById(R.id.nama_aplikasi_en)).setText(databaseAccess.getNamaAplikasiEn("1"));
        ((TextView) findViewById(R.id.versi)).setText("Versi " + databaseAccess.getVersiAbout("1"));
        databaseAccess.close();
    }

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

/*
 * Shows the Lampung script table screen with a banner ad placed in the layout's adview container,
 * and returns to the previous screen from either the up arrow or back. The ad unit id comes from
 * AktifitasDuniaActivity's getBanner, cut to 38 characters, and must be set before show_banner
 * builds the AdView.
 */
package com.lanvilia.kamusbahasalampung;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class TabelAksaraLampungActivity extends AppCompatActivity {
    String banner;
    public AdView mAdView;
    public AdRequest adRequest;

    /**
     * Keeps the first 38 characters of the returned string; a shorter string makes substring
     * throw.
     */
    private void initial_ad(){
        banner = new AktifitasDuniaActivity().getBanner();
        banner=banner.substring(0,38);
    }
    private void show_banner(){
        mAdView = new AdView(getApplicationContext());
        mAdView.setAdUnitId(banner);
        mAdView.setAdSize(AdSize.SMART_BANNER);

        adRequest = new AdRequest.Builder()
                .build();
        if (mAdView.getAdSize() == null) {
            mAdView.getAdUnitId();
        }
        // Mulai memuat ad untuk layar ini...
        mAdView.loadAd(adRequest);
        // activity_tabel_aksara_lampung must contain a LinearLayout with id adview, which is why
        // onCreate sets the content view first.
        LinearLayout adLayout =  findViewById(R.id.adview);
        adLayout.addView(mAdView);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tabel_aksara_lampung);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Must run before show_banner, which reads banner as the ad unit id.
        initial_ad();
        show_banner();
    }
    @Override
    public boolean onSupportNavigateUp() {
        // Routes the up arrow through onBackPressed, so both close this screen the same way.
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

}

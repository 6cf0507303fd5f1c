/*
 * Shows the dictionary's main menu with a banner ad and an interstitial ad, and opens the chosen
 * screen when a menu button is pressed. onCreate takes the ad unit ids from
 * AktifitasDuniaActivity, creates and loads the interstitial, then adds the banner. onResume reads
 * a click count from DatabaseAccess into jumlah_klik. Each of the seven menu handlers increments
 * the stored count and opens its screen by class name through openActivity; when the copy read at
 * resume is "3", the handler also calls showAd. The options menu offers sharing, a store page and
 * a sync screen.
 */
package com.lanvilia.kamusbahasalampung;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.lanvilia.kamusbahasalampung.dbhelper.DatabaseAccess;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MenuActivity extends AppCompatActivity{
    public AdRequest adRequest;
    String id_iklan;
    String banner, interstisial;
    public AdView mAdView;
    public Intent myIntent;
    private InterstitialAd interstitial;
    private DatabaseAccess databaseAccess;
    private String jumlah_klik;

    private Intent inte;

    /**
     * Keeps only the first 38 characters of each id that AktifitasDuniaActivity returns. banner
     * and interstisial must be set before createInterstitial and show_banner read them, which is
     * why onCreate calls this first.
     */
    private void initial_ad(){
        AktifitasDuniaActivity akt = new AktifitasDuniaActivity();
        banner = akt.getBanner().substring(0,38);
        interstisial = akt.getInterstisial().substring(0,38);
    }

    /**
     * Binds the interstitial to this activity with the trimmed id and starts loading at once, so
     * an ad may already be ready when a handler calls showAd.
     */
    public void createInterstitial(){
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(interstisial);
        loadInterstitial();
    }

    public void loadInterstitial(){
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        interstitial.loadAd(adRequest);
    }

    /**
     * Shows the ad only if loading has finished; otherwise it requests a new load so that a later
     * call can succeed. The listener is attached after show(), and its onAdClosed starts the next
     * load, so each display is followed by a fresh request.
     */
    public void showAd(){
        if (interstitial.isLoaded()){
            interstitial.show();
            interstitial.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // Code to be executed when an ad finishes loading.
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    // Code to be executed when an ad request fails.
                    super.onAdFailedToLoad(errorCode);
                }

                @Override
                public void onAdLeftApplication() {
                    // Code to be executed when the user has left the app.
                    super.onAdLeftApplication();
                }

                @Override
                public void onAdOpened() {
                    // Code to be executed when the ad is displayed.
                    super.onAdOpened();
                }

                @Override
                public void onAdClicked() {
                    // Code to be executed when the user clicks on an ad.
                    super.onAdClicked();
                }

                @Override
                public void onAdImpression() {
                    // Code to be executed when an impression is recorded
                    // for an ad.
                    super.onAdImpression();
                }

                @Override
                public void onAdClosed() {
                    // Code to be executed when the interstitial ad is closed.
                    loadInterstitial();
                }
            });
        } else {
            loadInterstitial();
        }
    }

    /* pindah activity */
    public void openActivity(String activity, String dialek){
        // Builds the Intent from a class name under this package; for example, "AboutActivity"
        // resolves to com.lanvilia.kamusbahasalampung.AboutActivity. The "dialek" extra is added
        // only for "a" or "o"; the empty string the other handlers pass matches neither branch, so
        // their targets get no extra.
        inte = null;
        try {
            inte = new Intent(getApplicationContext(), Class.forName("com.lanvilia.kamusbahasalampung."+activity));
            if (dialek.equals("a")){
                inte.putExtra("dialek", dialek);
            } else if (dialek.equals("o")){
                inte.putExtra("dialek", dialek);
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        startActivity(inte);
    }

    /**
     * Creates a smart-size banner with the trimmed id and adds it to the adview container.
     * findViewById needs the layout, so this runs after setContentView.
     */
    private void show_banner(){
        // Banner
        mAdView = new AdView(getApplicationContext());
        mAdView.setAdUnitId(banner);
        mAdView.setAdSize(AdSize.SMART_BANNER);
        adRequest = new AdRequest.Builder().build();

        if (mAdView.getAdSize() == null){
            mAdView.getAdUnitId();
        }
        mAdView.loadAd(adRequest);
        LinearLayout topLayout = findViewById(R.id.adview);
        topLayout.addView(mAdView);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);
        // Hides the status bar so the menu fills the screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Order matters: the ids are trimmed first, then the interstitial and banner that use them
        // are built.
        initial_ad();
        createInterstitial();
        show_banner();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The count is fetched again on every resume, so returning from an opened screen refreshes
        // jumlah_klik.
        databaseAccess = DatabaseAccess.getInstance(getApplicationContext());
        databaseAccess.open();

        // jumlah_klik is read once per resume. The menu handlers compare against this stored copy,
        // not against anything tambah_ad_interstisial changes afterwards.
        jumlah_klik = databaseAccess.get_ad_interstisial();
        // At "3" the stored value is reset, but jumlah_klik itself keeps "3" until the next resume,
        // so the handlers still take their showAd branch.
        if (jumlah_klik.equals("3")){
            databaseAccess.reset_ad_interstisial();
        }
        databaseAccess.close();
    }

    /**
     * Increments the stored count before opening the screen. Trace: resume reads "2", so a press
     * only opens the screen. Back here, resume reads "3" and resets the stored value, so the next
     * press opens the screen and then calls showAd.
     */
    public void indonesia_lampung(View view) {
        databaseAccess.tambah_ad_interstisial();
        if (!jumlah_klik.equals("3")){
            openActivity("IndonesiaLampungActivity", "");
        } else if (jumlah_klik.equals("3")){
            openActivity("IndonesiaLampungActivity", "");
            showAd();
        }
    }

    /**
     * Same pattern as above, passing dialect "a" so LampungIndonesiaActivity receives it as the
     * "dialek" extra.
     */
    public void lampung_indonesia_dialek_a(View view) {
        databaseAccess.tambah_ad_interstisial();
        if (!jumlah_klik.equals("3")){
            openActivity("LampungIndonesiaActivity", "a");
        } else if (jumlah_klik.equals("3")){
            openActivity("LampungIndonesiaActivity", "a");
            showAd();
        }
    }

    /**
     * Same pattern, passing dialect "o" to the same screen.
     */
    public void lampung_indonesia_dialek_o(View view) {
        databaseAccess.tambah_ad_interstisial();
        if (!jumlah_klik.equals("3")){
            openActivity("LampungIndonesiaActivity", "o");
        } else if (jumlah_klik.equals("3")){
            openActivity("LampungIndonesiaActivity", "o");
            showAd();
        }
    }

    /**
     * Counts the press and opens the script table without a dialect extra.
     */
    public void tabel_aksara_lampung(View view) {
        databaseAccess.tambah_ad_interstisial();
        if (!jumlah_klik.equals("3")){
            openActivity("TabelAksaraLampungActivity", "");
        } else if (jumlah_klik.equals("3")){
            openActivity("TabelAksaraLampungActivity", "");
            showAd();
        }
    }

    /**
     * Counts the press and opens the script learning screen.
     */
    public void belajar_aksara(View view) {
        databaseAccess.tambah_ad_interstisial();
        if (!jumlah_klik.equals("3")){
            openActivity("BelajarAksaraActivity", "");
        } else if (jumlah_klik.equals("3")){
            openActivity("BelajarAksaraActivity", "");
            showAd();
        }
    }

    /**
     * Counts the press and opens the on-screen writing keyboard.
     */
    public void menulis_aksara(View view) {
        databaseAccess.tambah_ad_interstisial();
        if (!jumlah_klik.equals("3")){
            openActivity("MenulisAksaraActivity", "");
        } else if (jumlah_klik.equals("3")){
            openActivity("MenulisAksaraActivity", "");
            showAd();
        }
    }

    /**
     * Counts the press and opens AboutActivity; it takes part in the same ad cycle as the other
     * menu buttons.
     */
    public void tentang_aplikasi(View view) {
        databaseAccess.tambah_ad_interstisial();
        if (!jumlah_klik.equals("3")){
            openActivity("AboutActivity", "");
        } else if (jumlah_klik.equals("3")){
            openActivity("AboutActivity", "");
            showAd();
        }
    }

    /**** Menampilkan menu di bagian atas layer hp ****/
    @Override
    public boolean onSupportNavigateUp() {
        // Makes the toolbar up arrow behave exactly like the back key.
        onBackPressed();
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Fills the toolbar with the share, rating and sync items that onOptionsItemSelected
        // checks.
        getMenuInflater().inflate(R.menu.menu_dalam, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.share){
            // Shares plain text through a chooser, so the user picks the target app each time even
            // if a default is set.
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            // link share
            intent.putExtra(Intent.EXTRA_TEXT, "Download Kamus Bahasa Lampung disini https://download.example/app");
            // Jadikan selalu chooser aktif
            startActivity(Intent.createChooser(intent, "Bagikan ke Teman & Status"));
            return true;

        } else if (id == R.id.rating){
            // Opens the app's page using the market scheme, which only an app store handles.
            Intent in = new Intent(Intent.ACTION_VIEW);
            in.setData(Uri.parse("market://details?id=com.lanvilia.kamusbahasalampung"));
            // A device without an app store has nothing to open the address with.
            try {
                startActivity(in);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
            return true;

        } else if (id == R.id.sync){
            // Opens the sync screen and finishes this menu, so pressing back there does not return
            // to this instance.
            startActivity(new Intent(MenuActivity.this, SinkronisasiDataActivity.class));
            finish();
            return true;
        }
        // Ids not handled above, such as home, go to the default handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Ends the activity after the default back handling.
        super.onBackPressed();
        finish();
    }
}

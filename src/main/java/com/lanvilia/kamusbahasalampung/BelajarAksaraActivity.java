/*
 * Lets the user step through Lampung script in one of two modes, using the Huruf table or the
 * AnakHuruf table. Each mode button sets mode and resets the shared index angka to 0. Next and
 * Back then move angka forward or backward with wrap-around and redraw the labels from the
 * selected table. AksaraLampung draws its text in a bundled Lampung font, so the short codes in
 * column 1 appear as script glyphs. A banner ad is added below the content when the activity is
 * created.
 */
package com.lanvilia.kamusbahasalampung;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class BelajarAksaraActivity extends AppCompatActivity {
    /**
     * Stays empty until a mode button is pressed. While it is empty, Next and Back only show a
     * toast; otherwise they pick the table by comparing it with "induk_huruf" or "anak_huruf".
     */
    String mode = "";
    TextView AksaraLampung, Latin, Dibaca, Dummy;
    Button Next, Back, BtnIndukHuruf, BtnAnakHuruf;
    private int max_induk_huruf, max_anak_huruf;
    /**
     * Index into whichever table mode selects. Both tables share it, so each mode button resets it
     * to 0 before any lookup, because Huruf has 20 rows and AnakHuruf only 11.
     */
    private int angka;


    public AdRequest adRequest;
    public AdView mAdView;
    String banner;
    /**
     * The banner id assembled there is 38 characters, so substring(0, 38) keeps all of it; a
     * longer id would be cut to 38.
     */
    private void initial_ad(){
        AktifitasDuniaActivity objAD = new AktifitasDuniaActivity();
        banner = objAD.getBanner().substring(0, 38);
    }
    /**
     * Creates the banner in code and appends it to the adview LinearLayout, so it must run after
     * setContentView or findViewById returns null.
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

    /**
     * Each row is {Latin name, code drawn by the Lampung font}; column 0 fills Latin and column 1
     * fills AksaraLampung.
     */
    public String[][] Huruf = {
            {"Ka","k"},
            {"Ga","g"},
            {"Nga","G"},
            {"Pa","p"},
            {"Ba","b"},
            {"Ma","m"},
            {"Ta","t"},
            {"Da","d"},
            {"Na","n"},
            {"Ca","c"},
            {"Ja","j"},
            {"Nya","N"},
            {"Ya","y"},
            {"A","a"},
            {"La","l"},
            {"Ra","r"},
            {"Sa","s"},
            {"Wa","w"},
            {"Ha","h"},
            {"Gha","H"},
    };

    /**
     * Each row is {mark name, code for the mark on the Ka letter, reading hint}; column 2 fills
     * Dibaca, which is visible only in this mode.
     */
    public String[][] AnakHuruf = {
            {"Datas (an)", "kA", "dibaca Kan"},
            {"Tekelingai (ai)", "kI", "dibaca Kai"},
            {"Ulan (e)", "ke", "dibaca Ke"},
            {"Bicek (e`)", "kE",  "dibaca Ke`"},
            {"Rejunjung (ar)", "kR",  "dibaca Kar"},
            {"Tekelungau (au)", "kW",  "dibaca Kau"},
            {"Tekelubang (ang)", "kX",  "dibaca Kang"},
            {"Ulan (i)", "ki",  "dibaca Ki"},
            {"Bitan (o)", "ko",  "dibaca Ko"},
            {"Bitan (u)", "ku",  "dibaca Ku"},
            {"Keleniah (ah)", "kx",  "dibaca Kah"},
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_belajar_aksara);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        initial_ad();
        show_banner();



        Toast.makeText(this, "Silahkan Pilih Induk Huruf / Anak Huruf",Toast.LENGTH_SHORT).show();

        // Highest valid indexes, 19 for Huruf and 10 for AnakHuruf, used as the wrap limits by
        // Next and Back.
        angka = 0;
        max_induk_huruf = Huruf.length-1;
        max_anak_huruf = AnakHuruf.length-1;

        AksaraLampung=findViewById(R.id.aksara_lampung);
        Latin=findViewById(R.id.latin);
        Dibaca=findViewById(R.id.dibaca);
        Next=findViewById(R.id.next);
        Back=findViewById(R.id.back);
        BtnIndukHuruf=findViewById(R.id.btn_induk_huruf);
        BtnAnakHuruf=findViewById(R.id.btn_anak_huruf);

        // Navigation buttons and labels stay hidden or blank until a mode is chosen.
        Next.setVisibility(View.GONE);
        Back.setVisibility(View.GONE);
        AksaraLampung.setText("");
        Latin.setText("");
        Dibaca.setVisibility(View.GONE);

        // Highlights this button and resets the other, hides Dibaca because Huruf rows have no
        // reading column, and shows the first row.
        BtnIndukHuruf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BtnIndukHuruf.setBackground(getResources().getDrawable(R.drawable.bg_menu_2));
                BtnAnakHuruf.setBackground(getResources().getDrawable(R.drawable.bg_menu_1));
                BtnIndukHuruf.setTextColor(getResources().getColor(R.color.putih));
                BtnAnakHuruf.setTextColor(getResources().getColor(R.color.hitam));
                Next.setVisibility(View.VISIBLE);
                Back.setVisibility(View.VISIBLE);
                Dibaca.setVisibility(View.GONE);
                mode = "induk_huruf";
                angka = 0;
                Latin.setText(Huruf[angka][0]);
                AksaraLampung.setText(Huruf[angka][1]);
            }
        });

        BtnAnakHuruf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BtnIndukHuruf.setBackground(getResources().getDrawable(R.drawable.bg_menu_1));
                BtnAnakHuruf.setBackground(getResources().getDrawable(R.drawable.bg_menu_2));
                BtnIndukHuruf.setTextColor(getResources().getColor(R.color.hitam));
                BtnAnakHuruf.setTextColor(getResources().getColor(R.color.putih));
                Next.setVisibility(View.VISIBLE);
                Back.setVisibility(View.VISIBLE);
                Dibaca.setVisibility(View.VISIBLE);
                mode = "anak_huruf";
                angka = 0;
                Latin.setText(AnakHuruf[angka][0]);
                AksaraLampung.setText(AnakHuruf[angka][1]);
                Dibaca.setText(AnakHuruf[angka][2]);
            }
        });


        // Without this font AksaraLampung would show the raw codes, such as "k", instead of script
        // glyphs.
        Typeface myTypeface = Typeface. createFromAsset(getAssets(), "font/kaganga_lampung_21.ttf");
        AksaraLampung.setTypeface(myTypeface);


        Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mode.equals("")){
                    Toast.makeText(BelajarAksaraActivity.this, "Silahkan pilih mode Induk Huruf / Anak Huruf", Toast.LENGTH_SHORT).show();
                } else if (mode.equals("induk_huruf")){
                    // Example: at Gha, with angka 19, Next gives 20, which exceeds 19 and wraps to
                    // 0, Ka.
                    angka = angka+1;
                    if (angka>max_induk_huruf){
                        angka = 0;
                        Latin.setText(Huruf[angka][0]);
                        AksaraLampung.setText(Huruf[angka][1]);
                    } else {
                        Latin.setText(Huruf[angka][0]);
                        AksaraLampung.setText(Huruf[angka][1]);
                    }
                } else if (mode.equals("anak_huruf")){
                    angka = angka+1;
                    if (angka>max_anak_huruf){
                        angka = 0;
                        Latin.setText(AnakHuruf[angka][0]);
                        AksaraLampung.setText(AnakHuruf[angka][1]);
                        Dibaca.setText(AnakHuruf[angka][2]);
                    } else {
                        Latin.setText(AnakHuruf[angka][0]);
                        AksaraLampung.setText(AnakHuruf[angka][1]);
                        Dibaca.setText(AnakHuruf[angka][2]);
                    }
                }
            }
        });

        Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Decrements before checking mode, so with no mode chosen angka can go negative;
                // that does not matter because each mode button resets it to 0 before use.
                angka = angka-1;

                if (mode.equals("")){
                    Toast.makeText(BelajarAksaraActivity.this, "Silahkan pilih mode Induk Huruf / Anak Huruf", Toast.LENGTH_SHORT).show();
                } else if (mode.equals("induk_huruf")){
                    // Example: at Ka, with angka 0, Back gives -1, which wraps to the last row,
                    // 19, Gha.
                    if (angka<0){
                        angka = max_induk_huruf;
                        Latin.setText(Huruf[angka][0]);
                        AksaraLampung.setText(Huruf[angka][1]);
                    } else {
                        Latin.setText(Huruf[angka][0]);
                        AksaraLampung.setText(Huruf[angka][1]);
                    }
                } else if (mode.equals("anak_huruf")){
                    if (angka<0){
                        angka = max_anak_huruf;
                        Latin.setText(AnakHuruf[angka][0]);
                        AksaraLampung.setText(AnakHuruf[angka][1]);
                        Dibaca.setText(AnakHuruf[angka][2]);
                    } else {
                        Latin.setText(AnakHuruf[angka][0]);
                        AksaraLampung.setText(AnakHuruf[angka][1]);
                        Dibaca.setText(AnakHuruf[angka][2]);
                    }
                }
            }
        });

    }



    /**
     * Routes the action bar up arrow through onBackPressed; returning true reports the navigation
     * as handled.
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

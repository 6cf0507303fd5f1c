/*
 * Provides an on-screen keyboard for writing Lampung script. Each key appends one fixed character
 * to a text field drawn with a bundled Kaganga font, so what the user sees is the font's glyph for
 * that character. A touch listener consumes every touch on the field, so its text changes only
 * through these keys, which add at the end or remove from the end. A hide button collapses the key
 * panel and reveals a button that brings it back. A banner ad is built in onCreate the same way as
 * on the menu.
 */
package com.lanvilia.kamusbahasalampung;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Selection;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class MenulisAksaraActivity extends AppCompatActivity {
    public AdRequest adRequest;
    String banner;
    public AdView mAdView;

    /**
     * Papan holds the keys; it is shown and hidden as a whole by Btn_hide and Btn_tampilkan.
     */
    LinearLayout Papan;
    Button Btn_ka, Btn_ga, Btn_nga, Btn_pa, Btn_ba, Btn_ma;
    Button Btn_ta, Btn_da, Btn_na, Btn_ca, Btn_ja, Btn_nya, Btn_ya, Btn_a;
    Button Btn_la, Btn_ra, Btn_sa, Btn_wa, Btn_ha, Btn_gha, Btn_an;
    Button Btn_ai, Btn_e, Btn_e_, Btn_ar, Btn_au, Btn_ang, Btn_i, Btn_o;
    Button Btn_u, Btn_ah, Btn_mula, Btn_seru, Btn_titik, Btn_koma, Btn_petikdua, Btn_petiksatu;
    Button Btn_mati;
    /**
     * Btn_tampilkan and Btn_hide switch between the panel and the show button, while the others
     * edit the text field.
     */
    Button Btn_spasi, Btn_enter, Btn_backspace, Btn_clear, Btn_tampilkan, Btn_hide;
    EditText editTextAksara;

    /**
     * Keeps the first 38 characters of the banner id from AktifitasDuniaActivity; show_banner
     * reads banner, so this call must come first.
     */
    private void initial_ad(){
        AktifitasDuniaActivity akt = new AktifitasDuniaActivity();
        banner = akt.getBanner().substring(0,38);
    }

    /**
     * Creates a smart-size banner and adds it to the adview container; findViewById needs the
     * layout set earlier in onCreate.
     */
    private void show_banner(){
        // banner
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
        setContentView(R.layout.activity_menulis_aksara);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Shows the up arrow, which onSupportNavigateUp turns into a back press.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        initial_ad();
        show_banner();

        Papan = findViewById(R.id.papan);
        Btn_tampilkan = findViewById(R.id.btn_tampilkan);
        // The show button starts hidden. It becomes visible only after Btn_hide collapses the
        // panel, and clicking it hides itself again, so exactly one of the two is shown after each
        // click.
        Btn_tampilkan.setVisibility(View.GONE);
        Btn_tampilkan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Papan.setVisibility(View.VISIBLE);
                Btn_tampilkan.setVisibility(View.GONE);
            }
        });

        Btn_hide = findViewById(R.id.btn_hide);
        Btn_hide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Papan.setVisibility(View.GONE);
                Btn_tampilkan.setVisibility(View.VISIBLE);
            }
        });

        editTextAksara = findViewById(R.id.edit_text_aksara);
        // With otl attached, tapping the field neither moves the cursor nor brings up the system
        // keyboard, so input comes only from the keys below.
        editTextAksara.setOnTouchListener(otl);

        // Loads the script font from assets. Every character appended below is drawn by this font,
        // so changing a key's character changes the glyph the user sees.
        Typeface font = Typeface.createFromAsset(getAssets(), "font/kaganga_lampung_21.ttf");
        editTextAksara.setTypeface(font);

        // Every key must be looked up here before its listener is set below; an id missing from
        // the layout would leave the field null and fail at setOnClickListener.
        Btn_ka = findViewById(R.id.btn_ka);
        Btn_ga = findViewById(R.id.btn_ga);
        Btn_nga = findViewById(R.id.btn_nga);
        Btn_pa = findViewById(R.id.btn_pa);
        Btn_ba = findViewById(R.id.btn_ba);
        Btn_ma = findViewById(R.id.btn_ma);
        Btn_ta = findViewById(R.id.btn_ta);
        Btn_da = findViewById(R.id.btn_da);
        Btn_na = findViewById(R.id.btn_na);
        Btn_ca = findViewById(R.id.btn_ca);
        Btn_ja = findViewById(R.id.btn_ja);
        Btn_nya = findViewById(R.id.btn_nya);
        Btn_ya = findViewById(R.id.btn_ya);
        Btn_a = findViewById(R.id.btn_a);
        Btn_la = findViewById(R.id.btn_la);
        Btn_ra = findViewById(R.id.btn_ra);
        Btn_sa = findViewById(R.id.btn_sa);
        Btn_wa = findViewById(R.id.btn_wa);
        Btn_ha = findViewById(R.id.btn_ha);
        Btn_gha = findViewById(R.id.btn_gha);
        Btn_an = findViewById(R.id.btn_an);
        Btn_ai = findViewById(R.id.btn_ai);
        Btn_e = findViewById(R.id.btn_e);
        Btn_e_ = findViewById(R.id.btn_e_);
        Btn_ar = findViewById(R.id.btn_ar);
        Btn_au = findViewById(R.id.btn_au);
        Btn_ang = findViewById(R.id.btn_ang);
        Btn_i = findViewById(R.id.btn_i);
        Btn_o = findViewById(R.id.btn_o);
        Btn_u = findViewById(R.id.btn_u);
        Btn_ah = findViewById(R.id.btn_ah);
        Btn_mula = findViewById(R.id.btn_mula);
        Btn_seru = findViewById(R.id.btn_seru);
        Btn_titik = findViewById(R.id.btn_titik);
        Btn_koma = findViewById(R.id.btn_koma);
        Btn_petikdua = findViewById(R.id.btn_petikdua);
        Btn_petiksatu = findViewById(R.id.btn_petiksatu);
        Btn_mati = findViewById(R.id.btn_mati);
        Btn_spasi = findViewById(R.id.btn_spasi);
        Btn_enter = findViewById(R.id.btn_enter);
        Btn_backspace = findViewById(R.id.btn_backspace);
        Btn_clear = findViewById(R.id.btn_clear);

        // Each consonant key appends one character at the end of the text. Case matters: nga
        // appends "G" while ga appends "g", and nya appends "N" while na appends "n", so upper and
        // lower case are separate characters for the font.
        Btn_ka.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editTextAksara.append("k");
            }
        });
        Btn_ga.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editTextAksara.append("g");
            }
        });
        Btn_nga.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editTextAksara.append("G");
            }
        });
        Btn_pa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editTextAksara.append("p");
            }
        });
        Btn_ba.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editTextAksara.append("b");
            }
        });
        Btn_ma.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editTextAksara.append("m");
            }
        });
        Btn_ta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editTextAksara.append("t");
            }
        });
        Btn_da.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editTextAksara.append("d");
            }
        });
        Btn_na.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editTextAksara.append("n");
            }
        });
        Btn_ca.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editTextAksara.append("c");
            }
        });
        Btn_ja.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editTextAksara.append("j");
            }
        });
        Btn_nya.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editTextAksara.append("N");
            }
        });
        Btn_ya.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editTextAksara.append("y");
            }
        });
        Btn_a.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editTextAksara.append("a");
            }
        });
        Btn_la.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editTextAksara.append("l");
            }
        });
        Btn_ra.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editTextAksara.append("r");
            }
        });
        Btn_sa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editTextAksara.append("s");
            }
        });
        Btn_wa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editTextAksara.append("w");
            }
        });
        Btn_ha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editTextAksara.append("h");
            }
        });
        // gha appends "H", separate from "h" used by ha.
        Btn_gha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editTextAksara.append("H");
            }
        });
        // From here the keys add marks rather than base letters. Most use upper case letters ("A",
        // "I", "E", "R", "W", "X") that the consonant keys do not use, so each mark stays a
        // distinct character.
        Btn_an.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editTextAksara.append("A");
            }
        });
        Btn_ai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editTextAksara.append("I");
            }
        });
        // e and e_ differ only by case: "e" versus "E".
        Btn_e.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editTextAksara.append("e");
            }
        });
        Btn_e_.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editTextAksara.append("E");
            }
        });
        Btn_ar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editTextAksara.append("R");
            }
        });
        Btn_au.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editTextAksara.append("W");
            }
        });
        Btn_ang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editTextAksara.append("X");
            }
        });
        // The vowel keys i, o and u append their lower case letters; "i" is separate from "I",
        // which ai uses.
        Btn_i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editTextAksara.append("i");
            }
        });
        Btn_o.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editTextAksara.append("o");
            }
        });
        Btn_u.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editTextAksara.append("u");
            }
        });
        // ah appends lower case "x", separate from the "X" of ang.
        Btn_ah.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editTextAksara.append("x");
            }
        });
        // mula appends "*", a character that none of the letter keys use.
        Btn_mula.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editTextAksara.append("*");
            }
        });
        // The punctuation keys append their plain ASCII characters unchanged.
        Btn_titik.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editTextAksara.append(".");
            }
        });
        Btn_koma.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editTextAksara.append(",");
            }
        });
        Btn_petiksatu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editTextAksara.append("'");
            }
        });
        Btn_petikdua.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The double quote is escaped so the string holds the single character ".
                editTextAksara.append("\"");
            }
        });
        // mati appends "M", separate from the "m" used by ma.
        Btn_mati.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editTextAksara.append("M");
            }
        });
        // spasi appends a plain space, and seru below appends "!".
        Btn_spasi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editTextAksara.append(" ");
            }
        });
        Btn_seru.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editTextAksara.append("!");
            }
        });
        // Removes the last character of the whole text, not the one at the cursor, by rebuilding
        // the string. Trace: "kaG" becomes "ka" and the selection is set to 2, because setText
        // would otherwise leave the cursor at the start. A text of length 0 or 1, for example "k",
        // becomes "".
        Btn_backspace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String yourText= editTextAksara.getText().toString();
                if (yourText.length()>1){
                    String newText = yourText.substring(0, yourText.length()-1);
                    editTextAksara.setText(newText);
                    int pos = newText.length();
                    Selection.setSelection(editTextAksara.getText(), pos);
                }else if (yourText.length()<=1) {
                    editTextAksara.setText("");
                }
            }
        });
        // Appends a line break; backspace later removes it like any other single character.
        Btn_enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editTextAksara.append("\n");
            }
        });
        // Empties the whole field in one step, unlike backspace, which removes one character.
        Btn_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editTextAksara.setText("");
            }
        });
    }

    /**
     * Returning true marks every touch as handled, so the EditText never processes touches itself.
     */
    private View.OnTouchListener otl = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            return true;
        }
    };

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        // Ends this screen after the default back handling.
        super.onBackPressed();
        finish();
    }
}

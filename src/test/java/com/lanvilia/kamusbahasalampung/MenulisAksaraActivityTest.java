/*
 * Tests the writing screen's on-screen keyboard. Each key appends one character to a field drawn
 * in the bundled script font. The editing keys remove the last character, add a line break or
 * clear the field. The hide and show buttons toggle the papan panel, and btn_tampilkan disappears
 * once the panel is back.
 */
package com.lanvilia.kamusbahasalampung;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.lanvilia.kamusbahasalampung.IndonesiaLampungActivityTest.open;
import static com.lanvilia.kamusbahasalampung.StartApp.menu;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MenulisAksaraActivityTest {

    @Test
    public void keysWriteTheFieldAndTheBoardHides() {
        Activity screen = open(menu(), "Menulis Aksara Lampung");
        EditText field = screen.findViewById(R.id.edit_text_aksara);
        assertEquals("font/kaganga_lampung_21.ttf", shadowOf(field.getTypeface()).getFontDescription().familyName);
        int[] keys = {R.id.btn_ka, R.id.btn_ga, R.id.btn_nga, R.id.btn_pa, R.id.btn_ba, R.id.btn_ma,
                R.id.btn_ta, R.id.btn_da, R.id.btn_na, R.id.btn_ca, R.id.btn_ja, R.id.btn_nya, R.id.btn_ya,
                R.id.btn_a, R.id.btn_la, R.id.btn_ra, R.id.btn_sa, R.id.btn_wa, R.id.btn_ha, R.id.btn_gha,
                R.id.btn_an, R.id.btn_ai, R.id.btn_e, R.id.btn_e_, R.id.btn_ar, R.id.btn_au, R.id.btn_ang,
                R.id.btn_i, R.id.btn_o, R.id.btn_u, R.id.btn_ah, R.id.btn_mula, R.id.btn_seru, R.id.btn_titik,
                R.id.btn_koma, R.id.btn_petikdua, R.id.btn_petiksatu, R.id.btn_mati, R.id.btn_spasi};
        for (int key : keys) {
            screen.findViewById(key).performClick();
        }
        // Thirty-nine keys give thirty-nine characters, one per key in the order tapped, and the
        // last one is the space from btn_spasi.
        assertEquals("kgGpbmtdncjNyalrswhHAIeERWXioux*!.,\"'M ", field.getText().toString());

        // Backspace drops that trailing space and enter appends a newline, leaving the first 38
        // characters plus "\n".
        screen.findViewById(R.id.btn_backspace).performClick();
        screen.findViewById(R.id.btn_enter).performClick();
        assertEquals("kgGpbmtdncjNyalrswhHAIeERWXioux*!.,\"'M\n", field.getText().toString());
        screen.findViewById(R.id.btn_clear).performClick();
        assertEquals("", field.getText().toString());

        screen.findViewById(R.id.btn_hide).performClick();
        assertEquals(View.GONE, screen.findViewById(R.id.papan).getVisibility());
        screen.findViewById(R.id.btn_tampilkan).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.papan).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.btn_tampilkan).getVisibility());
    }
}

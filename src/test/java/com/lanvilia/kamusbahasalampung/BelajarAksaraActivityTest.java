/*
 * Drives the letter-learning screen through its two modes, induk and anak, each a list that next
 * and back step through and wrap around at both ends. One helper reads what is shown. The chosen
 * mode's button has white text and a background colour that the other button lacks, and the two
 * swap when the mode changes.
 */
package com.lanvilia.kamusbahasalampung;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.lanvilia.kamusbahasalampung.IndonesiaLampungActivityTest.open;
import static com.lanvilia.kamusbahasalampung.StartApp.menu;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class BelajarAksaraActivityTest {

    /**
     * Joins latin and aksara_lampung with a space and adds dibaca only when it is VISIBLE, so
     * induk mode yields two parts such as "Ka k".
     */
    private static String shown(Activity screen) {
        String text = ((TextView) screen.findViewById(R.id.latin)).getText() + " "
                + ((TextView) screen.findViewById(R.id.aksara_lampung)).getText();
        TextView dibaca = screen.findViewById(R.id.dibaca);
        return dibaca.getVisibility() == View.VISIBLE ? text + " " + dibaca.getText() : text;
    }

    /**
     * Assumes the background is a GradientDrawable and reads its colour, which is what tells the
     * chosen mode apart.
     */
    private static int colour(Button button) {
        return ((GradientDrawable) button.getBackground()).getColor().getDefaultColor();
    }

    private static void tap(Activity screen, int id, int times) {
        for (int i = 0; i < times; i++) {
            screen.findViewById(id).performClick();
        }
    }

    @Test
    public void modesStepThroughLettersAndMarks() {
        Activity screen = open(menu(), "Belajar Aksara Lampung");
        Button induk = screen.findViewById(R.id.btn_induk_huruf);
        Button anak = screen.findViewById(R.id.btn_anak_huruf);
        // The step buttons stay GONE until a mode is picked.
        assertEquals(View.GONE, screen.findViewById(R.id.next).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.back).getVisibility());

        induk.performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.next).getVisibility());
        assertEquals("Ka k", shown(screen));
        assertEquals(screen.getResources().getColor(R.color.putih), induk.getCurrentTextColor());
        assertEquals(screen.getResources().getColor(R.color.hitam), anak.getCurrentTextColor());
        int chosen = colour(induk), other = colour(anak);
        assertNotEquals(chosen, other);
        // Nineteen steps from the first entry reach "Gha H", and one step back from the first also
        // lands there, so the induk list has 20 entries.
        tap(screen, R.id.next, 19);
        assertEquals("Gha H", shown(screen));

        anak.performClick();
        assertEquals(screen.getResources().getColor(R.color.putih), anak.getCurrentTextColor());
        assertEquals(screen.getResources().getColor(R.color.hitam), induk.getCurrentTextColor());
        assertEquals(chosen, colour(anak));
        assertEquals(other, colour(induk));
        assertEquals("Datas (an) kA dibaca Kan", shown(screen));
        // Ten steps reach the entry that back-from-first also reaches, so the anak list has 11
        // entries.
        tap(screen, R.id.next, 10);
        assertEquals("Keleniah (ah) kx dibaca Kah", shown(screen));
    }

    @Test
    public void bothModesWrapAtEitherEnd() {
        Activity screen = open(menu(), "Belajar Aksara Lampung");
        screen.findViewById(R.id.btn_induk_huruf).performClick();
        tap(screen, R.id.back, 1);
        assertEquals("Gha H", shown(screen));
        tap(screen, R.id.next, 1);
        assertEquals("Ka k", shown(screen));

        screen.findViewById(R.id.btn_anak_huruf).performClick();
        tap(screen, R.id.back, 1);
        assertEquals("Keleniah (ah) kx dibaca Kah", shown(screen));
        tap(screen, R.id.next, 1);
        assertEquals("Datas (an) kA dibaca Kan", shown(screen));
    }
}

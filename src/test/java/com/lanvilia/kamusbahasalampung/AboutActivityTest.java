/*
 * Goes from the menu to the About screen through its button, as a user would. It then checks the
 * two name views and the version view against the values the bundled database holds.
 */
package com.lanvilia.kamusbahasalampung;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.lanvilia.kamusbahasalampung.StartApp.*;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Test
    public void showsNameAndVersionFromTheDatabase() {
        Activity menu = menu();
        button(menu, "Tentang Aplikasi").performClick();
        Activity about = next(menu);
        assertEquals("Kamus Bahasa Lampung", ((TextView) about.findViewById(R.id.nama_aplikasi_in)).getText().toString());
        assertEquals("Lampung Language Dictionary", ((TextView) about.findViewById(R.id.nama_aplikasi_en)).getText().toString());
        // The database holds "1.0", as DatabaseAccessTest checks, and the activity puts "Versi "
        // in front of it.
        assertEquals("Versi 1.0", ((TextView) about.findViewById(R.id.versi)).getText().toString());
    }
}

/*
 * Tests the splash. The welcome dialog appears only once 4 s have passed, ignores the back key and
 * continues to the menu. Recreating the splash inside that time still leads to just one dialog.
 * sync_into_sqlite must store the aksara of both dialects in kbl.
 */
package com.lanvilia.kamusbahasalampung;

import android.app.Activity;
import android.database.Cursor;

import androidx.appcompat.app.AlertDialog;

import com.lanvilia.kamusbahasalampung.DatabaseClass.MyDatabaseClass;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static com.lanvilia.kamusbahasalampung.StartApp.*;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launchShowsWelcomeAfterFourSecondsAndContinuesToMenu() {
        Activity splash = launch();
        assertTrue(splash instanceof MainActivity);
        // Nothing shows at 3.9 s, and the further 100 ms crosses the 4 s mark.
        pass(3900);
        assertNull(ShadowDialog.getLatestDialog());
        pass(100);
        AlertDialog welcome = dialog("Kamus Bahasa Lampung");
        assertTrue(text(welcome, android.R.id.message).startsWith("Selamat datang.. Tabik pun.."));
        welcome.onBackPressed();
        assertTrue("not cancelable", welcome.isShowing());

        tap(welcome, "Ya, Lanjutkan");
        assertTrue(next(splash) instanceof MenuActivity);
    }

    @Test
    public void aSplashRecreatedWithinFourSecondsShowsTheWelcomeOnce() {
        Activity splash = launch();
        pass(1000);
        // Recreating after 1 s and then passing 4 s covers the delay of both the first and the new
        // splash, yet exactly one dialog may be shown.
        splash.recreate();
        pass(4000);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void syncIntoSqliteKeepsTheAksaraOfBothDialects() {
        ((MainActivity) launch()).sync_into_sqlite(7, "air", "way", "aksara a", "wai", "aksara o");
        // Reads row 7 back through a separate helper, so the check sees what sync_into_sqlite
        // actually wrote.
        try (Cursor row = new MyDatabaseClass(RuntimeEnvironment.getApplication()).getReadableDatabase()
                .rawQuery("select aksara_a, aksara_o from kbl where id = 7", null)) {
            assertTrue(row.moveToFirst());
            assertEquals("aksara a", row.getString(0));
            assertEquals("aksara o", row.getString(1));
        }
    }
}

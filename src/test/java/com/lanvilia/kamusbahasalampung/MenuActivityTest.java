/*
 * Tests the menu. Each of its seven buttons starts its own screen, and the two Lampung buttons
 * also send a dialek extra. Every tap changes a counter that get_ad_interstisial reads. The
 * options menu shares the app, starts a market: view intent and moves to sync.
 */
package com.lanvilia.kamusbahasalampung;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;

import androidx.test.platform.app.InstrumentationRegistry;

import com.lanvilia.kamusbahasalampung.dbhelper.DatabaseAccess;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.lanvilia.kamusbahasalampung.StartApp.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {

    /**
     * Opens the shared instance before reading and leaves it open. The counter comes back as a
     * string.
     */
    private static String counter() {
        DatabaseAccess store = DatabaseAccess.getInstance(RuntimeEnvironment.getApplication());
        store.open();
        return store.get_ad_interstisial();
    }

    @Test
    public void eachButtonOpensItsScreenAndCountsTheTap() {
        Activity menu = menu();
        Object[][] screens = {
                {"Indonesia - Lampung", IndonesiaLampungActivity.class, null},
                {"Lampung (Dialek A) - Indonesia", LampungIndonesiaActivity.class, "a"},
                {"Lampung (Dialek O) - Indonesia", LampungIndonesiaActivity.class, "o"},
                {"Tabel Aksara Lampung", TabelAksaraLampungActivity.class, null},
                {"Belajar Aksara Lampung", BelajarAksaraActivity.class, null},
                {"Menulis Aksara Lampung", MenulisAksaraActivity.class, null},
                {"Tentang Aplikasi", AboutActivity.class, null},
        };
        for (Object[] screen : screens) {
            button(menu, (String) screen[0]).performClick();
            // peek leaves the intent queued so that next(menu) below can still open it; calling
            // get here would consume it.
            Intent intent = shadowOf(menu).peekNextStartedActivity();
            assertEquals(screen[2], intent.getStringExtra("dialek"));
            assertEquals(screen[1], next(menu).getClass());
        }
        // Without the pause and resume that the next test does between taps, seven taps count up
        // to "7" with no reset.
        assertEquals("7", counter());
    }

    @Test
    public void counterResetsAtThreeAndTheNextTapAsksForAnAd() {
        Activity menu = menu();
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        // Three taps, each followed by a pause and a resume, bring the counter back to "0", and a
        // fourth tap makes it "1".
        for (int tap = 1; tap <= 3; tap++) {
            button(menu, "Tabel Aksara Lampung").performClick();
            instrumentation.callActivityOnPause(menu);
            instrumentation.callActivityOnResume(menu);
        }
        assertEquals("0", counter());
        button(menu, "Tabel Aksara Lampung").performClick();
        assertEquals("1", counter());
        // Four taps start four activities, so the tap right after the reset still opens its
        // screen.
        assertEquals(4, countStarted(menu));
    }

    /**
     * Drains the queue of started activities, counting each one, and leaves it empty.
     */
    private static int countStarted(Activity activity) {
        int started = 0;
        while (shadowOf(activity).getNextStartedActivity() != null) {
            started++;
        }
        return started;
    }

    @Test
    public void optionsShareRateAndSync() {
        Activity menu = menu();
        // Share wraps an ACTION_SEND text intent in a chooser, and the test unwraps it from
        // EXTRA_INTENT.
        shadowOf(menu).clickMenuItem(R.id.share);
        Intent chooser = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Download Kamus Bahasa Lampung disini"));

        shadowOf(menu).clickMenuItem(R.id.rating);
        Intent rating = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rating.getAction());
        assertEquals("market://details?id=com.lanvilia.kamusbahasalampung", rating.getDataString());

        shadowOf(menu).clickMenuItem(R.id.sync);
        assertTrue(next(menu) instanceof SinkronisasiDataActivity);
        // Going to sync also finishes the menu.
        assertTrue(menu.isFinishing());
    }
}

package com.lanvilia.kamusbahasalampung;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.lanvilia.kamusbahasalampung.StartApp.*;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launchShowsWelcomeAfterFourSecondsAndContinuesToMenu() {
        Activity splash = launch();
        assertTrue(splash instanceof MainActivity);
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
}

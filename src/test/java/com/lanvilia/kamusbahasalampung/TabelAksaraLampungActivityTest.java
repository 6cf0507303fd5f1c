package com.lanvilia.kamusbahasalampung;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.lanvilia.kamusbahasalampung.IndonesiaLampungActivityTest.open;
import static com.lanvilia.kamusbahasalampung.StartApp.menu;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TabelAksaraLampungActivityTest {

    @Test
    public void showsBannerPlaceAndTablePictureAndGoesBackUp() {
        Activity table = open(menu(), "Tabel Aksara Lampung");
        ViewGroup screen = (ViewGroup) ((ViewGroup) table.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(1, ((ViewGroup) table.findViewById(R.id.adview)).getChildCount());
        ImageView picture = (ImageView) screen.getChildAt(1);
        assertTrue(picture.getDrawable().getIntrinsicHeight() > 0);

        shadowOf(table).clickMenuItem(android.R.id.home);
        assertTrue(table.isFinishing());
    }
}

/*
 * Checks the Lampung-to-Indonesian screen, which serves both dialects from one activity. Each menu
 * button passes its dialect. The title names that dialect, and the list holds only the
 * lampung_indonesia rows whose last column matches it, sorted by the Lampung word. The aksara line
 * uses the bundled script font and is hidden in rows whose aksara is empty.
 */
package com.lanvilia.kamusbahasalampung;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static com.lanvilia.kamusbahasalampung.IndonesiaLampungActivityTest.*;
import static com.lanvilia.kamusbahasalampung.StartApp.menu;
import static com.lanvilia.kamusbahasalampung.StartApp.next;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LampungIndonesiaActivityTest {

    @Test
    public void eachDialectListsOnlyItsRowsWithAksaraInTheScriptFont() {
        Activity menu = menu();
        sql("insert into lampung_indonesia values (1, 'nuwo', 'rumah', 'nw', 'o')");
        sql("insert into lampung_indonesia values (2, 'lamban', 'rumah', 'lmbn', 'a')");
        sql("insert into lampung_indonesia values (3, 'mengan', 'makan', '', 'a')");

        Activity a = open(menu, "Lampung (Dialek A) - Indonesia");
        // The title shows the passed value as it is, lowercase "a", not the capital letter on the
        // button.
        assertEquals("Lampung (Dialek a) - Indonesia", ((TextView) a.findViewById(R.id.judul_dialek)).getText().toString());
        // Rows 2 and 3 are dialect a. mengan has an empty aksara, so its third line is hidden and
        // the row has two parts.
        assertEquals(List.of("lamban | Indonesia : rumah | lmbn", "mengan | Indonesia : makan"), rows(a));
        TextView aksara = ((RecyclerView) a.findViewById(R.id.dataRV)).getChildAt(0).findViewById(R.id.sr_aksara);
        assertEquals("font/kaganga_lampung_21.ttf", shadowOf(aksara.getTypeface()).getFontDescription().familyName);
        search(a, "makan");
        assertEquals(List.of("mengan | Indonesia : makan"), rows(a));

        Activity o = open(menu, "Lampung (Dialek O) - Indonesia");
        assertEquals("Lampung (Dialek o) - Indonesia", ((TextView) o.findViewById(R.id.judul_dialek)).getText().toString());
        assertEquals(List.of("nuwo | Indonesia : rumah | nw"), rows(o));
        // lamban exists only in dialect a, so the o screen shows the not-found row, and tapping it
        // starts an ACTION_VIEW intent.
        search(o, "lamban");
        assertEquals(List.of("Kata yang dicari belum tersedia! | Ayo bantu kami melengkapi kata-kata\n"
                + "Lampung -> Indonesia disini.. Terimakasih"), rows(o));
        ((RecyclerView) o.findViewById(R.id.dataRV)).getChildAt(0).performClick();
        Intent form = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, form.getAction());
    }

    @Test
    public void emptyDialectOffersTheSync() {
        Activity o = open(menu(), "Lampung (Dialek O) - Indonesia");
        // On this screen the empty-table row carries the suggestion text, yet tapping it still
        // opens the sync screen.
        assertEquals(List.of("Tidak Ditemukan Data Kamus | Klik disini untuk memberikan\nsaran penambahan kata"), rows(o));
        ((RecyclerView) o.findViewById(R.id.dataRV)).getChildAt(0).performClick();
        assertTrue(next(o) instanceof SinkronisasiDataActivity);
    }
}

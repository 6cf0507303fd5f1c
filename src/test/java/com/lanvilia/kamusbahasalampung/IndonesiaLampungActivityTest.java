/*
 * Tests the Indonesian-to-Lampung word list. Rows inserted straight into indonesia_lampung show
 * sorted by the Indonesian word, and the search field narrows them on any of the three columns. A
 * single status row takes the list's place when the table is empty or nothing matches. The static
 * helpers sql, search, rows and open are also imported by the other screen tests, so any change to
 * them reaches those tests too.
 */
package com.lanvilia.kamusbahasalampung;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvilia.kamusbahasalampung.DatabaseClass.MyDatabaseClass;
import com.lanvilia.kamusbahasalampung.RecyclerViewClasses.DatabaseRecyclerAdapter;
import com.lanvilia.kamusbahasalampung.RecyclerViewClasses.ModelClass_IndonesiaLampung;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static com.lanvilia.kamusbahasalampung.StartApp.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IndonesiaLampungActivityTest {

    /** Runs SQL on the dictionary tables through the app's own helper. */
    static void sql(String statement) {
        // Each call builds a new helper on the database file the activities read, so rows inserted
        // while the menu is open are seen once the list screen opens.
        new MyDatabaseClass(RuntimeEnvironment.getApplication()).getWritableDatabase().execSQL(statement);
    }

    /** Types the word in the screen's search field. */
    static void search(Activity screen, String word) {
        ((SearchView) screen.findViewById(R.id.searchView)).setQuery(word, false);
    }

    /** The list's rows as shown: the visible lines of each, joined by " | ". */
    static List<String> rows(Activity screen) {
        RecyclerView list = screen.findViewById(R.id.dataRV);
        // RecyclerView adds its row views only during layout, so the list is measured and laid out
        // at 1080 by 1920 first. Only rows that fit that size are returned.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) list.getChildAt(i);
            StringBuilder text = new StringBuilder();
            for (int j = 0; j < row.getChildCount(); j++) {
                View line = row.getChildAt(j);
                // Hidden lines are skipped, so a word row reads as three parts, as in "air |
                // Dialek A : way | Dialek O : wai", while a status row reads as two.
                if (line.getVisibility() == View.VISIBLE) {
                    text.append(text.length() > 0 ? " | " : "").append(((TextView) line).getText());
                }
            }
            rows.add(text.toString());
        }
        return rows;
    }

    /**
     * Taps the named button and opens the activity that tap started. The menu passed in stays
     * usable for more taps.
     */
    static Activity open(Activity menu, String button) {
        button(menu, button).performClick();
        return next(menu);
    }

    @Test
    public void listsEveryRowByIndonesiaAndNarrowsOnAnyColumn() {
        Activity menu = menu();
        sql("insert into indonesia_lampung values (1, 'rumah', 'lamban', 'nuwo')");
        sql("insert into indonesia_lampung values (2, 'makan', 'mengan', 'mangan')");
        sql("insert into indonesia_lampung values (3, 'air', 'way', 'wai')");
        Activity screen = open(menu, "Indonesia - Lampung");
        // The rows are inserted as rumah, makan, air (ids 1 to 3) but listed as air, makan, rumah,
        // so the order comes from the Indonesian word, not the id.
        assertEquals(List.of("air | Dialek A : way | Dialek O : wai",
                "makan | Dialek A : mengan | Dialek O : mangan",
                "rumah | Dialek A : lamban | Dialek O : nuwo"), rows(screen));

        // "rum" matches the Indonesian column, "menga" matches dialect A and "nuw" matches dialect
        // O, and each leaves one row.
        search(screen, "rum");
        assertEquals(List.of("rumah | Dialek A : lamban | Dialek O : nuwo"), rows(screen));
        search(screen, "menga");
        assertEquals(List.of("makan | Dialek A : mengan | Dialek O : mangan"), rows(screen));
        search(screen, "nuw");
        assertEquals(List.of("rumah | Dialek A : lamban | Dialek O : nuwo"), rows(screen));
    }

    @Test
    public void statusRowsOpenSyncWhenEmptyAndTheFormWhenNotFound() {
        Activity screen = open(menu(), "Indonesia - Lampung");
        // With an empty table the list holds one status row, and tapping it opens the sync screen.
        assertEquals(List.of("Tidak Ditemukan Data Kamus | Sinkronisasi Sekarang !!"), rows(screen));
        ((RecyclerView) screen.findViewById(R.id.dataRV)).getChildAt(0).performClick();
        assertTrue(next(screen) instanceof SinkronisasiDataActivity);

        // Once the table has a row, a search that matches nothing shows the not-found row, and
        // tapping it starts an ACTION_VIEW intent for a web form.
        sql("insert into indonesia_lampung values (1, 'rumah', 'lamban', 'nuwo')");
        search(screen, "kapal");
        assertEquals(List.of("Kata yang dicari belum tersedia! | Ayo bantu kami melengkapi kata-kata\n"
                + "Indonesia -> Lampung disini.. Terimakasih"), rows(screen));
        ((RecyclerView) screen.findViewById(R.id.dataRV)).getChildAt(0).performClick();
        Intent form = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, form.getAction());
        assertTrue(form.getDataString().startsWith("https://docs.google.com/forms/"));
    }

    @Test
    public void aRowBoundWhereAStatusRowWasShowsDialectOAgain() {
        // A status row with an empty third column is bound first, then a word row into the same
        // holder. The dialect O line must be VISIBLE again, so binding a word row has to undo the
        // hiding that a status row does.
        DatabaseRecyclerAdapter adapter = new DatabaseRecyclerAdapter(new ArrayList<>(List.of(
                new ModelClass_IndonesiaLampung(0, "Tidak Ditemukan Data Kamus", "Sinkronisasi Sekarang !!", ""),
                new ModelClass_IndonesiaLampung(1, "rumah", "lamban", "nuwo"))), RuntimeEnvironment.getApplication());
        DatabaseRecyclerAdapter.DatabaseViewHolder holder =
                adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.onBindViewHolder(holder, 0);
        adapter.onBindViewHolder(holder, 1);
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.sr_lampung_o).getVisibility());
    }
}

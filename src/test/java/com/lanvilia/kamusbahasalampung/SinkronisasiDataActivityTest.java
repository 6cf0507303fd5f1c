/*
 * Tests the sync screen against a local HTTP server that serves one TSV file per table from a
 * folder; the app finds it through the kamus.server system property. A confirmed sync replaces
 * both tables and opens the menu, while Batal opens the menu and keeps them. An unreachable server
 * or a file that fails to parse shows a toast and the error screen, whose button relaunches the
 * app. The last test checks that lists of more than a hundred rows arrive whole, apostrophes
 * included.
 */
package com.lanvilia.kamusbahasalampung;

import android.app.Activity;
import android.database.Cursor;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvilia.kamusbahasalampung.DatabaseClass.MyDatabaseClass;
import com.sun.net.httpserver.HttpServer;

import dictionaryserver.DictionaryServer;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

import static com.lanvilia.kamusbahasalampung.IndonesiaLampungActivityTest.*;
import static com.lanvilia.kamusbahasalampung.StartApp.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SinkronisasiDataActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private HttpServer server;

    /** Starts the stand-in dictionary server on a free port of 127.0.0.1 and points the app at it. */
    private void serve(Path sheets) throws IOException {
        // Port 0 lets the system pick a free port, which is read back from the server's address to
        // build the base URL.
        server = DictionaryServer.start(0, sheets);
        System.setProperty("kamus.server", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @After
    public void stop() {
        if (server != null) {
            server.stop(0);
        }
        // Clearing the property keeps a later test from pointing at this test's stopped server.
        System.clearProperty("kamus.server");
    }

    /** Answers the sync screen's question, which shows half a second after it opens. */
    private static Activity answer(Activity sync, String button) {
        pass(500);
        AlertDialog ask = dialog("Kamus Bahasa Lampung");
        assertEquals("Sinkronisasi Data Kamus Sekarang ?", text(ask, android.R.id.message));
        tap(ask, button);
        // Returns the same activity, so calls can nest as await(answer(next(menu), ...)).
        return sync;
    }

    /** Lets Volley's answers reach the main looper until the activity starts the next screen. */
    private static Activity await(Activity from) throws InterruptedException {
        // Responses arrive on other threads, so the loop alternates between idling the main looper
        // and sleeping 10 ms. It runs at most 1000 rounds, about 10 s, and stops once an activity
        // start is queued; peek leaves that start for next().
        for (int i = 0; i < 1000 && shadowOf(from).peekNextStartedActivity() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return next(from);
    }

    private static String query(String sql) {
        try (Cursor cursor = new MyDatabaseClass(RuntimeEnvironment.getApplication()).getReadableDatabase().rawQuery(sql, null)) {
            // Returns the first column of the first row, for single-value queries such as
            // count(*).
            cursor.moveToFirst();
            return cursor.getString(0);
        }
    }

    @Test
    public void syncReplacesBothTablesFromTheServerAndOpensTheMenu() throws Exception {
        serve(Paths.get("stubs/dictionary-server/sheets"));
        Activity menu = menu();
        // This row is not on the server, so the not-found result for "lama" below shows the table
        // was replaced, not added to.
        sql("insert into indonesia_lampung values (99, 'lama', 'lama', 'lama')");
        shadowOf(menu).clickMenuItem(R.id.sync);
        Activity synced = await(answer(next(menu), "Ya, Sinkron"));
        assertTrue(synced instanceof MenuActivity);

        Activity words = open(synced, "Indonesia - Lampung");
        search(words, "rumah");
        assertEquals(List.of("rumah | Dialek A : lamban | Dialek O : nuwo"), rows(words));
        search(words, "lama");
        assertTrue(rows(words).get(0).startsWith("Kata yang dicari belum tersedia!"));
        Activity o = open(synced, "Lampung (Dialek O) - Indonesia");
        // The O screen lists the server's dialect o rows, sorted by the Lampung word.
        assertEquals(List.of("niku | Indonesia : kamu", "nuwo | Indonesia : rumah | nuwo", "way | Indonesia : air | wy"), rows(o));
    }

    @Test
    public void batalOpensTheMenuAndKeepsTheTables() {
        Activity menu = menu();
        sql("insert into indonesia_lampung values (99, 'lama', 'lama', 'lama')");
        shadowOf(menu).clickMenuItem(R.id.sync);
        Activity sync = answer(next(menu), "Batal");
        assertTrue(next(sync) instanceof MenuActivity);
        // The count of "1" is the row inserted above, left untouched by Batal.
        assertEquals("1", query("select count(*) from indonesia_lampung"));
    }

    @Test
    public void failedDownloadShowsTheErrorScreenWhoseButtonStartsTheAppAgain() throws Exception {
        serve(Paths.get("stubs/dictionary-server/sheets"));
        // Stopping the server right after it starts leaves a port that nothing answers, so the
        // download fails.
        server.stop(0);
        Activity menu = menu();
        sql("insert into indonesia_lampung values (99, 'lama', 'lama', 'lama')");
        shadowOf(menu).clickMenuItem(R.id.sync);
        Activity error = await(answer(next(menu), "Ya, Sinkron"));
        assertEquals("Tidak dapat update data, silahkan aktifkan koneksi internet anda dan coba lagi...",
                ShadowToast.getTextOfLatestToast());
        assertTrue(error instanceof ErrorActivity);
        assertEquals("1", query("select count(*) from indonesia_lampung"));
        // The error screen's first visible button starts MainActivity again.
        buttons(error).get(0).performClick();
        assertTrue(next(error) instanceof MainActivity);
    }

    @Test
    public void aResponseThatFailsToParseShowsTheErrorScreenAndKeepsThatTable() throws Exception {
        Path sheets = folder.getRoot().toPath();
        serve(sheets);
        // The indonesia_lampung file lacks lampung_dialek_o and the lampung_indonesia file lacks
        // dialek, so both fail to parse.
        Files.writeString(sheets.resolve("DEPLOYMENT_ID_INDONESIA_LAMPUNG.tsv"), "id\tindonesia\tlampung_dialek_a\n1\trumah\tlamban\n");
        Files.writeString(sheets.resolve("DEPLOYMENT_ID_LAMPUNG_INDONESIA.tsv"), "id\tlampung\tindonesia\taksara\n1\tnuwo\trumah\t\n");
        Activity menu = menu();
        sql("insert into indonesia_lampung values (99, 'lama', 'lama', 'lama')");
        sql("insert into lampung_indonesia values (99, 'lama', 'lama', '', 'o')");
        shadowOf(menu).clickMenuItem(R.id.sync);
        assertTrue(await(answer(next(menu), "Ya, Sinkron")) instanceof ErrorActivity);
        assertEquals("Tidak dapat update data, silahkan aktifkan koneksi internet anda dan coba lagi...",
                ShadowToast.getTextOfLatestToast());
        // After the failure indonesia_lampung still holds only its old row.
        assertEquals("lama", query("select group_concat(indonesia) from indonesia_lampung"));

        // With only the indonesia_lampung file fixed, that table is replaced. lampung_indonesia,
        // whose file still fails, keeps its old row, and the run still ends on the error screen.
        Files.writeString(sheets.resolve("DEPLOYMENT_ID_INDONESIA_LAMPUNG.tsv"), "id\tindonesia\tlampung_dialek_a\tlampung_dialek_o\n1\trumah\tlamban\tnuwo\n");
        // menu() relaunches from the start, resetting DatabaseAccess, because the first sync ended
        // on the error screen.
        menu = menu();
        shadowOf(menu).clickMenuItem(R.id.sync);
        assertTrue(await(answer(next(menu), "Ya, Sinkron")) instanceof ErrorActivity);
        assertEquals("rumah", query("select group_concat(indonesia) from indonesia_lampung"));
        assertEquals("lama", query("select group_concat(lampung) from lampung_indonesia"));
    }

    @Test
    public void listsOfMoreThanAHundredArriveWholeApostrophesIncluded() throws Exception {
        Path sheets = folder.getRoot().toPath();
        StringBuilder indonesia = new StringBuilder("id\tindonesia\tlampung_dialek_a\tlampung_dialek_o\n");
        // 250 numbered rows plus one with an apostrophe in every word make 251. The lampung file
        // has 101 dialect-a rows, each with an apostrophe in its Indonesian word and an empty
        // aksara.
        for (int id = 1; id <= 250; id++) {
            indonesia.append(id).append("\tkata").append(id).append("\ta").append(id).append("\to").append(id).append('\n');
        }
        Files.writeString(sheets.resolve("DEPLOYMENT_ID_INDONESIA_LAMPUNG.tsv"), indonesia + "251\tma'af\tma'af\tma'af\n");
        StringBuilder lampung = new StringBuilder("id\tlampung\tindonesia\taksara\tdialek\n");
        for (int id = 1; id <= 101; id++) {
            lampung.append(id).append("\tkata").append(id).append("\tarti'").append(id).append("\t\ta\n");
        }
        Files.writeString(sheets.resolve("DEPLOYMENT_ID_LAMPUNG_INDONESIA.tsv"), lampung);
        serve(sheets);

        // Reaches sync from the empty list's status row instead of the menu option.
        Activity empty = open(menu(), "Indonesia - Lampung");
        ((RecyclerView) empty.findViewById(R.id.dataRV)).getChildAt(0).performClick();
        assertTrue(await(answer(next(empty), "Ya, Sinkron")) instanceof MenuActivity);
        // Counts of 251 and 101, with the apostrophes read back unchanged, show that every row
        // past the hundredth was written whole.
        assertEquals("251", query("select count(*) from indonesia_lampung"));
        assertEquals("ma'af", query("select lampung_dialek_o from indonesia_lampung where id = 251"));
        assertEquals("101", query("select count(*) from lampung_indonesia"));
        assertEquals("arti'101", query("select indonesia from lampung_indonesia where id = 101"));
    }
}

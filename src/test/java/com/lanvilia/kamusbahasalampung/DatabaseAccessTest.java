/*
 * Calls each DatabaseAccess getter and setter on the database that launch() sets up. Each write to
 * key "1" must read back through its matching getter. The name and version values come from the
 * bundled data, and bersihkan_database must leave indonesia_lampung empty.
 */
package com.lanvilia.kamusbahasalampung;

import com.lanvilia.kamusbahasalampung.DatabaseClass.MyDatabaseClass;
import com.lanvilia.kamusbahasalampung.dbhelper.DatabaseAccess;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.lanvilia.kamusbahasalampung.StartApp.*;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class DatabaseAccessTest {

    @Test
    public void everyCallReadsOrWritesItsTable() {
        // launch() resets DatabaseAccess's cached instance and opens the splash, so the
        // getInstance call below builds a new instance.
        launch();
        DatabaseAccess store = DatabaseAccess.getInstance(RuntimeEnvironment.getApplication());
        store.open();

        // The agreement reads "0" at first, and setAgreement turns it into "1" while it also
        // stores the name, date and language it is given.
        assertEquals("0", store.getAgreement("1"));
        store.setAgreement("1", "Budi", "2026-01-31", "en");
        assertEquals("1", store.getAgreement("1"));
        assertEquals("Budi", store.getUsername("1"));
        assertEquals("2026-01-31", store.getHpht("1"));
        assertEquals("en", store.getBahasa("1"));
        store.simpan_setting("1", "Sari", "2026-02-01", "in");
        assertEquals("Sari" + "2026-02-01" + "in", store.getUsername("1") + store.getHpht("1") + store.getBahasa("1"));
        assertEquals("Kamus Bahasa Lampung", store.getNamaAplikasiIn("1"));
        assertEquals("Lampung Language Dictionary", store.getNamaAplikasiEn("1"));
        assertEquals("1.0", store.getVersiAbout("1"));
        assertEquals("1", store.getVersiondb("1"));

        store.update_jml("4");
        store.update_jml_second("2");
        assertEquals("4", store.get_jml());
        assertEquals("2", store.get_jml_second());

        // On this data, rubah_status_fav leaves cek_fav as an empty string, and get_jml_fav and
        // getBeratJanin give "0" and "".
        store.rubah_status_fav("7", "1");
        assertEquals("", store.cek_fav("7"));
        assertEquals("0", store.get_jml_fav("in"));
        assertEquals("", store.getBeratJanin("1", "in"));

        // The insert and the count each go through their own MyDatabaseClass helper, so both see
        // what is on disk around bersihkan_database.
        new MyDatabaseClass(RuntimeEnvironment.getApplication()).getWritableDatabase()
                .execSQL("insert into indonesia_lampung (indonesia) values ('makan')");
        store.bersihkan_database();
        assertEquals(0, new MyDatabaseClass(RuntimeEnvironment.getApplication()).getReadableDatabase()
                .rawQuery("select * from indonesia_lampung", null).getCount());
    }
}

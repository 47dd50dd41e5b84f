/*
 * Each test opens its store with the Robolectric application context, writes rows built by kanal
 * and reads them back. Every text column gets a distinct value, so a column stored in the wrong
 * place would show up in the joined strings.
 */
package com.calnomex.Chailac_Rehberi.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.calnomex.Chailac_Rehberi.liste.Favori;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The rules of the two channel stores: Db (favourites) and Seirbase (the last channel list). */
@RunWith(RobolectricTestRunner.class)
public class StoresTest {

    /**
     * Every text field ends in the number. For example, kanal(7, "Yedi") gives cat7, server7 and
     * agent7.
     */
    private static Favori kanal(int no, String name) {
        return new Favori(no, name, "cat" + no, "desc" + no, "flag" + no, "logo" + no, "server" + no,
                "player" + no, "pattern" + no, "static" + no, "headers" + no, "agent" + no);
    }

    @Test
    public void dbKeepsEveryColumnInOrderChecksByNumberRemovesByNameAndUpdatesStreamFields() {
        Db db = new Db(RuntimeEnvironment.getApplication());
        db.AddtoFavorites(kanal(7, "Yedi"));
        db.AddtoFavorites(kanal(8, "Sekiz"));
        // Rows come back in insertion order, so index 0 is Yedi. The joined string must list all
        // eleven text columns in constructor order.
        Favori read = db.getAllDatam().get(0);
        assertEquals(7, read.getKanalNo());
        assertEquals("Yedi|cat7|desc7|flag7|logo7|server7|player7|pattern7|static7|headers7|agent7",
                String.join("|", read.getKanalAdi(), read.getKategoriNo(), read.getAciklama(), read.getBayrak(), read.getKanalLogo(),
                        read.getServerUrl(), read.getPlayerType(), read.getPatternText(), read.getStaticText(), read.getHeaders(),
                        read.getUserAgent()));
        // chkDataId looks a row up by its number as text: "8" was added and "9" never was.
        assertTrue(db.chkDataId("8"));
        assertFalse(db.chkDataId("9"));

        // update takes the number and five stream fields. The row's user agent and logo must stay
        // agent8 and logo8.
        db.update("8", "new-server", "new-player", "new-pattern", "new-static", "new-headers");
        Favori updated = db.getAllDatam().get(1);
        assertEquals("Sekiz|new-server|new-player|new-pattern|new-static|new-headers|agent8|logo8",
                String.join("|", updated.getKanalAdi(), updated.getServerUrl(), updated.getPlayerType(), updated.getPatternText(),
                        updated.getStaticText(), updated.getHeaders(), updated.getUserAgent(), updated.getKanalLogo()));

        // Removal goes by name, so a Favori numbered 99 and named Yedi still removes row 7. chkDB
        // stays true while one row remains.
        db.RemoveFavo(kanal(99, "Yedi"));
        List<Favori> left = db.getAllDatam();
        assertEquals(1, left.size());
        assertEquals("Sekiz", left.get(0).getKanalAdi());
        assertTrue(db.chkDB());
    }

    @Test
    public void seirbaseChecksByNameUpdatesByNameAndEmpties() {
        Seirbase sb = new Seirbase(RuntimeEnvironment.getApplication());
        sb.AddtoFavorites(kanal(1, "Bir"));
        // Seirbase's chkDataId matches on the name, so the number "1" is not found.
        assertTrue(sb.chkDataId("Bir"));
        assertFalse(sb.chkDataId("1"));
        assertTrue(sb.chkDataBase("Bir"));

        // Seirbase's update is keyed by name and replaces all ten fields after it.
        sb.update("Bir", "c", "d", "f", "l", "s", "p", "pt", "st", "h", "ua");
        Favori updated = sb.getAllDatam().get(0);
        assertEquals("Bir|c|d|f|l|s|p|pt|st|h|ua", String.join("|", updated.getKanalAdi(), updated.getKategoriNo(),
                updated.getAciklama(), updated.getBayrak(), updated.getKanalLogo(), updated.getServerUrl(), updated.getPlayerType(),
                updated.getPatternText(), updated.getStaticText(), updated.getHeaders(), updated.getUserAgent()));

        // delete empties the store, and chkDB then reports false.
        sb.delete();
        assertFalse(sb.chkDB());
    }
}

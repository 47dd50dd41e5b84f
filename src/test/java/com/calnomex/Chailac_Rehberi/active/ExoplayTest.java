/*
 * Checks how Exoplay resolves channels and handles its list, using the request log that
 * Jobs.server returns. Each test builds a channel intent and starts Exoplay, then waits with
 * Jobs.idleUntil for a condition such as the started flag. It then inspects the request log
 * through asked and Jobs.count, the ListView rows, the next started intent, or toasts. A
 * PlayLinked value written to the default preferences before start selects a saved row. VitamTest
 * reuses KANALLAR and asked.
 */
package com.calnomex.Chailac_Rehberi.active;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;

import com.calnomex.Chailac_Rehberi.Jobs;
import com.calnomex.Chailac_Rehberi.R;
import com.calnomex.Chailac_Rehberi.liste.Favori;
import com.calnomex.Chailac_Rehberi.liste.Kanal;
import com.calnomex.Chailac_Rehberi.ui.Db;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ExoplayTest {
    /**
     * Main_url for the list tests. Its response is expected to give eight rows, the first named
     * Kanal A.
     */
    static final String KANALLAR = "https://api.example/BASE/Chailac_Mobile/Kanallar.php";

    /**
     * Log entries are matched as host, a space, then the path, and the header text must appear
     * somewhere in the entry. An empty header matches any entry with the right start. The stream
     * runs while holding a lock on the list itself.
     */
    static boolean asked(List<String> requests, String start, String header) {
        synchronized (requests) {
            return requests.stream().anyMatch(r -> r.startsWith(start) && r.contains(header));
        }
    }

    /**
     * Blocks until Exoplay's started field is true, then requires the load view to be GONE.
     * Callers therefore get a screen that has begun playing.
     */
    private static Exoplay played(Intent intent) throws InterruptedException {
        Exoplay exo = Jobs.start(Exoplay.class, intent);
        Jobs.idleUntil("the player to be ready", () -> exo.started);
        assertEquals(View.GONE, exo.findViewById(R.id.load).getVisibility());
        return exo;
    }

    @Test
    public void aSeirChannelWhosePageMatchesIsPlayed() throws Exception {
        List<String> requests = Jobs.server();
        played(Jobs.channel(Exoplay.class, "http://www.canlitv.com/tr/kanal-b.html", ChannelListTest.PATTERN, ",,,,son",
                "http://www.canlitv.com/tr/kanal-b.html", "defaultplayer", "seir"));
        // Passing means the kanal-b page was resolved through PATTERN into the kanal-b m3u8 and
        // that stream was then requested.
        assertTrue(asked(requests, "www.canlitv.com /tr/yayin/kanal-b.m3u8", ""));
    }

    @Test
    public void aJsonListIsListedAndTheFirstServerWithoutAMatchFallsBackToTheNext() throws Exception {
        List<String> requests = Jobs.server();
        // With KANALLAR as Main_url, the "x" server and "p" pattern extras are not the source of
        // the requests. The listed rows are.
        Exoplay exo = played(Jobs.channel(Exoplay.class, "x", "p", "", "", "defaultplayer", KANALLAR));
        ListView list = exo.findViewById(R.id.lv_videolayout);
        assertEquals(8, list.getAdapter().getCount());
        assertEquals("Kanal A", ((Kanal) list.getItemAtPosition(0)).getKanalAdi());
        // The first server, bos.html, is asked with the ref-1 Referer and yields no match. The
        // next server, kanal-a.html, is then asked with ref-2 and the row's user agent, and its
        // resolved m3u8 follows.
        assertTrue(asked(requests, "www.canlitv.com /tr/bos.html", "Referer: http://www.canlitv.com/tr/ref-1"));
        assertTrue(asked(requests, "www.canlitv.com /tr/kanal-a.html", "Referer: http://www.canlitv.com/tr/ref-2"));
        assertTrue(asked(requests, "www.canlitv.com /tr/kanal-a.html", "User-agent: StandIn-UA"));
        assertTrue(asked(requests, "www.canlitv.com /tr/yayin/kanal-a.m3u8", ""));
    }

    @Test
    public void theSavedRowIsReplayedWithItsStaticPrefixAndUnescapedSlashes() throws Exception {
        List<String> requests = Jobs.server();
        // PlayLinked 1 selects a saved row. That row must fetch parca.html and still reach the
        // kanal-a m3u8, which the test name ties to its static prefix and unescaped slashes.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putInt("PlayLinked", 1).commit();
        played(Jobs.channel(Exoplay.class, "x", "p", "", "", "defaultplayer", KANALLAR));
        assertTrue(asked(requests, "www.canlitv.com /tr/parca.html", ""));
        assertTrue(asked(requests, "www.canlitv.com /tr/yayin/kanal-a.m3u8", ""));
    }

    /** Taps a row whose player type hands the channel on, and returns where it went. */
    private static Intent tap(Exoplay exo, int row) throws InterruptedException {
        // A null view is passed to performItemClick, with position and id both equal to the row.
        // Jobs.next returns the intent that this click started.
        ListView list = exo.findViewById(R.id.lv_videolayout);
        list.performItemClick(null, row, row);
        return Jobs.next(exo);
    }

    @Test
    public void playerTypeSwitchesThePlayer() throws Exception {
        Jobs.server();
        Exoplay exo = played(Jobs.channel(Exoplay.class, "x", "p", "", "", "defaultplayer", KANALLAR));

        // Row 2 opens the raw m3u8 with ACTION_VIEW. Row 3 starts Webplayer with the page url. Row
        // 4 starts Vitam with KANALLAR and PlayerType exoplayer. The two player switches toast
        // "Player is changing...".
        Intent direct = tap(exo, 2);
        assertEquals(Intent.ACTION_VIEW, direct.getAction());
        assertEquals("http://www.canlitv.com/tr/yayin/kanal-a.m3u8", direct.getDataString());

        Intent embed = tap(exo, 3);
        assertEquals(Webplayer.class.getName(), embed.getComponent().getClassName());
        assertEquals("http://www.canlitv.com/tr/kanal-a.html", embed.getStringExtra("url"));
        assertEquals("Player is changing...", ShadowToast.getTextOfLatestToast());

        Intent vitamio = tap(exo, 4);
        assertEquals(Vitam.class.getName(), vitamio.getComponent().getClassName());
        assertEquals(KANALLAR, vitamio.getStringExtra("Main_url"));
        assertEquals("exoplayer", vitamio.getStringExtra("PlayerType"));
        assertEquals("Player is changing...", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFavouriteWithoutAPatternIsOpenedOnlyByThePlayerWhichTheNextTapReleases() throws Exception {
        List<String> requests = Jobs.server();
        String broken = "http://www.canlitv.com/tr/yayin/yok-exo.m3u8";
        Db db = new Db(RuntimeEnvironment.getApplication());
        // Two favourites are stored first. Row 0 is a broken m3u8 with no pattern and row 1 is the
        // working kanal-b stream.
        db.AddtoFavorites(new Favori(1, "Kanal Y", "15", "", "", "", broken, "defaultplayer", "", "", "", ""));
        db.AddtoFavorites(new Favori(2, "Kanal B", "15", "", "", "", "http://www.canlitv.com/tr/yayin/kanal-b.m3u8",
                "defaultplayer", "", "", "", ""));
        // Main_url "favori" is used, and ServerUrl is the broken stream itself, so that stream is
        // the first thing requested.
        Exoplay exo = Jobs.start(Exoplay.class, Jobs.channel(Exoplay.class, broken, "", "", "", "defaultplayer", "favori"));
        String asked = "www.canlitv.com /tr/yayin/yok-exo.m3u8";
        // Waits until the broken stream has been asked for once, then settles and records the
        // toast count as the baseline.
        Jobs.idleUntil("the broken stream to be asked for", () -> Jobs.count(requests, asked) > 0);
        settle();
        int toasts = ShadowToast.shownToastCount();

        ListView list = exo.findViewById(R.id.lv_videolayout);
        // After taps on row 0 and then row 1, the broken stream must have been requested exactly
        // twice in all, the screen must have started, and exactly two more toasts must have been
        // shown.
        list.performItemClick(null, 0, 0);
        list.performItemClick(null, 1, 1);
        Jobs.idleUntil("the second tap to play", () -> exo.started && Jobs.count(requests, asked) == 2);
        settle();
        assertEquals(2, Jobs.count(requests, asked));
        assertEquals(toasts + 2, ShadowToast.shownToastCount());
    }

    /**
     * Sleeps 300 ms of real time, then runs main looper tasks due within 500 ms of shadow time.
     * Callbacks posted late are then handled before counts or toasts are read.
     */
    private static void settle() throws InterruptedException {
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    @Test
    public void theListStopsAtASavedRowOutsideItAndAfterThreeFailures() throws Exception {
        List<String> requests = Jobs.server();
        // PlayLinked 20 points past the eight listed rows, and the list must still show all eight.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putInt("PlayLinked", 20).commit();
        Exoplay exo = Jobs.start(Exoplay.class, Jobs.channel(Exoplay.class, "x", "p", "", "", "defaultplayer", KANALLAR));
        Jobs.listed(exo.findViewById(R.id.lv_videolayout), 8);
        shadowOf(Looper.getMainLooper()).idle();

        // A second Exoplay points at a missing PHP url. It must request that url exactly three
        // times before the error toast appears.
        Jobs.start(Exoplay.class, Jobs.channel(Exoplay.class, "x", "p", "", "", "defaultplayer", "https://api.example/BASE/Chailac_Mobile/yok-exo.php"));
        Jobs.idleUntil("the error toast", () -> ShadowToast.getLatestToast() != null);
        assertEquals(3, Jobs.count(requests, "api.example /BASE/Chailac_Mobile/yok-exo.php"));
    }
}

/*
 * Runs the same resolution and list checks as ExoplayTest against Vitam, reusing its KANALLAR url
 * and asked helper. The prepared helper waits until the load view is GONE, which these tests treat
 * as the stream being ready. The tests cover fallback through a listed row's servers, a row that
 * hands the channel to Webplayer, the saved-row and three-request limits, and a stream the player
 * cannot open.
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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VitamTest {

    private static Vitam prepared(Intent intent) throws InterruptedException {
        Vitam vitam = Jobs.start(Vitam.class, intent);
        Jobs.idleUntil("the stream to be prepared", () -> vitam.findViewById(R.id.load).getVisibility() == View.GONE);
        return vitam;
    }

    @Test
    public void aJsonListResolvesAndFallsBackToTheNextServer() throws Exception {
        List<String> requests = Jobs.server();
        // PlayerType here is exoplayer rather than defaultplayer. The bos.html server must be
        // asked with the ref-1 Referer and the kanal-a stream with the row's user agent.
        Vitam vitam = prepared(Jobs.channel(Vitam.class, "x", "p", "", "", "exoplayer", ExoplayTest.KANALLAR));
        assertEquals(8, ((ListView) vitam.findViewById(R.id.lv_videolayout)).getAdapter().getCount());
        assertTrue(ExoplayTest.asked(requests, "www.canlitv.com /tr/bos.html", "Referer: http://www.canlitv.com/tr/ref-1"));
        assertTrue(ExoplayTest.asked(requests, "www.canlitv.com /tr/yayin/kanal-a.m3u8", "User-agent: StandIn-UA"));
    }

    @Test
    public void aRowThatHandsTheChannelOnStopsHere() throws Exception {
        Jobs.server();
        Vitam vitam = prepared(Jobs.channel(Vitam.class, "x", "p", "", "", "exoplayer", ExoplayTest.KANALLAR));
        ((ListView) vitam.findViewById(R.id.lv_videolayout)).performItemClick(null, 3, 3);
        // The tapped row 3 is the same row that opens Webplayer in ExoplayTest, but here the toast
        // text starts with "Vitamio does not support.".
        assertEquals(Webplayer.class.getName(), Jobs.next(vitam).getComponent().getClassName());
        assertEquals("Vitamio does not support. Player is changing...", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theListStopsAtASavedRowOutsideItAndAfterThreeFailures() throws Exception {
        List<String> requests = Jobs.server();
        // As in ExoplayTest, PlayLinked 20 lies outside the eight rows. The missing yok-vitam.php
        // url must then be requested exactly three times before the error toast.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putInt("PlayLinked", 20).commit();
        Vitam vitam = Jobs.start(Vitam.class, Jobs.channel(Vitam.class, "x", "p", "", "", "exoplayer", ExoplayTest.KANALLAR));
        Jobs.listed(vitam.findViewById(R.id.lv_videolayout), 8);
        shadowOf(Looper.getMainLooper()).idle();

        Jobs.start(Vitam.class, Jobs.channel(Vitam.class, "x", "p", "", "", "exoplayer", "https://api.example/BASE/Chailac_Mobile/yok-vitam.php"));
        Jobs.idleUntil("the error toast", () -> ShadowToast.getLatestToast() != null);
        assertEquals(3, Jobs.count(requests, "api.example /BASE/Chailac_Mobile/yok-vitam.php"));
    }

    @Test
    public void aStreamThePlayerCannotOpenFallsBackToTheNextServer() throws Exception {
        List<String> requests = Jobs.server();
        // Main_url is "favori", with two servers and blank-entry pattern and static lists.
        // yok.m3u8 must be requested, then kanal-b.m3u8, and preparation must still finish.
        Intent intent = Jobs.channel(Vitam.class, "http://www.canlitv.com/tr/yayin/yok.m3u8,http://www.canlitv.com/tr/yayin/kanal-b.m3u8",
                " , ", " , ", "", "defaultplayer", "favori").putExtra("UserAgent", "StandIn-UA");
        prepared(intent);
        assertTrue(ExoplayTest.asked(requests, "www.canlitv.com /tr/yayin/yok.m3u8", ""));
        assertTrue(ExoplayTest.asked(requests, "www.canlitv.com /tr/yayin/kanal-b.m3u8", ""));
    }
}

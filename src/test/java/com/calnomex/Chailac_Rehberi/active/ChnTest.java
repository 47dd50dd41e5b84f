/*
 * Checks which player screen Chn hands a channel to and how Chn falls back across comma-separated
 * servers. The route helper writes a PREF_PLAYER choice to the default shared preferences before
 * Chn starts, so Chn sees that choice. It then returns the next intent Chn starts and asserts that
 * Chn is finishing. Both tests call Jobs.server before starting any screen.
 */
package com.calnomex.Chailac_Rehberi.active;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import com.calnomex.Chailac_Rehberi.Jobs;
import com.calnomex.Chailac_Rehberi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChnTest {
    private static final String STREAM = "http://www.canlitv.com/tr/yayin/kanal-a.m3u8";

    /**
     * commit writes the preference synchronously, so the value is in place before Jobs.start
     * creates Chn. The channel extras reuse ChannelListTest.PATTERN with static text ",,,,son" and
     * Main_url "seir". Because route asserts that Chn finishes, it only covers the hand-off path
     * and not playback in place.
     */
    private static Intent route(String preference, String playerType) throws Exception {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("PREF_PLAYER", preference).commit();
        Chn chn = Jobs.start(Chn.class, Jobs.channel(Chn.class, "http://www.canlitv.com/tr/kanal-a.html", ChannelListTest.PATTERN,
                ",,,,son", "http://www.canlitv.com/tr/kanal-a.html", playerType, "seir"));
        Intent next = Jobs.next(chn);
        assertTrue(chn.isFinishing());
        return next;
    }

    @Test
    public void routesByPlayerChoiceAndPlayerType() throws Exception {
        Jobs.server();
        // Preference "2" with mxplayerplus routes to MX with cat_id 999 and the resolved kanal-a
        // m3u8 in cat_url. The same preference with defaultplayer gives cat_id 111.
        Intent mxPlus = route("2", "mxplayerplus");
        assertEquals(MX.class.getName(), mxPlus.getComponent().getClassName());
        assertEquals("999", mxPlus.getStringExtra("cat_id"));
        assertEquals(STREAM, mxPlus.getStringExtra("cat_url"));
        assertEquals("111", route("2", "defaultplayer").getStringExtra("cat_id"));
        // Preference "3" is passed on unchanged as the playseci extra.
        assertEquals("3", route("3", "defaultplayer").getStringExtra("playseci"));
        // For preference "1" the player type decides the target: exoplayer goes to Vitam and
        // defaultplayer goes to Exoplay.
        assertEquals(Vitam.class.getName(), route("1", "exoplayer").getComponent().getClassName());
        assertEquals(Exoplay.class.getName(), route("1", "defaultplayer").getComponent().getClassName());
        // Preference "0" with vitamio still lands on Exoplay and carries Main_url "seir" through.
        Intent exo = route("0", "vitamio");
        assertEquals(Exoplay.class.getName(), exo.getComponent().getClassName());
        assertEquals("seir", exo.getStringExtra("Main_url"));
    }

    /**
     * Covers three outcomes. A single working page plays in place, with the load view gone and the
     * empty view hidden. A first server that yields nothing falls through to a direct m3u8 second
     * server. Two failing servers end with the empty view showing the error text.
     */
    @Test
    public void playsInPlaceOrShowsTheErrorAfterTheLastServer() throws Exception {
        Jobs.server();
        Chn chn = Jobs.start(Chn.class, Jobs.channel(Chn.class, "http://www.canlitv.com/tr/kanal-a.html", ChannelListTest.PATTERN,
                ",,,,son", "http://www.canlitv.com/tr/kanal-a.html", "defaultplayer", "seir").putExtra("UserAgent", "StandIn-UA"));
        Jobs.idleUntil("the stream to be prepared", () -> chn.findViewById(R.id.load).getVisibility() == View.GONE);
        assertEquals(View.GONE, chn.findViewById(R.id.empty).getVisibility());

        // Servers, patterns and static texts are comma lists read side by side. The trailing comma
        // after PATTERN leaves the second, direct m3u8 server with an empty pattern.
        Chn second = Jobs.start(Chn.class, Jobs.channel(Chn.class, "http://www.canlitv.com/tr/bos.html,http://www.canlitv.com/tr/yayin/kanal-b.m3u8",
                ChannelListTest.PATTERN + ",", ",", "", "defaultplayer", "seir").putExtra("UserAgent", "StandIn-UA"));
        Jobs.idleUntil("the second server to be prepared", () -> second.findViewById(R.id.load).getVisibility() == View.GONE);
        assertEquals(View.GONE, second.findViewById(R.id.empty).getVisibility());

        // No UserAgent extra is given here. The error text is compared only after idleUntil sees
        // the empty view become visible.
        Chn broken = Jobs.start(Chn.class, Jobs.channel(Chn.class, "http://www.canlitv.com/tr/bos.html,http://www.canlitv.com/tr/yok.html",
                ChannelListTest.PATTERN + "," + ChannelListTest.PATTERN, " , ", "", "defaultplayer", "seir"));
        TextView empty = broken.findViewById(R.id.empty);
        Jobs.idleUntil("the error text", () -> empty.getVisibility() == View.VISIBLE);
        assertEquals("Unable to play this channel.", empty.getText().toString());
    }
}

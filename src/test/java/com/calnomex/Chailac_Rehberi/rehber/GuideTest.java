/*
 * Checks TrDaily. Its list must show three channels, the refresh menu item must empty and reload
 * the list with exactly one new yayin-akisi request, and cards and drawer items must start the
 * expected next screens.
 */
package com.calnomex.Chailac_Rehberi.rehber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.calnomex.Chailac_Rehberi.Jobs;
import com.calnomex.Chailac_Rehberi.R;
import com.calnomex.Chailac_Rehberi.Spl_Activity;
import com.calnomex.Chailac_Rehberi.active.Webplayer;
import com.calnomex.Chailac_Rehberi.liste.Gunluk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GuideTest {

    @Test
    public void listsTheGuideRefreshesAndACardOpensTheSchedule() throws Exception {
        List<String> requests = Jobs.server();
        TrDaily guide = Jobs.start(TrDaily.class, Jobs.ads(TrDaily.class));
        ListView list = guide.findViewById(R.id.listView);
        Jobs.listed(list, 3);
        assertEquals("TRT 1", ((Gunluk) list.getItemAtPosition(0)).getTitle());
        assertEquals("Show TV", ((Gunluk) list.getItemAtPosition(1)).getTitle());
        assertEquals("Kanal D", ((Gunluk) list.getItemAtPosition(2)).getTitle());

        // Guide requests are counted before the refresh so the test can require exactly one more.
        // The adapter must be empty right after the menu click and then refill to three rows.
        int asked = Jobs.count(requests, "www.canlitv.com /yayin-akisi");
        shadowOf(guide).clickMenuItem(R.id.action_refresh);
        assertEquals(0, list.getAdapter().getCount());
        Jobs.listed(list, 3);
        assertEquals(asked + 1, Jobs.count(requests, "www.canlitv.com /yayin-akisi"));
        // After the reload, the frAdView container must still hold exactly one child.
        assertEquals(1, ((ViewGroup) guide.findViewById(R.id.frAdView)).getChildCount());

        // Clicking card_view in a freshly built row view for Kanal D must start DailyChnActivity
        // with that row's title, page url and logo.
        View card = list.getAdapter().getView(2, null, list);
        card.findViewById(R.id.card_view).performClick();
        Intent next = Jobs.next(guide);
        assertEquals(DailyChnActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Kanal D", next.getStringExtra("title"));
        assertEquals("http://www.canlitv.com/yayin-akisi/kanald.html", next.getStringExtra("url"));
        assertEquals("http://www.canlitv.com/img/kanald.png", next.getStringExtra("logo"));
    }

    @Test
    public void drawerRestartsTheSplashAndShowsTheTerms() throws Exception {
        Jobs.server();
        TrDaily guide = Jobs.start(TrDaily.class, Jobs.ads(TrDaily.class));
        ViewGroup drawer = guide.findViewById(R.id.nav_view);
        // Drawer child 2 opens Webplayer on the info_link string. Child 0 then starts Spl_Activity
        // and finishes the guide.
        drawer.getChildAt(2).performClick();
        Intent terms = Jobs.next(guide);
        assertEquals(Webplayer.class.getName(), terms.getComponent().getClassName());
        assertEquals(guide.getString(R.string.info_link), terms.getStringExtra("url"));

        drawer.getChildAt(0).performClick();
        assertEquals(Spl_Activity.class.getName(), Jobs.next(guide).getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }
}

/*
 * Checks Fav_Activity, which lists the rows stored through Db.AddtoFavorites and lets each row be
 * played or removed. The favourites helper inserts rows numbered 0 and 1 before starting the
 * screen with Jobs.ads extras, so both rows exist when the screen loads. The list helper takes the
 * first child of the content view as the ListView.
 */
package com.calnomex.Chailac_Rehberi.active;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;

import com.calnomex.Chailac_Rehberi.Jobs;
import com.calnomex.Chailac_Rehberi.R;
import com.calnomex.Chailac_Rehberi.liste.Favori;
import com.calnomex.Chailac_Rehberi.ui.Db;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {

    private static Fav_Activity favourites() {
        Db db = new Db(RuntimeEnvironment.getApplication());
        for (int no = 0; no < 2; no++) {
            db.AddtoFavorites(new Favori(no, "Kanal " + no, "15", "", "", "http://www.canlitv.com/tr/logo-a.png",
                    "http://www.canlitv.com/tr/kanal-" + no + ".html", "defaultplayer", ChannelListTest.PATTERN, ",,,,son",
                    "http://www.canlitv.com/tr/kanal-" + no + ".html", "UA"));
        }
        return Jobs.start(Fav_Activity.class, Jobs.ads(Fav_Activity.class));
    }

    private static ListView list(Fav_Activity activity) {
        return (ListView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void listsTheFavouritesAndATapPlaysWithFavori() throws Exception {
        Fav_Activity activity = favourites();
        ListView list = list(activity);
        assertEquals(2, list.getAdapter().getCount());
        // A real row view from getView is passed to the click. The resulting Exoplay intent must
        // carry Main_url "favori", row 1's name and server, and ad_id "Admob".
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        Intent play = Jobs.next(activity);
        assertEquals(Exoplay.class.getName(), play.getComponent().getClassName());
        assertEquals("favori", play.getStringExtra("Main_url"));
        assertEquals("Kanal 1", play.getStringExtra("KanalAdi"));
        assertEquals("http://www.canlitv.com/tr/kanal-1.html", play.getStringExtra("ServerUrl"));
        assertEquals("Admob", play.getStringExtra("ad_id"));
    }

    @Test
    public void minusRemovesTheRowAndTheLastOneClosesTheScreen() throws Exception {
        Fav_Activity activity = favourites();
        ListView list = list(activity);
        // The overflow view on a row removes that row. The main looper is idled so the removal and
        // the list refresh finish before counting. Removing one row of two leaves the screen open.
        list.getAdapter().getView(1, null, list).findViewById(R.id.overflow).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(1, list.getChildCount());
        assertFalse(activity.isFinishing());

        // Removing the last row must leave getAllDatam empty and finish the activity.
        list.getAdapter().getView(0, null, list).findViewById(R.id.overflow).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(new Db(activity).getAllDatam().isEmpty());
        assertTrue(activity.isFinishing());
    }
}

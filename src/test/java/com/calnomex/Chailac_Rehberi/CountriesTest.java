/*
 * Robolectric tests for MainActivity backed by the test server. They check that the countries load
 * from main_link, that a row tap passes its fields and the ad extras to Seir_Link, and that the
 * drawer's guide item opens TrDaily with those extras.
 */
package com.calnomex.Chailac_Rehberi;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;

import com.calnomex.Chailac_Rehberi.active.Seir_Link;
import com.calnomex.Chailac_Rehberi.liste.Ulke;
import com.calnomex.Chailac_Rehberi.rehber.TrDaily;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CountriesTest {

    /**
     * The server is started before the activity because onCreate sends the country request at
     * once.
     */
    private MainActivity countries() throws Exception {
        Jobs.server();
        return Jobs.start(MainActivity.class, Jobs.ads(MainActivity.class)
                .putExtra("main_link", "https://api.example/BASE/Chailac_Mobile/Ulkeler.php"));
    }

    @Test
    public void listsTheCountriesAndATapOpensItsChannels() throws Exception {
        MainActivity main = countries();
        ListView list = main.findViewById(R.id.listView);
        // The response arrives asynchronously, so the test waits until both countries the server
        // returns are listed.
        Jobs.listed(list, 2);
        assertEquals("Türkiye", ((Ulke) list.getItemAtPosition(0)).country);
        assertEquals("Bulgaria", ((Ulke) list.getItemAtPosition(1)).country);

        // The click goes through the list's OnItemClickListener. Row 1 is the second country,
        // Bulgaria.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        Intent next = Jobs.next(main);
        assertEquals(Seir_Link.class.getName(), next.getComponent().getClassName());
        assertEquals("http://www.canlitv.com/bg?id=btv", next.getStringExtra("url"));
        // The ulke extra arrives unchanged even though it holds a regex pattern.
        assertEquals("file: '([^']+)'", next.getStringExtra("ulke"));
        assertEquals("http://www.canlitv.com/img/bg.png", next.getStringExtra("ulke_flag"));
        assertEquals("Admob", next.getStringExtra("ad_id"));
    }

    @Test
    public void drawerOpensTheTvGuide() throws Exception {
        MainActivity main = countries();
        ViewGroup drawer = main.findViewById(R.id.nav_view);
        // Child 1 of the navigation view has to lead to the rehber item, since TrDaily is the
        // expected target.
        drawer.getChildAt(1).performClick();
        Intent next = Jobs.next(main);
        assertEquals(TrDaily.class.getName(), next.getComponent().getClassName());
        assertEquals("iron", next.getStringExtra("iron_id"));
    }
}

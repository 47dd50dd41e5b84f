/*
 * Robolectric tests for Seir_Link opened on one country. They cover the channel list scraped from
 * the url page, the Seirbase copy of that list, adding and removing a favourite with a row's
 * overflow view, the player chosen by PREF_PLAYER, and the drawer item that reports no favourites
 * or opens Fav_Activity. turkey() starts the server and the screen and waits for the three
 * channels that every test builds on.
 */
package com.calnomex.Chailac_Rehberi.active;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.calnomex.Chailac_Rehberi.Jobs;
import com.calnomex.Chailac_Rehberi.R;
import com.calnomex.Chailac_Rehberi.liste.Favori;
import com.calnomex.Chailac_Rehberi.liste.Kanal;
import com.calnomex.Chailac_Rehberi.ui.Db;
import com.calnomex.Chailac_Rehberi.ui.Seirbase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChannelListTest {
    /**
     * Sent as the ulke extra. Each scraped channel carries it back as its PatternText.
     */
    static final String PATTERN = "data-stream=\"([^\"]+)\"";

    static Seir_Link turkey() throws Exception {
        Jobs.server();
        Seir_Link channels = Jobs.start(Seir_Link.class, Jobs.ads(Seir_Link.class)
                .putExtra("url", "http://www.canlitv.com/tr?id=btv").putExtra("ulke", PATTERN)
                .putExtra("ulke_flag", "http://www.canlitv.com/img/tr.png"));
        // Waits for the three channels that the server's page lists.
        Jobs.listed(channels.findViewById(R.id.listView), 3);
        return channels;
    }

    @Test
    public void listsTheScrapedChannelsAndKeepsThemInSeirbase() throws Exception {
        Seir_Link channels = turkey();
        ListView list = channels.findViewById(R.id.listView);
        // After a refresh the count is still three, so a refresh replaces the channels instead of
        // adding to them.
        shadowOf(channels).clickMenuItem(R.id.action_refresh);
        Jobs.listed(list, 3);
        // Exactly one view sits in the ad frame after the refresh.
        assertEquals(1, ((ViewGroup) channels.findViewById(R.id.frAdView)).getChildCount());
        Kanal second = (Kanal) list.getItemAtPosition(1);
        assertEquals("Kanal B", second.getKanalAdi());
        assertEquals("http://www.canlitv.com/tr/kanal-b.html", second.getServerUrl());
        assertEquals("http://www.canlitv.com/tr/logo-b.png", second.getKanalLogo());
        assertEquals(PATTERN, second.getPatternText());
        // Seirbase keeps one entry per listed channel, in list order, including the third
        // channel's server url.
        List<Favori> stored = new Seirbase(list.getContext()).getAllDatam();
        assertEquals(3, stored.size());
        assertEquals("Kanal C", stored.get(2).getKanalAdi());
        assertEquals("http://www.canlitv.com/tr/bos.html", stored.get(2).getServerUrl());
    }

    @Test
    public void plusStoresAFavouriteAndMinusRemovesIt() throws Exception {
        ListView list = turkey().findViewById(R.id.listView);
        Db db = new Db(list.getContext());
        // Each getView call builds a new row view. The overflow click on it toggles the favourite,
        // first storing the channel in Db.
        View row = list.getAdapter().getView(1, null, list);
        row.findViewById(R.id.overflow).performClick();
        assertTrue(db.chkDataBase("Kanal B"));
        assertEquals("http://www.canlitv.com/tr/kanal-b.html", db.getAllDatam().get(0).getServerUrl());
        // A second click on a freshly built view of the same row removes the channel from Db.
        list.getAdapter().getView(1, null, list).findViewById(R.id.overflow).performClick();
        assertFalse(db.chkDataBase("Kanal B"));
    }

    @Test
    public void aTapPlaysInExoplayOrInChnByThePlayerChoice() throws Exception {
        Seir_Link channels = turkey();
        ListView list = channels.findViewById(R.id.listView);
        // With the default PREF_PLAYER of "0" the tap plays in Exoplay, and Main_url "seir" marks
        // Seir_Link as the source.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Intent exo = Jobs.next(channels);
        assertEquals(Exoplay.class.getName(), exo.getComponent().getClassName());
        assertEquals("seir", exo.getStringExtra("Main_url"));
        assertEquals("http://www.canlitv.com/tr/kanal-a.html", exo.getStringExtra("ServerUrl"));

        // commit writes synchronously, so the next tap already reads "2" and starts Chn.
        PreferenceManager.getDefaultSharedPreferences(channels).edit().putString("PREF_PLAYER", "2").commit();
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        assertEquals(Chn.class.getName(), Jobs.next(channels).getComponent().getClassName());
    }

    @Test
    public void favouritesItemTellsItIsEmptyOrOpensTheFavourites() throws Exception {
        Seir_Link channels = turkey();
        ViewGroup drawer = channels.findViewById(R.id.nav_view);
        // Child 3 of the navigation view is the favourites item. With Db empty it shows the
        // empty_fav dialog instead of starting an activity.
        drawer.getChildAt(3).performClick();
        AlertDialog empty = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(channels.getString(R.string.empty_fav), shadowOf(empty).getMessage().toString());

        ListView list = channels.findViewById(R.id.listView);
        // Storing one favourite makes the same item open Fav_Activity, which carries the ad extras
        // along.
        list.getAdapter().getView(0, null, list).findViewById(R.id.overflow).performClick();
        drawer.getChildAt(3).performClick();
        Intent favourites = Jobs.next(channels);
        assertEquals(Fav_Activity.class.getName(), favourites.getComponent().getClassName());
        assertEquals("Admob", favourites.getStringExtra("ad_id"));
    }
}

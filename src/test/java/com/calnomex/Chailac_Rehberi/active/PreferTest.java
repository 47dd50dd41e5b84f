/*
 * Opens the drawer child at index 2 on the channel list screen and checks the player dialog it
 * shows. Choosing row 3 of its four rows must store "3" under PREF_PLAYER, the key that ChnTest
 * sets to pick a route.
 */
package com.calnomex.Chailac_Rehberi.active;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.ListView;

import com.calnomex.Chailac_Rehberi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PreferTest {

    @Test
    public void playerItemStoresTheChosenPlayer() throws Exception {
        Seir_Link channels = ChannelListTest.turkey();
        ((ViewGroup) channels.findViewById(R.id.nav_view)).getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog choice = ShadowAlertDialog.getLatestAlertDialog();
        ListView players = choice.getListView();
        assertEquals(4, players.getAdapter().getCount());
        // The main looper is idled after the click so the choice is written before it is read back
        // with default "0".
        players.performItemClick(players.getAdapter().getView(3, null, players), 3, 3);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("3", PreferenceManager.getDefaultSharedPreferences(channels).getString("PREF_PLAYER", "0"));
    }
}

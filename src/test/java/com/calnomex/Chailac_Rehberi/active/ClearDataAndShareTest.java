/*
 * Uses the channel list screen from ChannelListTest.turkey to check two navigation drawer items:
 * the child at index 1 clears app data and the child at index 4 opens a share chooser.
 */
package com.calnomex.Chailac_Rehberi.active;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;

import com.calnomex.Chailac_Rehberi.Jobs;
import com.calnomex.Chailac_Rehberi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ClearDataAndShareTest {

    @Test
    public void clearDataRemovesTheAppsFilesButLib() throws Exception {
        Seir_Link channels = ChannelListTest.turkey();
        // The app directory is taken as the parent of the cache directory. A file under lib is
        // created there, next to a nested file under filesDir, so the test can tell what clearing
        // removes from what it keeps.
        File appDir = channels.getCacheDir().getParentFile();
        File lib = new File(appDir, "lib/native.so");
        lib.getParentFile().mkdirs();
        assertTrue(lib.createNewFile());
        File saved = new File(channels.getFilesDir(), "notes/saved.txt");
        saved.getParentFile().mkdirs();
        assertTrue(saved.createNewFile());

        ((ViewGroup) channels.findViewById(R.id.nav_view)).getChildAt(1).performClick();
        // The checks run right after the click with no looper idle, so the deletion must happen
        // synchronously. The nested saved file and the AddtoSeir database must be gone, while
        // lib/native.so must remain.
        assertFalse(saved.exists());
        assertFalse(channels.getDatabasePath("AddtoSeir").exists());
        assertTrue(lib.exists());
    }

    @Test
    public void shareSendsTheText() throws Exception {
        Seir_Link channels = ChannelListTest.turkey();
        ((ViewGroup) channels.findViewById(R.id.nav_view)).getChildAt(4).performClick();
        // The chooser must wrap an ACTION_SEND text/plain intent whose text ends in "?id="
        // followed by this package name.
        Intent chooser = Jobs.next(channels);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=" + channels.getPackageName()));
    }
}

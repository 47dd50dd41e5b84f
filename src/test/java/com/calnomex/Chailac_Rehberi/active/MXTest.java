/*
 * Starts MX with playseci, cat_id and the STREAM url, then checks the ACTION_VIEW intent that
 * follows. Every call of handed also asserts that MX is finishing and that the intent data equals
 * STREAM.
 */
package com.calnomex.Chailac_Rehberi.active;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;

import com.calnomex.Chailac_Rehberi.Jobs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MXTest {
    private static final String STREAM = "http://www.canlitv.com/tr/yayin/kanal-a.m3u8";

    private static Intent handed(String playseci, String catId) throws Exception {
        MX mx = Jobs.start(MX.class, Jobs.ads(MX.class).putExtra("playseci", playseci).putExtra("cat_id", catId).putExtra("cat_url", STREAM));
        Intent view = Jobs.next(mx);
        assertTrue(mx.isFinishing());
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(STREAM, view.getDataString());
        return view;
    }

    @Test
    public void handsTheStreamToAnyVideoAppOrToMxPlayer() throws Exception {
        Intent any = handed("3", "111");
        assertNull(any.getPackage());
        assertEquals("video/*", any.getType());

        // A package named com.mxtech.videoplayer.ad is installed in the shadow package manager.
        // With that package present, playseci "2" must target it. With cat_id 999 instead of 111,
        // the type must be null.
        PackageInfo mxPlayer = new PackageInfo();
        mxPlayer.packageName = "com.mxtech.videoplayer.ad";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(mxPlayer);
        Intent mx = handed("2", "111");
        assertEquals("com.mxtech.videoplayer.ad", mx.getPackage());
        assertEquals("video/*", mx.getType());
        assertNull(handed("2", "999").getType());
    }
}

/*
 * Starts Webplayer with a url extra. Through the shadow of the WebView found as the content view's
 * first child, it checks that the last loaded url is exactly that extra.
 */
package com.calnomex.Chailac_Rehberi.active;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.webkit.WebView;

import com.calnomex.Chailac_Rehberi.Jobs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebplayerTest {

    @Test
    public void showsTheUrlItIsGiven() {
        String terms = "https://api.example/BASE/Chailac_Mobile/terms.html";
        Webplayer web = Jobs.start(Webplayer.class, Jobs.ads(Webplayer.class).putExtra("url", terms));
        WebView view = (WebView) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(terms, shadowOf(view).getLastLoadedUrl());
    }
}

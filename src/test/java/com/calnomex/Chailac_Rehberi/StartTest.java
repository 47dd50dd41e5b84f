/*
 * Robolectric tests for Spl_Activity. With the test server's settings it starts MainActivity with
 * six extras and finishes. With no active network its dialog either restarts the splash or closes
 * it. With a settings address that fails, it makes three requests before showing the same dialog.
 * Tests that need the server call Jobs.server() before building the activity.
 */
package com.calnomex.Chailac_Rehberi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void goodSettingsOpenTheCountriesWithTheSixExtras() throws Exception {
        Jobs.server();
        // A bare ACTION_MAIN intent, as a launcher would send.
        Spl_Activity splash = Jobs.start(Spl_Activity.class, new Intent(Intent.ACTION_MAIN));
        Intent next = Jobs.next(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Admob", next.getStringExtra("ad_id"));
        // This is the address MainActivity fetches the countries from in CountriesTest.
        assertEquals("https://api.example/BASE/Chailac_Mobile/Ulkeler.php", next.getStringExtra("main_link"));
        assertEquals("app-standin", next.getStringExtra("app_id"));
        assertEquals("banner-standin", next.getStringExtra("banner_unit_id"));
        assertEquals("inter-standin", next.getStringExtra("inter_unit_id"));
        assertEquals("iron-standin", next.getStringExtra("iron_id"));
        // The splash finishes itself once it has handed over.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void offlineDialogRetriesTheSplashOrCloses() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info the app sees no connection.
        shadowOf(cm).setActiveNetworkInfo(null);

        Intent launch = new Intent(Intent.ACTION_MAIN);
        Spl_Activity splash = Jobs.start(Spl_Activity.class, launch);
        AlertDialog dialog = offlineDialog();
        // The negative button restarts the splash: it starts a new Spl_Activity and finishes the
        // current one.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Intent again = Jobs.next(splash);
        assertEquals(Spl_Activity.class.getName(), again.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Reset so that offlineDialog finds the second splash's dialog and not the first one,
        // which would otherwise still be the latest.
        ShadowAlertDialog.reset();
        Spl_Activity second = Jobs.start(Spl_Activity.class, again);
        // The positive button closes the app: the splash finishes without starting another screen.
        offlineDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs any pending main-thread work before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(second.isFinishing());
        assertNull(shadowOf(second).getNextStartedActivity());
    }

    @Test
    public void aFailingSettingsServerIsAskedThreeTimesThenTheDialogShows() throws Exception {
        List<String> requests = Jobs.server();
        ActivityController<Spl_Activity> controller = Robolectric.buildActivity(Spl_Activity.class, new Intent(Intent.ACTION_MAIN));
        // link is a private field. It is replaced by reflection after the activity object exists
        // but before setup, so onCreate already requests the failing address.
        Field link = Spl_Activity.class.getDeclaredField("link");
        link.setAccessible(true);
        link.set(controller.get(), "https://api.example/BASE/Chailac_Mobile/yok.php");
        Spl_Activity splash = controller.setup().get();
        offlineDialog();
        // The server logs each request as "host path", so this counts the attempts made before the
        // dialog showed, which must be 3.
        assertEquals(3, Jobs.count(requests, "api.example /BASE/Chailac_Mobile/yok.php"));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    /**
     * Waits for the latest dialog and checks that it shows text_no_int, the message used both when
     * offline and when settings fail.
     */
    private static AlertDialog offlineDialog() throws InterruptedException {
        Jobs.idleUntil("the offline dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.text_no_int), shadowOf(dialog).getMessage().toString());
        return dialog;
    }
}

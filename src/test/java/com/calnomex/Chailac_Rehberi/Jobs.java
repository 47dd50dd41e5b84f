package com.calnomex.Chailac_Rehberi;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/** What the tests share: the stand-in server, the intents the app's callers send, and waiting on the paused main looper. */
public final class Jobs {
    private Jobs() {
    }

    /** Starts the stand-in server (once per JVM) and returns its request log. */
    public static List<String> server() throws Exception {
        return StandInServer.start(new File("stubs/server/www"));
    }

    /** The ad extras that Spl_Activity hands on and every screen passes along. */
    public static Intent ads(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("ad_id", "Admob").putExtra("app_id", "app")
                .putExtra("banner_unit_id", "banner").putExtra("inter_unit_id", "inter").putExtra("iron_id", "iron");
    }

    /** The extras a channel tap (Seir_Link, Fav_Activity, the players' lists) sends to a player. */
    public static Intent channel(Class<?> player, String servers, String patterns, String statics, String headers,
                                 String playerType, String mainUrl) {
        // id is "1" and UserAgent is empty. The ad extras come from ads().
        return ads(player).putExtra("id", "1").putExtra("KanalAdi", "Kanal").putExtra("ServerUrl", servers)
                .putExtra("PatternText", patterns).putExtra("StaticText", statics).putExtra("Headers", headers)
                .putExtra("UserAgent", "").putExtra("PlayerType", playerType).putExtra("Main_url", mainUrl);
    }

    public static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup() runs create, start, post-create, resume and visible, so work started in
        // onCreate, such as fetches, is already under way on return.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The next activity the screen starts, once it has started one. */
    public static Intent next(Activity activity) throws InterruptedException {
        idleUntil("an activity started by " + activity.getLocalClassName(), () -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** How many requests of the server's log start with "host path". */
    public static int count(List<String> requests, String start) {
        // Streams under the list's own monitor, so the server's writes are expected to take the
        // same lock.
        synchronized (requests) {
            return (int) requests.stream().filter(r -> r.startsWith(start)).count();
        }
    }

    public static void listed(ListView list, int count) throws InterruptedException {
        // The count must match exactly. If more rows than expected arrive, this keeps waiting
        // until the timeout.
        idleUntil(count + " rows", () -> list.getAdapter().getCount() == count);
    }

    /** Runs the paused main looper, with its clock, until the condition holds; the app's threads run meanwhile. */
    public static void idleUntil(String what, BooleanSupplier condition) throws InterruptedException {
        // The overall limit is 15 s. Each pass advances the looper clock by 50 ms, then sleeps 20
        // ms so background threads such as Volley and AsyncTask can post their results.
        long deadline = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                // fail throws, which ends the loop.
                fail("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }
}

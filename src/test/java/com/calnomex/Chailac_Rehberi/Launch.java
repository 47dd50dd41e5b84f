/*
 * Resolves the launcher activity through the package manager instead of naming a class, so the
 * test follows whatever activity the manifest declares as the launcher. Each screen is drawn by
 * measuring and laying out its decor view at 480 by 800 and drawing it into a bitmap, which relies
 * on the native graphics mode set on the class. Waits run through Jobs.idleUntil, so background
 * work and the paused main looper both advance.
 */
package com.calnomex.Chailac_Rehberi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;


/**
 * The start: the host's part of launching the app. Starts the stand-in server, launches the
 * launcher activity, follows the intent it starts into the country list, prints what each screen
 * lists and saves a screenshot of each under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void start() throws Exception {
        Jobs.server();
        android.content.Context context = RuntimeEnvironment.getApplication();
        // setPackage limits the query to this app's own activities.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        ResolveInfo info = context.getPackageManager().resolveActivity(launcher, 0);
        // The resolved class is set on the intent so the activity receives the same intent a
        // launcher would send.
        launcher.setClassName(context, info.activityInfo.name);
        Activity splash = Robolectric.buildActivity(Class.forName(info.activityInfo.name).asSubclass(Activity.class), launcher).setup().get();
        System.out.println("[start] " + splash.getLocalClassName() + " shows the logo and fetches the settings");
        screenshot(splash, "splash");

        // The splash starts its next screen only after its asynchronous settings fetch, so the
        // looper is driven until that happens.
        Jobs.idleUntil("the splash to start the next screen", () -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("[start] next: " + next.getComponent().getShortClassName() + " " + next.getExtras());
        // Built from the splash's own intent so the screen sees exactly the extras the splash put.
        Activity main = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        ListView list = main.findViewById(R.id.listView);
        Jobs.idleUntil("the country list", () -> list.getCount() > 0);
        for (int i = 0; i < list.getCount(); i++) {
            System.out.println("[start] " + main.getLocalClassName() + " lists: " + ((com.calnomex.Chailac_Rehberi.liste.Ulke) list.getItemAtPosition(i)).country);
        }
        // Runs the looper for a fixed 1.5 seconds with no other condition, giving images time to
        // load before the screenshot.
        long until = System.currentTimeMillis() + 1500;
        Jobs.idleUntil("the flags to load", () -> System.currentTimeMillis() > until);
        screenshot(main, "countries");
    }

    private static void screenshot(Activity activity, String name) throws Exception {
        View decor = activity.getWindow().getDecorView();
        // The decor view has no size without an attached window, so it is measured and laid out by
        // hand before drawing.
        decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The target directory must already exist, because FileOutputStream does not create
        // directories.
        File out = new File("target", "screen-" + name + ".png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("[start] screenshot " + out);
    }
}

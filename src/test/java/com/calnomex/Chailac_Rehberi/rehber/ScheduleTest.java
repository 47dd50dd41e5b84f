/*
 * Starts DailyChnActivity and three of its subclasses on the same trt1 schedule page, and checks
 * that each lists three programmes. The third row must carry the intent's title and logo.
 */
package com.calnomex.Chailac_Rehberi.rehber;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.calnomex.Chailac_Rehberi.Jobs;
import com.calnomex.Chailac_Rehberi.liste.TimeLiner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ScheduleTest {

    @Test
    public void listsTheProgrammesOfTheChannelPage() throws Exception {
        Jobs.server();
        // All four screens extend DailyChnActivity, so one intent with title, url and logo extras
        // serves each of them.
        for (Class<? extends DailyChnActivity> screen : Arrays.asList(DailyChnActivity.class, BulgChnActivity.class,
                PolishChnActivity.class, RusChnActivity.class)) {
            Intent intent = Jobs.ads(screen).putExtra("title", "TRT 1")
                    .putExtra("url", "http://www.canlitv.com/yayin-akisi/trt1.html")
                    .putExtra("logo", "http://www.canlitv.com/img/trt1.png");
            Activity schedule = Jobs.start(screen, intent);
            ListView list = (ListView) ((android.view.ViewGroup) schedule.findViewById(android.R.id.content)).getChildAt(0);
            Jobs.listed(list, 3);
            // The third row must have name "TRT 1" from the title extra, title "Ana Haber", time
            // "20:00", and the logo extra.
            TimeLiner last = (TimeLiner) list.getItemAtPosition(2);
            assertEquals("TRT 1", last.getName());
            assertEquals("Ana Haber", last.getTitle());
            assertEquals("20:00", last.getTime());
            assertEquals("http://www.canlitv.com/img/trt1.png", last.getLogo());
        }
    }
}

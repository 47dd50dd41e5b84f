/*
 * Plain stand-in for Vitamio (an Android media player library with native decoders, not served
 * on Maven Central): no controls are shown.
 */
package io.vov.vitamio.widget;

import android.content.Context;

public class MediaController {

    public MediaController(Context context) {
    }
}

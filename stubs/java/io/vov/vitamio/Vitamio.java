/*
 * Plain stand-in for Vitamio (an Android media player library with native decoders, not served
 * on Maven Central): there are no native libraries to unpack, so it is always initialized.
 */
package io.vov.vitamio;

import android.content.Context;

public final class Vitamio {

    private Vitamio() {
    }

    public static boolean isInitialized(Context context) {
        return true;
    }
}

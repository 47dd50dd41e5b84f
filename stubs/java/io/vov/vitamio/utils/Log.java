/*
 * Plain stand-in for Vitamio (an Android media player library with native decoders, not served
 * on Maven Central): logs through android.util.Log.
 */
package io.vov.vitamio.utils;

public final class Log {

    private Log() {
    }

    public static void d(String tag, String message) {
        android.util.Log.d(tag, message);
    }
}

/*
 * Plain stand-in for ExoPlayer 2 (an Android media player library, not run here): a source is the URI the player opens.
 */
package com.google.android.exoplayer2.source;

import android.net.Uri;

public interface MediaSource {
    Uri getUri();
}

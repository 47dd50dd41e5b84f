/*
 * Plain stand-in for ExoPlayer 2 (an Android media player library, not run here): no data reader; the player opens the URI itself.
 */
package com.google.android.exoplayer2.upstream;

import android.content.Context;

public class DefaultDataSourceFactory implements DataSource.Factory {

    public DefaultDataSourceFactory(Context context, String userAgent, BandwidthMeter bandwidthMeter) {
    }
}

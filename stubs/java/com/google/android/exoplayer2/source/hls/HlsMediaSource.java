/*
 * Plain stand-in for ExoPlayer 2 (an Android media player library, not run here): the playlist URI to open.
 */
package com.google.android.exoplayer2.source.hls;

import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.DataSource;

public class HlsMediaSource implements MediaSource {

    public interface EventListener {
    }

    private final Uri uri;

    public HlsMediaSource(Uri uri, DataSource.Factory dataSourceFactory, Handler eventHandler, EventListener eventListener) {
        // Only the URI is kept.
        this.uri = uri;
    }

    @Override
    public Uri getUri() {
        return uri;
    }
}

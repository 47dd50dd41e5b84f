/*
 * Plain stand-in for ExoPlayer 2 (an Android media player library, not run here): no RTMP reader.
 */
package com.google.android.exoplayer2.ext.rtmp;

import com.google.android.exoplayer2.upstream.DataSource;

public class RtmpDataSourceFactory implements DataSource.Factory {
}

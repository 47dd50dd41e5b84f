/*
 * Plain stand-in for ExoPlayer 2 (an Android media player library, not run here): no bandwidth estimate.
 */
package com.google.android.exoplayer2.upstream;

public interface BandwidthMeter {
}

/*
 * Plain stand-in for ExoPlayer 2 (an Android media player library, not run here): no tracks.
 */
package com.google.android.exoplayer2.source;

public class TrackGroupArray {
}

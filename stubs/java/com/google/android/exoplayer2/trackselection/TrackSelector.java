/*
 * Plain stand-in for ExoPlayer 2 (an Android media player library, not run here): no track selection.
 */
package com.google.android.exoplayer2.trackselection;

public interface TrackSelector {
}

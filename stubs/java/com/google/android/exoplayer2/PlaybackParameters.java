/*
 * Plain stand-in for ExoPlayer 2 (an Android media player library, not run here): default playback parameters.
 */
package com.google.android.exoplayer2;

public class PlaybackParameters {
}

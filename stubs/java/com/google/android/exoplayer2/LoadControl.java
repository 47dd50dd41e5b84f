/*
 * Plain stand-in for ExoPlayer 2 (an Android media player library, not run here): no buffering policy.
 */
package com.google.android.exoplayer2;

public interface LoadControl {
}

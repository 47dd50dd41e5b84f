/*
 * Plain stand-in for ExoPlayer 2 (an Android media player library, not run here): the error a player reports.
 */
package com.google.android.exoplayer2;

public class ExoPlaybackException extends Exception {

    public ExoPlaybackException(String message) {
        super(message);
    }
}

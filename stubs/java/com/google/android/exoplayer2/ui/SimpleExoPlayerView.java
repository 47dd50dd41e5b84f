/*
 * Plain stand-in for ExoPlayer 2 (an Android media player library, not run here): the view the video would be drawn in; it draws nothing.
 */
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.SimpleExoPlayer;

public class SimpleExoPlayerView extends FrameLayout {

    public SimpleExoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Ignored here, so nothing is drawn.
     */
    public void setPlayer(SimpleExoPlayer player) {
    }
}

/*
 * Plain stand-in for ExoPlayer 2 (an Android media player library, not run here): prepare() opens the source's URI in the background, then reports buffering and ready, or an error when it cannot be opened.
 */
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.MediaSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import standin.StreamOpener;

public class SimpleExoPlayer implements ExoPlayer {
    private final List<EventListener> listeners = new ArrayList<>();
    private boolean playWhenReady;
    private boolean released;

    SimpleExoPlayer() {
    }

    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        // No event is sent here. ExoPlayer calls onPlayerStateChanged when playWhenReady changes.
        this.playWhenReady = playWhenReady;
    }

    public void prepare(final MediaSource source) {
        StreamOpener.open(source.getUri(), Collections.<String, String>emptyMap(), new StreamOpener.Callback() {
            @Override
            public void onOpened(boolean playable) {
                for (EventListener listener : new ArrayList<>(listeners)) {
                    if (released) {
                        return;
                    }
                    if (playable) {
                        listener.onPlayerStateChanged(playWhenReady, STATE_BUFFERING);
                        listener.onPlayerStateChanged(playWhenReady, STATE_READY);
                    } else {
                        listener.onPlayerError(new ExoPlaybackException("cannot open " + source.getUri()));
                    }
                }
            }
        });
    }

    public void release() {
        released = true;
    }
}

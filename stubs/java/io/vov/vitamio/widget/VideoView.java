/*
 * Plain stand-in for Vitamio (an Android media player library with native decoders, not served
 * on Maven Central): setVideoURI opens the URI in the background and then reports prepared, or an error when it cannot be opened; nothing is drawn.
 */
package io.vov.vitamio.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import io.vov.vitamio.MediaPlayer;

import java.util.Collections;
import java.util.Map;

import standin.StreamOpener;

public class VideoView extends FrameLayout {
    private final MediaPlayer mediaPlayer = new MediaPlayer();
    private MediaPlayer.OnPreparedListener onPreparedListener;
    private MediaPlayer.OnErrorListener onErrorListener;
    private boolean playing;

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMediaController(MediaController controller) {
    }

    public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnErrorListener(MediaPlayer.OnErrorListener listener) {
        onErrorListener = listener;
    }

    /**
     * Completion, buffering and info listeners are dropped, so those callbacks never come, unlike
     * Vitamio.
     */
    public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
    }

    public void setOnBufferingUpdateListener(MediaPlayer.OnBufferingUpdateListener listener) {
    }

    public void setOnInfoListener(MediaPlayer.OnInfoListener listener) {
    }

    public void setVideoURI(Uri uri) {
        setVideoURI(uri, Collections.<String, String>emptyMap());
    }

    public void setVideoURI(Uri uri, Map<String, String> headers) {
        playing = false;
        StreamOpener.open(uri, headers, new StreamOpener.Callback() {
            @Override
            public void onOpened(boolean playable) {
                if (playable && onPreparedListener != null) {
                    onPreparedListener.onPrepared(mediaPlayer);
                } else if (!playable && onErrorListener != null) {
                    onErrorListener.onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
                }
            }
        });
    }

    public void start() {
        playing = true;
    }

    public void resume() {
    }

    public boolean isPlaying() {
        // True from start() until the next setVideoURI, even if the stream never opened; Vitamio
        // asks its player.
        return playing;
    }

    public void setVideoLayout(int layout, float aspectRatio) {
    }
}

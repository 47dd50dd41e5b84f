/*
 * Plain stand-in for Vitamio (an Android media player library with native decoders, not served
 * on Maven Central): the player's callbacks.
 */
package io.vov.vitamio;

public class MediaPlayer {
    public static final int MEDIA_ERROR_UNKNOWN = 1;

    public interface OnCompletionListener {
        void onCompletion(MediaPlayer mp);
    }

    public interface OnErrorListener {
        boolean onError(MediaPlayer mp, int what, int extra);
    }

    public interface OnPreparedListener {
        void onPrepared(MediaPlayer mp);
    }

    public interface OnBufferingUpdateListener {
        void onBufferingUpdate(MediaPlayer mp, int percent);
    }

    public interface OnInfoListener {
        boolean onInfo(MediaPlayer mp, int what, int extra);
    }
}

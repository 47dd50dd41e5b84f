/*
 * Part of the player stand-ins in stubs/ (ExoPlayer, Vitamio): opens a stream URI on a background
 * thread, as a player's loader would, and tells on the main thread whether it answered with a
 * body to play. Nothing is decoded or shown.
 */
package standin;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public final class StreamOpener {

    public interface Callback {
        void onOpened(boolean playable);
    }

    private StreamOpener() {
    }

    public static void open(final Uri uri, final Map<String, String> headers, final Callback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean playable;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
                    connection.setConnectTimeout(5000);
                    connection.setReadTimeout(5000);
                    for (Map.Entry<String, String> header : headers.entrySet()) {
                        connection.setRequestProperty(header.getKey(), header.getValue());
                    }
                    try (InputStream in = connection.getInputStream()) {
                        // Only the first byte is read; an empty body, an error status or any
                        // failure gives false.
                        playable = in.read() != -1;
                    }
                } catch (Exception e) {
                    playable = false;
                }
                final boolean result = playable;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onOpened(result);
                    }
                });
            }
        }).start();
    }
}

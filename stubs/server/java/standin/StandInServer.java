/*
 * Stand-in for the servers the app calls, which can't be had here: https://api.example (settings,
 * countries, channel lists, terms page) and http://www.canlitv.com (country, channel, guide and
 * schedule pages, playlists, images). The hosts file and trust store that the pom gives the test
 * JVM point both names at this machine. Each request is answered with the file
 * www/<host>/<path> (a folder with its index.html; the query string is ignored; a missing file
 * is a 404), and is noted with its headers so that tests can see what the app sent.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StandInServer {
    /** System property that holds the request log, so that every test class of the JVM shares one server. */
    private static final String RUNNING = "standin.server.requests";

    private StandInServer() {
    }

    /**
     * Starts the server once per JVM and returns its request log: one entry a request,
     * "host path" followed by a line for each header.
     */
    @SuppressWarnings("unchecked")
    public static synchronized List<String> start(final File root) throws Exception {
        Object running = System.getProperties().get(RUNNING);
        if (running != null) {
            return (List<String>) running;
        }
        final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
        HttpHandler handler = new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                // The port is dropped from Host so that the folder under the root is named by the
                // host alone.
                String host = exchange.getRequestHeaders().getFirst("Host").replaceFirst(":\\d+$", "");
                String path = exchange.getRequestURI().getPath();
                StringBuilder note = new StringBuilder(host + " " + path);
                for (Map.Entry<String, List<String>> header : exchange.getRequestHeaders().entrySet()) {
                    note.append('\n').append(header.getKey()).append(": ").append(String.join(",", header.getValue()));
                }
                requests.add(note.toString());
                File file = new File(new File(root, host), path);
                if (file.isDirectory()) {
                    file = new File(file, "index.html");
                }
                if (!file.isFile()) {
                    exchange.sendResponseHeaders(404, -1);
                    exchange.close();
                    return;
                }
                byte[] body = Files.readAllBytes(file.toPath());
                exchange.getResponseHeaders().set("Content-Type", contentType(file.getName()));
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
        };
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        http.createContext("/", handler);
        http.start();
        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tlsContext()));
        https.createContext("/", handler);
        https.start();
        System.getProperties().put(RUNNING, requests);
        return requests;
    }

    /** The key that the pom makes with keytool, the same file the test JVM trusts. */
    private static SSLContext tlsContext() throws Exception {
        char[] password = System.getProperty("javax.net.ssl.trustStorePassword").toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
            keys.load(in, password);
        }
        KeyManagerFactory managers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        managers.init(keys, password);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(managers.getKeyManagers(), null, null);
        return context;
    }

    /**
     * The type comes from the file name alone; anything other than .html, .png or .m3u8 goes out
     * as JSON.
     */
    private static String contentType(String name) {
        if (name.endsWith(".html")) {
            return "text/html; charset=UTF-8";
        } else if (name.endsWith(".png")) {
            return "image/png";
        } else if (name.endsWith(".m3u8")) {
            return "application/vnd.apple.mpegurl";
        }
        return "application/json; charset=UTF-8";
    }
}

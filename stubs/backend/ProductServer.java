package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Stand-in for the app's backend, a web server with PHP scripts that can't be had here: a small
 * HTTP server on the loopback doing their work from a data folder.
 * <ul>
 * <li>POST fetch.php with form field user_id: a JSON array of that user's products.</li>
 * <li>GET image/NAME and image2/NAME: the receipt and product image files; 404 when missing.</li>
 * </ul>
 * The folder's products.tsv holds one product a line, tab-separated: its user_id, then the values
 * of KEYS in that order. A line with fewer values gives an element without the keys it lacks.
 */
public class ProductServer {

    static final String[] KEYS = {"id", "prod_name", "purchase_date", "exp_date", "reminder_time", "note", "address", "image_source", "image"};

    private final HttpServer server;
    private final Path dataFolder;

    public ProductServer(int port, Path dataFolder) throws IOException {
        this.dataFolder = dataFolder;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/fetch.php", this::fetch);
        server.createContext("/image/", this::file);
        server.createContext("/image2/", this::file);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void fetch(HttpExchange exchange) throws IOException {
        String userId = null;
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            String[] field = pair.split("=", 2);
            if (field.length == 2 && URLDecoder.decode(field[0], StandardCharsets.UTF_8).equals("user_id")) {
                userId = URLDecoder.decode(field[1], StandardCharsets.UTF_8);
            }
        }
        StringBuilder json = new StringBuilder("[");
        for (String line : Files.readAllLines(dataFolder.resolve("products.tsv"), StandardCharsets.UTF_8)) {
            String[] values = line.split("\t", -1);
            if (!values[0].equals(userId)) {
                continue;
            }
            json.append(json.length() > 1 ? ",{" : "{");
            for (int i = 1; i < values.length && i <= KEYS.length; i++) {
                json.append(i > 1 ? "," : "").append(quote(KEYS[i - 1])).append(':').append(quote(values[i]));
            }
            json.append('}');
        }
        send(exchange, 200, json.append(']').toString().getBytes(StandardCharsets.UTF_8));
    }

    private void file(HttpExchange exchange) throws IOException {
        Path file = dataFolder.resolve(exchange.getRequestURI().getPath().substring(1));
        if (Files.isRegularFile(file)) {
            send(exchange, 200, Files.readAllBytes(file));
        } else {
            send(exchange, 404, new byte[0]);
        }
    }

    private static String quote(String value) {
        return '"' + value.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}

package restserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;

/**
 * Stand-in for the app's REST service: an HTTP server on 127.0.0.1. Every JSON call is a POST whose
 * path ends in the call's name (Login, GetAssets, UpdateOrder ...), answered from RestData; file
 * contents go up as multipart part "file" to files/upload?id=N and come back from
 * files/download?id=N. Start: {@code RestServer [data.json] [port]} (port 0 picks a free one).
 */
public final class RestServer {
    private final HttpServer server;
    private final RestData data;

    private RestServer(RestData data, int port) throws IOException {
        // without it each small answer waits for the client's delayed ACK
        System.setProperty("sun.net.httpserver.nodelay", "true");
        this.data = data;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    public static RestServer start(Path dataFile, int port) throws IOException {
        RestServer restServer = new RestServer(RestData.load(dataFile), port);
        restServer.server.start();
        return restServer;
    }

    /** The base URL, ending in "/". */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        Path dataFile = Paths.get(args.length > 0 ? args[0] : "stubs/rest-server/sample-data.json");
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 8080;
        System.out.println("REST stand-in listening on " + start(dataFile, port).url());
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String op = path.substring(path.lastIndexOf('/') + 1);
            byte[] body = exchange.getRequestBody().readAllBytes();
            String method = exchange.getRequestMethod();
            if (op.equals("download") && method.equals("GET")) {
                byte[] bytes = data.download(idParameter(exchange));
                send(exchange, bytes == null ? 404 : 200, "application/octet-stream", bytes);
            } else if (op.equals("upload") && method.equals("POST")) {
                byte[] file = filePart(body, exchange.getRequestHeaders().getFirst("Content-Type"));
                boolean stored = file != null && data.upload(idParameter(exchange), file);
                send(exchange, stored ? 200 : 404, "application/json", "{\"Status\":1}".getBytes(StandardCharsets.UTF_8));
            } else if (method.equals("POST")) {
                JsonElement request = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                JsonObject answer = data.call(op, request.isJsonObject() ? request.getAsJsonObject() : new JsonObject());
                send(exchange, answer == null ? 404 : 200, "application/json",
                        answer == null ? null : answer.toString().getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 405, "text/plain", null);
            }
        } catch (RuntimeException e) {
            send(exchange, 400, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static long idParameter(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith("id=")) {
                return Long.parseLong(URLDecoder.decode(pair.substring(3), "UTF-8"));
            }
        }
        return 0;
    }

    /** The contents of the multipart part named "file", or null. */
    private static byte[] filePart(byte[] body, String contentType) {
        if (contentType == null || !contentType.contains("boundary=")) {
            return null;
        }
        String boundary = contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
        byte[] delimiter = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int part = indexOf(body, Arrays.copyOfRange(delimiter, 2, delimiter.length), 0);
        while (part >= 0) {
            int headersEnd = indexOf(body, blank, part);
            int next = headersEnd < 0 ? -1 : indexOf(body, delimiter, headersEnd);
            if (next < 0) {
                return null;
            }
            String headers = new String(body, part, headersEnd - part, StandardCharsets.ISO_8859_1);
            if (headers.contains("name=\"file\"")) {
                return Arrays.copyOfRange(body, headersEnd + blank.length, next);
            }
            part = next + 2;
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        for (int i = from; i <= data.length - pattern.length; i++) {
            int j = 0;
            while (j < pattern.length && data[i + j] == pattern[j]) {
                j++;
            }
            if (j == pattern.length) {
                return i;
            }
        }
        return -1;
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body == null ? -1 : body.length);
        if (body != null) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }
}

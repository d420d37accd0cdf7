/*
 * Stand-in for the app's backend (every http(s)://*.example/... host the app calls). A small
 * working server on the JDK's com.sun.net.httpserver, listening on 127.0.0.1 only. The app
 * reaches it through the system property "backend.url" (see HeaderUtil.rewriteUrl): a request for
 * http://host.example/path arrives here as /host.example/path. Each part of the app registers its
 * endpoints in ENDPOINTS; files under stubs/server/data are served as they are under /files/.
 * Replies use the app's envelope {"statusCode":"100","msg":"","data":...}.
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class BackendServer {
    /** One endpoint: gets the request (JSON body, or form fields as a JSON object) and answers a body. */
    public interface Endpoint {
        String handle(Request request) throws Exception;
    }

    /** A parsed request: the path after the host, the body as JSON and the raw query. */
    public static class Request {
        public final String host;
        public final String path;
        public final JSONObject body;
        public final String query;

        Request(String host, String path, JSONObject body, String query) {
            this.host = host;
            this.path = path;
            this.body = body;
            this.query = query;
        }

        /** The body's "contentStream", which the app sends as JSON text. */
        public JSONObject content() throws Exception {
            Object stream = body.opt("contentStream");
            return stream == null ? new JSONObject() : new JSONObject(stream.toString());
        }
    }

    static final File DATA = new File(System.getProperty("backend.data", "stubs/server/data"));

    private final Map<String, Endpoint> endpoints = new HashMap<String, Endpoint>();
    private HttpServer server;

    public BackendServer() {
    }

    /** Registers an endpoint for "host.example/path". */
    public void register(String hostAndPath, Endpoint endpoint) {
        endpoints.put(hostAndPath, endpoint);
    }

    public static String ok(Object data) {
        return envelope("100", data);
    }

    public static String error(String statusCode) {
        return envelope(statusCode, null);
    }

    static String envelope(String statusCode, Object data) {
        JSONObject reply = new JSONObject();
        try {
            reply.put("statusCode", statusCode).put("msg", "").put("data", data == null ? JSONObject.NULL : data);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return reply.toString();
    }

    /** Starts on 127.0.0.1; port 0 takes a free one. Returns the base URL. */
    public String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String[] parts = exchange.getRequestURI().getPath().split("/", 3);
        String host = parts.length > 1 ? parts[1] : "";
        String path = parts.length > 2 ? parts[2] : "";
        byte[] reply;
        int code = 200;
        String type = "application/json; charset=utf-8";
        try {
            if (path.startsWith("files/")) {
                File file = new File(DATA, path.substring("files/".length()));
                reply = Files.readAllBytes(file.toPath());
                type = "application/octet-stream";
            } else {
                Endpoint endpoint = endpoints.get(host + "/" + path);
                if (endpoint == null) {
                    code = 404;
                    reply = error("404").getBytes(StandardCharsets.UTF_8);
                } else {
                    Request request = new Request(host, path, body(exchange), exchange.getRequestURI().getRawQuery());
                    reply = endpoint.handle(request).getBytes(StandardCharsets.UTF_8);
                }
            }
        } catch (Exception e) {
            code = e instanceof IOException ? 404 : 500;
            reply = error(String.valueOf(code)).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, reply.length);
        OutputStream out = exchange.getResponseBody();
        out.write(reply);
        out.close();
    }

    private static JSONObject body(HttpExchange exchange) throws Exception {
        InputStream in = exchange.getRequestBody();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        in.transferTo(bytes);
        String text = bytes.toString("UTF-8").trim();
        if (text.startsWith("{")) {
            return new JSONObject(text);
        }
        JSONObject form = new JSONObject();
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    /** The server with every part's endpoints. */
    public static BackendServer create() {
        BackendServer server = new BackendServer();
        MyCenterEndpoints.register(server);
        CollectionEndpoints.register(server);
        return server;
    }

    public static void main(String[] args) throws Exception {
        String url = create().start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("backend stand-in on " + url);
    }
}

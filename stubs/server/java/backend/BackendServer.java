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
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class BackendServer {
    /** One endpoint: gets the request (JSON body, or form fields as a JSON object) and answers a body (text, or byte[] as it is). */
    public interface Endpoint {
        Object handle(Request request) throws Exception;
    }

    /** A parsed request: the path after the host, the body as JSON and as sent, and the raw query. */
    public static class Request {
        public final String host;
        public final String path;
        public final JSONObject body;
        public final String query;
        public final byte[] bytes;

        Request(String host, String path, byte[] bytes, String query) {
            JSONObject parsed;
            try {
                parsed = body(bytes);
            } catch (Exception e) { // not JSON or a form, such as an uploaded picture
                parsed = new JSONObject();
            }
            this.host = host;
            this.path = path;
            this.body = parsed;
            this.query = query;
            this.bytes = bytes;
        }

        /** The body's "contentStream", which the app sends as JSON text. */
        public JSONObject content() throws Exception {
            Object stream = body.opt("contentStream");
            return stream == null ? new JSONObject() : new JSONObject(stream.toString());
        }
    }

    static final File DATA = new File(System.getProperty("backend.data", "stubs/server/data"));

    private final Map<String, Endpoint> endpoints = new HashMap<String, Endpoint>();
    private final Map<String, HttpHandler> handlers = new HashMap<String, HttpHandler>();
    private HttpServer server;

    public BackendServer() {
    }

    /**
     * Registers an endpoint for "host.example/path". An endpoint that answers null hands the
     * request on to the one registered before it on that path (parts share "/services").
     */
    public void register(String hostAndPath, Endpoint endpoint) {
        Endpoint before = endpoints.get(hostAndPath);
        endpoints.put(hostAndPath, before == null ? endpoint : r -> {
            Object reply = endpoint.handle(r);
            return reply != null ? reply : before.handle(r);
        });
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

    /** Registers a handler that answers the exchange itself (binary bodies, other status codes). */
    public void registerHandler(String hostAndPath, HttpHandler handler) {
        handlers.put(hostAndPath, handler);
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
        if (handlers.containsKey(host + "/" + path)) {
            handlers.get(host + "/" + path).handle(exchange);
            return;
        }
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
                    Object out = endpoint.handle(new Request(host, path, exchange.getRequestBody().readAllBytes(),
                            exchange.getRequestURI().getRawQuery()));
                    reply = out instanceof byte[] ? (byte[]) out : out.toString().getBytes(StandardCharsets.UTF_8);
                    type = out instanceof byte[] ? "application/octet-stream"
                            : reply.length > 0 && reply[0] == '<' ? "text/html; charset=utf-8" : type;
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

    private static JSONObject body(byte[] bytes) throws Exception {
        String text = new String(bytes, StandardCharsets.UTF_8).trim();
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
        Map<String, JSONObject> users = MyCenterEndpoints.users();
        CommentEndpoints comments = CommentEndpoints.register(server, BeautyCollegeEndpoints.register(server), users);
        JSONObject goods = CollectionEndpoints.register(server, comments);
        MyCenterEndpoints.register(server, users, comments.replies, goods);
        AccountEndpoints.register(server, users, comments, goods, CourseEndpoints.register(server));
        MessageEndpoints.register(server, comments.replies);
        AdEndpoints.register(server);
        FeedbackEndpoints.register(server);
        SourceEndpoints.register(server);
        return server;
    }

    public static void main(String[] args) throws Exception {
        String url = create().start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("backend stand-in on " + url);
    }
}

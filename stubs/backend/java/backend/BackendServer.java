/*
 * A stand-in for the app's backend, which can't be had here. It was written from the app's own
 * calls (the getRest/postRest/putRest/deleteRest/UploadPhoto calls in the screens) and answers them
 * the way those callers read the answers. State is kept in memory; coins, notices and FAQ come from
 * stubs/backend/data.json (read relative to the working directory, the repository root).
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class BackendServer {

    /** Binds 127.0.0.1 (port 0 takes a free port) and returns the started server. */
    public static HttpServer start(int port) throws IOException {
        Routes routes = new Routes(new Store(Paths.get("stubs/backend/data.json")));
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", ex -> serve(routes, ex));
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    /** One request: method, path, decoded query, raw body, and its JSON body (empty when it has none). */
    static final class Req {
        final String method, path, key, host, contentType, token;
        final Map<String, String> query = new HashMap<>();
        final byte[] raw;
        final JSONObject body;

        Req(HttpExchange ex) throws IOException, JSONException {
            method = ex.getRequestMethod();
            path = ex.getRequestURI().getRawPath();
            key = method + " " + path;
            host = ex.getRequestHeaders().getFirst("Host");
            contentType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            token = auth == null ? "" : auth.startsWith("Bearer ") ? auth.substring(7).trim() : auth.trim();
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) {
                for (String pair : q.split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
            raw = ex.getRequestBody().readAllBytes();
            String text = new String(raw, StandardCharsets.UTF_8).trim();
            body = text.startsWith("{") ? new JSONObject(text) : new JSONObject();
        }

        String str(String name) {
            return body.optString(name, "");
        }
    }

    private static void serve(Routes routes, HttpExchange ex) throws IOException {
        try {
            Req r = new Req(ex);
            if (r.key.equals("GET /")) {
                reply(ex, 200, "text/plain; charset=utf-8", ex.getRemoteAddress().getAddress().getHostAddress().getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (r.method.equals("GET") && r.path.startsWith("/upload/img/")) {
                byte[] img = routes.image(r);
                if (img == null) reply(ex, 404, "text/plain", new byte[0]);
                else reply(ex, 200, "image/jpeg", img);
                return;
            }
            JSONObject answer;
            int code = 200;
            try {
                answer = envelope(true, "", routes.handle(r));
            } catch (Routes.Fail f) {
                answer = envelope(false, f.getMessage(), JSONObject.NULL);
                if (f.unknown) code = 404;
            }
            reply(ex, code, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            try {
                reply(ex, 500, "application/json; charset=utf-8", envelope(false, e.toString(), JSONObject.NULL).toString().getBytes(StandardCharsets.UTF_8));
            } catch (JSONException ignored) {
            }
        } finally {
            ex.close();
        }
    }

    static JSONObject envelope(boolean result, String message, Object data) throws JSONException {
        return new JSONObject().put("result", result).put("message", message).put("data", data);
    }

    private static void reply(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}

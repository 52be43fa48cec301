// Stands in for the app's REST backend (the server and its dispatcher): one JDK HttpServer on
// 127.0.0.1 serving the APIInterface routes at the root, the AceBy server under /aceby/, the
// front-chat API under /frontchat/ (and /channels/, where its root-relative route lands), the
// places autocomplete and details web API under /places/, and placeholder images under /images/.
package com.zenlerix.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public final class StubServer {

    /** Who may call a route: anyone, anyone without a token or with a valid one, or a logged-in pro. */
    enum Auth { PUBLIC, ONBOARDING, USER }

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    static final class Route {
        final Auth auth;
        final Handler h;

        Route(Auth auth, Handler h) {
            this.auth = auth;
            this.h = h;
        }
    }

    /** One request: the parsed JSON body, query, path tail and the pro its token names. */
    static final class Req {
        String method;
        String path;
        String tail;
        String base;
        String contentType;
        byte[] raw;
        JsonObject body = new JsonObject();
        Map<String, String> query = new HashMap<>();
        Headers headers;
        Long user;

        /** The numeric last path segment of a route like "my-client/{id}". */
        long tailId() {
            try {
                return Long.parseLong(tail);
            } catch (NumberFormatException e) {
                throw J.fail("Invalid id: " + tail);
            }
        }

        /** The body's userId (or another key), falling back to the token's user. */
        Long uid(String... keys) {
            for (String k : keys.length == 0 ? new String[]{"userId"} : keys) {
                Long v = J.l(body, k);
                if (v != null) return v;
            }
            return user;
        }
    }

    /** A non-JSON or non-200 answer with extra headers. */
    static final class Resp {
        final int status;
        final Object body;
        final Map<String, String> headers = new LinkedHashMap<>();
        String contentType = "application/json; charset=utf-8";

        Resp(int status, Object body) {
            this.status = status;
            this.body = body;
        }

        Resp header(String k, String v) {
            headers.put(k, v);
            return this;
        }
    }

    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    final Store store;
    private final Map<String, Route> routes = new HashMap<>();
    private HttpServer http;
    private java.util.concurrent.ExecutorService pool;
    private boolean log;

    private StubServer(Store store) {
        this.store = store;
        new ProApi(store).register(routes);
        new WorkApi(store).register(routes);
    }

    /** Starts the server on 127.0.0.1:port (0 picks a free port) with the default seed. */
    public static StubServer start(int port) throws IOException {
        return start(port, null);
    }

    public static StubServer start(int port, String seedPath) throws IOException {
        StubServer s = new StubServer(Store.load(seedPath));
        s.http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        s.http.createContext("/", s::serve);
        s.pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stubserver");
            t.setDaemon(true);
            return t;
        });
        s.http.setExecutor(s.pool);
        s.http.start();
        return s;
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** The root URL, e.g. http://127.0.0.1:8089/ */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    /** The push token the pro with this id last registered (v1/setDeviceToken), or null. */
    public String deviceToken(long userId) {
        synchronized (store) {
            JsonObject t = store.one("deviceTokens", x -> J.l(x, "userId", 0) == userId);
            return t == null ? null : J.s(t, "token");
        }
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        StubServer s = start(port, args.length > 1 ? args[1] : null);
        s.log = true;
        System.out.println("Stub backend on " + s.getBaseUrl() + " (AceBy " + s.getBaseUrl() + "aceby/, front chat "
                + s.getBaseUrl() + "frontchat/, places " + s.getBaseUrl() + "places/)");
    }

    private void serve(HttpExchange ex) throws IOException {
        Resp resp;
        Req r = new Req();
        try {
            r.method = ex.getRequestMethod();
            r.headers = ex.getRequestHeaders();
            String host = r.headers.getFirst("Host");
            r.base = "http://" + (host != null ? host : "127.0.0.1:" + getPort());
            r.path = ex.getRequestURI().getRawPath().replaceAll("^/+", "");
            r.path = URLDecoder.decode(r.path, StandardCharsets.UTF_8);
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) {
                for (String kv : q.split("&")) {
                    int eq = kv.indexOf('=');
                    String k = URLDecoder.decode(eq < 0 ? kv : kv.substring(0, eq), StandardCharsets.UTF_8);
                    r.query.put(k, eq < 0 ? "" : URLDecoder.decode(kv.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
            r.raw = ex.getRequestBody().readAllBytes();
            r.contentType = String.valueOf(r.headers.getFirst("Content-Type"));
            String text = new String(r.raw, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{")) {
                try {
                    r.body = JsonParser.parseString(text).getAsJsonObject();
                } catch (RuntimeException e) {
                    throw J.fail("Malformed JSON body");
                }
            }
            resp = dispatch(r);
        } catch (J.Fail f) {
            resp = new Resp(f.status, J.o("status", f.status, "message", f.getMessage()));
        } catch (Exception e) {
            e.printStackTrace();
            resp = new Resp(500, J.o("status", 500, "message", "Internal server error: " + e));
        }
        byte[] out;
        if (resp.body instanceof byte[]) {
            out = (byte[]) resp.body;
        } else if (resp.body instanceof String) {
            out = ((String) resp.body).getBytes(StandardCharsets.UTF_8);
        } else {
            JsonElement json = J.el(resp.body).deepCopy();
            absolutize(json, r.base);
            out = J.GSON.toJson(json).getBytes(StandardCharsets.UTF_8);
        }
        if (log) System.out.println(r.method + " /" + r.path + " -> " + resp.status);
        ex.getResponseHeaders().set("Content-Type", resp.contentType);
        resp.headers.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
        ex.sendResponseHeaders(resp.status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private Resp dispatch(Req r) throws Exception {
        String p = r.path;
        if (p.startsWith("images/")) {
            Resp img = new Resp(200, PNG);
            img.contentType = "image/png";
            return img;
        }
        Object result;
        synchronized (store) {
            if (p.startsWith("aceby/")) {
                result = ExtApi.aceBy(store, r, p.substring(6));
            } else if (p.startsWith("frontchat/") || p.startsWith("channels/")) {
                result = ExtApi.frontChat(store, r, p.startsWith("frontchat/") ? p.substring(10) : p);
            } else if (p.startsWith("places/")) {
                result = ExtApi.places(store, r, p.substring(7));
            } else if (p.startsWith("stub/")) {
                result = ExtApi.stubPage(store, r, p.substring(5));
            } else {
                result = api(r);
            }
        }
        return result instanceof Resp ? (Resp) result : new Resp(200, result);
    }

    private Object api(Req r) throws Exception {
        Route route = routes.get(r.method + " " + r.path);
        if (route == null) {
            int slash = r.path.lastIndexOf('/');
            if (slash > 0) {
                route = routes.get(r.method + " " + r.path.substring(0, slash) + "/{id}");
                r.tail = r.path.substring(slash + 1);
            }
        }
        if (route == null) throw new J.Fail(404, "No such endpoint: " + r.method + " /" + r.path);
        String token = r.headers.getFirst("token");
        if (token == null) {
            String auth = r.headers.getFirst("Authorization");
            if (auth != null) token = auth.replaceFirst("(?i)^Bearer\\s+", "");
        }
        if (token != null && !token.isEmpty() && !token.equals("null")) {
            r.user = store.tokenUser(token);
            if (r.user == null && route.auth != Auth.PUBLIC) throw new J.Fail(401, "Session expired. Please log in again.");
        } else if (route.auth == Auth.USER) {
            throw new J.Fail(401, "Unauthorized. Please log in.");
        }
        return route.h.handle(r);
    }

    /** Seed strings written as "@/images/x.png" become absolute URLs on this server. */
    private static void absolutize(JsonElement e, String base) {
        if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            for (Map.Entry<String, JsonElement> en : o.entrySet()) {
                JsonElement v = en.getValue();
                if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isString() && v.getAsString().startsWith("@/")) {
                    en.setValue(new JsonPrimitive(base + v.getAsString().substring(1)));
                } else {
                    absolutize(v, base);
                }
            }
        } else if (e.isJsonArray()) {
            for (int i = 0; i < e.getAsJsonArray().size(); i++) {
                JsonElement v = e.getAsJsonArray().get(i);
                if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isString() && v.getAsString().startsWith("@/")) {
                    e.getAsJsonArray().set(i, new JsonPrimitive(base + v.getAsString().substring(1)));
                } else {
                    absolutize(v, base);
                }
            }
        }
    }
}

// Stand-in for the app's backend server (not available here): a small HTTP server on localhost that answers the app's Retrofit calls from in-memory state.
package stubserver;

import static stubserver.State.o;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

/**
 * Answers in the app's envelope {@code {code, success, msg, data}}: code "200" on success, a
 * non-success code and message on a fault ("20006" when the bearer token is missing or unknown).
 * All threads are daemon threads, so the server ends with the run.
 */
public final class StubServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    /** A placeholder PNG (one solid 400x400 square) served for seed image links that have no uploaded file behind them. */
    private static final byte[] PICTURE = picture();

    private static byte[] picture() {
        BufferedImage image = new BufferedImage(400, 400, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0x4DB6AC));
        g.fillRect(0, 0, 400, 400);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** Handles one request and returns the envelope's data. */
    interface Handler {
        Object handle(Req r);
    }

    /** A non-success answer: the app reads {@code code} and shows {@code msg}. */
    static final class Fault extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final String code;
        final transient Object data;

        Fault(String code, String msg, Object data) {
            super(msg);
            this.code = code;
            this.data = data;
        }
    }

    static Fault fault(String code, String msg) {
        return new Fault(code, msg, null);
    }

    /** One request: path variables, JSON body, form and query fields, and the bearer token. */
    static final class Req {
        final State st;
        final Map<String, String> vars;
        final Map<String, String> query;
        final Map<String, String> form;
        final JsonObject json;
        final byte[] body;
        final String contentType;
        final String token;

        Req(State st, Map<String, String> vars, HttpExchange ex, byte[] body) {
            this.st = st;
            this.vars = vars;
            this.body = body;
            contentType = ex.getRequestHeaders().getFirst("Content-Type");
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : null;
            String text = new String(body, StandardCharsets.UTF_8).trim();
            json = text.startsWith("{") ? JsonParser.parseString(text).getAsJsonObject() : null;
            query = params(ex.getRequestURI().getRawQuery());
            form = contentType != null && contentType.startsWith("application/x-www-form-urlencoded")
                    ? params(text) : new HashMap<String, String>();
        }

        /** The value named k from the path, the JSON body, the form or the query; null if absent. */
        String s(String k) {
            if (vars.containsKey(k)) return vars.get(k);
            if (json != null && json.has(k) && json.get(k).isJsonPrimitive()) return json.get(k).getAsString();
            if (form.containsKey(k)) return form.get(k);
            return query.get(k);
        }

        String s(String k, String def) {
            String v = s(k);
            return v == null || v.isEmpty() ? def : v;
        }

        String need(String k) {
            String v = s(k);
            if (v == null || v.isEmpty()) throw fault("40001", "缺少参数" + k);
            return v;
        }

        int i(String k, int def) {
            try {
                return Integer.parseInt(s(k, String.valueOf(def)));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        Double dbl(String k) {
            try {
                return Double.valueOf(s(k));
            } catch (RuntimeException e) {
                return null;
            }
        }

        /** A positive amount of money. */
        BigDecimal money(String k) {
            try {
                BigDecimal v = new BigDecimal(need(k));
                if (v.signum() <= 0) throw fault("40001", "请输入正确的金额");
                return v;
            } catch (NumberFormatException e) {
                throw fault("40001", "请输入正确的金额");
            }
        }

        /** The logged-in user; without a known token the answer is the login-expiry code. */
        JsonObject user() {
            JsonObject u = userOrNull();
            if (u == null) throw fault("20006", "登录已过期，请重新登录");
            return u;
        }

        JsonObject userOrNull() {
            String id = token == null ? null : st.tokens.get(token);
            return id == null ? null : st.users.get(id);
        }
    }

    final State st;
    private final HttpServer http;
    /** {method, path segments...} → handler */
    private final Map<String[], Handler> routes = new LinkedHashMap<>();

    private StubServer(Path seed) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        st = new State(new String(Files.readAllBytes(seed), StandardCharsets.UTF_8), baseUrl());
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        http.createContext("/", this::serve);
        AccountHandlers.register(this);
        StoreHandlers.register(this);
        CardHandlers.register(this);
        PayHandlers.register(this);
        RefundHandlers.register(this);
        WalletHandlers.register(this);
        AddressHandlers.register(this);
        MiscHandlers.register(this);
    }

    /** Starts the server on a free loopback port, reading the seed data file. */
    public static StubServer start(Path seed) throws IOException {
        StubServer s = new StubServer(seed);
        // Threads inherit the daemon flag of the thread that creates them, so the HTTP
        // dispatcher is started from a daemon thread.
        Thread starter = new Thread(s.http::start);
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://localhost:" + port();
    }

    /** Back to the seed data: every test starts from the same state. */
    public void reset() {
        st.load();
    }

    public void stop() {
        http.stop(0);
    }

    /** The last SMS code sent to this phone number (login, payment, bank card, refund), or null. */
    public String lastSmsCode(String phone) {
        synchronized (st) {
            return st.lastSms.get(phone);
        }
    }

    /** The push device token the app reported for the user with this phone number, or null. */
    public String deviceToken(String mobile) {
        synchronized (st) {
            for (JsonObject u : st.users.values()) {
                if (mobile.equals(State.s(u, "mobile"))) return u.has("deviceToken") ? u.get("deviceToken").getAsString() : null;
            }
            return null;
        }
    }

    /** Does WeChat's part: reports the WX order with this order number as paid. */
    public void wxPaid(String orderNo) {
        synchronized (st) {
            PayHandlers.wxPaid(st, orderNo);
        }
    }

    /** Does the back office's part: approves a pending card refund, paying it into the wallet. */
    public void approveRefund(String userCardViolateReturnId) {
        synchronized (st) {
            RefundHandlers.approve(st, userCardViolateReturnId);
        }
    }

    void on(String method, String path, Handler handler) {
        String[] parts = path.split("/");
        String[] route = new String[parts.length + 1];
        route[0] = method;
        System.arraycopy(parts, 0, route, 1, parts.length);
        routes.put(route, handler);
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        ByteArrayOutputStream in = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = ex.getRequestBody().read(buf)) > 0; ) in.write(buf, 0, n);
        if (path.startsWith("/img/") || path.startsWith("/h5/")) {
            byte[] file;
            synchronized (st) {
                file = st.files.get(path);
            }
            if (file == null && path.startsWith("/img/")) file = PICTURE;
            send(ex, file == null ? 404 : 200, path.startsWith("/img/") ? "image/png" : "text/html;charset=UTF-8",
                    file == null ? new byte[0] : file);
            return;
        }
        JsonObject env = o("code", "200", "success", true, "msg", "操作成功");
        try {
            String[] parts = path.split("/");
            Map<String, String> vars = null;
            Handler handler = null;
            for (Map.Entry<String[], Handler> route : routes.entrySet()) {
                vars = match(route.getKey(), ex.getRequestMethod(), parts);
                if (vars != null) {
                    handler = route.getValue();
                    break;
                }
            }
            if (handler == null) throw fault("404", "接口不存在: " + path);
            Req req = new Req(st, vars, ex, in.toByteArray());
            synchronized (st) {
                env.add("data", State.json(handler.handle(req)));
            }
        } catch (Fault f) {
            env = o("code", f.code, "success", false, "msg", f.getMessage(), "data", f.data);
        } catch (RuntimeException e) {
            e.printStackTrace();
            env = o("code", "500", "success", false, "msg", "服务器错误");
        }
        if (env.has("data") && env.get("data").isJsonNull()) env.remove("data");
        send(ex, 200, "application/json;charset=UTF-8", GSON.toJson(env).getBytes(StandardCharsets.UTF_8));
    }

    /** The path variables when the route {method, segments...} matches, or null. */
    private static Map<String, String> match(String[] route, String method, String[] path) {
        if (!route[0].equals(method) || route.length != path.length + 1) return null;
        Map<String, String> vars = new HashMap<>();
        for (int i = 0; i < path.length; i++) {
            String part = route[i + 1];
            if (part.startsWith("{")) vars.put(part.substring(1, part.length() - 1), path[i]);
            else if (!part.equals(path[i])) return null;
        }
        return vars;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] out) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static Map<String, String> params(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                m.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return m;
    }

    /** Runs the server alone: {@code java stubserver.StubServer [seed.json]}; prints its base URL. */
    public static void main(String[] args) throws Exception {
        StubServer s = start(Paths.get(args.length > 0 ? args[0] : "stubs/data/seed.json"));
        System.out.println(s.baseUrl());
        Thread.currentThread().join();
    }
}

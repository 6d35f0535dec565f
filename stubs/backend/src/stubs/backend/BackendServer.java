// Stand-in for the app's one backend, the mobile gateway behind data/api/*Interface.kt,
// data/api/auth/AuthNetworkInterface.kt and depart_arrival/data/ArrivalApiInterface.kt (it can't be had here).
// A loopback HTTP server (127.0.0.1, free port) whose state lives in memory, seeded from seed.json.
// This file: server core, routing, bearer tokens, roles (403), sign-in by SMS code, app version, session.
package stubs.backend;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.*;
import java.util.regex.*;

/**
 * Each request goes from serve to dispatch, which lower-cases query keys (joining repeats with
 * commas), parses any non-multipart body as JSON and logs the call. Under the server's lock it
 * then tries routes in the order they were registered and answers 404 for an unknown path or 405
 * for a known path with another method. A null roles string means no sign-in is needed, while an
 * empty one accepts any user with a valid access token. Handlers return a Res, a JsonElement, null
 * or a Gson-convertible object. serve strips keys starting with "_" before writing, and a token
 * refresh or revoke drops every token of that session.
 */
public final class BackendServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final String CARRIER = "Перевозчик", DRIVER = "Водитель", FUEL_BUYER = "ПокупательТоплива";

    /** Seconds; tests may change them before a call. */
    public int codeTtl = 300, resendAfter = 60, maxAttempts = 3, blockSeconds = 3600, accessTtl = 900, refreshTtl = 2592000;

    interface Handler { Object handle(Req r) throws Exception; }
    record Route(String method, Pattern path, String roles, Handler h) {}
    /** Thrown by handlers to answer with an error. */
    static final class Fail extends RuntimeException { final Res res; Fail(Res res) { this.res = res; } }
    /** An answer with an explicit status; body null = no body; raw bytes with type "mime|file name" for downloads. */
    record Res(int status, JsonElement body, String type, byte[] raw) {
        Res(int status, JsonElement body) { this(status, body, null, null); }
    }
    static final class Req {
        String method, path; String[] p; Map<String, String> q = new HashMap<>(); JsonElement body; JsonObject user; String rawBody;
        String p(int i) { return p[i]; }
        String q(String k) { return q.get(k.toLowerCase()); }
        int qi(String k, int d) { String v = q(k); return v == null || v.isEmpty() ? d : Integer.parseInt(v); }
        JsonObject b() { return body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject(); }
        String s(String k) { JsonElement e = b().get(k); return e == null || e.isJsonNull() ? null : e.getAsString(); }
        String userId() { return user.get("id").getAsString(); }
    }

    final JsonObject db;
    final List<Route> routes = new ArrayList<>();
    final List<JsonObject> calls = Collections.synchronizedList(new ArrayList<>());
    final Map<String, String> outbox = new HashMap<>();          // phone digits -> last SMS code
    final Map<String, JsonObject> pending = new HashMap<>();     // phone digits -> {code, exp, resend, failures}
    final Map<String, Long> blockedUntil = new HashMap<>();      // phone digits -> epoch seconds
    final Map<String, JsonObject> tokens = new HashMap<>();      // token -> {user, exp, kind, sid}
    final Random rnd = new Random();
    HttpServer http;

    BackendServer(JsonObject seed) { db = seed; authRoutes(); Api.register(this); }

    public static BackendServer start() {
        try (InputStream in = BackendServer.class.getResourceAsStream("/seed.json")) {
            Reader r = in != null ? new InputStreamReader(in, StandardCharsets.UTF_8)
                    : Files.newBufferedReader(Path.of("stubs/backend/seed.json"), StandardCharsets.UTF_8);
            return start(r);
        } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    public static BackendServer start(Reader seed) {
        BackendServer s = new BackendServer(JsonParser.parseReader(seed).getAsJsonObject());
        try {
            s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        } catch (IOException e) { throw new UncheckedIOException(e); }
        s.http.createContext("/", s::serve);
        s.http.start();
        return s;
    }

    public static void main(String[] args) throws Exception {
        BackendServer s = args.length > 0 ? start(Files.newBufferedReader(Path.of(args[0]), StandardCharsets.UTF_8)) : start();
        System.out.println(s.baseUrl());
        Thread.currentThread().join();
    }

    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }
    public int port() { return http.getAddress().getPort(); }
    public void stop() { http.stop(0); }
    /** The stand-in's SMS outbox: last code sent to this phone (any format), or null. */
    public synchronized String lastCode(String phone) { return outbox.get(digits(phone)); }
    /** Every request seen: {method, path, query, headers{lower-case name: value}, body}. */
    public List<JsonObject> calls() { synchronized (calls) { return new ArrayList<>(calls); } }
    /** The live state (seed.json as changed by requests); lock on the server to change it. */
    public JsonObject db() { return db; }
    /** Changes a user's roles (e.g. to get 403 and the "roles changed" flow). */
    public synchronized void setRoles(String phone, String... roles) { userByPhone(phone).add("roles", GSON.toJsonTree(roles)); }
    /**
     * The payment stand-in: a top-up (J63) stays "InProgress" (not paid) until a test calls this, e.g. with "Confirm"
     * (credits the fuel account) or "Canceled".
     */
    public synchronized void setPaymentStatus(String invoiceId, String status) {
        for (JsonElement e : arr(db, "invoices")) {
            JsonObject inv = e.getAsJsonObject();
            if (!invoiceId.equals(str(inv, "id")) || "Confirm".equals(str(inv, "_status"))) continue;
            inv.addProperty("_status", status);
            if (!status.equals("Confirm")) return;
            double a = inv.get("_amount").getAsDouble();
            for (JsonElement x : arr(db, "accounts")) {
                JsonObject acc = x.getAsJsonObject();
                if (!str(inv, "_contractId").equals(str(acc, "id"))) continue;
                for (String k : new String[]{"ownBalance", "summaryBalance"}) acc.addProperty(k, acc.get(k).getAsDouble() + a);
                arr(acc, "_transactions").add(obj("id", invoiceId, "moment", iso(now()), "value", a, "serviceQuantity", 0,
                        "operationType", obj("displayName", "Пополнение", "status", "IncomeCash"), "_operation", "Income"));
            }
        }
    }
    /** Makes all access tokens (and refresh tokens too if asked) expired. */
    public synchronized void expireTokens(boolean refreshToo) {
        tokens.values().forEach(t -> { if (refreshToo || t.get("kind").getAsString().equals("access")) t.addProperty("exp", 0); });
    }

    // ---------------------------------------------------------------- HTTP

    void on(String method, String path, String roles, Handler h) {
        String rx = Arrays.stream(path.split("\\{[^}]*}", -1)).map(Pattern::quote).reduce((a, b) -> a + "([^/]*)" + b).orElse("");
        routes.add(new Route(method, Pattern.compile(rx, Pattern.CASE_INSENSITIVE), roles, h));
    }

    void serve(HttpExchange ex) throws IOException {
        Res res;
        try {
            res = dispatch(ex);
        } catch (Fail f) {
            res = f.res;
        } catch (IllegalStateException | NullPointerException | UnsupportedOperationException | NumberFormatException | ClassCastException e) {
            e.printStackTrace();                                      // a body without the fields the endpoint needs
            res = err(400, "BadRequest", String.valueOf(e));
        } catch (Exception e) {
            e.printStackTrace();
            res = err(500, "InternalError", String.valueOf(e));
        }
        byte[] out = res.raw != null ? res.raw : res.body == null ? new byte[0] : GSON.toJson(clean(res.body)).getBytes(StandardCharsets.UTF_8);
        String[] type = String.valueOf(res.type != null ? res.type : "application/json; charset=utf-8").split("\\|");
        if (res.body != null || res.raw != null) ex.getResponseHeaders().set("Content-Type", type[0]);
        if (type.length > 1) ex.getResponseHeaders().set("Content-Disposition", "attachment; filename=\"" + type[1] + "\"; filename*=UTF-8''" + URLEncoder.encode(type[1], StandardCharsets.UTF_8).replace("+", "%20"));
        boolean empty = out.length == 0 || ex.getRequestMethod().equals("HEAD") || res.status == 204;
        ex.sendResponseHeaders(res.status, empty ? -1 : out.length);
        if (!empty) ex.getResponseBody().write(out);
        ex.close();
    }

    Res dispatch(HttpExchange ex) throws Exception {
        Req r = new Req();
        r.method = ex.getRequestMethod();
        r.path = ex.getRequestURI().getRawPath().substring(1);
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) for (String kv : query.split("&")) {
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8).toLowerCase();
            String v = i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8);
            r.q.merge(k, v, (a, b) -> a + "," + b);
        }
        r.rawBody = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (!r.rawBody.isBlank() && !ct.startsWith("multipart")) r.body = JsonParser.parseString(r.rawBody);
        JsonObject call = new JsonObject(), hs = new JsonObject();
        ex.getRequestHeaders().forEach((k, v) -> hs.addProperty(k.toLowerCase(), String.join(",", v)));
        call.addProperty("method", r.method); call.addProperty("path", r.path); call.addProperty("query", query);
        call.add("headers", hs); call.addProperty("body", r.rawBody);
        calls.add(call);
        synchronized (this) {
            boolean pathKnown = false;
            for (Route rt : routes) {
                Matcher m = rt.path.matcher(r.path);
                if (!m.matches()) continue;
                pathKnown = true;
                if (!rt.method.equals(r.method)) continue;
                r.p = new String[m.groupCount()];
                for (int i = 0; i < r.p.length; i++) r.p[i] = URLDecoder.decode(m.group(i + 1), StandardCharsets.UTF_8);
                if (rt.roles != null) {
                    r.user = bearer(ex.getRequestHeaders().getFirst("Authorization"));
                    if (r.user == null) return err(401, "Unauthorized", "Access token is missing, unknown or expired");
                    if (!hasRole(r.user, rt.roles)) return err(403, "Forbidden", "Not allowed for the user's roles");
                }
                Object o = rt.h.handle(r);
                if (o instanceof Res x) return x;
                return new Res(200, o instanceof JsonElement || o == null ? (JsonElement) o : GSON.toJsonTree(o));
            }
            return pathKnown ? err(405, "MethodNotAllowed", r.method + " " + r.path) : err(404, "NotFound", r.path);
        }
    }

    /** Error body read both as ErrorResponseBody {message, code, type} and as ClientErrorData {type, title, detail, status}. */
    static Res err(int status, String code, String message) {
        return new Res(status, obj("message", message, "code", code, "type", code, "title", message, "detail", message, "status", status));
    }

    // ---------------------------------------------------------------- JSON helpers

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], kv[i + 1] instanceof JsonElement e ? e : GSON.toJsonTree(kv[i + 1]));
        return o;
    }
    /** Deep copy without the internal keys (those starting with '_'). */
    static JsonElement clean(JsonElement e) {
        if (e.isJsonArray()) { JsonArray a = new JsonArray(); e.getAsJsonArray().forEach(x -> a.add(clean(x))); return a; }
        if (!e.isJsonObject()) return e;
        JsonObject o = new JsonObject();
        e.getAsJsonObject().entrySet().forEach(x -> { if (!x.getKey().startsWith("_")) o.add(x.getKey(), clean(x.getValue())); });
        return o;
    }
    static JsonArray arr(JsonObject o, String k) { if (!o.has(k) || !o.get(k).isJsonArray()) o.add(k, new JsonArray()); return o.getAsJsonArray(k); }
    static JsonObject child(JsonObject o, String k) { if (!o.has(k) || !o.get(k).isJsonObject()) o.add(k, new JsonObject()); return o.getAsJsonObject(k); }
    static String str(JsonObject o, String k) { JsonElement e = o == null ? null : o.get(k); return e == null || e.isJsonNull() ? null : e.getAsString(); }
    static boolean flag(JsonObject o, String k) { JsonElement e = o.get(k); return e != null && !e.isJsonNull() && e.getAsBoolean(); }
    static long now() { return Instant.now().getEpochSecond(); }
    static String iso(long epochSeconds) { return Instant.ofEpochSecond(epochSeconds).truncatedTo(ChronoUnit.SECONDS) + ""; }
    static String digits(String s) { return s == null ? "" : s.replaceAll("\\D", ""); }
    static boolean samePhone(String a, String b) {
        a = digits(a); b = digits(b);
        return a.equals(b) || Math.min(a.length(), b.length()) >= 9 && (a.endsWith(b) || b.endsWith(a));
    }

    // ---------------------------------------------------------------- users, tokens, roles

    JsonObject userByPhone(String phone) {
        for (JsonElement u : arr(db, "users")) if (str(u.getAsJsonObject(), "phone") != null && samePhone(str(u.getAsJsonObject(), "phone"), phone)) return u.getAsJsonObject();
        return null;
    }
    JsonObject userById(String id) {
        for (JsonElement u : arr(db, "users")) if (id.equals(str(u.getAsJsonObject(), "id"))) return u.getAsJsonObject();
        return null;
    }
    static boolean hasRole(JsonObject user, String roles) {
        if (roles.isEmpty()) return true;
        for (JsonElement r : arr(user, "roles"))
            if (roles.contains("C") && r.getAsString().equals(CARRIER) || roles.contains("D") && r.getAsString().equals(DRIVER)
                    || roles.contains("F") && r.getAsString().equals(FUEL_BUYER)) return true;
        return false;
    }
    JsonObject bearer(String header) {
        if (header == null || !header.startsWith("Bearer ")) return null;
        JsonObject t = tokens.get(header.substring(7).trim());
        if (t == null || !"access".equals(str(t, "kind")) || t.get("exp").getAsLong() <= now()) return null;
        return userById(str(t, "user"));
    }
    JsonObject issueTokens(String userId) {
        String sid = UUID.randomUUID().toString(), access = UUID.randomUUID().toString(), refresh = UUID.randomUUID().toString();
        long a = now() + accessTtl, f = now() + refreshTtl;
        tokens.put(access, obj("user", userId, "exp", a, "kind", "access", "sid", sid));
        tokens.put(refresh, obj("user", userId, "exp", f, "kind", "refresh", "sid", sid));
        return obj("userId", userId, "accessToken", obj("token", access, "validTo", iso(a)), "refreshToken", obj("token", refresh, "validTo", iso(f)));
    }

    // ---------------------------------------------------------------- area A: sign-in, session, version

    static Res authErr(String code, Object extraKey, Object extraValue) {
        JsonObject b = obj("message", code, "code", code);
        if (extraKey != null) b.add((String) extraKey, GSON.toJsonTree(extraValue));
        return new Res(422, b);
    }

    void authRoutes() {
        on("POST", "api/v1/auth/sendCode", null, r -> {
            String phone = digits(r.s("phone"));
            if (phone.length() < 9) return authErr("InvalidPhoneNumber", null, null);
            JsonObject u = userByPhone(phone);
            if (u == null) return authErr("UserNotRegistered", null, null);
            if (flag(u, "unsupported")) return authErr("UserNotSupported", null, null);
            long blocked = blockLeft(u, phone);
            if (blocked > 0) return authErr("ConfirmationCodeVerifyAttemptsExceeded", "nextResendAfterSeconds", blocked);
            JsonObject p = pending.get(phone);
            if (p != null && p.get("resend").getAsLong() > now())
                return authErr("ConfirmationCodeBlocked", "nextResendAfterSeconds", p.get("resend").getAsLong() - now());
            String code = String.format("%04d", rnd.nextInt(10000));
            pending.put(phone, obj("code", code, "exp", now() + codeTtl, "resend", now() + resendAfter, "failures", 0));
            outbox.put(phone, code);
            System.out.println("SMS to " + phone + ": code " + code);
            return obj("nextResendDate", iso(now() + resendAfter), "nextResendAfterSeconds", resendAfter);
        });
        on("POST", "api/v1/auth", null, r -> {
            String mode = r.s("authMode") != null ? r.s("authMode") : r.s("mode");
            String code = r.s("verificationCode") != null ? r.s("verificationCode") : r.s("code");
            String phone = digits(r.s("phoneNumber") != null ? r.s("phoneNumber") : r.s("phone"));
            if (mode != null && !mode.equals("Default")) {           // demo sign-in (J05)
                for (JsonElement e : arr(db, "users"))
                    if (mode.equals(str(e.getAsJsonObject(), "anonymous")) && mode.equals(code)) return issueTokens(str(e.getAsJsonObject(), "id"));
                return authErr("UnknownConfirmationCode", "verifyAttemptsLeft", null);
            }
            if (phone.length() < 9) return authErr("InvalidPhoneNumber", "verifyAttemptsLeft", null);
            JsonObject u = userByPhone(phone);
            if (u == null) return authErr("PhoneNumberNotFound", "verifyAttemptsLeft", null);
            if (blockLeft(u, phone) > 0) return authErr("ConfirmationCodeLongBlocked", "verifyAttemptsLeft", 0);
            JsonObject p = pending.get(phone);
            if (p == null || p.get("exp").getAsLong() <= now()) return authErr("ConfirmationCodeExpiredOrNotExists", "verifyAttemptsLeft", null);
            if (code == null || !code.matches("\\d+")) return authErr("UnknownConfirmationCode", "verifyAttemptsLeft", null);
            if (!code.equals(str(p, "code"))) {
                int failures = p.get("failures").getAsInt() + 1, left = maxAttempts - failures;
                p.addProperty("failures", failures);
                if (left > 0) return authErr("InvalidConfirmationCode", "verifyAttemptsLeft", left);
                pending.remove(phone);
                blockedUntil.put(phone, now() + blockSeconds);
                return authErr("ConfirmationCodeVerifyAttemptsExceeded", "verifyAttemptsLeft", 0);
            }
            pending.remove(phone);
            return issueTokens(str(u, "id"));
        });
        on("POST", "api/v1/auth/refresh", null, r -> {
            JsonObject t = tokens.get(String.valueOf(r.s("refreshToken")));
            if (t == null || !"refresh".equals(str(t, "kind")) || t.get("exp").getAsLong() <= now())
                return authErr("RefreshTokenExpired", null, null);
            revokeSession(str(t, "sid"));
            return issueTokens(str(t, "user"));
        });
        on("POST", "api/v1/auth/revoke", null, r -> {
            JsonObject t = tokens.get(String.valueOf(r.s("refreshToken")));
            if (t != null) revokeSession(str(t, "sid"));
            return null;
        });
        on("GET", "api/v1/users/current", "", r -> {
            JsonObject u = r.user;
            return obj("phoneNumber", u.get("phone"), "roles", u.get("roles"), "firstName", u.get("firstName"),
                    "lastName", u.get("lastName"), "middleName", u.get("middleName"), "email", u.get("email"));
        });
        on("GET", "api/v1/userprofile/features", "", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement f : arr(r.user, "features")) out.add(obj("value", f, "displayName", f));
            return out;
        });
        on("GET", "api/v1/support", "", r -> db.get("support"));
        on("GET", "api/v1/apps/resources", "", r -> db.get("stringResources"));
        on("POST", "api/v1/sessions/KeepAlive", "", r -> {
            arr(r.user, "_sessions").add(obj("at", iso(now()), "request", r.body));
            return null;
        });
        on("GET", "api/v1/appversion", "", r -> {
            JsonObject v = db.getAsJsonObject("appVersion");
            String version = String.valueOf(r.q("Version"));
            String status = cmp(version, str(v, "minSupported")) < 0 ? "NotSupported"
                    : cmp(version, str(v, "minRequired")) < 0 ? "NeedToUpdate"
                    : cmp(version, str(v, "actual")) < 0 ? "RecommendToUpdate" : "Supported";
            return obj("actualVersion", v.get("actual"), "clientVersion", version, "status", status);
        });
        on("POST", "api/v1/Locations", "", r -> {
            arr(r.user, "_locations").add(r.body);
            return null;
        });
        on("PUT", "api/v1/notifications/register-token", "", r -> {
            r.user.add("_pushToken", r.body);
            return null;
        });
        on("POST", "api/v1/notifications/validate-token", "", r ->
                r.user.has("_pushToken") && Objects.equals(str(r.user.getAsJsonObject("_pushToken"), "applicationToken"), r.s("token") != null ? r.s("token") : r.s("applicationToken"))
                        ? null : err(404, "invalid_fcm_token", "Push token is not registered"));
    }

    long blockLeft(JsonObject u, String phone) {
        long until = flag(u, "blocked") ? Long.MAX_VALUE / 2 : blockedUntil.getOrDefault(phone, 0L);
        return until > now() ? Math.min(until - now(), blockSeconds) : 0;
    }

    void revokeSession(String sid) { tokens.values().removeIf(t -> sid.equals(str(t, "sid"))); }

    /** Compares dotted versions by their numbers ("1.10.2" > "1.9"). */
    static int cmp(String a, String b) {
        if (b == null) return 1;
        String[] x = a.replaceAll("[^0-9.].*$", "").split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length && !x[i].isEmpty() ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
            if (d != 0) return d;
        }
        return 0;
    }
}

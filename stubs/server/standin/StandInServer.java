// Stand-in backend for the app's HTTP APIs (news portal, video platform, SSO, marketplace, events,
// push subscription, loyalty, tracking), for the start and the tests only. It listens on
// 127.0.0.1 and answers from a store loaded from a JSON data file (stubs/server/data.json):
// lists are filtered, searched, sorted and paged from the store, single items are looked up, and
// POST/PUT/DELETE routes insert, change or remove items in the store, so later reads see them.
// Each route of the data file names its method, path, collection, operation and the JSON envelope
// its answer is wrapped in. Point the app at it with the one backend setting (system property
// tribun.backend or environment variable TRIBUN_BACKEND = http://127.0.0.1:PORT/).
//
// Run: java -cp gson-2.11.0.jar stubs/server/standin/StandInServer.java [--port 8089] [--data stubs/server/data.json]
// In-process: StandInServer s = StandInServer.start(Path.of("stubs/server/data.json"), 0); s.url(); s.stop();
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StandInServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final Pattern PARAM = Pattern.compile("\\{([^}]+)}");
    private static final Pattern VAR_FIELD = Pattern.compile("(\\$[A-Za-z]+)\\.([A-Za-z_][\\w.]*)");

    private final HttpServer server;
    private final JsonObject envelopes;
    private final List<Route> routes = new ArrayList<>();
    private final JsonObject store;
    private final AtomicLong nextId = new AtomicLong(100000);

    private StandInServer(JsonObject data, int port) throws IOException {
        this.envelopes = data.has("envelopes") ? data.getAsJsonObject("envelopes") : new JsonObject();
        this.store = data.has("store") ? data.getAsJsonObject("store") : new JsonObject();
        for (JsonElement r : data.getAsJsonArray("routes")) routes.add(new Route(r.getAsJsonObject()));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    public static StandInServer start(Path dataFile, int port) throws IOException {
        JsonObject data = JsonParser.parseString(Files.readString(dataFile)).getAsJsonObject();
        StandInServer s = new StandInServer(data, port);
        s.server.start();
        return s;
    }

    /** The root to give the app's backend setting, e.g. http://127.0.0.1:8089/ */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** A copy of one collection of the store as it stands now (what the app has posted included). */
    public synchronized JsonArray collection(String name) {
        return store.has(name) ? store.getAsJsonArray(name).deepCopy() : new JsonArray();
    }

    public static void main(String[] args) throws IOException {
        int port = 8089;
        Path data = Path.of("stubs/server/data.json");
        for (int i = 0; i + 1 < args.length; i += 2) {
            if (args[i].equals("--port")) port = Integer.parseInt(args[i + 1]);
            if (args[i].equals("--data")) data = Path.of(args[i + 1]);
        }
        StandInServer s = start(data, port);
        System.out.println("stand-in backend on " + s.url() + " (data " + data + ")");
    }

    // ---------------------------------------------------------------- request handling

    private void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
        String path = ex.getRequestURI().getRawPath();
        Map<String, JsonElement> params = new LinkedHashMap<>();
        for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet()) {
            if (!h.getValue().isEmpty()) params.put("header." + h.getKey().toLowerCase(Locale.ROOT), new JsonPrimitive(h.getValue().get(0)));
        }
        readQuery(ex.getRequestURI().getRawQuery(), params);
        readBody(ex, params);
        int status;
        JsonElement answer;
        JsonObject headers = null;
        synchronized (this) {
            Route route = null;
            for (Route r : routes) {
                if (r.method.equals(method) && r.match(path, params) && r.accepts(params)) { route = r; break; }
            }
            if (route == null) {
                status = 404;
                answer = error("no route for " + method + " " + path);
            } else {
                Result res = run(route, params, Map.of());
                status = res.status;
                answer = res.body;
                headers = res.headers;
            }
        }
        System.out.println(method + " " + ex.getRequestURI() + " -> " + status);
        byte[] out = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        if (headers != null) for (Map.Entry<String, JsonElement> h : headers.entrySet()) ex.getResponseHeaders().add(h.getKey(), text(h.getValue()));
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    private static JsonObject error(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", false);
        o.addProperty("success", false);
        o.addProperty("message", message);
        return o;
    }

    private static void readQuery(String raw, Map<String, JsonElement> params) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
            params.put(k, new JsonPrimitive(v));
        }
    }

    private static void readBody(HttpExchange ex, Map<String, JsonElement> params) throws IOException {
        byte[] bytes;
        try (InputStream in = ex.getRequestBody()) { bytes = in.readAllBytes(); }
        if (bytes.length == 0) return;
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase(Locale.ROOT);
        String body = new String(bytes, StandardCharsets.UTF_8);
        if (type.contains("application/x-www-form-urlencoded")) {
            readQuery(body, params);
        } else if (type.contains("json")) {
            JsonElement e = JsonParser.parseString(body);
            if (e.isJsonObject()) {
                for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) params.put(f.getKey(), f.getValue());
            }
            params.put("$body", e);
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    // ---------------------------------------------------------------- operations

    private record Result(int status, JsonElement body, JsonObject headers) {
        Result(int status, JsonElement body) { this(status, body, null); }
    }

    private Result run(Route r, Map<String, JsonElement> params, Map<String, JsonElement> outer) {
        JsonArray items = store.has(r.collection) ? store.getAsJsonArray(r.collection) : new JsonArray();
        if (!store.has(r.collection) && r.collection != null) store.add(r.collection, items);
        // A "then" step starts with the values of the step before it ($item, $id, lookups).
        Map<String, JsonElement> vars = new LinkedHashMap<>(outer);
        // Known before the operation, so "set" values (createdAt, updatedAt) can use it too:
        // ISO-8601 UTC to the second, and the same instant in epoch seconds.
        Instant now = Instant.now().truncatedTo(ChronoUnit.SECONDS);
        vars.put("$now", new JsonPrimitive(now.toString()));
        vars.put("$epoch", new JsonPrimitive(String.valueOf(now.getEpochSecond())));
        // "with": named lookups ($name = the first item of a collection that matches, or null),
        // made before the operation, so match and set can use their fields ("$me.xid").
        if (r.spec.has("with")) {
            for (Map.Entry<String, JsonElement> w : r.spec.getAsJsonObject("with").entrySet()) {
                Route l = new Route(w.getValue().getAsJsonObject());
                List<JsonObject> found = select(l, store.has(l.collection) ? store.getAsJsonArray(l.collection) : new JsonArray(), params, vars);
                vars.put(w.getKey(), found.isEmpty() ? JsonNull.INSTANCE : found.get(0).deepCopy());
            }
        }
        switch (r.op) {
            case "list" -> {
                List<JsonObject> found = select(r, items, params, vars);
                if (r.sort != null) sort(found, r.sort);
                int total = found.size();
                int limit = intParam(r.spec, "limit", params, total);
                int skip = intParam(r.spec, "skip", params, -1);
                int page = intParam(r.spec, "page", params, -1);
                int base = r.spec.has("pageBase") ? r.spec.get("pageBase").getAsInt() : 1;
                if (skip < 0) skip = page >= 0 ? Math.max(0, page - base) * limit : 0;
                JsonArray pageItems = new JsonArray();
                for (int i = skip; i < Math.min(total, skip + Math.max(limit, 0)); i++) pageItems.add(join(r, found.get(i).deepCopy()));
                vars.put("$items", pageItems);
                vars.put("$total", new JsonPrimitive(total));
                vars.put("$skip", new JsonPrimitive(skip));
                vars.put("$limit", new JsonPrimitive(limit));
                vars.put("$page", new JsonPrimitive(limit > 0 ? skip / limit + base : base));
                vars.put("$hasNext", new JsonPrimitive(skip + limit < total));
            }
            case "get" -> {
                List<JsonObject> found = select(r, items, params, vars);
                if (found.isEmpty()) return new Result(404, r.spec.has("notFound") ? fill(r.spec.get("notFound"), params, vars) : error("not found"));
                vars.put("$item", join(r, found.get(0).deepCopy()));
            }
            case "count" -> vars.put("$total", new JsonPrimitive(select(r, items, params, vars).size()));
            case "insert" -> {
                JsonObject item = new JsonObject();
                JsonElement body = params.get("$body");
                if (r.spec.has("fromBody") && r.spec.get("fromBody").getAsBoolean() && body != null && body.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> f : body.getAsJsonObject().entrySet()) item.add(f.getKey(), f.getValue());
                }
                String id = String.valueOf(nextId.getAndIncrement());
                vars.put("$id", new JsonPrimitive(id));
                applySet(r, item, params, vars);
                items.add(join(r, item));
                vars.put("$item", item.deepCopy());
            }
            case "update" -> {
                List<JsonObject> found = select(r, items, params, vars);
                // a fresh $id for the values a change sets (a new session's tokens)
                vars.put("$id", new JsonPrimitive(String.valueOf(nextId.getAndIncrement())));
                if (found.isEmpty() && r.spec.has("upsert") && r.spec.get("upsert").getAsBoolean()) {
                    JsonObject item = new JsonObject();
                    for (Map.Entry<String, JsonElement> m : r.spec.getAsJsonObject("match").entrySet()) {
                        put(item, m.getKey(), fill(m.getValue(), params, vars));
                    }
                    // "setOnInsert": fields only a new item gets (its id), on top of "set"
                    if (r.spec.has("setOnInsert")) {
                        for (Map.Entry<String, JsonElement> m : r.spec.getAsJsonObject("setOnInsert").entrySet()) put(item, m.getKey(), fill(m.getValue(), params, vars));
                    }
                    items.add(item);
                    found = List.of(item);
                }
                if (found.isEmpty()) return new Result(404, error("not found"));
                for (JsonObject item : found) join(r, applySet(r, item, params, vars));
                vars.put("$item", found.get(0).deepCopy());
                vars.put("$total", new JsonPrimitive(found.size()));
            }
            case "delete" -> {
                List<JsonObject> found = select(r, items, params, vars);
                for (JsonObject item : found) items.remove(item);
                vars.put("$total", new JsonPrimitive(found.size()));
            }
            case "toggle" -> {
                // Membership (follow, like, bookmark): removes the matching item if there is one,
                // otherwise inserts it; $on tells which.
                List<JsonObject> found = select(r, items, params, vars);
                if (found.isEmpty()) {
                    JsonObject item = new JsonObject();
                    vars.put("$id", new JsonPrimitive(String.valueOf(nextId.getAndIncrement())));
                    for (Map.Entry<String, JsonElement> m : r.spec.getAsJsonObject("match").entrySet()) {
                        put(item, m.getKey(), fill(m.getValue(), params, vars));
                    }
                    applySet(r, item, params, vars);
                    items.add(item);
                    vars.put("$on", new JsonPrimitive(true));
                } else {
                    for (JsonObject item : found) items.remove(item);
                    vars.put("$on", new JsonPrimitive(false));
                }
            }
            case "static" -> { }
            default -> throw new IllegalStateException("unknown op " + r.op);
        }
        // "then": steps on other collections that go with this one (a post and its feed entry)
        if (r.spec.has("then")) {
            for (JsonElement t : r.spec.getAsJsonArray("then")) run(new Route(t.getAsJsonObject()), params, vars);
        }
        JsonElement envelope = r.spec.has("answer") ? r.spec.get("answer")
                : envelopes.has(r.envelope) ? envelopes.get(r.envelope) : new JsonPrimitive("$item");
        JsonObject headers = r.spec.has("headers") ? fill(r.spec.get("headers"), params, vars).getAsJsonObject() : null;
        return new Result(200, fill(envelope, params, vars), headers);
    }

    /**
     * Fills the item's fields named in the route's "join" with the items of another collection
     * whose "to" field equals the item's "on" field (newest first by "sort", at most "limit"), or,
     * with "field", with that field of the first of them (a claim's points from the activity's).
     */
    private JsonObject join(Route r, JsonObject item) {
        if (!r.spec.has("join")) return item;
        for (Map.Entry<String, JsonElement> j : r.spec.getAsJsonObject("join").entrySet()) {
            JsonObject spec = j.getValue().getAsJsonObject();
            JsonArray other = store.has(spec.get("collection").getAsString()) ? store.getAsJsonArray(spec.get("collection").getAsString()) : new JsonArray();
            String key = keyText(get(item, spec.get("on").getAsString()));
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : other) {
                if (matches(get(e.getAsJsonObject(), spec.get("to").getAsString()), key)) found.add(e.getAsJsonObject());
            }
            if (spec.has("count") && spec.get("count").getAsBoolean()) { item.addProperty(j.getKey(), found.size()); continue; }
            if (spec.has("sort")) sort(found, spec.get("sort").getAsString());
            if (spec.has("field")) { item.add(j.getKey(), found.isEmpty() ? JsonNull.INSTANCE : get(found.get(0), spec.get("field").getAsString())); continue; }
            int limit = spec.has("limit") ? spec.get("limit").getAsInt() : found.size();
            JsonArray out = new JsonArray();
            for (int i = 0; i < Math.min(limit, found.size()); i++) out.add(found.get(i).deepCopy());
            item.add(j.getKey(), out);
        }
        return item;
    }

    private List<JsonObject> select(Route r, JsonArray items, Map<String, JsonElement> params, Map<String, JsonElement> vars) {
        List<JsonObject> out = new ArrayList<>();
        JsonObject match = r.spec.has("match") ? r.spec.getAsJsonObject("match") : new JsonObject();
        JsonObject search = r.spec.has("search") ? r.spec.getAsJsonObject("search") : null;
        String q = search == null ? null : text(fill(search.get("q"), params, Map.of()));
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            boolean ok = true;
            for (Map.Entry<String, JsonElement> m : match.entrySet()) {
                JsonElement want = fill(m.getValue(), params, vars);
                if (want == null || want.isJsonNull() || keyText(want).isEmpty()) {
                    // Absent parameter: no filter, unless the route is strict (then nothing matches).
                    if (r.spec.has("strict") && r.spec.get("strict").getAsBoolean()) { ok = false; break; }
                    continue;
                }
                // A key ending in "!" excludes the items that match; one ending in "<" keeps those below.
                String key = m.getKey();
                char op = key.endsWith("!") || key.endsWith("<") ? key.charAt(key.length() - 1) : '=';
                String field = op == '=' ? key : key.substring(0, key.length() - 1);
                boolean hit = op == '<' ? compare(get(item, field), want) < 0 : matches(get(item, field), keyText(want));
                if (hit == (op == '!')) { ok = false; break; }
            }
            if (ok && q != null && !q.isEmpty()) {
                ok = false;
                for (JsonElement f : search.getAsJsonArray("fields")) {
                    JsonElement v = get(item, f.getAsString());
                    if (v != null && text(v).toLowerCase(Locale.ROOT).contains(q.toLowerCase(Locale.ROOT))) { ok = true; break; }
                }
            }
            if (ok) out.add(item);
        }
        return out;
    }

    /** The wanted text of a match or join: an array (the xids of a post's mentions) stands for any of its elements. */
    private static String keyText(JsonElement e) {
        if (e == null || !e.isJsonArray()) return text(e);
        List<String> keys = new ArrayList<>();
        for (JsonElement k : e.getAsJsonArray()) keys.add(text(k));
        return String.join(",", keys);
    }

    /** A field matches when its text equals the wanted text, or, for an array, when one element does. */
    private static boolean matches(JsonElement have, String want) {
        if (have == null || have.isJsonNull()) return false;
        if (have.isJsonArray()) {
            for (JsonElement e : have.getAsJsonArray()) if (matches(e, want)) return true;
            return false;
        }
        for (String w : want.split(",")) if (text(have).equalsIgnoreCase(w.trim())) return true;
        return false;
    }

    private static void sort(List<JsonObject> items, String spec) {
        boolean desc = spec.startsWith("-");
        String field = desc ? spec.substring(1) : spec;
        Comparator<JsonObject> c = (a, b) -> compare(get(a, field), get(b, field));
        items.sort(desc ? c.reversed() : c);
    }

    private static int compare(JsonElement a, JsonElement b) {
        if (a == null || a.isJsonNull()) return (b == null || b.isJsonNull()) ? 0 : -1;
        if (b == null || b.isJsonNull()) return 1;
        try {
            return Double.compare(Double.parseDouble(text(a)), Double.parseDouble(text(b)));
        } catch (NumberFormatException e) {
            return text(a).compareTo(text(b));
        }
    }

    private JsonObject applySet(Route r, JsonObject item, Map<String, JsonElement> params, Map<String, JsonElement> vars) {
        if (r.spec.has("set")) {
            for (Map.Entry<String, JsonElement> s : r.spec.getAsJsonObject("set").entrySet()) {
                JsonElement v = fill(s.getValue(), params, vars);
                if (v != null) put(item, s.getKey(), v);
            }
        }
        if (r.spec.has("inc")) {
            for (Map.Entry<String, JsonElement> s : r.spec.getAsJsonObject("inc").entrySet()) {
                JsonElement cur = get(item, s.getKey());
                double now = cur == null || cur.isJsonNull() ? 0 : Double.parseDouble(text(cur));
                double by = Double.parseDouble(text(fill(s.getValue(), params, vars)));
                put(item, s.getKey(), new JsonPrimitive((long) (now + by)));
            }
        }
        return item;
    }

    private static int intParam(JsonObject spec, String key, Map<String, JsonElement> params, int dflt) {
        if (!spec.has(key)) return dflt;
        JsonElement v = fill(spec.get(key), params, Map.of());
        if (v == null || v.isJsonNull() || text(v).isEmpty()) return dflt;
        try { return (int) Double.parseDouble(text(v)); } catch (NumberFormatException e) { return dflt; }
    }

    // ---------------------------------------------------------------- templates

    /**
     * Fills a template: "{name}" alone stands for a request parameter (its JSON value), "$var" alone
     * for a computed value ($items, $item, $total, $id, $now, ...); inside longer strings both are
     * replaced by their text. Objects and arrays are filled member by member.
     */
    private static JsonElement fill(JsonElement t, Map<String, JsonElement> params, Map<String, JsonElement> vars) {
        if (t == null || t.isJsonNull()) return t;
        if (t.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> e : t.getAsJsonObject().entrySet()) o.add(e.getKey(), fill(e.getValue(), params, vars));
            return o;
        }
        if (t.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement e : t.getAsJsonArray()) a.add(fill(e, params, vars));
            return a;
        }
        if (!t.getAsJsonPrimitive().isString()) return t;
        String s = t.getAsString();
        if (s.startsWith("$") && vars.containsKey(s)) return vars.get(s);
        // "$me.xid": a field of a computed value (null when the value is none)
        Matcher field = VAR_FIELD.matcher(s);
        if (field.matches() && vars.containsKey(field.group(1))) return vars.get(field.group(1)) instanceof JsonObject ? varField(field, vars) : JsonNull.INSTANCE;
        Matcher whole = PARAM.matcher(s);
        if (whole.matches()) {
            JsonElement v = params.get(whole.group(1));
            return v == null ? JsonNull.INSTANCE : v;
        }
        StringBuilder sb = new StringBuilder();
        Matcher m = PARAM.matcher(s);
        while (m.find()) {
            JsonElement v = params.get(m.group(1));
            m.appendReplacement(sb, Matcher.quoteReplacement(v == null || v.isJsonNull() ? "" : text(v)));
        }
        m.appendTail(sb);
        Matcher f = VAR_FIELD.matcher(sb.toString());
        sb = new StringBuilder();
        while (f.find()) f.appendReplacement(sb, Matcher.quoteReplacement(vars.get(f.group(1)) instanceof JsonObject ? text(varField(f, vars)) : vars.containsKey(f.group(1)) ? "" : f.group()));
        f.appendTail(sb);
        String out = sb.toString();
        for (Map.Entry<String, JsonElement> v : vars.entrySet()) {
            if (v.getValue().isJsonPrimitive()) out = out.replace(v.getKey(), text(v.getValue()));
        }
        return new JsonPrimitive(out);
    }

    /** "$item.url": a field (dotted path) of a computed object; null when absent. */
    private static JsonElement varField(Matcher m, Map<String, JsonElement> vars) {
        JsonElement out = get(vars.get(m.group(1)).getAsJsonObject(), m.group(2));
        return out == null ? JsonNull.INSTANCE : out;
    }

    private static String text(JsonElement e) {
        if (e == null || e.isJsonNull()) return "";
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** Reads a dotted path ("category.xid") from an object. */
    private static JsonElement get(JsonObject o, String path) {
        JsonElement cur = o;
        for (String part : path.split("\\.")) {
            if (cur != null && cur.isJsonArray()) {
                // through an array: that field of each element ("mentioned.xid")
                JsonArray out = new JsonArray();
                for (JsonElement e : cur.getAsJsonArray()) if (e.isJsonObject() && e.getAsJsonObject().has(part)) out.add(e.getAsJsonObject().get(part));
                cur = out;
                continue;
            }
            if (cur == null || !cur.isJsonObject()) return null;
            cur = cur.getAsJsonObject().get(part);
        }
        return cur;
    }

    private static void put(JsonObject o, String path, JsonElement v) {
        String[] parts = path.split("\\.");
        JsonObject cur = o;
        for (int i = 0; i < parts.length - 1; i++) {
            if (!cur.has(parts[i]) || !cur.get(parts[i]).isJsonObject()) cur.add(parts[i], new JsonObject());
            cur = cur.getAsJsonObject(parts[i]);
        }
        cur.add(parts[parts.length - 1], v);
    }

    // ---------------------------------------------------------------- routes

    private static final class Route {
        final JsonObject spec;
        final String method;
        final Pattern pattern;
        final List<String> names = new ArrayList<>();
        final String collection;
        final String op;
        final String envelope;
        final String sort;

        Route(JsonObject spec) {
            this.spec = spec;
            // a "with" lookup or a "then" step names no method or path
            this.method = spec.has("method") ? spec.get("method").getAsString().toUpperCase(Locale.ROOT) : "";
            String path = spec.has("path") ? spec.get("path").getAsString() : "";
            if (!path.startsWith("/")) path = "/" + path;
            StringBuilder re = new StringBuilder();
            Matcher m = PARAM.matcher(path);
            int last = 0;
            while (m.find()) {
                re.append(Pattern.quote(path.substring(last, m.start()))).append("([^/]*)");
                names.add(m.group(1));
                last = m.end();
            }
            re.append(Pattern.quote(path.substring(last))).append("/?");
            this.pattern = Pattern.compile(re.toString());
            this.collection = spec.has("collection") ? spec.get("collection").getAsString() : null;
            this.op = spec.has("op") ? spec.get("op").getAsString() : "static";
            this.envelope = spec.has("envelope") ? spec.get("envelope").getAsString() : "";
            this.sort = spec.has("sort") ? spec.get("sort").getAsString() : null;
        }

        boolean match(String path, Map<String, JsonElement> params) {
            Matcher m = pattern.matcher(path);
            if (!m.matches()) return false;
            for (int i = 0; i < names.size(); i++) params.put(names.get(i), new JsonPrimitive(decode(m.group(i + 1))));
            return true;
        }

        /**
         * A route with "when" serves only requests whose parameters match it (the first that does wins);
         * one with "needs" only requests that carry those parameters (two APIs on one path: /v1/users).
         */
        boolean accepts(Map<String, JsonElement> params) {
            if (spec.has("needs")) for (JsonElement n : spec.getAsJsonArray("needs")) if (!params.containsKey(n.getAsString())) return false;
            if (!spec.has("when")) return true;
            for (Map.Entry<String, JsonElement> w : spec.getAsJsonObject("when").entrySet()) {
                if (!matches(params.get(w.getKey()), text(w.getValue()))) return false;
            }
            return true;
        }
    }
}

/*
 * Stand-in for the Brirorel app's backend API: a test/dev replacement, NOT the real server.
 *
 * A small in-memory HTTP server (JDK com.sun.net.httpserver + Gson) that answers every route of
 * com.prividex.brirorel.api.ApiRoutes with the JSON shapes the app's Gson models read. State lives
 * only in memory and is rebuilt from the seed data on every start. It listens on 127.0.0.1 only.
 *
 * Seed login: dealer@example.com / secret123 (company "Demo Motors"). Image URLs point back at this
 * server (/images/NAME.png), which draws small solid-colour PNGs for them.
 */
package stubs;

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

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

import stubs.Store.Company;
import stubs.Store.Item;
import stubs.Store.Order;
import stubs.Store.OrderFile;
import stubs.Store.Template;
import stubs.Store.User;

public final class ApiStandIn {

    public static final String SEED_EMAIL = "dealer@example.com";
    public static final String SEED_PASSWORD = "secret123";
    public static final String SEED_COMPANY = "Demo Motors";
    /** Value of User.type ("type" key); the app maps it onto its ConnectionType enum by name. */
    public static final String USER_TYPE = "user";
    static final int PAGE_SIZE = 10;
    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");

    static {
        System.setProperty("java.awt.headless", "true");
    }

    private final HttpServer server;
    private final ExecutorService executor;
    private final Store store = new Store();
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final List<Route> routes = new ArrayList<>();
    private final Map<String, byte[]> pngCache = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private volatile boolean requireAuth = true;
    private volatile boolean verbose;

    // ================================================================ public API

    /** Starts a server on 127.0.0.1:port (0 picks a free port). */
    public static ApiStandIn start(int port) {
        try {
            return new ApiStandIn(port);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot start the API stand-in on port " + port, e);
        }
    }

    public int port() { return server.getAddress().getPort(); }

    /** Retrofit base URL, e.g. http://127.0.0.1:8080/api/v4/ */
    public String baseUrl() { return rootUrl() + "/api/v4/"; }

    /** Host root without a trailing slash, e.g. http://127.0.0.1:8080 */
    public String rootUrl() { return "http://127.0.0.1:" + port(); }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** Sets how many images an order of this user may hold (null: no limit). */
    public void setImagesPerOrder(String email, Integer limit) {
        synchronized (store) { store.userByEmail(email).imagesPerOrder = limit; }
    }

    /** The last order stored with this name as the API shows it, with its delivery option and template id; or null. */
    public JsonObject orderNamed(String name) {
        synchronized (store) {
            Order found = null;
            for (Order o : store.orders.values()) if (name.equals(o.name)) found = o;
            if (found == null) return null;
            JsonObject json = orderJson(found);
            json.addProperty("delivery_option", found.deliveryOption);
            json.addProperty("template_id", found.templateId);
            return json;
        }
    }

    /** Current email verification code of an unverified user, or null. */
    public String verificationCode(String email) {
        synchronized (store) {
            User u = store.userByEmail(email);
            return u == null ? null : u.code;
        }
    }

    /** Current password-reset pin of a user, or null. */
    public String resetPin(String email) {
        synchronized (store) {
            User u = store.userByEmail(email);
            return u == null ? null : u.pin;
        }
    }

    /** Issues a fresh token for an existing user (as a login would), or null if unknown. */
    public String tokenFor(String email) {
        synchronized (store) {
            User u = store.userByEmail(email);
            return u == null ? null : store.issueToken(u);
        }
    }

    /** The addresses invited to the company of the user [email]. */
    public List<String> invites(String email) {
        synchronized (store) {
            return new ArrayList<>(store.companies.get(store.userByEmail(email).companyId).invites);
        }
    }

    /** With false, protected routes called without a valid token act as the seed user. */
    public void setRequireAuth(boolean requireAuth) { this.requireAuth = requireAuth; }

    /** Logs each request to stdout. */
    public void setVerbose(boolean verbose) { this.verbose = verbose; }

    /** Sets the /api/v7/announcement text; null means no announcement. */
    public void setAnnouncement(String plainText) { synchronized (store) { store.announcement = plainText; } }

    /** Sets the versions answered by /api/v5/versions (either may be null). */
    public void setVersions(String latestOptional, String latestMandatory) {
        synchronized (store) { store.latestOptional = latestOptional; store.latestMandatory = latestMandatory; }
    }

    /** The integrations requested by the company of user [email]. */
    public List<String> integrationRequests(String email) {
        synchronized (store) { return List.copyOf(store.companies.get(store.userByEmail(email).companyId).integrationRequests); }
    }

    /** The integration an order was last published to, with its message ("syderex: Sent to ..."), or null. */
    public String orderIntegration(int orderId) {
        synchronized (store) {
            Order o = store.orders.get(orderId);
            return o == null || o.integrationType == null ? null : o.integrationType + ": " + o.integrationMessage;
        }
    }

    /** The vehicle [vehicleId] leaves its Syderex shop (sold elsewhere). */
    public void removeVehicle(int vehicleId) {
        synchronized (store) { store.shops.forEach(s -> s.vehicles.removeIf(v -> v.id == vehicleId)); }
    }

    /** The rejection reason ids recorded for an order's edited images, image by image. */
    public List<Object> rejectionReasons(int orderId) {
        synchronized (store) {
            List<Object> ids = new ArrayList<>();
            for (OrderFile f : store.orders.get(orderId).edits) for (Object[] r : f.rejections) ids.add(r[0]);
            return ids;
        }
    }

    /** Current status string of an order, or null if there is no such order. */
    public String orderStatus(int orderId) {
        synchronized (store) {
            Order o = store.orders.get(orderId);
            return o == null ? null : o.status;
        }
    }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        ApiStandIn api = start(port);
        api.setVerbose(true);
        System.out.println("API stand-in (in-memory, not the real backend) listening.");
        System.out.println("Base URL: " + api.baseUrl());
        System.out.println("Seed user: " + SEED_EMAIL + " / " + SEED_PASSWORD);
        Thread.currentThread().join();
    }

    // ================================================================ server plumbing

    private ApiStandIn(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "api-stand-in");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::exchange);
        registerRoutes();
        server.start();
    }

    interface Handler { Object handle(Req r) throws Exception; }

    private static final class Route {
        final String method;
        final String[] parts;
        final boolean auth;
        final Handler handler;
        Route(String method, String path, boolean auth, Handler handler) {
            this.method = method; this.parts = path.substring(1).split("/", -1); this.auth = auth; this.handler = handler;
        }
        Map<String, String> match(String[] segs) {
            if (segs.length != parts.length) return null;
            Map<String, String> params = new HashMap<>();
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].startsWith("{")) params.put(parts[i].substring(1, parts[i].length() - 1), segs[i]);
                else if (!parts[i].equals(segs[i])) return null;
            }
            return params;
        }
    }

    /** One parsed request. */
    static final class Req {
        String method, path, token;
        Map<String, String> params, query;
        JsonObject body;
        User user;
        String p(String name) { return params.get(name); }
    }

    /** A non-JSON answer (PNG, HTML, bare scalar). */
    private static final class Raw {
        final String type;
        final byte[] bytes;
        Raw(String type, byte[] bytes) { this.type = type; this.bytes = bytes; }
    }

    /** Error answered as a BaseResponse body with the given HTTP status. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;
        final String title;
        final JsonElement errors;
        ApiError(int code, String title, String message) { this(code, title, message, JsonNull.INSTANCE); }
        ApiError(int code, String title, String message, JsonElement errors) {
            super(message); this.code = code; this.title = title; this.errors = errors;
        }
    }

    static ApiError notFound(String what) { return new ApiError(404, "Not found", what + " not found."); }

    static ApiError forbidden() { return new ApiError(403, "Forbidden", "You do not have access to this resource."); }

    /** Collects field errors and throws a 422 with {field: [messages]}. */
    static final class Errors {
        final Map<String, List<String>> map = new LinkedHashMap<>();
        Errors add(String field, String message) {
            map.computeIfAbsent(field, k -> new ArrayList<>()).add(message);
            return this;
        }
        boolean has(String field) { return map.containsKey(field); }
        void check() {
            if (map.isEmpty()) return;
            JsonObject errors = new JsonObject();
            map.forEach((k, v) -> {
                JsonArray a = new JsonArray();
                v.forEach(a::add);
                errors.add(k, a);
            });
            String first = map.values().iterator().next().get(0);
            throw new ApiError(422, "Validation error", first, errors);
        }
    }

    private void exchange(HttpExchange ex) {
        int code = 500;
        String type = "application/json; charset=utf-8";
        byte[] out;
        try {
            Object result;
            try {
                result = dispatch(ex);
                code = 200;
            } catch (ApiError e) {
                code = e.code;
                result = error(e);
            } catch (Exception e) {
                code = 500;
                result = error(new ApiError(500, "Server error", String.valueOf(e)));
                e.printStackTrace();
            }
            if (result instanceof Raw) {
                type = ((Raw) result).type;
                out = ((Raw) result).bytes;
            } else {
                out = gson.toJson((JsonElement) result).getBytes(StandardCharsets.UTF_8);
            }
            if (verbose) System.out.println("[ApiStandIn] " + ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + code);
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
            if (out.length > 0) ex.getResponseBody().write(out);
        } catch (IOException ignored) {
            // client went away
        } finally {
            ex.close();
        }
    }

    private Object dispatch(HttpExchange ex) throws Exception {
        byte[] raw = ex.getRequestBody().readAllBytes();
        String method = ex.getRequestMethod().toUpperCase();
        String rawPath = ex.getRequestURI().getRawPath();
        String[] segs = rawPath.substring(1).split("/", -1);
        for (int i = 0; i < segs.length; i++) segs[i] = decode(segs[i]);
        Map<String, String> query = new HashMap<>();
        String rq = ex.getRequestURI().getRawQuery();
        if (rq != null) {
            for (String kv : rq.split("&")) {
                int eq = kv.indexOf('=');
                if (eq < 0) query.put(decode(kv), "");
                else query.put(decode(kv.substring(0, eq)), URLDecoder.decode(kv.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        boolean pathMatched = false;
        for (Route route : routes) {
            Map<String, String> params = route.match(segs);
            if (params == null) continue;
            pathMatched = true;
            if (!route.method.equals(method)) continue;
            Req r = new Req();
            r.method = method;
            r.path = rawPath;
            r.params = params;
            r.query = query;
            r.body = parseBody(raw);
            r.token = token(ex, query);
            synchronized (store) {
                Integer uid = r.token == null ? null : store.tokens.get(r.token);
                r.user = uid == null ? null : store.users.get(uid);
                if (r.user == null && route.auth) {
                    if (requireAuth) throw new ApiError(401, "Unauthenticated", "A valid token is required. Log in again.");
                    r.user = store.userByEmail(SEED_EMAIL);
                    if (r.user == null) throw new ApiError(401, "Unauthenticated", "No user.");
                }
                return route.handler.handle(r);
            }
        }
        if (pathMatched) throw new ApiError(405, "Method not allowed", method + " is not allowed on " + rawPath + ".");
        throw new ApiError(404, "Not found", "No route for " + method + " " + rawPath + ".");
    }

    private static String decode(String s) {
        return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    private static JsonObject parseBody(byte[] raw) {
        String text = new String(raw, StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) return new JsonObject();
        try {
            JsonElement e = JsonParser.parseString(text);
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            throw new ApiError(400, "Bad request", "The request body is not valid JSON.");
        }
    }

    /**
     * Token from "Authorization: Bearer T" (or a bare "Authorization: T"), "X-Auth-Token: T",
     * "Token: T" or the query parameter api_token / token.
     */
    private static String token(HttpExchange ex, Map<String, String> query) {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth != null && !auth.isBlank()) {
            auth = auth.trim();
            return auth.regionMatches(true, 0, "Bearer ", 0, 7) ? auth.substring(7).trim() : auth;
        }
        for (String h : new String[]{"X-Auth-Token", "Token", "X-Token"}) {
            String v = ex.getRequestHeaders().getFirst(h);
            if (v != null && !v.isBlank()) return v.trim();
        }
        if (query.get("api_token") != null) return query.get("api_token");
        return query.get("token");
    }

    // ================================================================ JSON helpers

    /** Builds a JSON object from key/value pairs (String, Number, Boolean, JsonElement, Collection, Map, null). */
    static JsonObject o(Object... kv) {
        JsonObject obj = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) obj.add((String) kv[i], tree(kv[i + 1]));
        return obj;
    }

    static JsonElement tree(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof String) return new JsonPrimitive((String) v);
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object x : (Collection<?>) v) a.add(tree(x));
            return a;
        }
        if (v instanceof Map) {
            JsonObject obj = new JsonObject();
            ((Map<?, ?>) v).forEach((k, x) -> obj.add(String.valueOf(k), tree(x)));
            return obj;
        }
        throw new IllegalArgumentException("Not JSON: " + v.getClass());
    }

    /** BaseResponse envelope: status, message, title, errors. */
    static JsonObject ok(String message, Object... extra) {
        JsonObject obj = o("status", true, "message", message, "title", null, "errors", null);
        JsonObject more = o(extra);
        more.entrySet().forEach(e -> obj.add(e.getKey(), e.getValue()));
        return obj;
    }

    static JsonObject error(ApiError e) {
        return o("status", false, "message", e.getMessage(), "title", e.title, "errors", e.errors);
    }

    static JsonObject meta(int page, int total) {
        return o("current_page", page, "last_page", Math.max(1, (total + PAGE_SIZE - 1) / PAGE_SIZE),
                "per_page", PAGE_SIZE, "total", total);
    }

    /** First non-blank value among the keys, as a string (numbers are stringified). */
    static String str(JsonObject b, String... keys) {
        for (String k : keys) {
            JsonElement e = b.get(k);
            if (e != null && e.isJsonPrimitive()) {
                String s = e.getAsString();
                if (!s.isBlank()) return s.trim();
            }
        }
        return null;
    }

    /** Integer value of a key (number or numeric string); null when absent; 422 when not numeric. */
    static Integer integer(JsonObject b, String key) {
        String s = str(b, key);
        if (s == null) return null;
        try {
            return (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            new Errors().add(key, "The " + key + " must be a number.").check();
            return null;
        }
    }

    static Boolean bool(JsonObject b, String... keys) {
        for (String k : keys) {
            JsonElement e = b.get(k);
            if (e == null || !e.isJsonPrimitive()) continue;
            JsonPrimitive p = e.getAsJsonPrimitive();
            if (p.isBoolean()) return p.getAsBoolean();
            if (p.isNumber()) return p.getAsInt() != 0;
            String s = p.getAsString().trim();
            if (s.equalsIgnoreCase("true") || s.equals("1")) return true;
            if (s.equalsIgnoreCase("false") || s.equals("0")) return false;
        }
        return null;
    }

    static int pathInt(Req r, String name, String what) {
        try {
            return Integer.parseInt(r.p(name));
        } catch (NumberFormatException e) {
            throw notFound(what);
        }
    }

    // ================================================================ renderers

    String image(String name) { return rootUrl() + "/images/" + name + ".png"; }

    String thumb(String name) { return rootUrl() + "/images/" + name + "_thumb.png"; }

    JsonObject userJson(User u) {
        Company c = store.companies.get(u.companyId);
        String first = u.name.contains(" ") ? u.name.substring(0, u.name.indexOf(' ')) : u.name;
        return o("id", u.id, "name", u.name, "first_name", first, "email", u.email,
                "company_id", u.companyId, "company_name", c == null ? "" : c.name,
                "num_orders", store.ordersOf(u.companyId).size(),
                "num_templates", store.templatesOf(u.companyId).size(),
                "num_guides", store.guides.size(),
                "images_per_order", u.imagesPerOrder,
                "photo_guide_unlocked", u.guideUnlocked,
                "has_accepted_cookies", u.acceptedCookies, "essential_cookies", u.essentialCookies,
                "analytics_enabled", u.analytics, "third_party", u.thirdParty,
                "integrations", o("syderex_integration", u.syderex, "carweb_integration", u.carweb,
                        "wayke_integration", u.wayke, "drive_integration", u.drive),
                "permissions", o("can_use_upload", true, "can_free_shoot", true, "can_upload_more", true,
                        "can_select_delivery", true, "can_select_plate", true,
                        "can_create_templates", true, "can_edit_templates", true),
                "type", USER_TYPE);
    }

    JsonObject userResponse(String message, User u, String token) {
        return ok(message, "token", token, "user", userJson(u));
    }

    JsonObject orderJson(Order o) {
        Template t = o.templateId == null ? null : store.templates.get(o.templateId);
        Store.Guide g = store.guide(o.guideId);
        List<OrderFile> shown = !o.edits.isEmpty() ? o.edits : o.originals;
        String folder = "company-" + o.companyId + "/" + o.number;
        return o("bucket_name", "brirorel-stand-in", "carweb_integration_status", o.carwebStatus,
                "created", o("unix_timestamp", o.created), "guide_name", g == null ? null : g.name,
                "id", o.id,
                "integration", o.integrationType == null ? null
                        : o("message", o.integrationMessage, "status", o.integrationStatus, "type", o.integrationType),
                "name", o.name, "num_files", o.originals.size(), "number", o.number, "order_number", o.number,
                "status", o.status, "storage_folder", folder, "template_name", t == null ? null : templateName(t),
                "thumbnail_url", shown.isEmpty() ? null : thumb(shown.get(0).image),
                "upload_path", folder + "/originals", "url", rootUrl() + "/orders/" + o.id + "/view");
    }

    JsonObject fileJson(OrderFile f) {
        return o("id", f.id, "name", f.name, "position", f.position, "thumbnail", thumb(f.image), "url", image(f.image));
    }

    List<JsonObject> files(List<OrderFile> list) {
        List<JsonObject> out = new ArrayList<>();
        list.forEach(f -> out.add(fileJson(f)));
        return out;
    }

    String templateName(Template t) {
        Item bg = store.find(store.backgrounds, t.background), fl = store.find(store.floors, t.floor);
        return (bg == null ? "?" : bg.name) + " / " + (fl == null ? "?" : fl.name);
    }

    JsonObject part(Item i) { return i == null ? null : o("id", i.id, "name", i.name, "url", image(i.image)); }

    JsonObject templateJson(Template t) {
        return o("id", t.id, "name", templateName(t),
                "background", part(store.find(store.backgrounds, t.background)),
                "floor", part(store.find(store.floors, t.floor)),
                "logo", part(store.find(store.logos, t.logo)),
                "plate", part(store.find(store.plates, t.plate)),
                "has_logo", t.logo != null, "has_plate", t.plate != null,
                "logo_position", t.logoPosition, "output_size", t.outputSize);
    }

    JsonObject guideJson(Store.Guide g) {
        return o("id", g.id, "name", g.name, "num_files", g.photos.size(),
                "thumbnail", o("url", image(g.photos.get(0).image)));
    }

    // ================================================================ access checks

    User selfUser(Req r, String param) {
        int id = pathInt(r, param, "User");
        User u = store.users.get(id);
        if (u == null) throw notFound("User");
        if (u.id != r.user.id) throw forbidden();
        return u;
    }

    Order ownOrder(Req r, String param) {
        Order o = store.orders.get(pathInt(r, param, "Order"));
        if (o == null || o.companyId != r.user.companyId) throw notFound("Order");
        return o;
    }

    Company ownCompany(Req r, String param) {
        Company c = store.companies.get(pathInt(r, param, "Company"));
        if (c == null) throw notFound("Company");
        if (c.id != r.user.companyId) throw forbidden();
        return c;
    }

    private String code() { return String.format("%04d", random.nextInt(10000)); }

    private static void checkEmail(Errors v, String field, String email) {
        if (email == null) v.add(field, "The email field is required.");
        else if (!EMAIL.matcher(email).matches()) v.add(field, "The email must be a valid email address.");
    }

    private static void checkPassword(Errors v, String password) {
        if (password == null) v.add("password", "The password field is required.");
        else if (password.length() < 4) v.add("password", "The password must be at least 4 characters.");
    }

    // ================================================================ routes

    private void route(String method, String path, boolean auth, Handler h) { routes.add(new Route(method, path, auth, h)); }

    private void registerRoutes() {
        // ---- public: session, registration, passwords, versions, images
        route("POST", "/api/v4/login", false, this::login);
        route("PUT", "/api/v4/join", false, this::join);
        route("PUT", "/api/v5/register", false, this::register);
        route("POST", "/api/v5/verify", false, this::verify);
        route("POST", "/api/v5/resend", false, this::resend);
        route("POST", "/api/v4/companies/validate/{name}", false, this::validateCompany);
        route("POST", "/api/v4/user/reset-password", false, this::resetPassword);
        route("POST", "/api/v4/user/update-password", false, this::updatePassword);
        route("GET", "/api/v5/versions", false, r -> o("android",
                o("latest_optional", store.latestOptional, "latest_mandatory", store.latestMandatory)));
        route("GET", "/api/v7/announcement", false, r -> o("announcement", store.announcement == null ? null
                : o("id", 1, "description", "<p>" + store.announcement + "</p>", "description_plain", store.announcement)));
        route("GET", "/images/{file}", false, this::png);
        route("GET", "/orders/{id}/view", false, this::orderPage);

        // ---- account
        route("GET", "/api/v4/user/{id}", true, r -> userResponse("OK", selfUser(r, "id"), r.token));
        route("PUT", "/api/v4/user/{id}/update", true, this::updateUser);
        route("PUT", "/api/v4/user/{id}/update-preferences", true, this::updatePreferences);
        route("DELETE", "/api/v4/user/removal", true, this::removal);
        route("POST", "/api/v4/companies/invite", true, this::invite);
        route("GET", "/api/v4/companies/storage/{id}", true,
                r -> ok("OK", "unlimited_storage", ownCompany(r, "id").unlimitedStorage, "meta", null));

        // ---- guides
        route("GET", "/api/v4/user/{id}/guides", true, r -> {
            selfUser(r, "id");
            List<JsonObject> list = new ArrayList<>();
            store.guides.forEach(g -> list.add(guideJson(g)));
            return ok("OK", "guides", list);
        });
        route("GET", "/api/v4/guides/{id}", true, r -> {
            Store.Guide g = store.guide(pathInt(r, "id", "Guide"));
            if (g == null) throw notFound("Guide");
            List<JsonObject> images = new ArrayList<>();
            for (Item p : g.photos)
                images.add(o("id", p.id, "name", p.name, "thumbnail", thumb(p.image), "url", image(p.image)));
            return ok("OK", "guide", guideJson(g), "images", images);
        });
        route("POST", "/api/v4/guides/unlock", true, this::unlockGuides);

        // ---- orders
        route("GET", "/api/v4/user/{id}/orders-data", true, this::ordersData);
        route("PUT", "/api/v5/orders/store", true, this::storeOrder);
        route("PUT", "/api/v4/files/upload", true, this::uploadFile);
        route("PUT", "/api/v4/files/store", true, this::storeFile);
        route("POST", "/api/v4/orders/uploaded", true, this::orderUploaded);
        route("POST", "/api/v4/orders/{orderId}/finish", true, this::finishOrder);
        route("GET", "/api/v5/orders/rejection-reasons", true, r -> {
            List<JsonObject> list = new ArrayList<>();
            store.reasons.forEach(x -> list.add(o("id", x.id, "name", x.name, "key", x.key, "is_custom_entry", x.custom)));
            return ok("OK", "meta", null, "reasons", list);
        });
        route("GET", "/api/v5/orders/{id}", true, r -> ok("OK", "order", orderJson(ownOrder(r, "id"))));
        route("GET", "/api/v5/orders/{orderId}/combined", true, r -> {
            Order o = ownOrder(r, "orderId");
            return ok("OK", "originals", files(o.originals), "edits", files(o.edits));
        });
        route("GET", "/api/v6/orders/{id}/edits", true, r -> ok("OK", "images", files(ownOrder(r, "id").edits)));
        route("GET", "/api/v5/orders/{orderId}/details", true, this::orderDetails);
        route("POST", "/api/v5/orders/{id}/update-status", true, this::updateStatus);
        route("POST", "/api/v5/orders/{id}/reject", true, this::reject);
        route("PUT", "/api/v5/orders/{id}/comment", true, this::comment);

        // ---- templates
        route("GET", "/api/v4/companies/{id}/combined", true, this::combined);
        route("GET", "/api/v4/user/{id}/templates-data", true, this::templatesData);
        route("GET", "/api/v6/templates/{id}", true, r -> ok("OK", "template", templateJson(ownTemplate(r))));
        route("PUT", "/api/v6/templates/store", true, r -> {
            Template t = store.newTemplate(r.user.companyId);
            try {
                applyInstructions(t, r.body);
            } catch (ApiError e) {
                store.templates.remove(t.id);
                throw e;
            }
            return ok("Template created.", "template", templateJson(t));
        });
        route("PUT", "/api/v6/templates/{id}/update", true, r -> {
            Template t = ownTemplate(r);
            Template copy = new Template();
            copy.id = t.id;
            copy.companyId = t.companyId;
            applyInstructions(copy, r.body);
            store.templates.put(t.id, copy);
            return ok("Template updated.", "template", templateJson(copy));
        });
        route("GET", "/api/v5/templates/backgrounds/recommended", true, r -> {
            List<JsonObject> list = new ArrayList<>();
            for (Object[] rec : store.recommended) {
                Item bg = store.find(store.backgrounds, (Integer) rec[1]), fl = store.find(store.floors, (Integer) rec[2]);
                list.add(o("name", rec[0], "background", o("id", bg.id, "name", bg.name, "image_url", image(bg.image)),
                        "floor", o("id", fl.id, "name", fl.name, "image_url", image(fl.image))));
            }
            return tree(list);
        });

        // ---- integrations
        route("GET", "/api/v7/account/integrations", true, r -> {
            List<JsonObject> list = new ArrayList<>();
            store.integrations.forEach(i -> list.add(o("id", i[0], "name", i[1])));
            return ok("OK", "integrations", list);
        });
        route("POST", "/api/v6/user/{userId}/request-integration", true, this::requestIntegration);
        route("GET", "/api/v4/user/{userId}/syderex", true, this::syderexShops);
        route("POST", "/api/v4/orders/{id}/integrations/send", true, this::carwebSend);
        route("POST", "/api/v4/orders/{id}/integrations/{type}/send", true, this::integrationSend);
    }

    // ---------------------------------------------------------------- session & registration

    private Object login(Req r) {
        String email = str(r.body, "email"), password = str(r.body, "password");
        Errors v = new Errors();
        if (email == null) v.add("email", "The email field is required.");
        if (password == null) v.add("password", "The password field is required.");
        v.check();
        User u = store.userByEmail(email);
        if (u == null || !u.password.equals(password))
            throw new ApiError(401, "Login failed", "Wrong email or password.");
        if (!u.verified)
            throw new ApiError(403, "Email not verified", "Verify your email address before logging in.");
        return userResponse("Logged in.", u, store.issueToken(u));
    }

    /** Checks RegisterData; the company rule differs between join (must exist) and register (must be free). */
    private Errors registerErrors(JsonObject b, boolean companyMustExist) {
        Errors v = new Errors();
        String company = str(b, "company"), email = str(b, "email"), name = str(b, "name");
        if (company == null) v.add("company", "The company field is required.");
        else if (companyMustExist && store.companyByName(company) == null) v.add("company", "No company with that name.");
        else if (!companyMustExist && store.companyByName(company) != null) v.add("company", "The company name has already been taken.");
        checkEmail(v, "email", email);
        if (email != null && !v.has("email") && store.userByEmail(email) != null) v.add("email", "The email has already been taken.");
        if (name == null) v.add("name", "The name field is required.");
        checkPassword(v, str(b, "password"));
        return v;
    }

    private Object join(Req r) {
        registerErrors(r.body, true).check();
        Company c = store.companyByName(str(r.body, "company"));
        User u = store.newUser(c.id, str(r.body, "name"), str(r.body, "email"), str(r.body, "password"), true);
        c.invites.removeIf(e -> e.equalsIgnoreCase(u.email));
        return userResponse("Joined " + c.name + ".", u, store.issueToken(u));
    }

    private Object register(Req r) {
        registerErrors(r.body, false).check();
        Company c = store.newCompany(str(r.body, "company"));
        User u = store.newUser(c.id, str(r.body, "name"), str(r.body, "email"), str(r.body, "password"), false);
        u.uuid = UUID.randomUUID().toString();
        u.code = code();
        System.out.println("[ApiStandIn] verification code for " + u.email + ": " + u.code);
        return ok("Registered. Check your email for the verification code.", "uuid", u.uuid);
    }

    private Object verify(Req r) {
        String uuid = str(r.body, "uuid"), code = str(r.body, "verification_code", "code");
        Errors v = new Errors();
        if (uuid == null) v.add("uuid", "The uuid field is required.");
        if (code == null) v.add("verification_code", "The verification code field is required.");
        v.check();
        User u = store.userByUuid(uuid);
        if (u == null) throw notFound("Registration");
        if (u.verified) new Errors().add("uuid", "The email is already verified. Log in instead.").check();
        if (u.code == null || !u.code.equals(code))
            new Errors().add("verification_code", "The verification code is invalid.").check();
        u.verified = true;
        u.code = null;
        return userResponse("Email verified.", u, store.issueToken(u));
    }

    private Object resend(Req r) {
        String uuid = str(r.body, "uuid"), email = str(r.body, "email");
        User u = store.userByUuid(uuid);
        if (u == null || (email != null && !u.email.equalsIgnoreCase(email))) throw notFound("Registration");
        if (u.verified) new Errors().add("email", "The email is already verified.").check();
        String old = u.code;
        do u.code = code(); while (u.code.equals(old));
        System.out.println("[ApiStandIn] verification code for " + u.email + ": " + u.code);
        return ok("A new verification code has been sent.");
    }

    private Object validateCompany(Req r) {
        String name = r.p("name").trim();
        if (name.isEmpty()) new Errors().add("name", "The company name is required.").check();
        // "1": the name is free (a new company can be registered); "0": taken (join it instead).
        return new Raw("application/json; charset=utf-8", (store.companyByName(name) == null ? "1" : "0").getBytes(StandardCharsets.UTF_8));
    }

    private Object resetPassword(Req r) {
        String email = str(r.body, "email");
        Errors v = new Errors();
        checkEmail(v, "email", email);
        v.check();
        User u = store.userByEmail(email);
        if (u == null) throw notFound("User");
        u.pin = code();
        System.out.println("[ApiStandIn] password reset pin for " + u.email + ": " + u.pin);
        return ok("A pin code has been sent to " + u.email + ".");
    }

    private Object updatePassword(Req r) {
        String email = str(r.body, "email"), pin = str(r.body, "pin_code", "pin"), password = str(r.body, "password");
        String confirmation = str(r.body, "password_confirmation");
        Errors v = new Errors();
        checkEmail(v, "email", email);
        User u = store.userByEmail(email);
        if (!v.has("email") && u == null) v.add("email", "No account with that email.");
        if (pin == null) v.add("pin_code", "The pin code field is required.");
        else if (u != null && (u.pin == null || !u.pin.equals(pin))) v.add("pin_code", "The pin code is invalid.");
        checkPassword(v, password);
        if (password != null && !password.equals(confirmation)) v.add("password", "The password confirmation does not match.");
        v.check();
        u.password = password;
        u.pin = null;
        u.verified = true;
        return userResponse("Password updated.", u, store.issueToken(u));
    }

    // ---------------------------------------------------------------- account

    private Object updateUser(Req r) {
        User u = selfUser(r, "id");
        String company = str(r.body, "company_name"), email = str(r.body, "email"), name = str(r.body, "name");
        String password = str(r.body, "password");
        Errors v = new Errors();
        if (email != null) {
            checkEmail(v, "email", email);
            User other = store.userByEmail(email);
            if (!v.has("email") && other != null && other.id != u.id) v.add("email", "The email has already been taken.");
        }
        if (company != null) {
            Company other = store.companyByName(company);
            if (other != null && other.id != u.companyId) v.add("company_name", "The company name has already been taken.");
        }
        JsonElement given = r.body.get("name");
        if (given != null && given.isJsonPrimitive() && given.getAsString().isBlank()) v.add("name", "The name field is required.");
        if (password != null) checkPassword(v, password);
        v.check();
        if (email != null) u.email = email.toLowerCase();
        if (name != null) u.name = name;
        if (password != null) u.password = password;
        if (company != null) store.companies.get(u.companyId).name = company;
        return userResponse("Profile updated.", u, r.token);
    }

    private Object updatePreferences(Req r) {
        User u = selfUser(r, "id");
        Boolean accepted = bool(r.body, "has_accepted_cookies", "accepted_cookies", "cookies");
        Boolean essential = bool(r.body, "essential_cookies");
        Boolean analytics = bool(r.body, "analytics_enabled", "analytics");
        Boolean third = bool(r.body, "third_party", "third_party_cookies");
        if (accepted == null && essential == null && analytics == null && third == null)
            new Errors().add("has_accepted_cookies", "At least one preference must be given.").check();
        if (accepted != null) u.acceptedCookies = accepted;
        if (essential != null) u.essentialCookies = essential;
        if (analytics != null) u.analytics = analytics;
        if (third != null) u.thirdParty = third;
        return ok("Preferences updated.", "user", userJson(u));
    }

    private Object removal(Req r) {
        Integer id = integer(r.body, "id");
        if (id == null) new Errors().add("id", "The id field is required.").check();
        User u = store.users.get(id);
        if (u == null) throw notFound("User");
        if (u.id != r.user.id) throw forbidden();
        store.removeUser(u);
        return ok("Account removed.");
    }

    private Object invite(Req r) {
        Integer companyId = integer(r.body, "company_id");
        String email = str(r.body, "email");
        Errors v = new Errors();
        if (companyId == null) v.add("company_id", "The company id field is required.");
        checkEmail(v, "email", email);
        if (!v.has("email") && email != null && store.userByEmail(email) != null) v.add("email", "This user already has an account.");
        v.check();
        Company c = store.companies.get(companyId);
        if (c == null) throw notFound("Company");
        if (c.id != r.user.companyId) throw forbidden();
        if (c.invites.stream().noneMatch(e -> e.equalsIgnoreCase(email))) c.invites.add(email.toLowerCase());
        return ok("Invitation sent to " + email + ".");
    }

    private Object unlockGuides(Req r) {
        Integer userId = integer(r.body, "user_id"), companyId = integer(r.body, "company_id");
        if (userId == null) userId = integer(r.body, "userId");
        if (companyId == null) companyId = integer(r.body, "companyId");
        if ((userId != null && userId != r.user.id) || (companyId != null && companyId != r.user.companyId)) throw forbidden();
        r.user.guideUnlocked = true;
        return ok("Photo guides unlocked.");
    }

    // ---------------------------------------------------------------- orders

    private Object ordersData(Req r) {
        User u = selfUser(r, "id");
        List<Order> all = store.ordersOf(u.companyId);
        all.sort(java.util.Comparator.comparingLong((Order o) -> o.created).thenComparingInt(o -> o.id).reversed()); // newest first
        int page = page(r);
        List<JsonObject> data = new ArrayList<>();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(all.size(), page * PAGE_SIZE); i++) data.add(orderJson(all.get(i)));
        return ok("OK", "meta", meta(page, all.size()), "data", data);
    }

    private static int page(Req r) {
        try {
            return Math.max(1, Integer.parseInt(r.query.getOrDefault("page", "1")));
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    private Object storeOrder(Req r) {
        JsonObject b = r.body;
        String name = str(b, "name");
        Integer templateId = integer(b, "template_id"), guideId = integer(b, "guide_id"), userId = integer(b, "user_id");
        Errors v = new Errors();
        if (name == null) v.add("name", "The name field is required.");
        if (templateId != null && templateId != 0) {
            Template t = store.templates.get(templateId);
            if (t == null || t.companyId != r.user.companyId) v.add("template_id", "The selected template is invalid.");
        }
        if (guideId != null && guideId != 0 && store.guide(guideId) == null) v.add("guide_id", "The selected guide is invalid.");
        if (userId != null && userId != r.user.id) v.add("user_id", "The user id does not match the logged-in user.");
        String delivery = str(b, "delivery_option");
        if (delivery != null && !List.of("three_hours", "twelve_hours", "next_day").contains(delivery))
            v.add("delivery_option", "The selected delivery option is invalid.");
        v.check();
        Order o = store.newOrder(r.user, name, System.currentTimeMillis() / 1000);
        o.templateId = templateId == null || templateId == 0 ? null : templateId;
        o.guideId = guideId == null || guideId == 0 ? null : guideId;
        o.deliveryOption = delivery;
        o.message = str(b, "message");
        return ok("Order created.", "order", orderJson(o));
    }

    private Object uploadFile(Req r) {
        String fileName = str(r.body, "file_name"), number = str(r.body, "order_number");
        Integer userId = integer(r.body, "user_id");
        Errors v = new Errors();
        if (fileName == null) v.add("file_name", "The file name field is required.");
        if (number == null) v.add("order_number", "The order number field is required.");
        if (userId != null && userId != r.user.id) v.add("user_id", "The user id does not match the logged-in user.");
        v.check();
        Order o = store.orderByNumber(number);
        if (o == null || o.companyId != r.user.companyId) throw notFound("Order");
        OrderFile f = null;
        for (OrderFile x : o.originals) if (x.name.equals(fileName)) f = x;
        if (f == null) {
            if (!o.status.equals(Store.DRAFT))
                throw new ApiError(422, "Order closed", "Files can only be added to a draft order.");
            Integer limit = r.user.imagesPerOrder;
            // The order's limit answers 429 with a title and message, as the app's upload reads it.
            if (limit != null && o.originals.size() >= limit)
                throw new ApiError(429, "Image limit reached", "An order can hold at most " + limit + " images.");
            f = store.addFile(o, fileName, false);
        }
        return ok("File registered.", "file", o("id", f.id, "name", f.name, "order_id", o.id, "position", f.position,
                "thumbnail", thumb(f.image), "url", image(f.image)));
    }

    private Object storeFile(Req r) {
        String name = str(r.body, "name");
        Integer orderId = integer(r.body, "order_id"), position = integer(r.body, "position");
        Errors v = new Errors();
        if (name == null) v.add("name", "The name field is required.");
        if (orderId == null) v.add("order_id", "The order id field is required.");
        v.check();
        Order o = store.orders.get(orderId);
        if (o == null || o.companyId != r.user.companyId) throw notFound("Order");
        OrderFile f = null;
        for (OrderFile x : o.originals) if (x.name.equals(name)) f = x;
        if (f == null) {
            if (!o.status.equals(Store.DRAFT))
                throw new ApiError(422, "Order closed", "Files can only be added to a draft order.");
            f = store.addFile(o, name, false);
        }
        if (position != null) f.position = position;
        return ok("File stored.");
    }

    private Order markUploaded(Order o) {
        if (o.originals.isEmpty()) throw new ApiError(422, "No files", "The order has no uploaded files.");
        if (!o.status.equals(Store.DRAFT) && !o.status.equals(Store.UPLOADED))
            throw new ApiError(422, "Invalid status", "Order " + o.number + " is already " + o.status + ".");
        o.status = Store.UPLOADED;
        return o;
    }

    private Object orderUploaded(Req r) {
        String number = str(r.body, "order_number");
        if (number == null) new Errors().add("order_number", "The order number field is required.").check();
        Order o = store.orderByNumber(number);
        if (o == null || o.companyId != r.user.companyId) throw notFound("Order");
        markUploaded(o);
        return ok("Order marked as uploaded.");
    }

    private Object finishOrder(Req r) {
        Order o = markUploaded(ownOrder(r, "orderId"));
        return ok("Order finished.", "order", orderJson(o));
    }

    private Object orderDetails(Req r) {
        Order o = ownOrder(r, "orderId");
        Template t = o.templateId == null ? null : store.templates.get(o.templateId);
        Store.Guide g = store.guide(o.guideId);
        List<JsonObject> published = new ArrayList<>();
        o.published.forEach(p -> published.add(o("integration", p.integration, "publish_timestamp", p.timestamp)));
        String instruction = t == null ? null : templateName(t);
        if (o.message != null) instruction = instruction == null ? o.message : instruction + "\n" + o.message;
        return ok("OK", "details", o("created_at", o.created, "delivered_at", o.deliveredAt,
                "guide", g == null ? null : g.name, "instruction", instruction, "published", published));
    }

    private Object updateStatus(Req r) {
        Order o = ownOrder(r, "id");
        Boolean approve = bool(r.body, "approve");
        if (approve == null) new Errors().add("approve", "The approve field is required.").check();
        if (!o.status.equals(Store.APPROVAL_REQUIRED))
            throw new ApiError(422, "Invalid status", "Only orders awaiting approval can be approved or rejected (order is " + o.status + ").");
        o.status = approve ? Store.APPROVED : Store.REJECTED;
        if (approve) o.deliveredAt = System.currentTimeMillis() / 1000;
        return ok(approve ? "Order approved." : "Order rejected.");
    }

    private Object reject(Req r) {
        Order o = ownOrder(r, "id");
        if (!o.status.equals(Store.APPROVAL_REQUIRED))
            throw new ApiError(422, "Invalid status", "Only orders awaiting approval can be rejected (order is " + o.status + ").");
        JsonElement imagesEl = r.body.get("images");
        Errors v = new Errors();
        if (imagesEl == null || !imagesEl.isJsonArray() || imagesEl.getAsJsonArray().size() == 0) {
            v.add("images", "At least one image must be rejected.").check();
        }
        List<Object[]> accepted = new ArrayList<>(); // {file, reasonId, customEntry}
        int i = 0;
        for (JsonElement el : imagesEl.getAsJsonArray()) {
            String at = "images." + i++;
            if (!el.isJsonObject()) { v.add(at, "Each image must be an object."); continue; }
            JsonObject img = el.getAsJsonObject();
            Integer fileId = integer(img, "order_file_id");
            OrderFile f = fileId == null ? null : store.file(o, fileId);
            if (f == null || !o.edits.contains(f)) v.add(at + ".order_file_id", "The selected image is invalid.");
            JsonElement reasons = img.get("rejection_reasons");
            if (reasons == null || !reasons.isJsonArray() || reasons.getAsJsonArray().size() == 0) {
                v.add(at + ".rejection_reasons", "At least one rejection reason is required.");
                continue;
            }
            for (JsonElement re : reasons.getAsJsonArray()) {
                JsonObject ro = re.isJsonObject() ? re.getAsJsonObject() : new JsonObject();
                Integer reasonId = integer(ro, "id");
                Store.Reason reason = reasonId == null ? null : store.reason(reasonId);
                String custom = str(ro, "custom_entry");
                // The app sends an empty custom entry, also for a custom-entry reason ("Other").
                if (reason == null) v.add(at + ".rejection_reasons", "The selected rejection reason is invalid.");
                else accepted.add(new Object[]{f, reasonId, custom == null ? "" : custom});
            }
        }
        v.check();
        o.edits.forEach(f -> f.rejections.clear());
        for (Object[] a : accepted) ((OrderFile) a[0]).rejections.add(new Object[]{a[1], a[2]});
        o.status = Store.REJECTED;
        return ok("Images rejected.");
    }

    private Object comment(Req r) {
        Order o = ownOrder(r, "id");
        String text = str(r.body, "comment", "message", "text");
        if (text == null) new Errors().add("comment", "The comment field is required.").check();
        o.comments.add(text);
        return ok("Comment added.");
    }

    /** Simple web page for Order.url (opened in the app's WebView). */
    private Object orderPage(Req r) {
        Order o = store.orders.get(pathInt(r, "id", "Order"));
        if (o == null) throw notFound("Order");
        StringBuilder html = new StringBuilder("<!doctype html><html><head><meta charset=\"utf-8\"><title>")
                .append(esc(o.name)).append("</title></head><body><h1>").append(esc(o.name)).append(" (")
                .append(o.number).append(")</h1><p>Status: ").append(esc(o.status)).append("</p>");
        for (OrderFile f : o.edits.isEmpty() ? o.originals : o.edits)
            html.append("<img src=\"").append(image(f.image)).append("\" alt=\"").append(esc(f.name)).append("\">");
        html.append("</body></html>");
        return new Raw("text/html; charset=utf-8", html.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ---------------------------------------------------------------- templates

    private Object combined(Req r) {
        ownCompany(r, "id");
        List<JsonObject> bgCats = new ArrayList<>(), bgs = new ArrayList<>(), flCats = new ArrayList<>(), fls = new ArrayList<>();
        store.backgroundCategories.forEach(c -> bgCats.add(o("id", c.id, "image_url", image(c.image), "name", c.name)));
        store.backgrounds.forEach(b -> bgs.add(o("assigned_category_ids", b.categories, "id", b.id, "image_url", image(b.image))));
        store.floorCategories.forEach(c -> flCats.add(o("id", c.id, "image_url", image(c.image), "name", c.name)));
        store.floors.forEach(f -> fls.add(o("assigned_category_ids", f.categories, "id", f.id, "image_url", image(f.image))));
        List<JsonObject> plates = new ArrayList<>(), logos = new ArrayList<>(), sizes = new ArrayList<>();
        store.plates.forEach(p -> plates.add(o("id", p.id, "url", image(p.image), "name", p.name)));
        store.logos.forEach(l -> logos.add(o("id", l.id, "url", image(l.image), "name", l.name)));
        for (Store.OutputSize s : store.outputSizes) {
            List<JsonObject> suits = new ArrayList<>();
            s.suits.forEach(x -> suits.add(o("id", x.id, "path", image(x.image))));
            sizes.add(o("aspect_ratio", s.aspectRatio, "aspect_ratio_value", s.aspectRatioValue, "dimension", s.dimension,
                    "id", s.id, "max_size", s.maxSize, "suits", suits));
        }
        return ok("OK", "bgs", o("backgrounds", bgs, "categories", bgCats), "fls", o("categories", flCats, "floors", fls),
                "plates", plates, "logos", logos, "output_sizes", sizes);
    }

    private Object templatesData(Req r) {
        User u = selfUser(r, "id");
        List<Template> all = store.templatesOf(u.companyId);
        int page = page(r);
        List<JsonObject> data = new ArrayList<>();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(all.size(), page * PAGE_SIZE); i++) data.add(templateJson(all.get(i)));
        return ok("OK", "meta", meta(page, all.size()), "data", data);
    }

    private Template ownTemplate(Req r) {
        Template t = store.templates.get(pathInt(r, "id", "Template"));
        if (t == null || t.companyId != r.user.companyId) throw notFound("Template");
        return t;
    }

    /** Validates CreateInstructions and copies it onto t; 0 / null / "" mean "none" for the optional parts. */
    private void applyInstructions(Template t, JsonObject b) {
        Integer bg = integer(b, "background_id"), fl = integer(b, "floor_id"), logo = integer(b, "logo_id");
        Integer pos = integer(b, "logo_position"), plate = integer(b, "plate_id");
        String size = str(b, "output_size");
        Errors v = new Errors();
        if (bg == null || store.find(store.backgrounds, bg) == null) v.add("background_id", "The selected background is invalid.");
        if (fl == null || store.find(store.floors, fl) == null) v.add("floor_id", "The selected floor is invalid.");
        if (logo != null && logo != 0 && store.find(store.logos, logo) == null) v.add("logo_id", "The selected logo is invalid.");
        boolean hasLogo = logo != null && logo != 0;
        if (hasLogo && pos != null && (pos < 0 || pos > 4)) v.add("logo_position", "The logo position must be between 1 and 4.");
        if (plate != null && plate != 0 && store.find(store.plates, plate) == null) v.add("plate_id", "The selected licence plate is invalid.");
        if (size != null && store.outputSizes.stream().noneMatch(s -> s.dimension.equals(size))
                && !size.matches("\\d{2,5}x\\d{2,5}")) v.add("output_size", "The output size is invalid.");
        v.check();
        t.background = bg;
        t.floor = fl;
        t.logo = hasLogo ? logo : null;
        t.logoPosition = hasLogo ? (pos == null || pos == 0 ? 1 : pos) : null;
        t.plate = plate == null || plate == 0 ? null : plate;
        t.outputSize = size;
    }

    // ---------------------------------------------------------------- integrations

    private Object requestIntegration(Req r) {
        User u = selfUser(r, "userId");
        String type = str(r.body, "type");
        boolean known = type != null && store.integrations.stream().anyMatch(i -> i[0].equalsIgnoreCase(type));
        if (!known) new Errors().add("type", "The selected integration type is invalid.").check();
        store.companies.get(u.companyId).integrationRequests.add(type.toLowerCase());
        return ok("Integration request sent.");
    }

    private Object syderexShops(Req r) {
        User u = selfUser(r, "userId");
        if (!u.syderex) throw new ApiError(422, "Integration disabled", "Syderex is not enabled for this account.");
        List<JsonObject> shops = new ArrayList<>();
        for (Store.Shop s : store.shops) {
            List<JsonObject> vehicles = new ArrayList<>();
            for (Store.Vehicle x : s.vehicles)
                vehicles.add(o("brand", x.brand, "model", x.model, "regno", x.regno, "salescode", x.salescode,
                        "variant", x.variant, "vehicle_id", x.id));
            shops.add(o("syderex_shop_id", s.id, "shop_alias", s.alias, "shop_name", s.name, "vehicles", vehicles));
        }
        return ok("OK", "shops", shops);
    }

    private Order publishable(Req r, String integration, boolean enabled) {
        Order o = ownOrder(r, "id");
        if (!enabled) throw new ApiError(422, "Integration disabled", integration + " is not enabled for this account.");
        if (!o.status.equals(Store.APPROVED))
            throw new ApiError(422, "Invalid status", "Only approved orders can be published (order is " + o.status + ").");
        return o;
    }

    private void published(Order o, String type, String status, String message) {
        o.published.add(new Store.Published(type, System.currentTimeMillis() / 1000));
        o.integrationType = type;
        o.integrationStatus = status;
        o.integrationMessage = message;
    }

    private Object carwebSend(Req r) {
        Order o = publishable(r, "Carweb", r.user.carweb);
        o.carwebStatus = "transfered";
        published(o, "carweb", "transfered", "Sent to Carweb");
        return ok("Order sent to Carweb.");
    }

    private Object integrationSend(Req r) {
        String type = r.p("type").toLowerCase();
        switch (type) {
            case "syderex": {
                Order o = publishable(r, "Syderex", r.user.syderex);
                Integer shopId = integer(r.body, "shop_id"), vehicleId = integer(r.body, "vehicle_id");
                Errors v = new Errors();
                Store.Shop shop = null;
                for (Store.Shop s : store.shops) if (shopId != null && s.id == shopId) shop = s;
                if (shop == null) v.add("shop_id", "The selected shop is invalid.");
                else if (vehicleId == null || shop.vehicles.stream().noneMatch(x -> x.id == vehicleId))
                    v.add("vehicle_id", "The selected vehicle is invalid for this shop.");
                v.check();
                published(o, "syderex", "sent", "Sent to " + shop.name);
                return ok("Order sent to Syderex.");
            }
            case "wayke":
            case "drive": {
                boolean enabled = type.equals("wayke") ? r.user.wayke : r.user.drive;
                Order o = publishable(r, type.equals("wayke") ? "Wayke" : "Drive", enabled);
                if (str(r.body, "vehicle_id") == null) new Errors().add("vehicle_id", "The vehicle id field is required.").check();
                published(o, type, "sent", "Vehicle " + str(r.body, "vehicle_id"));
                return ok("Vehicle information sent.");
            }
            case "carweb":
                return carwebSend(r);
            default:
                throw notFound("Integration");
        }
    }

    // ---------------------------------------------------------------- images

    private Object png(Req r) {
        String file = r.p("file");
        if (!file.endsWith(".png") || file.length() <= 4) throw notFound("Image");
        String name = file.substring(0, file.length() - 4);
        byte[] bytes = pngCache.computeIfAbsent(name, ApiStandIn::drawPng);
        return new Raw("image/png", bytes);
    }

    /** Small solid-colour PNG; the colour is derived from the name, "_thumb" names are smaller. */
    static byte[] drawPng(String name) {
        boolean thumb = name.endsWith("_thumb");
        String base = thumb ? name.substring(0, name.length() - 6) : name;
        int w = thumb ? 64 : 160, h = thumb ? 48 : 120;
        float hue = (base.hashCode() & 0xffff) / 65535f;
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.getHSBColor(hue, 0.45f, 0.85f));
        g.fillRect(0, 0, w, h);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}

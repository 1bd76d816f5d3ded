package com.lordaza.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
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
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Base64;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

/**
 * The backend replacement: the real server can't be had, so this small HTTP server on a loopback
 * port answers each request the app makes. It keeps its data in memory, seeded from
 * stubs/backend/data.json, so that what the app writes it later reads back. A request is routed by
 * the "tag" field the app sends first; it must carry the API key and the user's credentials.
 */
public class Backend {
    public static final String DATA_FILE = "stubs/backend/data.json";
    // Requests made before anyone has signed in: the API key is enough.
    private static final Set<String> OPEN_TAGS = Set.of("guest_registration", "get_login_new", "verify_guest_otp");
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");

    private final HttpServer server;
    public final Map<String, Function<Map<String, String>, JsonObject>> handlers = new HashMap<>();
    public final JsonObject data;
    // The day the server takes as today; the seed's dates count back from it.
    public LocalDate today = LocalDate.now();
    // The last id given to something added; each new one is unique, even after a delete.
    private int lastId = 1000;

    public Backend(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        // The seed's file and page links point at this server.
        data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(DATA_FILE)), StandardCharsets.UTF_8)
                .replace("{base_url}", url())).getAsJsonObject();
        server.createContext("/", this::handle);
        new NoticeHandlers(this).register(handlers);
        new ListHandlers(this).register(handlers);
        new EventHandlers(this).register(handlers);
        new BillHandlers(this).register(handlers);
        new MemberHandlers(this).register(handlers);
        new CommunityHandlers(this).register(handlers);
        new ChatHandlers().register(handlers);
        server.start();
    }

    synchronized String newId() {
        return String.valueOf(++lastId);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        if (exchange.getRequestMethod().equals("GET")) {
            serveFile(exchange);
            return;
        }
        byte[] request = exchange.getRequestBody().readAllBytes();
        if (exchange.getRequestURI().getPath().equals("/fcm/send")) {
            push(exchange, request);
            return;
        }
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        Map<String, String> form = contentType != null && contentType.startsWith("multipart/form-data")
                ? parseMultipart(request, contentType.substring(contentType.indexOf("boundary=") + 9))
                : parseForm(new String(request, StandardCharsets.UTF_8));
        JsonObject user = authenticate(exchange);
        if (user == null && OPEN_TAGS.contains(form.get("tag")) && keyMatches(exchange)) user = new JsonObject();
        JsonObject answer;
        int code = 200;
        if (user == null) {
            code = 401;
            answer = status("401", "Unauthorized");
        } else if (!handlers.containsKey(form.get("tag"))) {
            code = 404;
            answer = status("404", "Unknown request " + form.get("tag"));
        } else {
            if (user.has("user_id")) form.put("auth_user_id", user.get("user_id").getAsString());
            synchronized (data) {
                answer = handlers.get(form.get("tag")).apply(form);
            }
        }
        byte[] body = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private boolean keyMatches(HttpExchange exchange) {
        return data.get("api_key").getAsString().equals(exchange.getRequestHeaders().getFirst("key"));
    }

    // The user whose key and password the request carries, or null.
    private JsonObject authenticate(HttpExchange exchange) {
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        if (!keyMatches(exchange) || auth == null || !auth.startsWith("Basic ")) return null;
        String[] credentials = new String(Base64.getDecoder().decode(auth.substring(6)), StandardCharsets.UTF_8).split(":", 2);
        for (JsonElement element : data.getAsJsonArray("users")) {
            JsonObject user = element.getAsJsonObject();
            if (user.get("user_id").getAsString().equals(credentials[0]) && credentials.length == 2
                    && password(user).equals(credentials[1])) return user;
        }
        return null;
    }

    // The password the app derives for a user: SHA-256 of society, user and mobile, in hex.
    static String password(JsonObject user) {
        String plain = user.get("society_id").getAsString() + ":" + user.get("user_id").getAsString() + ":" + user.get("mobile").getAsString();
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(plain.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format(Locale.US, "%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public JsonObject user(String userId) {
        for (JsonElement element : data.getAsJsonArray("users")) {
            if (element.getAsJsonObject().get("user_id").getAsString().equals(userId)) return element.getAsJsonObject();
        }
        return null;
    }

    // The day a seeded record dates from: "date", or "days_ago" counted back from today.
    public LocalDate dateOf(JsonObject record) {
        if (record.has("date")) return LocalDate.parse(record.get("date").getAsString(), DAY);
        return today.minusDays(record.get("days_ago").getAsLong());
    }

    public static JsonObject status(String status, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        answer.addProperty("message", message);
        return answer;
    }

    public static JsonArray array(JsonObject object, String name) {
        if (!object.has(name)) object.add(name, new JsonArray());
        return object.getAsJsonArray(name);
    }

    // The push service's stand-in: the message is kept, as sent to its token.
    private void push(HttpExchange exchange, byte[] request) throws IOException {
        synchronized (data) {
            array(data, "pushes").add(JsonParser.parseString(new String(request, StandardCharsets.UTF_8)));
        }
        byte[] body = "{\"success\":1}".getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    // Uploaded files, by the path under which they are served.
    public final Map<String, byte[]> files = new HashMap<>();

    private void serveFile(HttpExchange exchange) throws IOException {
        byte[] file = files.get(exchange.getRequestURI().getPath());
        exchange.sendResponseHeaders(file == null ? 404 : 200, file == null ? -1 : file.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (file != null) out.write(file);
        }
    }

    // The text parts as fields; each file part is kept and its field holds the URL it is served at.
    private Map<String, String> parseMultipart(byte[] body, String boundary) {
        Map<String, String> form = new HashMap<>();
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) continue;
            String headers = part.substring(0, headerEnd);
            String content = part.substring(headerEnd + 4, Math.max(headerEnd + 4, part.length() - 2));
            String name = headerValue(headers, "name");
            String fileName = headerValue(headers, "filename");
            // Repeated parts of a list ("vehicle_type[]") are numbered: vehicle_type[0], [1], ...
            for (int i = 0; name.endsWith("[]") || form.containsKey(name); i++) {
                name = name.replaceAll("\\[\\d*]$", "") + "[" + i + "]";
            }
            if (fileName == null) {
                form.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            } else {
                String path = "/files/" + (files.size() + 1) + "_" + fileName;
                files.put(path, content.getBytes(StandardCharsets.ISO_8859_1));
                form.put(name, url().replaceAll("/$", "") + path);
            }
        }
        return form;
    }

    private static String headerValue(String headers, String key) {
        int at = headers.indexOf(" " + key + "=\"");
        if (at < 0) at = headers.indexOf(";" + key + "=\"");
        if (at < 0) return null;
        int start = at + key.length() + 3;
        return headers.substring(start, headers.indexOf('"', start));
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            form.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return form;
    }

    /**
     * Starts the backend on the given port (8080 when none is given) until the process is ended.
     */
    public static void main(String[] args) throws IOException {
        Backend backend = new Backend(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend at " + backend.url());
    }
}

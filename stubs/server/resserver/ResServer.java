package resserver;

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
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Replacement for the maker's resource server (it can't be had): serves the tags of data.json,
 * their resources paged, a search over names, and placeholder images, on a loopback port.
 * Run: java resserver.ResServer [port]
 */
public class ResServer {

    private static final Path DIR = Paths.get(System.getProperty("stk.server.dir", "stubs/server"));
    private final Map<String, JsonObject> mTags = new LinkedHashMap<>();

    public static HttpServer start(int port) throws IOException {
        ResServer res = new ResServer();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", res::handle);
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("http://127.0.0.1:" + server.getAddress().getPort());
    }

    private ResServer() throws IOException {
        JsonObject data = new JsonParser().parse(Files.readString(DIR.resolve("data.json"))).getAsJsonObject();
        for (JsonElement tag : data.getAsJsonArray("tags")) {
            mTags.put(tag.getAsJsonObject().get("hashid").getAsString(), tag.getAsJsonObject());
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        String origin = "http://" + ex.getRequestHeaders().getFirst("Host");
        try {
            if (path.startsWith("/img/")) {
                boolean gif = path.endsWith(".gif");
                send(ex, 200, gif ? "image/gif" : "image/png", Files.readAllBytes(DIR.resolve(gif ? "img.gif" : "img.png")));
                return;
            }
            if (!path.startsWith("/api/")) {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            String[] parts = path.split("/");
            String op = parts.length > 3 ? parts[3] : "";
            String hash = parts.length > 4 ? parts[4] : q.get("hashid");
            int page = Integer.parseInt(q.getOrDefault("page", "1"));
            int size = Integer.parseInt(q.getOrDefault("pageSize", "10"));
            JsonElement data;
            if (path.startsWith("/api/resource/search")) {
                data = search(origin, q.getOrDefault("keyword", ""), page, size);
            } else if (!mTags.containsKey(hash)) {
                json(ex, 1, "unknown tag: " + hash, null);
                return;
            } else if (op.equals("getChildTagList") || op.equals("getChildTagResourceList")) {
                data = children(origin, hash);
            } else {
                JsonArray items = page(items(origin, hash), page, size);
                if (parts.length > 4) {
                    data = items;
                } else {
                    JsonObject wrapped = new JsonObject();
                    wrapped.add("list", items);
                    data = wrapped;
                }
            }
            json(ex, 0, "success", data);
        } catch (RuntimeException e) {
            json(ex, 2, "bad request: " + e, null);
        }
    }

    private JsonArray children(String origin, String hash) {
        JsonArray out = new JsonArray();
        JsonArray children = mTags.get(hash).getAsJsonArray("children");
        if (children != null) {
            for (JsonElement child : children) {
                JsonObject tag = mTags.get(child.getAsString());
                JsonObject bean = new JsonObject();
                bean.addProperty("name", tag.get("name").getAsString());
                bean.addProperty("hashid", child.getAsString());
                bean.addProperty("url", imageUrl(origin, child.getAsString(), 0));
                out.add(bean);
            }
        }
        return out;
    }

    /** On the address the request came to; every tenth item of a tag is an animated GIF. */
    private static String imageUrl(String origin, String hash, int i) {
        return origin + "/img/" + hash + "_" + i + (i % 10 == 9 ? ".gif" : ".jpg");
    }

    private JsonArray items(String origin, String hash) {
        JsonObject tag = mTags.get(hash);
        JsonArray out = new JsonArray();
        int count = tag.has("items") ? tag.get("items").getAsInt() : 0;
        for (int i = 0; i < count; i++) {
            JsonObject item = new JsonObject();
            String url = imageUrl(origin, hash, i);
            item.addProperty("name", tag.get("name").getAsString() + " " + (i + 1));
            item.addProperty("url", url);
            item.addProperty("thumbUrl", url);
            item.addProperty("read_url", url);
            out.add(item);
        }
        return out;
    }

    private JsonArray search(String origin, String keyword, int page, int size) {
        JsonArray found = new JsonArray();
        String key = keyword.toLowerCase(Locale.ROOT);
        for (String hash : mTags.keySet()) {
            for (JsonElement item : items(origin, hash)) {
                if (!key.isEmpty() && item.getAsJsonObject().get("name").getAsString().toLowerCase(Locale.ROOT).contains(key)) {
                    found.add(item);
                }
            }
        }
        return page(found, page, size);
    }

    private static JsonArray page(JsonArray all, int page, int size) {
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * size; i >= 0 && i < Math.min(all.size(), page * size); i++) {
            out.add(all.get(i));
        }
        return out;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    q.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return q;
    }

    private static void json(HttpExchange ex, int code, String message, JsonElement data) throws IOException {
        JsonObject ret = new JsonObject();
        ret.addProperty("code", code);
        ret.addProperty("message", message);
        ret.add("data", data);
        send(ex, 200, "application/json; charset=utf-8", new Gson().toJson(ret).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}

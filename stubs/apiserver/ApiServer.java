package apiserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the app's API server (CategoryRemoteDao), which cannot be had here. It serves the
 * categories and images listed in data.json of its folder, and the image files of images/:
 *   GET /categories?name=N       {"data":[{"id":1,"name":"N"}]}, the categories named N (case ignored)
 *   GET /categories/{id}?page=P  {"data":[{"path":...,"created_at_timestamp":...}]}, pageSize images
 *                                a page from page 1, an empty list past the end, 404 for an unknown id
 *   GET /images/{file}           the image file; an image's path is its link on this server
 * Run: mvn -q compile exec:java -Dexec.mainClass=apiserver.ApiServer [-Dexec.args="port folder"]
 * (port 8089 and folder stubs/apiserver by default, as the app's api_base_url expects).
 */
public class ApiServer {
    private final HttpServer server;
    private final File folder;
    private final JsonObject data;

    public ApiServer(int port, File folder) throws IOException {
        this.folder = folder;
        try (Reader reader = Files.newBufferedReader(new File(folder, "data.json").toPath(), StandardCharsets.UTF_8)) {
            data = new Gson().fromJson(reader, JsonObject.class);
        }
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", this::handle);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String[] parts = exchange.getRequestURI().getPath().split("/");
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        if (parts.length == 2 && parts[1].equals("categories")) {
            JsonArray found = new JsonArray();
            for (JsonElement category : data.getAsJsonArray("categories")) {
                String name = category.getAsJsonObject().get("name").getAsString();
                if (name.equalsIgnoreCase(query.getOrDefault("name", ""))) {
                    JsonObject answer = new JsonObject();
                    answer.add("id", category.getAsJsonObject().get("id"));
                    answer.addProperty("name", name);
                    found.add(answer);
                }
            }
            sendData(exchange, found);
        } else if (parts.length == 3 && parts[1].equals("categories")) {
            JsonObject category = findCategory(parts[2]);
            if (category == null) {
                send(exchange, 404, "application/json", "{\"message\":\"unknown category\"}".getBytes(StandardCharsets.UTF_8));
                return;
            }
            int pageSize = data.get("pageSize").getAsInt();
            int page = Integer.parseInt(query.getOrDefault("page", "1"));
            JsonArray images = category.getAsJsonArray("images");
            JsonArray pageImages = new JsonArray();
            for (int i = Math.max(0, (page - 1) * pageSize); page > 0 && i < Math.min(images.size(), page * pageSize); i++) {
                JsonObject image = images.get(i).getAsJsonObject();
                JsonObject answer = new JsonObject();
                answer.addProperty("path", "http://" + exchange.getRequestHeaders().getFirst("Host") + "/images/" + image.get("file").getAsString());
                answer.add("created_at_timestamp", image.get("created_at_timestamp"));
                pageImages.add(answer);
            }
            sendData(exchange, pageImages);
        } else if (parts.length == 3 && parts[1].equals("images") && new File(folder, "images/" + parts[2]).isFile()) {
            send(exchange, 200, "image/png", Files.readAllBytes(new File(folder, "images/" + parts[2]).toPath()));
        } else {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    private JsonObject findCategory(String id) {
        for (JsonElement category : data.getAsJsonArray("categories")) {
            if (category.getAsJsonObject().get("id").getAsString().equals(id)) {
                return category.getAsJsonObject();
            }
        }
        return null;
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery == null) return query;
        for (String pair : rawQuery.split("&")) {
            String[] keyValue = pair.split("=", 2);
            query.put(URLDecoder.decode(keyValue[0], StandardCharsets.UTF_8),
                    keyValue.length > 1 ? URLDecoder.decode(keyValue[1], StandardCharsets.UTF_8) : "");
        }
        return query;
    }

    private static void sendData(HttpExchange exchange, JsonArray payload) throws IOException {
        JsonObject answer = new JsonObject();
        answer.add("data", payload);
        send(exchange, 200, "application/json", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        File folder = new File(args.length > 1 ? args[1] : "stubs/apiserver");
        new ApiServer(port, folder).start();
        System.out.println("API server on http://localhost:" + port + "/");
    }
}

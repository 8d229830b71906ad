// Stand-in for the PIN code service: answers the app's JSON paths from its data file (pindata.json).
package pinserver;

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
import java.util.Locale;
import java.util.Map;

/**
 * Paths: "states-india", "pincode/PIN", "STATE", "STATE/DISTRICT" (paged by page=N, searched by
 * s=q) and "STATE/DISTRICT/OFFICE", with spaces of names written as underscores; an empty STATE
 * stands for the district's own. Unknown paths get 404.
 */
public final class PinCodeServer {
    /** The service's paths sit under this prefix, so that a path the app begins with "/" stays a path. */
    private static final String PREFIX = "/pin/";
    private final JsonObject data;
    private final HttpServer server;

    /** Listens on the loopback address; port 0 picks a free port. */
    public PinCodeServer(int port, Path dataFile) throws IOException {
        data = JsonParser.parseString(Files.readString(dataFile)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(PREFIX, this::handle);
        server.start();
    }

    /** The base URL that JsonFetcher's setting pin.server.url takes. */
    public String url() {
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + PREFIX;
    }

    public void stop() {
        server.stop(0);
    }

    /** Args: [port, default 8765] [data file, default stubs/pinserver/pindata.json]. */
    public static void main(String[] args) throws IOException {
        PinCodeServer server = new PinCodeServer(args.length > 0 ? Integer.parseInt(args[0]) : 8765,
                Paths.get(args.length > 1 ? args[1] : "stubs/pinserver/pindata.json"));
        System.out.println("PIN code server at " + server.url());
    }

    private void handle(HttpExchange exchange) throws IOException {
        String target = exchange.getRequestURI().toString();
        int queryStart = target.indexOf('?') < 0 ? target.length() : target.indexOf('?');
        Map<String, String> query = new HashMap<>();
        for (String pair : target.substring(Math.min(queryStart + 1, target.length())).split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        JsonObject answer = answer(target.substring(PREFIX.length(), queryStart).split("/", -1), query);
        byte[] body = (answer == null ? "{}" : answer.toString()).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(answer == null ? 404 : 200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private JsonObject answer(String[] path, Map<String, String> query) {
        JsonObject answer = new JsonObject();
        JsonArray rows = new JsonArray();
        if (path.length == 1 && path[0].equals("states-india")) {
            for (JsonElement state : data.getAsJsonArray("states")) {
                JsonObject row = new JsonObject();
                for (String key : new String[]{"name", "short_name", "slug"}) {
                    row.add(key, state.getAsJsonObject().get(key));
                }
                rows.add(row);
            }
        } else if (path.length == 2 && path[0].equals("pincode")) {
            for (JsonElement state : data.getAsJsonArray("states")) {
                for (JsonElement district : state.getAsJsonObject().getAsJsonArray("districts")) {
                    for (JsonElement office : district.getAsJsonObject().getAsJsonArray("offices")) {
                        if (office.getAsJsonObject().get("pincode").getAsString().equals(path[1])) {
                            rows.add(office(district.getAsJsonObject(), office.getAsJsonObject()));
                        }
                    }
                }
            }
        } else {
            JsonObject state = null;
            for (JsonElement item : data.getAsJsonArray("states")) {
                // An empty state (the app's paths from a pincode answer, "/District/...") takes the district's state.
                if (path[0].isEmpty() ? path.length > 1 && find(item.getAsJsonObject().getAsJsonArray("districts"), path[1]) != null
                        : slug(item.getAsJsonObject().get("slug").getAsString()).equals(path[0])) {
                    state = item.getAsJsonObject();
                }
            }
            if (state == null || path.length > 3) {
                return null;
            }
            JsonObject stateRow = new JsonObject();
            stateRow.add("name", state.get("name"));
            stateRow.add("slug", state.get("slug"));
            answer.add("state", stateRow);
            if (path.length == 1) {
                for (JsonElement district : state.getAsJsonArray("districts")) {
                    JsonObject row = new JsonObject();
                    row.add("districtname", district.getAsJsonObject().get("name"));
                    rows.add(row);
                }
            } else {
                JsonObject district = find(state.getAsJsonArray("districts"), path[1]);
                if (district == null) {
                    return null;
                }
                String search = query.getOrDefault("s", "").toLowerCase(Locale.ROOT);
                for (JsonElement office : district.getAsJsonArray("offices")) {
                    String name = office.getAsJsonObject().get("officename").getAsString();
                    if (path.length == 3 ? slug(name).equals(path[2]) : name.toLowerCase(Locale.ROOT).contains(search)) {
                        rows.add(office(district, office.getAsJsonObject()));
                    }
                }
                if (path.length == 2) {
                    return page(rows, query.containsKey("page") ? Integer.parseInt(query.get("page")) : 1);
                }
            }
        }
        answer.add("data", rows);
        return answer;
    }

    /** One page of the rows: {"data": {"current_page", "last_page", "data": [...]}}. */
    private JsonObject page(JsonArray rows, int page) {
        int size = data.get("page_size").getAsInt();
        JsonArray pageRows = new JsonArray();
        for (int i = (page - 1) * size; i >= 0 && i < rows.size() && i < page * size; i++) {
            pageRows.add(rows.get(i));
        }
        JsonObject paged = new JsonObject();
        paged.addProperty("current_page", page);
        paged.addProperty("last_page", Math.max(1, (rows.size() + size - 1) / size));
        paged.add("data", pageRows);
        JsonObject answer = new JsonObject();
        answer.add("data", paged);
        return answer;
    }

    /** The office with its district's defaults and its district name. */
    private static JsonObject office(JsonObject district, JsonObject office) {
        JsonObject row = district.getAsJsonObject("defaults").deepCopy();
        office.entrySet().forEach(entry -> row.add(entry.getKey(), entry.getValue()));
        row.add("districtname", district.get("name"));
        return row;
    }

    private static JsonObject find(JsonArray items, String pathSegment) {
        for (JsonElement item : items) {
            if (slug(item.getAsJsonObject().get("name").getAsString()).equals(pathSegment)) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    private static String slug(String name) {
        return name.replace(" ", "_");
    }
}

// Stand-in for the weather service: answers GET /data/2.5/weather?lat=&lon=&units= from the
// readings of the nearest place in a data file (places.csv), in metric or imperial units.
package weatherserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class WeatherServer {
    /** Places farther than this from the asked point are not answered for. */
    static final double MAX_KM = 100;

    private final List<String[]> places = new ArrayList<>();

    private WeatherServer(Path data) throws IOException {
        for (String line : Files.readAllLines(data, StandardCharsets.UTF_8)) {
            if (!line.isBlank() && !line.startsWith("#")) {
                places.add(line.split(","));
            }
        }
    }

    /** Starts the server on 127.0.0.1 at the port (0: any free port). */
    public static HttpServer start(int port, Path data) throws IOException {
        WeatherServer weather = new WeatherServer(data);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/data/2.5/weather", weather::handle);
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path data = Paths.get(args.length > 1 ? args[1] : "stubs/weatherserver/places.csv");
        HttpServer server = start(port, data);
        System.out.println("Weather server on 127.0.0.1:" + server.getAddress().getPort());
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        double lat;
        double lon;
        try {
            lat = Double.parseDouble(query.get("lat"));
            lon = Double.parseDouble(query.get("lon"));
        } catch (RuntimeException e) {
            send(exchange, 400, "{\"cod\":\"400\",\"message\":\"wrong latitude or longitude\"}");
            return;
        }
        String[] place = null;
        double best = MAX_KM;
        for (String[] p : places) {
            double km = distanceKm(lat, lon, Double.parseDouble(p[1]), Double.parseDouble(p[2]));
            if (km <= best) {
                best = km;
                place = p;
            }
        }
        if (place == null) {
            send(exchange, 404, "{\"cod\":\"404\",\"message\":\"city not found\"}");
            return;
        }
        boolean imperial = "imperial".equals(query.get("units"));
        double temp = Double.parseDouble(place[3]);
        double wind = Double.parseDouble(place[6]);
        if (imperial) {
            temp = temp * 9 / 5 + 32;
            wind = wind * 3600 / 1609.344;
        }
        long sunrise = todayAt(place[10]);
        long sunset = todayAt(place[11]);
        if (sunset < sunrise) {
            sunset += 86400;
        }
        send(exchange, 200, String.format(Locale.ROOT,
                "{\"weather\":[{\"id\":%s,\"description\":\"%s\"}],\"main\":{\"temp\":%.2f,\"pressure\":%s,"
                        + "\"humidity\":%s},\"wind\":{\"speed\":%.2f},\"clouds\":{\"all\":%s},\"dt\":%d,"
                        + "\"sys\":{\"sunrise\":%d,\"sunset\":%d}}",
                place[4], place[5], temp, place[8], place[7], wind, place[9],
                System.currentTimeMillis() / 1000, sunrise, sunset));
    }

    private static long todayAt(String utcTime) {
        return LocalDate.now(ZoneOffset.UTC).atTime(LocalTime.parse(utcTime)).toEpochSecond(ZoneOffset.UTC);
    }

    private static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 12742 * Math.asin(Math.sqrt(a));
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}

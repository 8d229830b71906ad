// Stand-in for the weather service: answers GET /data/2.5/weather?lat=&lon=&units= from the
// readings of the nearest place in a data file (places.csv), in metric or imperial units. It is
// served over HTTPS (the certificate of stubs/ratesserver/rates.p12) behind an HTTP proxy that
// tunnels CONNECT requests to it, so the app's https URL reaches it through https.proxyHost/Port.
package weatherserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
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

import ratesserver.RatesServer;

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

    /** Starts the service and its proxy on 127.0.0.1, the proxy at the port (0: any free port); closing the proxy stops both. */
    public static ServerSocket start(int port, Path data) throws Exception {
        WeatherServer weather = new WeatherServer(data);
        HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(RatesServer.serverContext(RatesServer.DIR)));
        server.createContext("/data/2.5/weather", weather::handle);
        server.start();
        ServerSocket proxy = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(() -> {
            try {
                while (true) {
                    Socket client = proxy.accept();
                    new Thread(() -> tunnel(client, server.getAddress())).start();
                }
            } catch (IOException closed) {
                server.stop(0);
            }
        });
        accept.setDaemon(true);
        accept.start();
        return proxy;
    }

    /** Reads the head of a CONNECT request, answers 200 and then copies bytes both ways until the service closes. */
    private static void tunnel(Socket client, InetSocketAddress service) {
        try (Socket c = client; Socket upstream = new Socket(service.getAddress(), service.getPort())) {
            InputStream in = c.getInputStream();
            StringBuilder head = new StringBuilder();
            while (!head.toString().endsWith("\r\n\r\n")) {
                int b = in.read();
                if (b < 0) {
                    return;
                }
                head.append((char) b);
            }
            c.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            Thread up = new Thread(() -> {
                try {
                    in.transferTo(upstream.getOutputStream());
                    upstream.shutdownOutput();
                } catch (IOException ignored) {
                    // the other direction closes both sockets
                }
            });
            up.start();
            upstream.getInputStream().transferTo(c.getOutputStream());
        } catch (IOException e) {
            // the client or the service went away
        }
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path data = Paths.get(args.length > 1 ? args[1] : "stubs/weatherserver/places.csv");
        ServerSocket proxy = start(port, data);
        System.out.println("Weather proxy on 127.0.0.1:" + proxy.getLocalPort() + " (https.proxyHost/Port; clients trust "
                + RatesServer.DIR + "/rates.p12, password ratesstub)");
    }

    private void handle(HttpExchange exchange) throws IOException {
        // No API key is read here; the real weather service refuses a request without a valid one.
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
            // The real service answers for any valid coordinates, while here a point farther than
            // MAX_KM from every listed place gets 404.
            if (km <= best) {
                best = km;
                place = p;
            }
        }
        if (place == null) {
            send(exchange, 404, "{\"cod\":\"404\",\"message\":\"city not found\"}");
            return;
        }
        // Anything but imperial is read as metric here, unlike the real service, which answers in
        // kelvin when units is left out.
        boolean imperial = "imperial".equals(query.get("units"));
        double temp = Double.parseDouble(place[3]);
        double wind = Double.parseDouble(place[6]);
        if (imperial) {
            temp = temp * 9 / 5 + 32;
            wind = wind * 3600 / 1609.344;
        }
        // Sunrise and sunset are the place's fixed UTC times set on today's UTC date, not worked
        // out for the date and point as the real service does.
        long sunrise = todayAt(place[10]);
        long sunset = todayAt(place[11]);
        if (sunset < sunrise) {
            sunset += 86400;
        }
        // Only these fields are sent; the real answer also carries the place's name, its
        // coordinates and more.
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

// Stand-in for the currency rates service: an HTTPS server on the loopback (self-signed
// certificate in rates.p12) answering login, currency names and quotes from rates.csv.
package ratesserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.MathContext;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public final class RatesServer {
    public static final int PORT = 47443;
    public static final String DIR = "stubs/ratesserver";
    private static final char[] PASSWORD = "ratesstub".toCharArray();

    /** code -> {name, units per 1 EUR, quote time}. */
    private final Map<String, String[]> currencies = new LinkedHashMap<>();

    private RatesServer(Path data) throws IOException {
        for (String line : Files.readAllLines(data, StandardCharsets.UTF_8)) {
            if (!line.isBlank() && !line.startsWith("#")) {
                String[] fields = line.split(";");
                currencies.put(fields[0], new String[]{fields[1], fields[2], fields[3]});
            }
        }
    }

    /** Starts the server on 127.0.0.1:port with the data file and the keystore of dir. */
    public static HttpsServer start(int port, String dir) throws Exception {
        RatesServer rates = new RatesServer(Paths.get(dir, "rates.csv"));
        HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(serverContext(dir)));
        server.createContext("/auth/login", exchange -> reply(exchange, login()));
        server.createContext("/rates/currencies", exchange -> reply(exchange, rates.names()));
        server.createContext("/rates/quotes", exchange -> reply(exchange, rates.quotes(param(exchange, "symbols"), false)));
        server.createContext("/rates/pair", exchange -> reply(exchange, rates.quotes(param(exchange, "currencies"), true)));
        server.start();
        return server;
    }

    /** A TLS context that serves the keystore's certificate (for localhost and the weather stand-in's host). */
    public static SSLContext serverContext(String dir) throws Exception {
        KeyManagerFactory keys = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        keys.init(keyStore(dir), PASSWORD);
        SSLContext tls = SSLContext.getInstance("TLS", "SunJSSE");
        tls.init(keys.getKeyManagers(), null, null);
        return tls;
    }

    /** A TLS context that trusts the server's certificate, for the clients that call it. */
    public static SSLContext clientContext(String dir) throws Exception {
        TrustManagerFactory trust = TrustManagerFactory.getInstance("PKIX", "SunJSSE");
        trust.init(keyStore(dir));
        SSLContext tls = SSLContext.getInstance("TLS", "SunJSSE");
        tls.init(null, trust.getTrustManagers(), null);
        return tls;
    }

    private static KeyStore keyStore(String dir) throws Exception {
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(Paths.get(dir, "rates.p12"))) {
            store.load(in, PASSWORD);
        }
        return store;
    }

    /** A new token. */
    private static String login() {
        return "<Login><Security Key=\"" + UUID.randomUUID() + "\"/></Login>";
    }

    private String names() {
        StringBuilder xml = new StringBuilder("<Items>");
        currencies.forEach((code, fields) -> xml.append("<Item value=\"").append(code)
                .append("\" description=\"").append(escape(fields[0])).append("\"/>"));
        return xml.append("</Items>").toString();
    }

    /**
     * A quote for each known pair: "EURUSD EURGBP" (six letters each) or, for a single pair,
     * "USD GBP". The rate is the ratio of the two currencies' units per euro.
     */
    private String quotes(String symbols, boolean singlePair) {
        StringBuilder xml = new StringBuilder("<Quotes>");
        String[] tokens = symbols.trim().split("\\s+");
        if (singlePair) {
            tokens = tokens.length == 2 ? new String[]{tokens[0] + tokens[1]} : new String[0];
        }
        for (String pair : tokens) {
            String[] from = pair.length() == 6 ? currencies.get(pair.substring(0, 3)) : null;
            String[] to = pair.length() == 6 ? currencies.get(pair.substring(3)) : null;
            if (from != null && to != null) {
                BigDecimal rate = new BigDecimal(to[1]).divide(new BigDecimal(from[1]), MathContext.DECIMAL64);
                String time = from[2].compareTo(to[2]) > 0 ? from[2] : to[2];
                xml.append("<Symbol currencyFrom=\"").append(pair, 0, 3).append("\" currencyTo=\"")
                        .append(pair.substring(3)).append("\"/><Quote last=\"")
                        .append(rate.stripTrailingZeros().toPlainString()).append("\" dateTime=\"")
                        .append(time).append("\"/>");
            }
        }
        return xml.append("</Quotes>").toString();
    }

    private static String param(HttpExchange exchange, String name) {
        String query = exchange.getRequestURI().getRawQuery();
        for (String part : query == null ? new String[0] : query.split("&")) {
            if (part.startsWith(name + "=")) {
                return URLDecoder.decode(part.substring(name.length() + 1), StandardCharsets.UTF_8);
            }
        }
        return "";
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;");
    }

    /** Answers 200 with the XML document. */
    public static void reply(HttpExchange exchange, String xml) throws IOException {
        byte[] body = ("<?xml version=\"1.0\" encoding=\"utf-8\"?>" + xml).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** java -cp target/classes ratesserver.RatesServer [port [dir]] */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : PORT;
        String dir = args.length > 1 ? args[1] : DIR;
        start(port, dir);
        System.out.println("Rates server on https://localhost:" + port + "/ (clients trust " + dir
                + "/rates.p12, password ratesstub)");
    }
}

/*
 * Stand-in for the football data server the app calls (https://apifootball.com/api/). It serves
 * get_countries, get_events and get_standings from a JSON data file ({"countries": [...],
 * "events": [...], "standings": [...]}), read again on every request, to GET and POST alike.
 * Each answer is a JSON array, empty when nothing matches; a data file that can't be read gives
 * an error status.
 */
package apifootball;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public class FootballDataServer {

    private final HttpServer server;
    private final Path dataFile;

    /** Starts serving dataFile on the loopback address; port 0 takes a free port. */
    public FootballDataServer(int port, Path dataFile) throws IOException {
        this.dataFile = dataFile;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/", this::handle);
        server.start();
    }

    /** The address that replaces https://apifootball.com in the app's URLs. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        String body;
        try {
            body = answer(query(exchange.getRequestURI().getRawQuery())).toString();
        } catch (IOException | RuntimeException e) {
            status = 500;
            body = "{\"error\": \"" + e.getClass().getSimpleName() + "\"}";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonArray answer(Map<String, String> query) throws IOException {
        JsonObject data;
        try (Reader reader = Files.newBufferedReader(dataFile, StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        String action = String.valueOf(query.get("action"));
        JsonArray result = new JsonArray();
        if (action.equals("get_countries")) {
            result.addAll(data.getAsJsonArray("countries"));
        } else if (action.equals("get_events")) {
            for (JsonElement event : data.getAsJsonArray("events")) {
                JsonObject match = event.getAsJsonObject();
                String date = match.get("match_date").getAsString();
                if (matches(match, "country_id", query) && matches(match, "league_id", query)
                        && matches(match, "match_id", query)
                        && (!query.containsKey("from") || date.compareTo(query.get("from")) >= 0)
                        && (!query.containsKey("to") || date.compareTo(query.get("to")) <= 0)) {
                    result.add(match);
                }
            }
        } else if (action.equals("get_standings")) {
            for (JsonElement row : data.getAsJsonArray("standings")) {
                if (matches(row.getAsJsonObject(), "league_id", query)) {
                    result.add(row);
                }
            }
        }
        return result;
    }

    /** True when the query doesn't filter on key, or the record's key has the asked value. */
    private static boolean matches(JsonObject record, String key, Map<String, String> query) {
        return !query.containsKey(key) || (record.has(key) && record.get(key).getAsString().equals(query.get(key)));
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int equals = pair.indexOf('=');
                if (equals > 0) {
                    query.put(decode(pair.substring(0, equals)), decode(pair.substring(equals + 1)));
                }
            }
        }
        return query;
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the server on its own: FootballDataServer PORT DATA_FILE. */
    public static void main(String[] args) throws IOException {
        FootballDataServer server = new FootballDataServer(Integer.parseInt(args[0]), Paths.get(args[1]));
        System.out.println("Serving " + args[1] + " at " + server.url() + "/api/");
    }
}

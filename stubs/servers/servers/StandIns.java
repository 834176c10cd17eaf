package servers;

import app.speech.SpeechStandIn;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import appconfig.settings.AppConfig;

import kotlin.jvm.internal.Reflection;

/**
 * The app's outside servers, stood in for on this machine: one HTTP server on 127.0.0.1 that each
 * named stand-in adds its paths to, and the speech websocket. Each stand-in points the app's own
 * setting at itself (a remote-config key through the app's config store, or the field the code
 * keeps the address in), reads its data from stubs/servers/data and prints each request it answers.
 * Names: gif, stickers, tiles, config, transliteration, font, feedback, cricket, translation,
 * assistant, speech, themes; "all" starts every one.
 */
public final class StandIns implements AutoCloseable {
    public static final List<String> NAMES = Arrays.asList("gif", "stickers", "tiles", "config", "transliteration",
            "font", "feedback", "cricket", "translation", "assistant", "speech", "themes");
    /** The stand-ins' data, in the project folder (the working folder of a run). */
    public static final File DATA = new File("stubs/servers/data");

    public final HttpServer server;
    /** The HTTP server's address, e.g. http://127.0.0.1:40123. */
    public final String base;
    /** Each request, as "METHOD path?query". */
    public final List<String> asked = new CopyOnWriteArrayList<>();
    /** What each request sent in its body, by path. */
    public final Map<String, List<String>> bodies = new ConcurrentHashMap<>();
    public SpeechStandIn speech;

    private StandIns() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        server.start();
    }

    /** Starts the stand-ins named (comma separated, or "all") and points the app's settings at them. */
    public static StandIns start(String names) throws Exception {
        StandIns s = new StandIns();
        List<String> wanted = names.trim().equals("all") ? NAMES : Arrays.asList(names.split("\\s*,\\s*"));
        for (String name : wanted) {
            switch (name) {
                case "gif": GifApi.start(s); break;
                case "stickers": StickerApi.start(s); break;
                case "tiles": TilesApi.start(s); break;
                case "config": RemoteConfigApi.start(s); break;
                case "transliteration": TransliterationApi.start(s); break;
                case "font": EmojiFontHost.start(s); break;
                case "feedback": FeedbackApi.start(s); break;
                case "cricket": CricketScoreApi.start(s); break;
                case "translation": TranslationApi.start(s); break;
                case "assistant": WritingAssistantApi.start(s); break;
                case "speech": s.speech = SpeechStandIn.serve(); break;
                case "themes": ThemesHost.start(s); break;
                default: throw new IllegalArgumentException("no stand-in " + name + "; stand-ins: " + NAMES);
            }
        }
        System.out.println("stand-ins at " + s.base + ": " + wanted);
        return s;
    }

    @Override
    public void close() throws Exception {
        server.stop(0);
        if (speech != null) {
            speech.close();
        }
    }

    /** Stores the value under the remote-config key in the app's config store, as a fetched config would. */
    static void setting(String key, String value) {
        AppConfig.setValue(key, Reflection.getOrCreateKotlinClass(String.class), value);
    }

    /** The request's body as text, kept under its path. */
    String body(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            in.transferTo(out);
        }
        String body = out.toString(StandardCharsets.UTF_8);
        bodies.computeIfAbsent(exchange.getRequestURI().getPath(), k -> new CopyOnWriteArrayList<>()).add(body);
        return body;
    }

    /** Answers the request and prints one line for it: the stand-in, the request, what it answered. */
    void answer(HttpExchange exchange, String standIn, int code, String type, byte[] body, String said) throws IOException {
        String request = exchange.getRequestMethod() + " " + exchange.getRequestURI();
        asked.add(request);
        System.out.println("  stand-in " + standIn + ": " + request + " -> " + code + " " + said);
        exchange.getResponseHeaders().add("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    void json(HttpExchange exchange, String standIn, Object json, String said) throws IOException {
        answer(exchange, standIn, 200, "application/json; charset=UTF-8",
                json.toString().getBytes(StandardCharsets.UTF_8), said);
    }

    void file(HttpExchange exchange, String standIn, File file, String type) throws IOException {
        if (!file.isFile()) {
            answer(exchange, standIn, 404, "text/plain", new byte[0], "no file " + file.getName());
            return;
        }
        answer(exchange, standIn, 200, type, java.nio.file.Files.readAllBytes(file.toPath()), file.getName());
    }

    /** The query's (or a form body's) parameters, decoded. */
    static Map<String, String> params(String query) {
        Map<String, String> params = new LinkedHashMap<>();
        if (query == null) {
            return params;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    /** The words of a file name (its base name split at "-", "_" and spaces), lower case. */
    static List<String> words(String name) {
        String base = name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name;
        return Arrays.asList(base.toLowerCase(Locale.ROOT).split("[-_ ]+"));
    }

    /** True when every word of the query is a word of the file's name. */
    static boolean matches(String fileName, String query) {
        List<String> words = words(fileName);
        for (String word : query.toLowerCase(Locale.ROOT).trim().split("\\s+")) {
            if (!word.isEmpty() && !words.contains(word)) {
                return false;
            }
        }
        return true;
    }

    /** The files of the folder whose names end with the extension, by name. */
    static List<File> files(File folder, String extension) {
        List<File> found = new ArrayList<>();
        File[] all = folder.listFiles();
        if (all != null) {
            Arrays.sort(all);
            for (File f : all) {
                if (f.isFile() && f.getName().toLowerCase(Locale.ROOT).endsWith(extension)) {
                    found.add(f);
                }
            }
        }
        return found;
    }
}

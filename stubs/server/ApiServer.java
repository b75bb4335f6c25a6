// Stand-in for the app's API server (JDK only): routes by the key in the first path segment,
// serves a small data set, records the stat and registration posts, and serves media that it
// makes with ffmpeg into a cache folder when missing.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ApiServer {

    // The keys are the callers' own, used as they are.
    static final String TEMPLATES = "6D14A3C5D20BCED895981384C90714276EA32CD0A1071DC0AC8C76632324FAA54E6A8453BC3DF44EF445627C11CC44FB";
    static final String CATEGORIES = "6D14A3C5D20BCED895981384C90714276EA32CD0A1071DC0AC8C76632324FAA5F59FBCFEA56B757A4DED6CB92B6D1BD7";
    static final String STAT = "6D14A3C5D20BCED895981384C90714276EA32CD0A1071DC0AC8C76632324FAA53C104ABFC5A830E5EDF884CE0F986B7E";
    static final String REGISTER = "1BA4C5709677CA50D72DA414AD24B431DFBE09E94EF7D66A193D8A7A9D340CB7EB04D29847EF5AFDBDCAC0842B210470F53A7A1552CAD9FE9697793D3A89EFA31F5FFB6F989C8B89BFF03188CA3B6127";
    static final String MEDIA = "1BA4C5709677CA50D72DA414AD24B431963054202C8329A2177D8034F2CCDDBB6B6656882F7ACDAFAB38900D1D8E9A0D";
    static final String HOW_TO = "1BA4C5709677CA50D72DA414AD24B431963054202C8329A2177D8034F2CCDDBB361BCC6F069B9B466AEFFB569A76F196967AACDCE1E78DF45B729DE3168B5CF0";
    static final String VERSION = "version";
    static final String PRIVACY = "privacy";

    /** The form fields of each stat post (id, type), in arrival order. */
    public static final List<Map<String, String>> statPosts = new CopyOnWriteArrayList<>();
    /** The form fields of each device registration. */
    public static final List<Map<String, String>> registrations = new CopyOnWriteArrayList<>();
    /** What the update check answers. */
    public static volatile String latestVersion = "1.5";

    // id, name, image (a template directory whose banner shows the category)
    static final String[][] CATEGORY_DATA = {
            {"1", "Love", "heartbeat"},
            {"2", "Friendship", "friends"},
    };
    // id, name, directory, category id, views, downloads, shares, overlays, colour
    static final String[][] TEMPLATE_DATA = {
            {"1", "Rain", "rain", "1", "150", "42", "17", "2", "blue"},
            {"2", "Sunset", "sunset", "1", "90", "30", "8", "1", "orange"},
            {"3", "Heartbeat", "heartbeat", "1", "210", "64", "25", "2", "red"},
            {"4", "Friends", "friends", "2", "75", "20", "5", "1", "green"},
            {"5", "Journey", "journey", "2", "130", "33", "11", "2", "purple"},
    };

    /** Starts the server on the port given as the first argument. */
    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]));
    }

    /**
     * Makes the missing media, then serves on 127.0.0.1:port (0 picks a free port; the returned
     * server tells which). The media folder is the system property api.media.dir, by default
     * api-media in the temporary folder.
     */
    public static HttpServer start(int port) throws IOException {
        File media = new File(System.getProperty("api.media.dir", System.getProperty("java.io.tmpdir") + "/api-media"));
        makeMedia(media);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        server.createContext("/", exchange -> {
            try {
                handle(exchange, media, base);
            } finally {
                exchange.close();
            }
        });
        server.start();
        return server;
    }

    static void handle(HttpExchange exchange, File media, String base) throws IOException {
        String[] path = exchange.getRequestURI().getPath().substring(1).split("/", 2);
        String rest = path.length > 1 ? path[1] : "";
        switch (path[0]) {
            case TEMPLATES:
                send(exchange, "application/json", templatesJson().getBytes(StandardCharsets.UTF_8));
                break;
            case CATEGORIES:
                send(exchange, "application/json", categoriesJson(base).getBytes(StandardCharsets.UTF_8));
                break;
            case STAT:
                statPosts.add(readForm(exchange));
                send(exchange, "text/plain", "ok".getBytes(StandardCharsets.UTF_8));
                break;
            case REGISTER:
                registrations.add(readForm(exchange));
                send(exchange, "text/plain", "ok".getBytes(StandardCharsets.UTF_8));
                break;
            case MEDIA:
                File file = new File(media, rest);
                if (rest.matches("\\w+/(banner\\.jpg|sample\\.mp4|source\\.dat)") && file.isFile()) {
                    send(exchange, rest.endsWith(".jpg") ? "image/jpeg" : rest.endsWith(".mp4") ? "video/mp4" : "application/zip", Files.readAllBytes(file.toPath()));
                } else {
                    exchange.sendResponseHeaders(404, -1);
                }
                break;
            case HOW_TO:
                send(exchange, "video/mp4", Files.readAllBytes(new File(media, "howto.mp4").toPath()));
                break;
            case VERSION:
                send(exchange, "text/plain", latestVersion.getBytes(StandardCharsets.UTF_8));
                break;
            case PRIVACY:
                send(exchange, "text/html", "<html><body><h1>Privacy policy</h1><p>No data leaves this machine.</p></body></html>".getBytes(StandardCharsets.UTF_8));
                break;
            default:
                exchange.sendResponseHeaders(404, -1);
        }
    }

    /** Answers with the content length; a HEAD request gets the headers only. */
    static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        if (exchange.getRequestMethod().equals("HEAD")) {
            exchange.getResponseHeaders().set("Content-Length", String.valueOf(body.length));
            exchange.sendResponseHeaders(200, -1);
            return;
        }
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static Map<String, String> readForm(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            in.transferTo(body);
        }
        Map<String, String> form = new HashMap<>();
        for (String pair : body.toString("UTF-8").split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) {
                form.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
            }
        }
        return form;
    }

    static String templatesJson() {
        List<String> items = new ArrayList<>();
        for (String[] t : TEMPLATE_DATA) {
            String category = CATEGORY_DATA[Integer.parseInt(t[3]) - 1][1];
            items.add(object("id", t[0], "name", t[1], "push_name", t[1], "ref_url", "",
                    "view_cnt", t[4], "template_cnt", t[5], "share_cnt", t[6],
                    "dummyview_cnt", t[4], "dummytemplate_cnt", t[5], "dummyshare_cnt", t[6],
                    "directory", t[2], "mode", "1", "timeago", t[0] + " days ago",
                    "created_date", "2024-05-0" + t[0], "modify_date", "2024-05-0" + t[0], "isActive", "1",
                    "categoryid", t[3], "effectid", "0", "cate_name", category, "effect", "none"));
        }
        return "{\"data\":[" + String.join(",", items) + "]}";
    }

    static String categoriesJson(String base) {
        List<String> items = new ArrayList<>();
        for (String[] c : CATEGORY_DATA) {
            items.add(object("id", c[0], "category_name", c[1], "cateimg", base + MEDIA + "/" + c[2] + "/banner.jpg",
                    "order_cat", c[0], "isActive", "1"));
        }
        return "{\"data\":[" + String.join(",", items) + "],\"privacy_link\":\"" + base + PRIVACY
                + "/\",\"account_link\":\"" + base + PRIVACY + "/\"}";
    }

    /** A JSON object of string values from key, value pairs. */
    static String object(String... pairs) {
        List<String> fields = new ArrayList<>();
        for (int i = 0; i < pairs.length; i += 2) {
            fields.add("\"" + pairs[i] + "\":\"" + pairs[i + 1] + "\"");
        }
        return "{" + String.join(",", fields) + "}";
    }

    /**
     * Per template: banner.jpg, sample.mp4 and source.dat (a zip of source.mp4, overlay1.png and,
     * for two-overlay templates, overlay2.png); plus howto.mp4. Short 320x568 clips.
     */
    static void makeMedia(File media) throws IOException {
        File howTo = new File(media, "howto.mp4");
        if (!howTo.exists()) {
            media.mkdirs();
            clip(howTo, "testsrc");
        }
        for (String[] t : TEMPLATE_DATA) {
            File dir = new File(media, t[2]);
            File zip = new File(dir, "source.dat");
            if (zip.exists()) continue;
            dir.mkdirs();
            String colour = t[8];
            ffmpeg("-f", "lavfi", "-i", "color=c=" + colour + ":s=320x568", "-frames:v", "1", new File(dir, "banner.jpg").getPath());
            clip(new File(dir, "sample.mp4"), "testsrc");
            List<File> parts = new ArrayList<>();
            parts.add(clip(new File(dir, "source.mp4"), "testsrc2"));
            parts.add(overlay(new File(dir, "overlay1.png"), colour, 120, 448));
            if (t[7].equals("2")) {
                parts.add(overlay(new File(dir, "overlay2.png"), colour, 80, 0));
            }
            File partial = new File(dir, "source.part");
            try (ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(partial.toPath()))) {
                for (File part : parts) {
                    out.putNextEntry(new ZipEntry(part.getName()));
                    Files.copy(part.toPath(), out);
                    out.closeEntry();
                    part.delete();
                }
            }
            Files.move(partial.toPath(), zip.toPath());
        }
    }

    /** A 2 s video of the given test source with a tone. */
    static File clip(File file, String source) throws IOException {
        ffmpeg("-f", "lavfi", "-i", source + "=s=320x568:r=15:d=2", "-f", "lavfi", "-i", "sine=f=440:d=2",
                "-c:v", "libx264", "-pix_fmt", "yuv420p", "-c:a", "aac", "-shortest", file.getPath());
        return file;
    }

    /** A transparent 320x568 PNG with a half-opaque band of the given height at y. */
    static File overlay(File file, String colour, int height, int y) throws IOException {
        ffmpeg("-f", "lavfi", "-i", "color=c=" + colour + "@0.6:s=320x" + height + ",format=rgba,pad=320:568:0:" + y + ":color=black@0",
                "-frames:v", "1", file.getPath());
        return file;
    }

    static void ffmpeg(String... args) throws IOException {
        List<String> command = new ArrayList<>(List.of("ffmpeg", "-y", "-v", "error"));
        command.addAll(List.of(args));
        try {
            Process process = new ProcessBuilder(command).redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
            if (process.waitFor() != 0) throw new IOException("ffmpeg failed: " + command);
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
    }
}

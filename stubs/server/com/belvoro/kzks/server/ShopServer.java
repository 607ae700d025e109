/*
 * Stand-in for the shop app's backend (tenant 2065), which can't be had here. A small HTTP server on 127.0.0.1,
 * written from the app's callers (/work/shared/endpoints.md): every path the app posts to (forms, one multipart
 * upload) answered with the JSON its beans read (Endpoints), state in memory seeded from seed.json (Store), and the
 * files the app fetches by GET: pictures (/img/<name>.png, a solid colour made from the name), uploads (/upload/)
 * and the update APK (/download/). Nothing here reaches WeChat or Alipay.
 */
package com.belvoro.kzks.server;

import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

public class ShopServer {

    /** one request: its parameters (names looked up case-insensitively) and uploaded files */
    public static class Req {
        public final Map<String, String> params = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        public final List<Multipart.Part> files = new ArrayList<>();

        /** the parameter, "" when absent */
        public String p(String name) {
            String v = params.get(name);
            return v == null ? "" : v;
        }

        /** the parameter as an int, def when absent or not a number */
        public int i(String name, int def) {
            try {
                return Integer.parseInt(p(name).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    interface Endpoint {
        Object answer(Req r) throws Exception;
    }

    private final HttpServer http;
    private final ExecutorService pool;
    private final String base;
    private final Map<String, Endpoint> routes = new HashMap<>();
    private final Map<String, byte[]> pictures = new HashMap<>();
    private final Endpoints api;
    private Store store = Store.seed();
    /** endpoints (their last path part) that fail as a dropped network would, with HTTP 503; emptied by reset */
    public final Set<String> down = ConcurrentHashMap.newKeySet();

    private ShopServer(int port) throws IOException {
        System.setProperty("java.awt.headless", "true");
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        api = new Endpoints(this);
        api.register(routes);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "shop-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    public static void main(String[] args) {
        ShopServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(s.baseUrl());
    }

    /** binds 127.0.0.1 on port (0 = any free one) and starts serving the seed state */
    public static ShopServer start(int port) {
        try {
            return new ShopServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("cannot bind 127.0.0.1:" + port, e);
        }
    }

    public String baseUrl() {
        return base;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** back to the seed state */
    public synchronized void reset() {
        store = Store.seed();
        down.clear();
    }

    /** the current state (a new object after reset) */
    public synchronized Store store() {
        return store;
    }

    /** the last SMS code sent to that phone, null if none */
    public synchronized String lastCode(String phone) {
        return store.sentCodes.get(phone);
    }

    /** a picture or file reference as an absolute URL: a bare name is a generated picture /img/<name>.png */
    String url(String v) {
        if (v == null || v.isEmpty()) return "";
        if (v.startsWith("http")) return v;
        if (v.startsWith("/")) return base + v;
        return base + "/img/" + v + ".png";
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if ("GET".equals(ex.getRequestMethod()) && serveFile(ex, path)) return;
            Endpoint e = routes.get(path);
            if (e == null) {
                send(ex, 404, "text/plain; charset=utf-8", ("no such path " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (down.contains(path.substring(path.lastIndexOf('/') + 1))) {
                send(ex, 503, "text/plain; charset=utf-8", new byte[0]);
                return;
            }
            Req r = read(ex);
            Object answer;
            synchronized (this) {
                answer = e.answer(r);
            }
            String json = new GsonBuilder().disableHtmlEscaping().create().toJson(answer);
            send(ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private Req read(HttpExchange ex) throws IOException {
        Req r = new Req();
        parseForm(ex.getRequestURI().getRawQuery(), r);
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.toLowerCase().startsWith("multipart/form-data")) {
            for (Multipart.Part part : Multipart.parse(type, body)) {
                if (part.fileName != null) r.files.add(part);
                else r.params.put(part.name, new String(part.data, StandardCharsets.UTF_8));
            }
        } else {
            parseForm(new String(body, StandardCharsets.UTF_8), r);
        }
        return r;
    }

    private static void parseForm(String form, Req r) throws IOException {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            if (!k.isEmpty()) r.params.put(k, v);
        }
    }

    /** GET of a picture, an upload or the APK; false when the path is none of these */
    private boolean serveFile(HttpExchange ex, String path) throws IOException {
        if (path.startsWith("/img/") && path.endsWith(".png")) {
            send(ex, 200, "image/png", picture(path.substring(5, path.length() - 4)));
        } else if (path.startsWith("/upload/")) {
            byte[] data;
            synchronized (this) {
                data = store.files.get(path.substring(8));
            }
            if (data == null) send(ex, 404, "text/plain", new byte[0]);
            else send(ex, 200, path.endsWith(".png") ? "image/png" : "image/jpeg", data);
        } else if (path.startsWith("/download/") && path.endsWith(".apk")) {
            send(ex, 200, "application/vnd.android.package-archive", apk(path.substring(10)));
        } else {
            return false;
        }
        return true;
    }

    /** a 120x120 PNG in one colour that follows from the name */
    private synchronized byte[] picture(String name) throws IOException {
        byte[] png = pictures.get(name);
        if (png == null) {
            int h = name.hashCode();
            Color c = Color.getHSBColor((h & 0xff) / 255f, 0.45f + ((h >> 8) & 0x3f) / 255f, 0.75f + ((h >> 16) & 0x3f) / 400f);
            BufferedImage img = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < 120; y++) for (int x = 0; x < 120; x++) img.setRGB(x, y, c.getRGB());
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            png = out.toByteArray();
            pictures.put(name, png);
        }
        return png;
    }

    /** an APK-like zip naming the current version (no installable app) */
    private byte[] apk(String name) throws IOException {
        String version;
        synchronized (this) {
            version = store.version.versionNum;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
            zip.write(("<manifest package=\"com.belvoro.kzks\" android:versionName=\"" + version + "\"/>\n")
                    .getBytes(StandardCharsets.UTF_8));
            zip.putNextEntry(new ZipEntry("classes.dex"));
            byte[] filler = new byte[16 * 1024];
            for (int i = 0; i < filler.length; i++) filler[i] = (byte) (i * 31 + name.length());
            zip.write(filler);
        }
        return out.toByteArray();
    }

    public static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }
}

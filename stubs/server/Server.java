// Stand-in backend for the app's server (not part of the app): JDK HttpServer on loopback answering the app's /api calls.
package server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public final class Server {

    private static final Gson GSON = new Gson();

    public final Store store = new Store();
    private final HttpServer http;
    private final Map<String, Handler> exact = new ConcurrentHashMap<>();
    private final Map<String, Handler> prefixes = new ConcurrentHashMap<>();

    private Server(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "server");
            t.setDaemon(true);
            return t;
        }));
        http.createContext("/", this::serve);
    }

    /** Starts a server on 127.0.0.1 (port 0 = a free one) with every endpoint registered. */
    public static Server start(int port) {
        try {
            Server s = new Server(port);
            AccountApi.register(s);
            // Uploaded files are served back under /files/<name>.
            s.onPrefix("/files/", r -> new File(s.store.uploadDir(), new File(r.path).getName()));
            IndexApi.register(s);
            UseLawApi.register(s);
            MineListApi.register(s);
            MineApi.register(s);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** Absolute URL of a seed path (absolute ones pass through). */
    public String url(String path) {
        return path.startsWith("http") ? path : baseUrl() + path;
    }

    /** URL of a file in store.uploadDir(), which is served under /files/. */
    public String fileUrl(File f) {
        return baseUrl() + "/files/" + f.getName();
    }

    public void on(String path, Handler h) {
        exact.put(path, h);
    }

    public void onPrefix(String prefix, Handler h) {
        prefixes.put(prefix, h);
    }

    private Handler find(String path) {
        Handler h = exact.get(path);
        String best = null;
        if (h == null) {
            for (String p : prefixes.keySet()) {
                if (path.startsWith(p) && (best == null || p.length() > best.length())) {
                    best = p;
                }
            }
        }
        return h != null ? h : best == null ? null : prefixes.get(best);
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            Handler h = find(ex.getRequestURI().getPath());
            if (h == null) {
                send(ex, 404, "application/json; charset=utf-8", GSON.toJson(Api.map("code", 404, "msg", "接口不存在"))
                        .getBytes(StandardCharsets.UTF_8));
                return;
            }
            Object result;
            try {
                result = h.handle(new Req(ex, store));
            } catch (ApiError e) {
                result = Api.map("code", e.code, "msg", e.getMessage());
            }
            if (result instanceof File) {
                File f = (File) result;
                if (f.isFile()) {
                    send(ex, 200, "application/octet-stream", Files.readAllBytes(f.toPath()));
                } else {
                    send(ex, 404, "text/plain", new byte[0]);
                }
                return;
            }
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(result).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            System.out.println("[server] " + ex.getRequestURI() + " failed: " + e);
            e.printStackTrace(System.out);
            send(ex, 500, "application/json; charset=utf-8", GSON.toJson(Api.fail(String.valueOf(e.getMessage())))
                    .getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}

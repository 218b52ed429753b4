// Stands in for the app's backend (its JSON HTTP API, which can't be had here): answers the calls of
// com.selvavio.chaozhi.data.ApiClient from a JSON data file.
package apistub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A small HTTP server on 127.0.0.1 that computes every answer from its data and the request.
 *
 * <p>Data file (UTF-8 JSON; lists may be left out):
 * <pre>
 * {
 *   "users": [ {"phone": "13800000001", "password": "secret", "head_img_url": "http://…/a.png",
 *               "purchase": {"is_purchase": 1, "chat": [ {"chat_url": "http://…"} ]},
 *               "notify": {"teacher_unread": 1, "msg_unread": 2, "service_num": 3}} ],
 *   "banners": [ {"img": "http://…/b.png", "title": "…", "param": "http://…"} ],
 *   "splashs": [ {"img": "http://…/s.png", "title": "…", "param": ""} ],
 *   "subjects": [ {"id": 1, "name": "…",
 *                  "products": [ {"id": 7, "img": "…", "price": "0", "name": "…", "sub_name": "…", "review_num": 12} ],
 *                  "teachers": [ {"id": 3, "name": "…", "info": "…", "photo": "…"} ],
 *                  "news": [ {"id": 5, "img": "…", "ct": "2020-05-01", "title": "…", "subtitle": "…"} ]} ]
 * }
 * </pre>
 *
 * <p>Every answer is {"code": 0, "msg": "", "data": …}; a refusal has the HTTP status as its code and
 * status, and the reason in msg. Endpoints:
 * <ul>
 * <li>POST /login, body {"phone": …, "password": …}: a user with that phone and password gets
 *     {"token": …}, a new token kept in memory; otherwise 401.
 * <li>GET /user/info, header "token": that user's entry without password and notify; an unknown or
 *     missing token gets 401.
 * <li>GET /notify?type=…, header "token": that user's notify (type is not looked at); 401 as above.
 * <li>GET /home: {"banners": …, "splashs": …}.
 * <li>GET /subjects: [{"id": …, "name": …}] of every subject.
 * <li>GET /category?subject_id=N: {"products": …, "teachers": …} of subject N (404 if none).
 * <li>GET /news?subject_id=N&amp;page=P&amp;size=S: {"rows": the S news of page P (pages start at 1),
 *     "total": the number of subject N's news}.
 * <li>Any other path: 404; a malformed request (bad number, bad body): 400.
 * </ul>
 *
 * <p>In process: {@code int port = new ApiStubServer(json).start(0)} (0 = any free port), {@code stop()}.
 * As a program: {@code java apistub.ApiStubServer DATA_FILE PORT}, which runs until killed.
 */
public class ApiStubServer {
    private static final Gson GSON = new Gson();

    private final JsonObject data;
    private final Map<String, JsonObject> sessions = new ConcurrentHashMap<>();
    private HttpServer server;

    public ApiStubServer(String json) {
        data = JsonParser.parseString(json).getAsJsonObject();
    }

    public ApiStubServer(File file) throws IOException {
        this(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }

    /** Starts answering on 127.0.0.1 at the port (0: any free one) and returns the bound port. */
    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
        return getPort();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = new ApiStubServer(new File(args[0])).start(Integer.parseInt(args[1]));
        System.out.println("ApiStubServer answering on http://127.0.0.1:" + port + "/");
    }

    private static class Refusal extends Exception {
        final int status;

        Refusal(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        JsonObject envelope = new JsonObject();
        int status = 200;
        try {
            envelope.add("data", answer(exchange));
            envelope.addProperty("msg", "");
        } catch (Refusal refusal) {
            status = refusal.status;
            envelope.addProperty("msg", refusal.getMessage());
        } catch (RuntimeException e) {
            status = 400;
            envelope.addProperty("msg", "bad request: " + e);
        }
        envelope.addProperty("code", status == 200 ? 0 : status);
        byte[] bytes = GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonElement answer(HttpExchange exchange) throws IOException, Refusal {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        JsonObject result = new JsonObject();
        switch (path) {
            case "/login": {
                JsonObject body = JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes(),
                        StandardCharsets.UTF_8)).getAsJsonObject();
                JsonElement phone = body.get("phone");
                JsonElement password = body.get("password");
                for (JsonElement element : list(data, "users")) {
                    JsonObject user = element.getAsJsonObject();
                    if (phone != null && phone.equals(user.get("phone")) && password != null && password.equals(user.get("password"))) {
                        String token = UUID.randomUUID().toString();
                        sessions.put(token, user);
                        result.addProperty("token", token);
                        return result;
                    }
                }
                throw new Refusal(401, "手机号或密码错误");
            }
            case "/user/info": {
                JsonObject info = sessionUser(exchange).deepCopy();
                info.remove("password");
                info.remove("notify");
                return info;
            }
            case "/notify": {
                JsonElement notify = sessionUser(exchange).get("notify");
                return notify != null ? notify : result;
            }
            case "/home":
                result.add("banners", data.get("banners"));
                result.add("splashs", data.get("splashs"));
                return result;
            case "/subjects": {
                JsonArray subjects = new JsonArray();
                for (JsonElement element : list(data, "subjects")) {
                    JsonObject subject = new JsonObject();
                    subject.add("id", element.getAsJsonObject().get("id"));
                    subject.add("name", element.getAsJsonObject().get("name"));
                    subjects.add(subject);
                }
                return subjects;
            }
            case "/category": {
                JsonObject subject = subject(query);
                result.add("products", subject.get("products"));
                result.add("teachers", subject.get("teachers"));
                return result;
            }
            case "/news": {
                JsonArray news = list(subject(query), "news");
                int page = Integer.parseInt(query.get("page"));
                int size = Integer.parseInt(query.get("size"));
                JsonArray rows = new JsonArray();
                for (int i = (page - 1) * size; i < Math.min(page * size, news.size()); i++) {
                    rows.add(news.get(i));
                }
                result.add("rows", rows);
                result.addProperty("total", news.size());
                return result;
            }
            default:
                throw new Refusal(404, "no such path: " + path);
        }
    }

    /** The user whose token the request's "token" header carries. */
    private JsonObject sessionUser(HttpExchange exchange) throws Refusal {
        String token = exchange.getRequestHeaders().getFirst("token");
        JsonObject user = token == null ? null : sessions.get(token);
        if (user == null) {
            throw new Refusal(401, "请先登录");
        }
        return user;
    }

    /** The subject named by the subject_id parameter. */
    private JsonObject subject(Map<String, String> query) throws Refusal {
        int id = Integer.parseInt(query.get("subject_id"));
        for (JsonElement element : list(data, "subjects")) {
            if (element.getAsJsonObject().get("id").getAsInt() == id) {
                return element.getAsJsonObject();
            }
        }
        throw new Refusal(404, "no such subject: " + id);
    }

    private static JsonArray list(JsonObject object, String name) {
        return object.has(name) ? object.getAsJsonArray(name) : new JsonArray();
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> params = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                String name = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return params;
    }
}

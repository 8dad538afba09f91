// Stand-in for the app maker's servers (account, rights, ads, templates, works, AI streams, tools),
// which can't be reached from here. A plain server on the JDK's HttpServer: it decodes each
// request with the app's own protocol code (CatDecryptor for the AES body, Base64DES for the DES
// body), does the work from the request against state kept in memory (Store), and answers in the
// JSON shape each caller parses. Start: java -cp ... com.mg.standin.StandInServer PORT
package com.mg.standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mg.pptzj.utils.Base64DES;
import com.mg.pptzj.utils.CatDecryptor;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public class StandInServer {

    /** One decoded request. */
    public static class Call {
        public String code;
        public String cmd;
        public JsonObject base = new JsonObject();
        public JsonObject param = new JsonObject();
        public String serverUrl;
    }

    /** A command; returns the answer object, or an Events for an event stream. */
    public interface Command {
        Object handle(Call call) throws Exception;
    }

    /** The events of an event stream, sent in order before the stream closes. */
    public static class Events {
        final List<Object> events;

        public Events(List<Object> events) {
            this.events = events;
        }
    }

    /** Dispatch table by command code. */
    private final Map<String, Command> commands = new HashMap<>();

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    final Store store = new Store();

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        HttpServer server = new StandInServer().start(port);
        System.out.println("StandInServer listening on http://127.0.0.1:" + server.getAddress().getPort());
    }

    /** Starts serving on 127.0.0.1:port (0 picks a free port; see getAddress().getPort()). */
    public HttpServer start(int port) throws IOException {
        Commands.register(commands, store);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        return server;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            String rawPath = exchange.getRequestURI().getRawPath();
            String rawQuery = exchange.getRequestURI().getRawQuery();
            String serverUrl = "http://" + exchange.getRequestHeaders().getFirst("Host");
            byte[] body = readAll(exchange.getRequestBody());
            if ("PUT".equals(method)) {
                store.putFile(rawPath, body);
                send(exchange, 200, "text/plain", new byte[0]);
                return;
            }
            byte[] file = store.getFile(rawPath);
            if (file == null && "GET".equals(method)) {
                file = Files.get(store, rawPath);
            }
            if (file != null) {
                send(exchange, 200, "application/octet-stream", file);
                return;
            }
            if (rawPath.startsWith("/sms/")) {
                // The phone's inbox: the last SMS code sent to /sms/TELEPHONE
                String sent;
                synchronized (store) {
                    sent = store.sms.get(rawPath.substring(5));
                }
                send(exchange, sent == null ? 404 : 200, "text/plain", String.valueOf(sent).getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (rawPath.equals("/pc")) {
                // The PC version page: a sign-in QR code holding a new scene id
                String scene;
                synchronized (store) {
                    scene = store.newSid();
                    store.scenes.put(scene, "");
                }
                String page = "<html><body><p>扫码登录</p><p id=\"qr\">" + scene + "</p></body></html>";
                send(exchange, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
                return;
            }
            String tail = rawPath.substring(rawPath.lastIndexOf('/') + 1) + (rawQuery == null ? "" : "&" + rawQuery);
            String c = urlParam(tail, "c");
            String a = urlParam(tail, "a");
            String t = urlParam(tail, "t");
            if (c.isEmpty()) {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            String text = new String(body, StandardCharsets.UTF_8).trim();
            String json = text.startsWith("{") ? text : null;
            if (json == null && !t.isEmpty()) {
                json = jsonOrNull(aesDecrypt(text, c, a, t));
            }
            // A DES-encoded request (the first DES scheme) is answered DES-encoded the same way.
            boolean desAnswer = false;
            if (json == null) {
                json = jsonOrNull(Base64DES.decrypt(text, c));
                desAnswer = json != null;
            }
            if (json == null) {
                json = jsonOrNull(Base64DES.decrypt2(text, c));
            }
            if (json == null) {
                json = "{}";
            }
            JsonObject request = JsonParser.parseString(json).getAsJsonObject();
            Call call = new Call();
            call.code = c;
            call.cmd = request.has("cmd") && request.get("cmd").isJsonPrimitive() ? request.get("cmd").getAsString() : "";
            if (request.has("base") && request.get("base").isJsonObject()) {
                call.base = request.getAsJsonObject("base");
            }
            if (request.has("param") && request.get("param").isJsonObject()) {
                call.param = request.getAsJsonObject("param");
            }
            call.serverUrl = serverUrl;
            Command command = commands.get(c);
            if (command == null) {
                System.out.println("StandInServer: no command " + c + " (" + call.cmd + ") at " + rawPath);
                send(exchange, 404, "text/plain", ("unknown command " + c).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Object answer;
            synchronized (store) {
                Store.User user = store.user(call);
                if (user != null && user.banned && !Commands.input(call).isEmpty()
                        && (rawPath.startsWith("/aippt/") || rawPath.startsWith("/chat/api/"))) {
                    // A banned account's text is refused (code 406), as a stream event where a stream was asked for.
                    Object refused = Json.map("code", 406, "msg", "账号已被禁言", "message", "账号已被禁言");
                    answer = "text/event-stream".equals(exchange.getRequestHeaders().getFirst("Accept"))
                            ? new Events(List.of(refused)) : refused;
                } else {
                    answer = command.handle(call);
                }
            }
            if (answer instanceof Events) {
                sendEvents(exchange, (Events) answer);
                return;
            }
            String out = GSON.toJson(answer);
            if (desAnswer) {
                out = Base64DES.encrypt(out, c);
            }
            send(exchange, 200, "application/json; charset=utf-8", out.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    /** The value of name in "c=..&v=..&a=..&t=.." (the app's own URL layout), or "". */
    static String urlParam(String tail, String name) {
        for (String part : tail.split("[&?]")) {
            if (part.startsWith(name + "=")) {
                return part.substring(name.length() + 1);
            }
        }
        return "";
    }

    private static String aesDecrypt(String text, String c, String a, String t) {
        try {
            return CatDecryptor.decrypt(text, c, a, t);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String jsonOrNull(String text) {
        if (text == null || !text.trim().startsWith("{")) {
            return null;
        }
        try {
            JsonElement element = JsonParser.parseString(text);
            return element.isJsonObject() ? text : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static void sendEvents(HttpExchange exchange, Events events) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "text/event-stream; charset=utf-8");
        exchange.sendResponseHeaders(200, 0);
        OutputStream out = exchange.getResponseBody();
        int id = 0;
        for (Object event : events.events) {
            String data = "id: " + (++id) + "\ndata: " + GSON.toJson(event) + "\n\n";
            out.write(data.getBytes(StandardCharsets.UTF_8));
            out.flush();
        }
        out.close();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            exchange.getResponseBody().write(body);
        }
        exchange.getResponseBody().close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}

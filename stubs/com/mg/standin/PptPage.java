// Stand-in for the app maker's H5 PPT page (GrayControlManager's pptPreviewUrl, .../h5/ppt.html?mode=),
// the renderer PPTWebViewFragment shows in its WebView. Written from the bridge the app gives it
// (the "trans_obj" JsBridge, WebDownloadHelper's "Android" interface) and the javascript: calls the
// fragment makes. As a page's script on a device, it runs on its own thread and calls the interfaces
// from there. Loaded, it asks for its job (loadJosn(mode)); it sends the encrypted blob it is given
// to the stand-in server (getPreviewJSON 15059, previewWorkID / speechDetail 15061, sendUserInfo
// 15053; see Decks) and reports the answer: loadSuccess for a preview, endFlow once a rendered
// work's deck is ready. startDownload() hands the deck's file to the app, downloadFile() its bytes
// as WebDownloadHelper takes a page's blob; executiveEdit() and setSpeech(n) change nothing the app reads.
package com.mg.standin;

import android.webkit.JavascriptInterface;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PptPage {
    private static final String PPTX = "application/vnd.openxmlformats-officedocument.presentationml.presentation";
    private static final Pattern PAGE = Pattern.compile("^(https?://[^/]+)/h5/ppt\\.html\\?mode=([^&]*)");
    private static final Pattern CALL = Pattern.compile("^javascript:(\\w+)\\((.*)\\)$", Pattern.DOTALL);
    /** The page's functions that send the app's blob on, and the command each blob is encrypted for. */
    private static final Map<String, String> COMMANDS = Map.of("getPreviewJSON", "15059", "previewWorkID", "15061",
            "speechDetail", "15061", "sendUserInfo", "15053");

    private final BooleanSupplier open;
    private final ThreadPoolExecutor script = new ThreadPoolExecutor(1, 1, 5, TimeUnit.SECONDS, new LinkedBlockingQueue<>(), r -> {
        Thread thread = new Thread(r, "JavaBridge");
        thread.setDaemon(true);
        return thread;
    });
    private volatile boolean closed;
    private Map<String, Object> interfaces = new HashMap<>();
    /** The server the page came from; null while another page is loaded. */
    private String server;
    private String deckUrl;
    private String deckName;

    /** open tells whether the WebView holding the page is still there. */
    public PptPage(BooleanSupplier open) {
        this.open = open;
        script.allowCoreThreadTimeOut(true);
    }

    /** The WebView loaded url; interfaces are the objects the app added to it, by name. */
    public void load(String url, Map<String, Object> interfaces) {
        Map<String, Object> added = new HashMap<>(interfaces);
        if (!closed) {
            script.execute(() -> run(url, added));
        }
    }

    public void close() {
        closed = true;
        script.shutdownNow();
    }

    private boolean open() {
        return !closed && open.getAsBoolean();
    }

    private void run(String url, Map<String, Object> added) {
        interfaces = added;
        if (!url.startsWith("javascript:")) {
            Matcher page = PAGE.matcher(url);
            server = page.find() ? page.group(1) : null;
            deckUrl = null;
            if (server != null) {
                call("trans_obj", "loadJosn", page.group(2));
            }
            return;
        }
        Matcher js = CALL.matcher(url);
        if (server == null || !js.matches()) {
            return;
        }
        String name = js.group(1);
        String[] args = js.group(2).split(",");
        if (COMMANDS.containsKey(name) && args.length == 2) {
            send(name, COMMANDS.get(name), args[0].trim().replace("'", ""), args[1].trim());
        } else if ("startDownload".equals(name) && deckUrl != null) {
            call("trans_obj", "startDownload", deckUrl);
        } else if ("downloadFile".equals(name) && deckUrl != null) {
            byte[] deck = fetch(deckUrl);
            if (deck == null) {
                call("Android", "onDownloadError", "HTTP 404");
                return;
            }
            call("Android", "onDownloadStart");
            call("Android", "onDownloadProgress", 100);
            call("Android", "onBlobData", "data:" + PPTX + ";base64," + Base64.getEncoder().encodeToString(deck), PPTX, deckName);
        }
    }

    /** Sends the blob on as the command; reports the answer once the deck is shown. */
    private void send(String name, String command, String blob, String timestamp) {
        JsonObject answer;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(server + "/h5/api/c=" + command
                    + "&v=9.1&a=pptzj&t=" + timestamp).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(blob.getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = connection.getInputStream()) {
                answer = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (IOException | RuntimeException e) {
            answer = new JsonObject();
            answer.addProperty("code", 500);
            answer.addProperty("message", String.valueOf(e));
        }
        int code = Json.integer(answer, "code", 500);
        if (code == 200) {
            JsonObject deck = answer.getAsJsonObject("data");
            deckUrl = Json.str(deck, "fileUrl");
            deckName = Json.str(deck, "pptName");
        }
        if (!"sendUserInfo".equals(name)) {
            call("trans_obj", "loadSuccess", code, Json.str(answer, "message"));
            return;
        }
        // A rendered work's deck is there once the server has made it.
        while (code == 200 && open() && fetch(deckUrl) == null) {
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                return;
            }
        }
        call("trans_obj", "endFlow", code, Json.str(answer, "message"));
    }

    private static byte[] fetch(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            if (connection.getResponseCode() != 200) {
                return null;
            }
            try (InputStream in = connection.getInputStream()) {
                return in.readAllBytes();
            }
        } catch (IOException e) {
            return null;
        }
    }

    /** Calls the interface's method of that name, as the page's script does. */
    private void call(String object, String method, Object... args) {
        Object target = interfaces.get(object);
        if (target == null || !open()) {
            return;
        }
        for (Method each : target.getClass().getMethods()) {
            if (each.getName().equals(method) && each.getParameterCount() == args.length
                    && each.isAnnotationPresent(JavascriptInterface.class)) {
                try {
                    each.invoke(target, args);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
                return;
            }
        }
    }
}

package com.mg.app;

import androidx.core.content.FileProvider;

import com.mg.standin.StandInServer;

import org.robolectric.shadows.ShadowEnvironment;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * The parts of a device that Robolectric leaves out and the app needs: an external storage volume,
 * and the stand-in server on this machine, which the pptzj.server setting points the app at.
 */
public final class Host {
    private static String server;
    private static StandInServer standIn;

    private Host() {
    }

    /** Call before the app's code runs in a test. */
    public static void prepare() {
        ShadowEnvironment.addExternalDir("sdcard");
        // FileProvider keeps the roots it resolved first for the whole process, but each test's
        // app has new directories (a device's stay the same).
        try {
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        if (server == null) {
            server = System.getProperty("pptzj.server");
        }
        if (server == null) {
            try {
                standIn = new StandInServer();
                server = "http://127.0.0.1:" + standIn.start(0).getAddress().getPort();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("pptzj.server", server);
        }
    }

    /** The stand-in server started here (null when pptzj.server named another one). */
    public static StandInServer standIn() {
        return standIn;
    }

    /** The last SMS code the stand-in server sent to the number, as the phone receives it; null if none. */
    public static String smsTo(String telephone) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(server + "/sms/" + telephone).openConnection();
        if (connection.getResponseCode() != 200) {
            return null;
        }
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}

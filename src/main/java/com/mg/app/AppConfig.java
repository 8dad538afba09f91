/*
 * Holds device and build values for requests in one lazily created instance. initConfig fills the
 * model and user agent, then the version name and the SHA-1 of the first signing certificate. A
 * failed package lookup or a missing application instance leaves the package values as they were.
 */
package com.mg.app;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;

import com.mg.pptzj.utils.Utils;

import java.security.MessageDigest;

/**
 * Device and build values sent with every request. initConfig() reads them from the device and
 * the installed package; until it has run they are empty.
 */
public class AppConfig {
    public static String channel = "official";

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile AppConfig instance;

    private String ua = "";
    private String uag = "";
    private String osid = "android";
    private String lg = "zh_hans";
    private String version = "";
    private String sha1 = "";
    private String token = "";
    private String sign = "";

    public static AppConfig getInstance() {
        if (instance == null) {
            synchronized (AppConfig.class) {
                if (instance == null) {
                    instance = new AppConfig();
                }
            }
        }
        return instance;
    }

    public void initConfig() {
        ua = Build.MODEL == null ? "" : Build.MODEL;
        String agent = System.getProperty("http.agent");
        uag = agent == null ? "" : agent;
        // With no application instance, ua and uag are already set but version and sha1 stay
        // unchanged.
        Context context = BaseApplication.getInstance();
        if (context == null) {
            return;
        }
        try {
            PackageManager pm = context.getPackageManager();
            // GET_SIGNATURES fills info.signatures, which the sha1 step reads.
            PackageInfo info = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            version = info.versionName == null ? "" : info.versionName;
            if (info.signatures != null && info.signatures.length > 0) {
                // Only the first signature is hashed.
                sha1 = sha1Hex(info.signatures[0]);
            }
        } catch (Exception ignored) {
        }
    }

    private static String sha1Hex(Signature signature) throws Exception {
        // SHA-1 gives 20 bytes, which become 40 lower-case hex characters through the 0xff mask
        // and %02x.
        byte[] digest = MessageDigest.getInstance("SHA-1").digest(signature.toByteArray());
        StringBuilder sb = new StringBuilder();
        for (byte b : digest) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    public long getCurrentServerTime() {
        // Returns the device clock in milliseconds, not a time from a server.
        return System.currentTimeMillis();
    }

    public String getDeviceid() {
        return Utils.getDeviceId(BaseApplication.getInstance());
    }

    public String getOaid() {
        return BaseApplication.getUserOaid();
    }

    public String getLg() {
        return lg;
    }

    public String getOsid() {
        return osid;
    }

    public String getSha1() {
        return sha1;
    }

    public String getSign() {
        return sign;
    }

    public String getToken() {
        return token;
    }

    public String getUa() {
        return ua;
    }

    public String getUag() {
        return uag;
    }

    public String getVersion() {
        return version;
    }
}

/*
 * Builds the Authorization header in four steps. First comes a canonical request over the fixed
 * method, path, two signed headers and the body hash, then a string to sign with the timestamp and
 * credential scope. Next a signing key is derived by chaining HMACs over the date, the service and
 * a fixed terminator, and last comes the hex HMAC of the string to sign. The key pair is read from
 * GrayControlManager on each call. Any failure, including a non-numeric timestamp, surfaces as
 * IllegalStateException.
 */
package com.mg.pptzj.utils;

import com.mg.pptzj.manager.GrayControlManager;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Signs Tencent Cloud API 3.0 requests (TC3-HMAC-SHA256) for the text moderation service, with
 * the cloud key pair that the gray control config hands out.
 */
public class TencentUtils {

    private static final String SERVICE = "tms";
    private static final String HOST = "tms.tencentcloudapi.com";
    private static final String ALGORITHM = "TC3-HMAC-SHA256";
    private static final String CONTENT_TYPE = "application/json";

    /**
     * The Authorization header for a JSON POST to "/" with the given body.
     *
     * @param timestamp request time in seconds, as sent in X-TC-Timestamp
     */
    public static String signStr(String timestamp, String payload) {
        try {
            String secretId = GrayControlManager.getInstance().getRecognizerSecretId();
            String secretKey = GrayControlManager.getInstance().getRecognizerSecretKey();
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            // The scope date must be the UTC day of the same timestamp. A request just after UTC
            // midnight gets the new day whatever the device's zone is, which is why the formatter
            // is pinned to UTC and Locale.US.
            String date = format.format(new Date(Long.parseLong(timestamp) * 1000L));

            String signedHeaders = "content-type;host";
            // The lines are: method, path "/", an empty query string, each signed header as
            // lowercase "name:value", a blank line, the signed header list and the body hash. The
            // header values must match what is actually sent, or the server computes a different
            // signature.
            String canonicalRequest = "POST\n/\n\n"
                    + "content-type:" + CONTENT_TYPE + "\n"
                    + "host:" + HOST + "\n\n"
                    + signedHeaders + "\n"
                    + sha256Hex(payload);
            String credentialScope = date + "/" + SERVICE + "/tc3_request";
            // The three fields follow the algorithm name, each on its own line, in this fixed
            // order.
            String stringToSign = ALGORITHM + "\n" + timestamp + "\n" + credentialScope + "\n" + sha256Hex(canonicalRequest);

            // The key is derived in a fixed order: the date first, then the service, then
            // "tc3_request". Each step keys the next HMAC with the previous result.
            byte[] secretDate = hmac256(("TC3" + secretKey).getBytes(StandardCharsets.UTF_8), date);
            byte[] secretService = hmac256(secretDate, SERVICE);
            byte[] secretSigning = hmac256(secretService, "tc3_request");
            // The final signature is lowercase hex, 64 characters for the 32-byte HMAC.
            String signature = toHex(hmac256(secretSigning, stringToSign));

            return ALGORITHM + " Credential=" + secretId + "/" + credentialScope
                    + ", SignedHeaders=" + signedHeaders + ", Signature=" + signature;
        } catch (Exception e) {
            throw new IllegalStateException("signing failed", e);
        }
    }

    private static byte[] hmac256(byte[] key, String message) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(key, "HmacSHA256"));
        return mac.doFinal(message.getBytes(StandardCharsets.UTF_8));
    }

    private static String sha256Hex(String text) throws Exception {
        return toHex(MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8)));
    }

    private static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // Masking with 0xff keeps negative bytes to two digits; for example, -1 becomes "ff".
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}

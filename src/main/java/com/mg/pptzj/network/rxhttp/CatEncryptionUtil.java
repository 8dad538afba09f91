/*
 * AES in CBC mode with PKCS5 padding over strings, with both key and IV derived from the same
 * three strings c, a and t. encrypt returns Base64 text and decrypt reverses it, so a round trip
 * works only when both calls get identical c, a and t in the same positions. Any failure in a step
 * is logged and rethrown as a RuntimeException.
 */
package com.mg.pptzj.network.rxhttp;

import android.util.Base64;
import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CatEncryptionUtil {
    private static final String ALGORITHM = "AES";
    private static final String TAG = "CatEncryptionUtil";
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

    /**
     * Renders each byte as two lowercase hex digits, so negative bytes also take two digits: 0x0a
     * gives "0a" and -1 gives "ff".
     */
    private static String bytesToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    public static String decrypt(String encryptedData, String c, String a, String t) {
        try {
            String generateKey = generateKey(c, a, t);
            String generateIV = generateIV(c, a, t);
            Cipher instance = Cipher.getInstance(TRANSFORMATION);
            instance.init(2, new SecretKeySpec(generateKey.getBytes(StandardCharsets.UTF_8), "AES"), new IvParameterSpec(generateIV.getBytes(StandardCharsets.UTF_8)));
            return new String(instance.doFinal(Base64.decode(encryptedData, 2)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            Log.e(TAG, "Decryption failed", e);
            throw new RuntimeException("Decryption failed", e);
        }
    }

    public static String encrypt(String data, String c, String a, String t) {
        try {
            byte[] doFinal;
            String generateKey = generateKey(c, a, t);
            String generateIV = generateIV(c, a, t);
            Cipher instance = Cipher.getInstance(TRANSFORMATION);
            instance.init(1, new SecretKeySpec(generateKey.getBytes(StandardCharsets.UTF_8), "AES"), new IvParameterSpec(generateIV.getBytes(StandardCharsets.UTF_8)));
            doFinal = instance.doFinal(data.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(doFinal, 2);
        } catch (Exception e) {
            Log.e(TAG, "Encryption failed", e);
            throw new RuntimeException("Encryption failed", e);
        }
    }

    /**
     * Hashes t+c+a, an order different from the key's c+a+t, with SHA-256, and keeps the first 16
     * characters of the 64-character hex digest. That gives the 16 ASCII bytes AES-CBC needs for
     * an IV.
     */
    public static String generateIV(String c, String a, String t) {
        try {
            String input = t + c + a;
            MessageDigest instance = MessageDigest.getInstance("SHA-256");
            byte[] bytes = input.getBytes(StandardCharsets.UTF_8);
            return bytesToHex(instance.digest(bytes)).substring(0, 16);
        } catch (Exception e) {
            Log.e(TAG, "Failed to generate IV", e);
            throw new RuntimeException("Failed to generate IV", e);
        }
    }

    /**
     * Concatenates c, a and t, and null parts become the text "null" by string concatenation. The
     * result always has 32 characters, which makes a 32-byte AES key only when they are ASCII.
     */
    public static String generateKey(String c, String a, String t) {
        String combined = c + a + t;
        if (combined.length() >= 32) {
            return combined.substring(0, 32);
        }
        // Pads on the right with spaces, then turns every space into '0', including any spaces
        // already in the input: "ab"+"cd"+"ef" becomes "abcdef" followed by 26 zeros.
        return String.format("%-32s", combined).replace(' ', '0');
    }
}

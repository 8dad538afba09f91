package com.mg.pptzj.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts request bodies of the 9.0 protocol: AES/CBC/PKCS5Padding with the key and IV that
 * CatDecryptor derives from the c, a and t parameters, Base64 encoded. CatDecryptor.decrypt with
 * the same parameters gives the text back.
 */
public class CryptoHelper {

    public static final CryptoHelper INSTANCE = new CryptoHelper();

    private CryptoHelper() {
    }

    public String encrypt(String data, String c, String a, String t) {
        try {
            String key = CatDecryptor.generateKey(c, a, t);
            String iv = CatDecryptor.generateIV(c, a, t);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE,
                    new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
            byte[] encrypted = cipher.doFinal(data.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (Exception e) {
            throw new RuntimeException("Encryption failed", e);
        }
    }
}

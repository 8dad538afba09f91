package com.mg.pptzj.aiui.activity.personal;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.orhanobut.hawk.NoEncryption;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Hawk's encryption for the personal info cache, in place of Hawk's own (which loads native code):
 * AES-GCM under a key made once for this install and kept in the app's private preferences. Each
 * value is sealed with a fresh IV and bound to its Hawk key.
 */
class AesEncryption extends NoEncryption {
    private static final int IV_BYTES = 12;
    private final SecureRandom random = new SecureRandom();
    private final SecretKeySpec key;

    AesEncryption(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("PersonalInfoKey", Context.MODE_PRIVATE);
        String stored = prefs.getString("key", null);
        if (stored == null) {
            byte[] bytes = new byte[16];
            random.nextBytes(bytes);
            stored = Base64.encodeToString(bytes, Base64.NO_WRAP);
            prefs.edit().putString("key", stored).commit();
        }
        key = new SecretKeySpec(Base64.decode(stored, Base64.NO_WRAP), "AES");
    }

    @Override
    public String encrypt(String name, String value) throws Exception {
        byte[] iv = new byte[IV_BYTES];
        random.nextBytes(iv);
        byte[] sealed = cipher(Cipher.ENCRYPT_MODE, name, iv).doFinal(value.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(ByteBuffer.allocate(iv.length + sealed.length).put(iv).put(sealed).array(), Base64.NO_WRAP);
    }

    @Override
    public String decrypt(String name, String value) throws Exception {
        byte[] data = Base64.decode(value, Base64.NO_WRAP);
        byte[] iv = Arrays.copyOf(data, IV_BYTES);
        Cipher cipher = cipher(Cipher.DECRYPT_MODE, name, iv);
        return new String(cipher.doFinal(data, IV_BYTES, data.length - IV_BYTES), StandardCharsets.UTF_8);
    }

    private Cipher cipher(int mode, String name, byte[] iv) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(mode, key, new GCMParameterSpec(128, iv));
        cipher.updateAAD(name.getBytes(StandardCharsets.UTF_8));
        return cipher;
    }
}

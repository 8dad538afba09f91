/*
 * Converts between bytes and Base64 text and wraps DES encryption around it. A hand-written codec
 * (encode, decode and the character helper) sits beside the platform Base64 class, which
 * decodeStr, encodeStr and the file methods use. encrypt and decrypt build a DES key from the
 * caller's key with one fixed prefix and suffix, and encrypt2 and decrypt2 use another. Text from
 * encrypt therefore decrypts only with decrypt and the same key. All four cipher methods return
 * null on any failure instead of throwing.
 */
package com.mg.pptzj.utils;

import android.util.Base64;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class Base64DES {

    private static final char[] legalChars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/"
            .toCharArray();

    /**
     * Maps one Base64 character to its 6-bit value: 'a' gives 97 - 97 + 26 = 26 and '9' gives 57 -
     * 48 + 52 = 61. Padding '=' counts as 0, and any other character throws.
     */
    private static int decode(char c) {
        if (c >= 'A' && c <= 'Z')
            return ((int) c) - 65;
        else if (c >= 'a' && c <= 'z')
            return ((int) c) - 97 + 26;
        else if (c >= '0' && c <= '9')
            return ((int) c) - 48 + 26 + 26;
        else
            switch (c) {
                case '+':
                    return 62;
                case '/':
                    return 63;
                case '=':
                    return 0;
                default:
                    throw new RuntimeException("unexpected code: " + c);
            }
    }

    public static byte[] decode(String str) {

        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            decode(str, bos);
        } catch (IOException e) {
            throw new RuntimeException();
        }
        byte[] decodedBytes = bos.toByteArray();
        try {
            bos.close();
        } catch (IOException ex) {
            System.err.println("Error while decoding BASE64: " + ex.toString());
        }
        return decodedBytes;
    }

    /**
     * Decodes four characters per pass and skips spaces and control characters only before each
     * group, so the spaces that encode inserts are accepted. For example, "TWE=" gives the values
     * 19, 22, 4 and 0, so tri = 4980736 + 90112 + 256 = 5071104; this writes bytes 77 and 97, then
     * stops at the '='. A final group shorter than four characters makes charAt throw, and text
     * after a padded group is ignored.
     */
    private static void decode(String s, OutputStream os) throws IOException {
        int i = 0;

        int len = s.length();

        while (true) {
            while (i < len && s.charAt(i) <= ' ')
                i++;

            if (i == len)
                break;

            int tri = (decode(s.charAt(i)) << 18)
                    + (decode(s.charAt(i + 1)) << 12)
                    + (decode(s.charAt(i + 2)) << 6)
                    + (decode(s.charAt(i + 3)));

            os.write((tri >> 16) & 255);
            if (s.charAt(i + 2) == '=')
                break;
            os.write((tri >> 8) & 255);
            if (s.charAt(i + 3) == '=')
                break;
            os.write(tri & 255);

            i += 4;
        }
    }

    public static String decodeStr(String bascStr) {
        // Uses the platform decoder and turns the bytes into text with the platform default
        // charset, matching encodeStr.
        byte[] dataByte = Base64.decode(bascStr.getBytes(), Base64.NO_WRAP);
        String originalString = new String(dataByte);
        return originalString;
    }


    /**
     * Reads filePath as text, with readFile dropping line breaks, so wrapped output from
     * encodeToFile still decodes. It then writes the URL-safe-decoded bytes to the file named by
     * bascStr, replacing its contents; write errors are only printed.
     */
    public static void decodeToFile(String filePath, String bascStr) {
        byte[] dataByte = Base64.decode(readFile(filePath), Base64.URL_SAFE);
        try {
            FileOutputStream out = new FileOutputStream(bascStr);
            out.write(dataByte);
            out.flush();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * DESKeySpec takes the first 8 bytes of the combined key string, so a combination shorter than
     * 8 bytes throws. That case returns null, as do a wrong key, bad padding and bad Base64.
     */
    public static String decrypt(String src, String key) {
        String value = null;
        try {
            key = "my" + key + "pptzj";
            DESKeySpec desKeySpec = new DESKeySpec(key.getBytes());
            SecretKey secretKey = SecretKeyFactory.getInstance("DES").generateSecret(desKeySpec);
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            byte[] decodeBytes = cipher.doFinal(Base64.decode(src, Base64.DEFAULT));
            value = new String(decodeBytes);
        } catch (Exception e) {
            // 解密失败返回 null
        }
        return value;
    }

    public static String decrypt2(String src, String key) {
        String value = null;
        try {
            key = "sqx" + key + "pptzj";
            DESKeySpec desKeySpec = new DESKeySpec(key.getBytes());
            SecretKey secretKey = SecretKeyFactory.getInstance("DES").generateSecret(desKeySpec);
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            byte[] decodeBytes = cipher.doFinal(Base64.decode(src, Base64.DEFAULT));
            value = new String(decodeBytes);
        } catch (Exception e) {
            // 解密失败返回 null
        }
        return value;
    }


    /**
     * encode by Base64
     */
    public static String encode(byte[] input) {
        int iLen = input.length;
        StringBuffer out = new StringBuffer(input.length * 3 / 2);
        int ip = 0;
        int endIndex = iLen - 3;
        int i = 0;
        int b0, b1, b2, o0, o1, o2, o3;
        // Each pass turns 3 bytes into four 6-bit indexes; bytes 77, 97 and 121 give indexes 19,
        // 22, 5 and 57.
        while (ip <= endIndex) {
            b0 = input[ip++] & 0xff;
            b1 = input[ip++] & 0xff;
            b2 = input[ip++] & 0xff;
            o0 = b0 >>> 2;
            o1 = ((b0 & 3) << 4) | (b1 >>> 4);
            o2 = ((b1 & 0x0f) << 2) | (b2 >>> 6);
            o3 = b2 & 0x3f;
            out.append(legalChars[o0]);
            out.append(legalChars[o1]);
            out.append(legalChars[o2]);
            out.append(legalChars[o3]);

            // 每 15 组后插入一个空格
            if (i >= 14) {
                i = 0;
                out.append(" ");
            } else {
                i++;
            }
        }

        // Leftover bytes are padded: two remaining bytes give three characters and '=', and one
        // gives two characters and '=='. Bytes 77 and 97 yield "TWE=", the same example that
        // decode reverses.
        if (ip == iLen - 2) {
            b0 = input[ip++] & 0xff;
            b1 = input[ip++] & 0xff;

            o0 = b0 >>> 2;
            o1 = ((b0 & 3) << 4) | (b1 >>> 4);
            o2 = ((b1 & 0x0f) << 2);
            out.append(legalChars[o0]);
            out.append(legalChars[o1]);
            out.append(legalChars[o2]);
            out.append("=");
        } else if (ip == iLen - 1) {
            b0 = input[ip++] & 0xff;

            o0 = b0 >>> 2;
            o1 = ((b0 & 3) << 4);
            out.append(legalChars[o0]);
            out.append(legalChars[o1]);
            out.append("==");
        }

        return out.toString();
    }


    /**
     * Converts the text with the platform default charset and encodes it without line breaks.
     */
    public static String encodeStr(String orignStr) {
        byte[] dataByte = Base64.encode(orignStr.getBytes(), Base64.NO_WRAP);
        String encodeStr = new String(dataByte);
        return encodeStr;
    }


    /**
     * Reads the whole file into one array sized by its length, then writes URL-safe Base64 to
     * targetPath, overwriting it. Without NO_WRAP the platform encoder breaks lines, and readFile
     * strips them again later. Returns an empty string if reading fails, but still returns the
     * encoded text if writing fails.
     */
    public static String encodeToFile(String filePath, String targetPath) {
        String base64Data = "";
        File file = new File(filePath);
        try {
            FileInputStream in = new FileInputStream(file);

            byte[] data = new byte[(int) file.length()];
            in.read(data);
            in.close();
            base64Data = Base64.encodeToString(data, Base64.URL_SAFE);
            File target = new File(targetPath);
            if (!target.exists()) {
                target.createNewFile();
            }
            FileOutputStream out = new FileOutputStream(targetPath, false);
            out.write(base64Data.getBytes());
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return base64Data;
    }


    /**
     * Uses the same key handling as decrypt and emits Base64 without line breaks, the form decrypt
     * accepts.
     */
    public static String encrypt(String str, String key) {
        String result = null;
        try {
            key = "my" + key + "pptzj";
            IvParameterSpec zeroIv = new IvParameterSpec("12345678".getBytes());
            DESKeySpec desKeySpec = new DESKeySpec(key.getBytes());
            SecretKey secretKey = SecretKeyFactory.getInstance("DES").generateSecret(desKeySpec);
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.ENCRYPT_MODE, secretKey);
            byte[] resultBytes = cipher.doFinal(str.getBytes());
            result = new String(Base64.encode(resultBytes, Base64.NO_WRAP));
        } catch (Exception e) {
            // 加密失败返回 null
        }
        return result;
    }

    /**
     * Mirrors encrypt with the other key prefix; its output decrypts only with decrypt2.
     */
    public static String encrypt2(String str, String key) {
        String result = null;
        try {
            key = "sqx" + key + "pptzj";
            IvParameterSpec zeroIv = new IvParameterSpec("12345678".getBytes());
            DESKeySpec desKeySpec = new DESKeySpec(key.getBytes());
            SecretKey secretKey = SecretKeyFactory.getInstance("DES").generateSecret(desKeySpec);
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.ENCRYPT_MODE, secretKey);
            byte[] resultBytes = cipher.doFinal(str.getBytes());
            result = new String(Base64.encode(resultBytes, Base64.NO_WRAP));
        } catch (Exception e) {
            // 加密失败返回 null
        }
        return result;
    }


    /**
     * Reads the file as UTF-8 and joins its lines with no separator; on an error it returns
     * whatever was read so far.
     */
    private static String readFile(String filePath) {
        StringBuffer strBuffer = new StringBuffer();
        String line = null;
        try {
            FileInputStream in = new FileInputStream(filePath);
            InputStreamReader inputStreamReader = new InputStreamReader(in, "UTF-8");
            BufferedReader br = new BufferedReader(inputStreamReader);
            while ((line = br.readLine()) != null) {
                strBuffer.append(line);
            }
            br.close();
            inputStreamReader.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return strBuffer.toString();
    }


}

package com.bl.baseutils.utils;

/**
 * Turns a text into a name that is safe as a file name: the hex MD5 of the text.
 */
public class StringEncoder {

    public static String encode(String text) {
        return HashUtils.md5(text);
    }
}

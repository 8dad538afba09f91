/*
 * Null-tolerant text checks: null counts as empty everywhere, and isNumeric accepts only a
 * non-empty run of digits.
 */
package com.mg.pptzj.utils;

public class StringUtil {

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence text) {
        return !isEmpty(text);
    }

    /** Empty, or only white space. */
    public static boolean isEmptyTrim(String text) {
        return text == null || text.trim().isEmpty();
    }

    /** Non-empty and all digits. */
    public static boolean isNumeric(String text) {
        if (isEmpty(text)) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            // Character.isDigit also accepts non-ASCII digits such as full-width ones, while a
            // sign or a decimal point makes the result false.
            if (!Character.isDigit(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}

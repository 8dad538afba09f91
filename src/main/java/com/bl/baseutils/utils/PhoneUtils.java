package com.bl.baseutils.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.mg.app.BaseApplication;
import com.mg.pptzj.manager.UserInfoStore;

import java.util.regex.Pattern;

public class PhoneUtils {

    /** Mainland mobile numbers: 11 digits starting with 1 and a second digit from 3 to 9. */
    private static final Pattern PHONE_PATTERN = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isValidPhone(String phone) {
        return phone != null && PHONE_PATTERN.matcher(phone).matches();
    }

    /**
     * The phone number of the account saved on this device, "" when none is saved.
     */
    public static String getSavedPhone() {
        String telephone = UserInfoStore.getInstance().telephone;
        return telephone == null ? "" : telephone;
    }

    /**
     * The line number of this device's SIM, "" when it cannot be read (no SIM or no permission).
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getLocalPhoneNumber() {
        try {
            TelephonyManager manager = (TelephonyManager) BaseApplication.getInstance().getSystemService(Context.TELEPHONY_SERVICE);
            String number = manager == null ? null : manager.getLine1Number();
            if (number == null) {
                return "";
            }
            if (number.startsWith("+86")) {
                number = number.substring(3);
            }
            return number;
        } catch (SecurityException e) {
            return "";
        }
    }
}

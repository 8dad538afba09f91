/*
 * Keeps lists of PersonalInfo records in Hawk key-value storage, one list per string key, through
 * a lazily created shared instance. The constructor stores the application context in a static
 * field, which initHawk later uses to build Hawk with AesEncryption. getPersonalInfos and
 * savePersonalInfos each call initHawk first, so Hawk is ready whichever one runs first. The
 * public label and key strings are plain constants held next to the storage code.
 */
package com.mg.pptzj.aiui.activity.personal;

import android.content.Context;

import com.mg.app.BaseApplication;
import com.mg.pptzj.network.bean.PersonalInfo;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

/**
 * description: 个人信息收集和三方列表信息
 */
public class PersonalInfoCache {
    public static String operatorLabel = "运营商";
    public static String androidIdName = "AndroidID";
    public static String phoneLoginLabel = "手机号登录";
    public static String thirdLoginLabel = "三方登录";
    public static String appInstallInfoLabel = "App安装信息";
    public static String osVersionLabel = "操作系统版本";
    public static String hardwareModelLabel = "硬件型号(Model)";
    public static String resolutionLabel = "分辨率";
    public static String systemLogLabel = "系统日志";
    public static String loginIpLabel = "登录IP信息";
    public static String clipboardLabel = "剪切板";
    public static String oaidLabel = "OAID";
    public static String snLabel = "SN";

    /**
     * Some keys have the same text as labels above ("AndroidID", "SN", "OAID"), so the two groups
     * are told apart only by which field is used.
     */
    public static String userinfoPhoneKey = "userinfo_phone";
    public static String androidIdKey = "AndroidID";
    public static String userinfoThirdKey = "userinfo_third";
    public static String screenDisplayKey = "screen_display";
    public static String modelKey = "model";
    public static String packageInfoKey = "package_info";
    public static String systemVersionKey = "system_version";
    public static String snKey = "SN";
    public static String oaidKey = "OAID";
    public static String wifiStatusKey = "wifi_status";
    public static String ipInfoKey = "ip_info";
    public static String clipboardKey = "clipboard";
    public static String systemLogKey = "system_log";

    private static Context context;
    private static PersonalInfoCache instance;

    /**
     * Double-checked lazy creation: the lock is taken only while no instance exists yet.
     */
    public static PersonalInfoCache getInstance() {
        if (instance == null) {
            synchronized (PersonalInfoCache.class) {
                if (instance == null) {
                    instance = new PersonalInfoCache();
                }
            }
        }
        return instance;
    }


    /**
     * The constructor is public, so extra instances can be made; each one overwrites the shared
     * static context with the application context.
     */
    public PersonalInfoCache() {
        context = BaseApplication.getInstance();
    }


    /**
     * Returns the stored list when the key exists, otherwise a fresh empty list, so callers never
     * get null for a missing key.
     */
    public List<PersonalInfo> getPersonalInfos(String key) {
        initHawk();
        if (Hawk.contains(key)) {
            return Hawk.get(key);
        }
        return new ArrayList<>();
    }


    /**
     * Replaces the whole list stored under the key; nothing is merged with the old value.
     */
    public void savePersonalInfos(String key, List<PersonalInfo> personalInfos) {
        initHawk();
        Hawk.put(key, personalInfos);
    }


    /**
     * Hawk is built only once; if something else built it first, that setup is kept and the AES
     * setting here is skipped.
     */
    public void initHawk() {
        if (!Hawk.isBuilt()) {
            Hawk.init(context)
                    .setEncryption(new AesEncryption(context))
                    .build();
        }
    }


}

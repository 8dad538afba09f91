/*
 * Keeps the current user's profile in memory and mirrors it to a DES-encrypted JSON file named
 * after the device id. The first getInstance call builds the object, which loads that file, or
 * first moves a copy from the config directory into the app files directory. Mutators such as
 * setNetCoins and clearUserData rewrite the file through saveUserInfo, which also pushes userId
 * and sid into the order center's pay params. logout and hasValidSession can drop the shared
 * instance, so the next getInstance call rebuilds it from disk.
 */
package com.mg.pptzj.manager;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.bl.baseutils.utils.StringEncoder;
import com.hwangjr.rxbus.RxBus;
import com.mg.app.BaseApplication;
import com.mg.pptzj.rxbus.EventPayload;
import com.mg.pptzj.utils.CommonConfig;
import com.mg.pptzj.utils.CommonSetting;
import com.mg.pptzj.utils.DESEncrypter;
import com.mg.pptzj.utils.FileUtil;
import com.mg.pptzj.utils.StringUtil;
import com.mg.pptzj.utils.Utils;
import com.mingyang.common.OrderCenter;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import com.mg.pptzj.utils.Logger;

public class UserInfoStore {

    private static UserInfoStore instance;
    /**
     * userId, guestId and sid are static, so they outlive an instance dropped by logout or
     * hasValidSession and are overwritten by the next load.
     */
    public static String userId = "";
    public static String guestId = "";
    public static String sid = "";
    public String name = "";
    public int sex = 2;
    public String qq = "";
    public String telephone = "";
    public String weixin = "";
    public String email = "";
    public String photo = "";
    public int netCoins = 0 ;
    public String authType = "";
    public String authName = "";
    public String authPassword = "";
    public String authUnionId = "";
    public String province = "";
    public String city = "";
    public String area = "";
    public String serverUpdateIndex = "0";
    public boolean loaded = false;
    /**
     * Persisted as one "|"-joined string under "musicids"; addMusicId keeps entries unique.
     */
    public ArrayList<String> musicIds = new ArrayList<>();
    public String deviceId ="";
    /**
     * The same key encrypts in saveUserInfo and saveToFile and decrypts in loadFromFile, so
     * changing it makes existing files fail to load and leaves the fields at their defaults.
     */
    private static final String CIPHER_KEY = "CHANGEME";


    /**
     * The files-dir absolute path is followed directly by the name from getUserFileName.
     */
    private static String getUserFilePath() {
        return BaseApplication.getInstance().getFilesDir().getAbsolutePath() + getUserFileName();
    }

    /**
     * An empty device id gives "default"; otherwise deviceId + "userinfo" is encoded, so each
     * device id maps to its own file name.
     */
    public static String getUserFileName() {
        String deviceId = Utils.getDeviceId(BaseApplication.getInstance());
        if (StringUtil.isEmpty(deviceId))
            return "default";
        return StringEncoder.encode(deviceId + "userinfo");
    }

    /**
     * Second location under the config path; the constructor moves a file from here into the files
     * directory.
     */
    private static String getConfigUserFilePath(){
        return CommonConfig.getConfPath()+ getUserFileName();
    }

    /**
     * Synchronized lazy creation; since logout and hasValidSession set instance to null, a later
     * call constructs a fresh object that rereads the file.
     */
    public static synchronized UserInfoStore getInstance() {
        if (instance == null) {
            instance = new UserInfoStore();
        }
        return instance;
    }

    /**
     * If neither file exists, every field keeps its declared default. If the copy throws, the
     * config file is neither deleted nor loaded.
     */
    private UserInfoStore() {
        File userFile = new File(getUserFilePath());
        if (userFile.exists()) {
            loadFromFile(userFile);
        } else {
            File userCnfFile = new File(getConfigUserFilePath());
            if (userCnfFile.exists()){
                try {
                    FileUtil.copyFile(userCnfFile,userFile);
                    userCnfFile.delete();
                    loadFromFile(userFile);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Reads the whole file, decrypts it and parses JSON; only keys that are present overwrite
     * fields, so missing keys keep their defaults. An exception partway through leaves the fields
     * read so far set.
     */
    private void loadFromFile(File file){

        FileInputStream in = null;
        try
        {
            in = new FileInputStream(file);
            byte[] buffer = new byte[in.available()];
            in.read(buffer);

            String data = new String(DESEncrypter.desDecrypt(buffer, CIPHER_KEY.getBytes()));
            JSONObject jsonObject = JSON.parseObject(data);
            // A null parse result ends the load with defaults kept; the stream is closed here
            // because the normal close below is not reached.
            if (jsonObject == null) {
                in.close();
                return;
            }
            if (jsonObject.containsKey("name"))
                name = jsonObject.getString("name");

            if (jsonObject.containsKey("sex"))
                sex = jsonObject.getIntValue("sex");
            if (jsonObject.containsKey("qq"))
                qq = jsonObject.getString("qq");
            if (jsonObject.containsKey("guestid"))
                guestId = jsonObject.getString("guestid");
            if (jsonObject.containsKey("telephone"))
                telephone = jsonObject.getString("telephone");
            if (jsonObject.containsKey("weixin"))
                weixin = jsonObject.getString("weixin");
            if (jsonObject.containsKey("email"))
                email = jsonObject.getString("email");

            if (jsonObject.containsKey("photo"))
                photo = jsonObject.getString("photo");

            if (jsonObject.containsKey("netCoins"))
                netCoins = jsonObject.getIntValue("netCoins");

            if (jsonObject.containsKey("authType"))
                authType = jsonObject.getString("authType");

            if (jsonObject.containsKey("authName"))
                authName = jsonObject.getString("authName");


            if (jsonObject.containsKey("authPassword"))
                authPassword = jsonObject.getString("authPassword");

            if (jsonObject.containsKey("province"))
                province = jsonObject.getString("province");

            if (jsonObject.containsKey("city"))
                city = jsonObject.getString("city");

            if (jsonObject.containsKey("area"))
                area = jsonObject.getString("area");
            // The stored key names differ from some field names ("serverupdateindexinclient",
            // "guestid", "authUnionid"), and saveUserInfo writes the same keys.
            if (jsonObject.containsKey("serverupdateindexinclient"))
                serverUpdateIndex = jsonObject.getString("serverupdateindexinclient");
            if (jsonObject.containsKey("userid")) {
                userId = jsonObject.getString("userid");
            }
            if (jsonObject.containsKey("deviceId")) {
                deviceId = jsonObject.getString("deviceId");
            }
            if (jsonObject.containsKey("sid")) {
                sid = jsonObject.getString("sid");
            }
            if (jsonObject.containsKey("authUnionid"))
            {
                authUnionId = jsonObject.getString("authUnionid");
            }
            if (jsonObject.containsKey("musicids"))
                loadMusicIds(jsonObject.getString("musicids"));
            in.close();

        }
        catch (Exception e)
        {
            // The stream may be null if opening the file failed, so close is guarded and its own
            // failure is only printed.
            if (in != null){
                try {
                    in.close();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            e.printStackTrace();
        }
    }

    /**
     * Deletes the file in both locations, then writes the encrypted given text only to the
     * files-dir location.
     */
    private void saveToFile(String userInfo){
        try {
            File userFile = new File(getUserFilePath());
            File userCnfFile = new File(getConfigUserFilePath());
            Logger.log(getUserFilePath());
            Logger.logBoolean(userFile.exists());
            if (userFile.exists()) {
                userFile.delete();
            }
            if (userCnfFile.exists()) {
                userCnfFile.delete();
            }
            FileOutputStream out = new FileOutputStream(userFile);
            byte[] buffer = userInfo.getBytes();
            out.write(DESEncrypter.desEncrypt(buffer, CIPHER_KEY.getBytes()));
            out.close();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Dropping instance first means the next getInstance builds a new object from disk, while
     * holders of this object see the cleared fields. guestId, authType and authUnionId keep their
     * values here.
     */
    public void logout()
    {
        instance = null;
        name = "";
        email = "";
        sex = 2;
        qq = "";
        telephone = "";
        weixin = "";
        photo = "";
        netCoins = 0;
        authName = "";
        province = "";
        city = "";
        area = "";
        serverUpdateIndex = "";
        authPassword = "";
        userId = "";
        deviceId = "";
        sid = "";
        musicIds = new ArrayList<>();
        serverUpdateIndex = "";

        CommonSetting.instance().setVipEndTime("");
        CommonSetting.instance().setVipStatus("-1");
        // Subscribers to the "refresh" tag receive a "login_out" payload.
        RxBus.get().post("refresh", new EventPayload("login_out"));
        // Writes an empty payload with no JSON fields, so a later load restores none of the
        // cleared values.
        saveToFile("");
    }


    /**
     * Both sid and guestId must be longer than one character; sid "a" with guestId "42" counts as
     * logged out.
     */
    public boolean isLoggedIn(){
        return StringUtil.isNotEmpty(sid) && StringUtil.isNotEmpty(guestId) && sid.length()>1 && guestId.length()>1;
    }

    /**
     * Unlike logout, this also clears guestId and keeps the current instance. It persists through
     * saveUserInfo, so the pay params are updated too.
     */
    public void clearUserData(Context context)
    {
        name = "";
        email = "";
        sex = 2;
        qq = "";
        telephone = "";
        weixin = "";
        photo = "";
        netCoins = 0;
        authName = "";
        province = "";
        city = "";
        area = "";
        serverUpdateIndex = "";
        authPassword = "";
        userId = "";
        guestId = "";
        sid = "";
        musicIds = new ArrayList<>();
        serverUpdateIndex = "";
        CommonSetting.instance().setVipEndTime("");
        CommonSetting.instance().setVipStatus("-1");

        MobclickAgent.onProfileSignOff();

        saveUserInfo();
    }



    /**
     * Joins the ids with "|" and no leading separator: ["a","b"] gives "a|b", and an empty list
     * gives "".
     */
    public String getMusicIds() {
        String musicIDs = "";

        for (int i = 0; i < musicIds.size(); i++) {
            String musicID = musicIds.get(i);

            if (musicIDs.length() != 0)
                musicIDs += "|";
            musicIDs += musicID;
        }
        return musicIDs;
    }


    /**
     * An empty string leaves the current list untouched. Otherwise the list is replaced; split
     * drops trailing empty parts, so "a|b|" gives [a, b], while "a||b" keeps an empty middle
     * entry.
     */
    public void loadMusicIds(String musicids) {
        if (musicids.length() == 0)
            return;
        String[] ids = musicids.split("\\|");
        musicIds = new ArrayList<>();
        for (int i = 0; i < ids.length; i++) {
            musicIds.add(ids[i]);
        }
    }

    public boolean containsMusicId(String ID) {
        for (int i = 0; i < musicIds.size(); i++) {
            String id = musicIds.get(i);
            if (id.equals(ID))
                return true;
        }
        return false;
    }

    /**
     * Persists at once, so each call rewrites the whole file.
     */
    public void setNetCoins(int netCoins) {
        this.netCoins = netCoins;
        saveUserInfo();
    }
    /**
     * Serializes every persisted field under the keys loadFromFile reads. Only the files-dir copy
     * is replaced; any config-path file is left as is.
     */
    public void saveUserInfo(){
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("name", name);
        jsonObject.put("sex", sex);
        jsonObject.put("qq", qq);
        jsonObject.put("telephone", telephone);
        jsonObject.put("weixin", weixin);
        jsonObject.put("email", email);
        jsonObject.put("photo", photo);
        jsonObject.put("netCoins", netCoins);
        jsonObject.put("authType", authType);
        jsonObject.put("authName", authName);
        jsonObject.put("authPassword", authPassword);
        jsonObject.put("authUnionid", authUnionId);
        jsonObject.put("province", province);
        jsonObject.put("city", city);
        jsonObject.put("area", area);
        jsonObject.put("serverupdateindexinclient", serverUpdateIndex);
        jsonObject.put("userid", userId);
        jsonObject.put("guestid", guestId);
        jsonObject.put("sid", sid);
        jsonObject.put("musicids", getMusicIds());
        jsonObject.put("deviceId", deviceId);
        try {
            // Pay params are set before the file write, so they are current even if writing fails.
            // If this step throws, the file is not written.
            OrderCenter.getInstance().getPayParams().setUserid(userId);
            OrderCenter.getInstance().getPayParams().setSid(sid);

            String userInfo = jsonObject.toString();
            File userFile = new File(getUserFilePath());

            if (userFile.exists()) {
                userFile.delete();
            }
            FileOutputStream out = new FileOutputStream(userFile);
            byte[] buffer = userInfo.getBytes();
            out.write(DESEncrypter.desEncrypt(buffer, CIPHER_KEY.getBytes()));
            out.close();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public int getNetCoins() {
        return netCoins;
    }

    /**
     * Needs sid plus a userId or guestId. When sid is empty, or both ids are, the instance is
     * dropped so the next getInstance reloads. Values that are present but only one character long
     * return false without the reset, e.g. sid "x" with userId "12".
     */
    public boolean hasValidSession() {

        if (StringUtil.isNotEmpty(sid) && (StringUtil.isNotEmpty(userId) || StringUtil.isNotEmpty(guestId))) {
            //session有效长度检测
            if (sid.length() > 1 && (userId.length() > 1 || guestId.length() > 1)) {
                return true;
            }
        } else {
            instance = null;
            return false;
        }
        return false;
    }

    /**
     * The index reaches size only when no entry matched, so duplicates are skipped. Nothing is
     * saved here; the id reaches the file only on a later saveUserInfo.
     */
    public void addMusicId(String musicid) {
        int i = 0;
        for (i = 0; i < musicIds.size(); i++) {
            String id = musicIds.get(i);
            if (id.equals(musicid)) {
                break;
            }
        }

        if (i == musicIds.size())
            musicIds.add(musicid);
    }
}

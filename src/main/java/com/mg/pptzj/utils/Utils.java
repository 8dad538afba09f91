/*
 * Static helpers for the app's screens: unit and screen-size conversion, status bar and text
 * styling, number formatting, and device and package lookups. They also cover navigation to the
 * login, membership and support screens, permission requests, tip dialogs, and quota checks before
 * metered features. Most methods keep no state and read app-wide singletons such as
 * BaseApplication, VipManager, UserInfoStore, CommonSetting and CoinDeductManager when they run.
 * The only state of its own is the last accepted click time. Stored values go through SPUtils,
 * except the fallback device id, which has its own preferences file.
 */
package com.mg.pptzj.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.mg.app.AppConfig;
import com.mg.app.BaseApplication;
import com.mg.app.R;
import com.mg.pptzj.aiui.activity.mine.LoginActivity;
import com.mg.pptzj.aiui.activity.mine.VipCenterActivity;
import com.mg.pptzj.aiui.adapter.rv.DialogAnimation;
import com.mg.pptzj.aiui.dialog.BaseDialog2;
import com.mg.pptzj.aiui.dialog.DialogHelper;
import com.mg.pptzj.manager.CoinDeductManager;
import com.mg.pptzj.manager.UserInfoStore;
import com.mg.pptzj.manager.VipManager;
import com.mg.pptzj.network.BizGetConsumeInfoRequest;
import com.mg.pptzj.network.bean.ConsumeInfo;
import com.mg.pptzj.network.bean.ListPptTemplateItemBean;
import com.mg.pptzj.network.interfaces.OnItemsClickListener;
import com.mg.pptzj.network.interfaces.OnWriteRequestHelpListener;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;
import com.umeng.socialize.UMShareAPI;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class Utils {

    /** Write quota kinds of writeRequestHelp. */
    public static final int WRITE_TYPE_AI = 1;
    public static final int WRITE_TYPE_ORIGINAL = 2;
    public static final int WRITE_TYPE_SENIOR = 3;

    private static final String AGREEMENT_URL = "https://app.example/newapp/default/#/pages/agreement/vip";
    private static final String PRIVACY_URL = "https://app.example/newapp/default/#/pages/agreement/privacy";
    private static final String USER_STATEMENT_URL = "https://app.example/newapp/default/#/pages/agreement/user";
    /**
     * Passed to ActivityCompat.requestPermissions, so the activity's onRequestPermissionsResult
     * sees this code.
     */
    private static final int PERMISSION_REQUEST_CODE = 1001;

    /**
     * Shared by every caller of isFastDoubleClick, which is synchronized so concurrent checks see
     * one consistent value.
     */
    private static long lastClickTime;

    // ---- screen and units ----

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before truncating rounds positive values to the nearest pixel. For example,
        // 10 dp at density 2.75 is 27.5 + 0.5, giving 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dip(Context context, float px) {
        // The same rounding in reverse: 28 px at density 2.75 is about 10.18, which gives 10.
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenW(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenH(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** The screen width and height in pixels. */
    public static int[] getDeviceInfo(Context context) {
        return new int[]{getScreenW(context), getScreenH(context)};
    }

    public static void removeFromParent(View view) {
        // Only a ViewGroup can remove a child, so null views and views without such a parent are
        // left alone.
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /**
     * Lays the activity out under a transparent status bar and pads the given top bar by the
     * status bar's height.
     */
    public static void setStatusBar(Activity activity, View topBar) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        // Translucent status must be cleared and system bar backgrounds enabled, or
        // setStatusBarColor below has no effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // LAYOUT_FULLSCREEN lets content draw under the status bar, and LAYOUT_STABLE keeps the
        // insets fixed as system bars show and hide.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
        if (topBar != null) {
            int statusBarHeight = 0;
            // A lookup of the system dimension; if it is not found, the height stays 0 and the
            // padding is unchanged.
            int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                statusBarHeight = activity.getResources().getDimensionPixelSize(resourceId);
            }
            // The height is added to the existing top padding, so calling this twice on the same
            // bar pads it twice.
            topBar.setPadding(topBar.getPaddingLeft(), topBar.getPaddingTop() + statusBarHeight, topBar.getPaddingRight(), topBar.getPaddingBottom());
        }
    }

    /**
     * Puts the drawable above the text; a width or height of -1 keeps the drawable's own size.
     */
    public static void setTopDrawable(Context context, TextView textView, int resId, int width, int height) {
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        if (drawable != null) {
            // setCompoundDrawables needs bounds already set on the drawable, which is why they are
            // set here rather than left to the system.
            drawable.setBounds(0, 0, width < 0 ? drawable.getIntrinsicWidth() : width, height < 0 ? drawable.getIntrinsicHeight() : height);
        }
        // The left, right and bottom drawables are set to null too, so any that were set before
        // are cleared.
        textView.setCompoundDrawables(null, drawable, null, null);
    }

    /** Whether the text view's content is taller than the view, so it can scroll vertically. */
    public static boolean canVerticalScroll(TextView textView) {
        Layout layout = textView.getLayout();
        // The layout is null before the view is first laid out, which counts as not scrollable.
        if (layout == null) {
            return false;
        }
        // For example, a layout 600 px high in a view 500 px high with 20 px compound padding top
        // and bottom shows 460 px, leaving a range of 140, so the result is true.
        int scrollRange = layout.getHeight() - (textView.getHeight() - textView.getCompoundPaddingTop() - textView.getCompoundPaddingBottom());
        return scrollRange > 0;
    }

    /** Shows the text with every flagged part in red. */
    public static void illegalMessageCode(List<String> illegalTexts, TextView textView, String text) {
        SpannableString spannable = new SpannableString(text);
        if (illegalTexts != null) {
            for (String illegal : illegalTexts) {
                // An empty part would match at every index and, with the search advancing by zero,
                // the loop would never end.
                if (TextUtils.isEmpty(illegal)) {
                    continue;
                }
                int start = text.indexOf(illegal);
                while (start >= 0) {
                    spannable.setSpan(new ForegroundColorSpan(Color.RED), start, start + illegal.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // The search resumes after the match, so every non-overlapping occurrence is
                    // coloured. For example, "aa" in "aaa" colours only the first two characters.
                    start = text.indexOf(illegal, start + illegal.length());
                }
            }
        }
        textView.setText(spannable);
    }

    // ---- numbers ----

    /** a / b rounded half up to scale decimals. */
    public static float div(String a, String b, int scale) {
        // BigDecimal parses the texts exactly. Bad text throws NumberFormatException and a zero
        // divisor throws ArithmeticException. For example, div("1", "3", 2) gives 0.33.
        return new BigDecimal(a).divide(new BigDecimal(b), scale, RoundingMode.HALF_UP).floatValue();
    }

    /** Formats a number given as text with a DecimalFormat pattern, e.g. "#.##". */
    public static String setFormat(String pattern, String value) {
        // The value is trimmed because BigDecimal rejects surrounding spaces. DecimalFormat rounds
        // half-even by default, so "#.##" turns "2.345" into "2.34".
        return new DecimalFormat(pattern).format(new BigDecimal(value.trim()));
    }

    // ---- device and app ----

    /** True when the last accepted click was less than the interval ago. */
    public static synchronized boolean isFastDoubleClick(int intervalMillis) {
        long now = System.currentTimeMillis();
        long delta = now - lastClickTime;
        // A negative delta, from the clock moving back, counts as a new click. For example, with a
        // 500 ms interval, clicks at 0 and 300 make the second one a double click.
        if (delta >= 0 && delta < intervalMillis) {
            return true;
        }
        // Only accepted clicks move the time, so the window counts from the last accepted click.
        // Continuing the example above, a third click at 600 is accepted.
        lastClickTime = now;
        return false;
    }

    @SuppressLint("MissingPermission")
    public static boolean isHasNet(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // There is no active network when the info is null, which gives false.
        return info != null && info.isConnected();
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidId() {
        String androidId = Settings.Secure.getString(BaseApplication.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
        // Null is mapped to "" so callers can test the result with isEmpty.
        return androidId == null ? "" : androidId;
    }

    /**
     * The Android id, or when the system gives none, a random id made once and kept.
     */
    public static String getDeviceId(Context context) {
        String androidId = getAndroidId();
        if (!TextUtils.isEmpty(androidId)) {
            return androidId;
        }
        // The "device" preferences file is separate from both SPUtils stores.
        SharedPreferences prefs = context.getSharedPreferences("device", Context.MODE_PRIVATE);
        String deviceId = prefs.getString("deviceId", "");
        if (TextUtils.isEmpty(deviceId)) {
            // A UUID without dashes is 32 hex characters; it is kept until the app's data is
            // cleared.
            deviceId = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("deviceId", deviceId).apply();
        }
        return deviceId;
    }

    /** The channel named by the manifest's CHANNEL meta-data, else the build's default channel. */
    public static String getAppChannel() {
        Context context = BaseApplication.getInstance();
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                // Meta-data values keep the type the manifest parser gave them, and a
                // numeric-looking value may not be a String, hence toString.
                Object channel = info.metaData.get("CHANNEL");
                if (channel != null) {
                    return channel.toString();
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // A lookup failure is only logged, and the build's default channel is used.
            Logger.log("getAppChannel: " + e.getMessage());
        }
        return AppConfig.channel;
    }

    private static PackageInfo packageInfo() {
        Context context = BaseApplication.getInstance();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static int getVersionCode() {
        PackageInfo info = packageInfo();
        // Falls back to 0 when the package info cannot be read.
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName() {
        PackageInfo info = packageInfo();
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static String getAgreementurl() {
        return AGREEMENT_URL;
    }

    public static String getPricacyUrl() {
        return PRIVACY_URL;
    }

    public static String getUserStatementUrl() {
        return USER_STATEMENT_URL;
    }

    /** Creates the app's storage folders. */
    public static void createDirectory() {
        String[] paths = {CommonConfig.getRootPath(), CommonConfig.getConfPath(), CommonConfig.getCachePath(),
                CommonConfig.getWorksPath(), CommonConfig.getVoiceDataPath()};
        for (String path : paths) {
            File dir = new File(path);
            if (!dir.exists()) {
                // mkdirs also creates any missing parent folders.
                dir.mkdirs();
            }
        }
    }

    /**
     * True once for each tag after the app is installed or updated, so a web page's cache is
     * cleared when a new version first shows it.
     */
    public static boolean clearWebViewCache(String tag) {
        String key = "webview_cache_version_" + tag;
        // The stored marker combines both version parts, for example "2.1_21", so a change in
        // either one triggers a new clear.
        String version = getVersionName() + "_" + getVersionCode();
        // The default "" makes SPUtils.get read a String.
        if (version.equals(SPUtils.get(key, ""))) {
            return false;
        }
        SPUtils.put(key, version);
        return true;
    }

    /** Readies the Umeng share API for the login screen. */
    public static void UMInit(Activity activity) {
        // The call creates or returns the share API instance bound to this activity.
        UMShareAPI.get(activity);
    }

    // ---- screens ----

    public static void goLogin(Activity activity) {
        startLogin(activity, false);
    }

    /**
     * Without a valid session, opens login as the root page: going back from it leaves the app.
     * With one, nothing happens.
     */
    public static void goLoginNoReturn(Activity activity) {
        // The check relies on UserInfoStore's session state at the moment of the call.
        if (UserInfoStore.getInstance().hasValidSession()) {
            return;
        }
        startLogin(activity, true);
    }

    private static void startLogin(Activity activity, boolean isRootPage) {
        // Starting a screen from a finishing activity is skipped.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        Intent intent = new Intent(activity, LoginActivity.class);
        // LoginActivity reads the "key" extra to decide whether it acts as the root page.
        intent.putExtra("key", isRootPage);
        activity.startActivity(intent);
    }

    public static void goVipCenter(Context context) {
        goVipCenter(context, 0);
    }

    /**
     * @param tabIndex 0 the VIP tab, 1 the point-pack tab
     */
    public static void goVipCenter(Context context, int tabIndex) {
        Intent intent = new Intent(context, VipCenterActivity.class);
        intent.putExtra("tabIndex", tabIndex);
        // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK, or
        // Android throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Opens the online customer service.
     *
     * @param source where it was opened from, sent with the session
     */
    public static void goService(int source, Context context) {
        // The caller's simple class name and the source number are passed in the ConsultSource
        // along with the opened session.
        Unicorn.openServiceActivity(context, context.getString(R.string.联系客服), new ConsultSource(null, context.getClass().getSimpleName(), String.valueOf(source)));
    }

    /**
     * Explains why the permissions are needed and then asks for them. All-files access opens its
     * system settings page, as it cannot be asked in a dialog.
     */
    public static void goPermission(Context context, ArrayList<String> reasons, ArrayList<String> permissions) {
        // An activity is needed both to show the dialog and to request permissions.
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return;
        }
        Activity activity = (Activity) context;
        // The reasons are shown one per line; the negative button only closes the dialog.
        new AlertDialog.Builder(activity)
                .setTitle("提示")
                .setMessage(TextUtils.join("\n", reasons))
                .setNegativeButton(R.string.取消, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> requestPermissions(activity, permissions))
                .show();
    }

    private static void requestPermissions(Activity activity, ArrayList<String> permissions) {
        ArrayList<String> runtime = new ArrayList<>();
        for (String permission : permissions) {
            // From Android 11, all-files access cannot be requested at runtime, so each such entry
            // opens its settings page. On older versions it is requested as the storage write
            // permission instead.
            if (android.Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(permission)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                            Uri.parse("package:" + activity.getPackageName()));
                    activity.startActivity(intent);
                } else {
                    runtime.add(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
            } else {
                runtime.add(permission);
            }
        }
        // No runtime request is made when the only entry was all-files access on Android 11 or
        // later.
        if (!runtime.isEmpty()) {
            ActivityCompat.requestPermissions(activity, runtime.toArray(new String[0]), PERMISSION_REQUEST_CODE);
        }
    }

    // ---- dialogs ----

    /**
     * A two-button tip; the listener (which may be null) gets the label tapped: 0 the first, 1 the second.
     */
    public static void showTip(Activity activity, String message, String cancelText, String confirmText, OnItemsClickListener listener) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        BaseDialog2.DialogBuilder<?> builder = new BaseDialog2.DialogBuilder<>(activity);
        builder.setLayout(R.layout.dialog_tip).setGravity(Gravity.CENTER).setAnimation(DialogAnimation.SCALE)
                .setCancelable(false).setCanceledOnTouchOutside(false);
        ((TextView) builder.findViewById(R.id.tv_title)).setText("提示");
        ((TextView) builder.findViewById(R.id.tv_content)).setText(message);
        ((TextView) builder.findViewById(R.id.m_close_tv)).setText(cancelText);
        ((TextView) builder.findViewById(R.id.m_submit_tv)).setText(confirmText);
        // The cancel label is made visible whatever the layout's default is.
        builder.findViewById(R.id.m_close_tv).setVisibility(View.VISIBLE);
        // The close icon forwards to the cancel label, so the listener gets 0 and the dialog
        // closes.
        builder.addClickListener(R.id.m_close_iv, (dialog, widget) -> builder.findViewById(R.id.m_close_tv).performClick());
        int[] labels = {R.id.m_close_tv, R.id.m_submit_tv};
        for (int i = 0; i < labels.length; i++) {
            // Copied into a local so the lambda captures each label's own index.
            int position = i;
            builder.addClickListener(labels[i], (dialog, widget) -> {
                if (listener != null) {
                    listener.onItemsClick(position);
                }
                // The dialog closes only after the listener has run.
                dialog.dismiss();
            });
        }
        builder.show();
    }

    /**
     * Asks to confirm the payment channel; confirm reports 1.
     *
     * @param payType 1 WeChat, 2 Alipay, 3 Google Play
     */
    public static void showPayTip(Activity activity, int payType, OnItemsClickListener listener) {
        // Any payType other than 1 or 3 shows the Alipay label.
        String channel = payType == 1 ? "微信" : payType == 3 ? "Google Play" : "支付宝";
        DialogHelper.showTwoButtonDialog(activity, "提示", "即将使用" + channel + "支付，是否继续？",
                activity.getString(R.string.取消), "确认支付", listener);
    }

    // ---- quotas and records ----

    /**
     * Checks the write quota of the kind (WRITE_TYPE_*) before a write: the quotas are fetched
     * again, and when that fails the last fetched ones are used. Used up: a member gets
     * TYPE_VIP_FAILURE (today's uses are gone), anyone else TYPE_NON_VIP_FAILURE (the free uses
     * are gone). Otherwise onSuccess with the kind.
     */
    public static void writeRequestHelp(int type, OnWriteRequestHelpListener listener) {
        new BizGetConsumeInfoRequest(BaseApplication.getInstance()).consumeInfo(new BizGetConsumeInfoRequest.BizGetConsumeInfoListener() {
            @Override
            public void onSuccess(ConsumeInfo consumeInfo) {
                // Both outcomes run the same check against the quota counters in CommonSetting.
                checkWriteQuota(type, listener);
            }

            @Override
            public void onFailed(String sError) {
                Logger.log("writeRequestHelp: " + sError);
                checkWriteQuota(type, listener);
            }
        });
    }

    private static void checkWriteQuota(int type, OnWriteRequestHelpListener listener) {
        CommonSetting setting = CommonSetting.instance();
        int used;
        int limit;
        if (type == WRITE_TYPE_ORIGINAL) {
            used = setting.getOriginalNum();
            limit = setting.getOriginalLimit();
        } else if (type == WRITE_TYPE_SENIOR) {
            used = setting.getSeniorNum();
            limit = setting.getSeniorLimit();
        } else {
            used = setting.getAIWriteNum();
            limit = setting.getAIWriteLimit();
        }
        // For example, 3 used with a limit of 3 fails, and a limit of 0 always fails.
        if (used >= limit) {
            // Membership is read when the check runs, not when writeRequestHelp was called.
            listener.onFailure(VipManager.getInstance().isVip()
                    ? OnWriteRequestHelpListener.TYPE_VIP_FAILURE
                    : OnWriteRequestHelpListener.TYPE_NON_VIP_FAILURE);
        } else {
            listener.onSuccess(type);
        }
    }

    /**
     * True (after a tip offering membership) when a user without membership has no link
     * extraction left today: today's extractions have reached the available count.
     */
    public static boolean limitToRemoveCopyExtraction(Fragment fragment) {
        if (VipManager.getInstance().isVip()) {
            return false;
        }
        // The count is read as an int under "RemoveCopyExtraction" and is not incremented here.
        int usedToday = (int) SPUtils.get("RemoveCopyExtraction", 0);
        // For example, 2 used with 3 available is allowed and returns false.
        if (usedToday < CoinDeductManager.getInstance().getAvailableCount()) {
            return false;
        }
        Activity activity = fragment.getActivity();
        // Without an attached activity no tip is shown, but extraction is still refused by
        // returning true.
        if (activity != null) {
            // Position 1 is the confirm label of showTip.
            showTip(activity, "今日提取次数已用完，开通VIP会员可继续使用!", activity.getString(R.string.取消), "开通", position -> {
                if (position == 1) {
                    goVipCenter(activity);
                }
            });
        }
        return true;
    }

    /**
     * Puts the template first in the used-templates list, kept under USED_TEMP_LIST.
     */
    public static void saveUsedTemp(String id, String cover, String fileName) {
        // The default "[]" parses to an empty list, and a null result from parsing is replaced by
        // a new list.
        List<ListPptTemplateItemBean> used = GsonUtils.jsonToList((String) SPUtils.get("USED_TEMP_LIST", "[]"), ListPptTemplateItemBean.class);
        if (used == null) {
            used = new ArrayList<>();
        }
        ListPptTemplateItemBean item = new ListPptTemplateItemBean();
        item.setId(id);
        item.setCover(cover);
        item.setFileName(fileName);
        // An entry equal to the new item, as the bean's equals decides, is removed before the item
        // is inserted at index 0, so the most recent template comes first.
        used.remove(item);
        used.add(0, item);
        // The whole list is written back as JSON, with no length limit applied here.
        SPUtils.put("USED_TEMP_LIST", GsonUtils.beanToJson(used));
    }
}

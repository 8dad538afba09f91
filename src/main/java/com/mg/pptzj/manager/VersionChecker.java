package com.mg.pptzj.manager;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import com.mg.app.AppConfig;
import com.mg.app.R;
import com.mg.pptzj.databinding.DialogUpdateBinding;
import com.mg.pptzj.utils.StringUtil;

/**
 * isValid tells whether the running build is the released one: its signing certificate must have
 * the SHA-1 the app declares to the server with its requests. check(1), run on every resume, offers
 * the update the server names in GrayControlManager when that version is newer than this one.
 */
public class VersionChecker {

    private static final String RELEASE_SHA1 = "97382e2f710364891d7d837bb9b3eaeacde9e62f";

    private final Activity activity;

    public VersionChecker(Activity activity) {
        this.activity = activity;
    }

    public boolean isValid() {
        if (StringUtil.isEmpty(AppConfig.getInstance().getSha1())) {
            AppConfig.getInstance().initConfig();
        }
        return RELEASE_SHA1.equalsIgnoreCase(AppConfig.getInstance().getSha1());
    }

    public void check(int type) {
        if (type != 1 || activity.isFinishing()) {
            return;
        }
        GrayControlManager gray = GrayControlManager.getInstance();
        String latest = gray.getLatestVersion();
        String url = gray.getUpdateUrl();
        if (StringUtil.isEmpty(url) || !isNewer(latest, AppConfig.getInstance().getVersion())) {
            return;
        }
        Dialog dialog = new Dialog(activity, R.style.DialogStyle);
        DialogUpdateBinding binding = DialogUpdateBinding.inflate(activity.getLayoutInflater());
        binding.titleTv.setText(activity.getString(R.string.版本更新) + " " + latest);
        binding.descTv.setText(gray.getUpdateDesc());
        binding.cancelIv.setOnClickListener(v -> dialog.dismiss());
        binding.updateTv.setOnClickListener(v -> {
            dialog.dismiss();
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        });
        dialog.setContentView(binding.getRoot());
        dialog.show();
    }

    /**
     * Compares dotted version names part by part as numbers: "1.10" is newer than "1.9".
     */
    private static boolean isNewer(String latest, String current) {
        if (StringUtil.isEmpty(latest)) {
            return false;
        }
        String[] a = latest.split("\\.");
        String[] b = current == null ? new String[0] : current.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? toInt(a[i]) : 0;
            int y = i < b.length ? toInt(b[i]) : 0;
            if (x != y) {
                return x > y;
            }
        }
        return false;
    }

    private static int toInt(String s) {
        try {
            return Integer.parseInt(s.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}

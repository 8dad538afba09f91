package com.mg.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * The application class named by the manifest: holds the instance the rest of the code reaches
 * through getInstance(), and tracks the activities to tell when the app comes back from the
 * background.
 */
public class BaseApplication extends Application {
    private static BaseApplication instance;
    public static boolean initialized;
    private static boolean resumedFromBackground;
    private static int startedActivities;
    private final List<Activity> activities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(new ActivityTracker());
        initialized = true;
    }

    public static BaseApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    /** True once an activity starts again after every activity of the app had stopped. */
    public static boolean isResumedFromBackground() {
        return resumedFromBackground;
    }

    /** The OAID once one is known (no device-identifier SDK runs here); empty until then. */
    public static String getUserOaid() {
        return AppSettings.CACHED_VALUE_C;
    }

    public String getOaid2() {
        return getUserOaid();
    }

    /** The user id of the third-party account the app was installed through; none here. */
    public static String getThirdUid() {
        return "";
    }

    public static String getInstallerPackageName() {
        String installer = instance.getPackageManager().getInstallerPackageName(instance.getPackageName());
        return installer == null ? "" : installer;
    }

    public void finishAllActivities() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }

    private class ActivityTracker implements ActivityLifecycleCallbacks {
        private boolean wentToBackground;

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            activities.add(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            if (startedActivities++ == 0) {
                resumedFromBackground = wentToBackground;
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            if (--startedActivities == 0) {
                wentToBackground = true;
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            activities.remove(activity);
        }
    }
}

/*
 * Starts the ad SDK once with a fixed configuration and hands out its ad manager. init delegates
 * to initSdk, which builds the config and records whether TTAdSdk.init succeeded. The config takes
 * the app id from the AdManager singleton and the app name from resources, turns on mediation, and
 * passes a controller that declines device data.
 */
package com.mg.reward.manager.ad;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.TTLocation;
import com.bytedance.sdk.openadsdk.mediation.init.MediationPrivacyConfig;
import com.mg.app.BaseApplication;
import com.mg.app.R;

public class CsjAdInitializer {
    /**
     * Set from the return value of TTAdSdk.init, so a failed init leaves it false and the next
     * init call tries again.
     */
    private static boolean initialized;

    private static void initSdk() {
        if (!initialized) {
            initialized = TTAdSdk.init(BaseApplication.getInstance(), buildConfig());
        }
    }

    public static void init(){
        initSdk();
    }

    /**
     * Reads the manager straight from TTAdSdk and does not consult initialized.
     */
    public static TTAdManager getAdManager() {
        return TTAdSdk.getAdManager();
    }

    private static TTAdConfig buildConfig() {
        // The app id is read when the config is built, so AdManager must already hold it before
        // the first init call.
        String appId = AdManager.getInstance().appId;
        return new TTAdConfig.Builder()
                .appId(appId)
                .appName(BaseApplication.getInstance().getString(R.string.app_name))
                .titleBarTheme(1)
                .debug(true)
                .useMediation(true)
                .directDownloadNetworkType((int[]) null)
                .supportMultiProcess(false)
                .customController(new TTCustomController() {
                    @Override
                    public boolean alist() {
                        return false;
                    }

                    @Override
                    public boolean isCanUseLocation() {
                        return false;
                    }

                    @Override
                    public TTLocation getTTLocation() {
                        return null;
                    }

                    @Override
                    public boolean isCanUseWriteExternal() {
                        return false;
                    }

                    @Override
                    public boolean isCanUsePhoneState() {
                        return false;
                    }

                    @Override
                    public MediationPrivacyConfig getMediationPrivacyConfig() {
                        // Mediation privacy settings limit personalised ads and turn programmatic
                        // recommendation off.
                        return new MediationPrivacyConfig() {
                            @Override
                            public boolean isLimitPersonalAds() {
                                return true;
                            }

                            @Override
                            public boolean isProgrammaticRecommend() {
                                return false;
                            }
                        };
                    }

                    @Override
                    public String getDevImei() {
                        return null;
                    }

                    @Override
                    public String getDevOaid() {
                        return null;
                    }

                    @Override
                    public boolean isCanUseWifiState() {
                        return false;
                    }

                    @Override
                    public boolean isCanUseAndroidId() {
                        return false;
                    }
                }).build();
    }
}

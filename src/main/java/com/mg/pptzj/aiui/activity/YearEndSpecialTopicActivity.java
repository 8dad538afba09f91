/*
 * Shows a year-end topic screen with three entries, and each one refreshes the user's info before
 * acting. Entries one and three look up a prompt's category in SortDataManager and open
 * CreaterActivity with an index. Entry two checks storage permission, plays a reward video and
 * opens TextWordActivity for a result. That result carries an Mp3Info whose URL is uploaded
 * through FileUploadManager, and a successful upload opens TemplateActivity with the file name and
 * URL wrapped in tags. The result launcher is registered in initView, so initView must run before
 * entry two can launch anything.
 */
package com.mg.pptzj.aiui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.mg.app.R;
import com.mg.pptzj.aiui.activity.mine.VipCenterActivity;
import com.mg.pptzj.aiui.extract.TextWordActivity;
import com.mg.pptzj.manager.FileUploadManager;
import com.mg.pptzj.manager.GrayControlManager;
import com.mg.pptzj.manager.SortDataManager;
import com.mg.pptzj.manager.UserInfoManager;
import com.mg.pptzj.manager.VipManager;
import com.mg.reward.manager.ad.AdLoaderBase;
import com.mg.reward.manager.ad.AdManager;
import com.mg.pptzj.network.bean.ExampleBean;
import com.mg.pptzj.network.bean.Mp3Info;
import com.mg.pptzj.network.bean.SortInfo;
import com.mg.pptzj.network.interfaces.BizCallBackListener;
import com.mg.pptzj.utils.FileUtil;
import com.mg.pptzj.utils.PermissionUtils;
import com.mg.pptzj.utils.UmengUtil;
import com.mg.pptzj.utils.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import com.mg.pptzj.utils.Logger;

//年终专题
public class YearEndSpecialTopicActivity extends BaseActivity {
    /**
     * Sent unchanged as the "Language" extra to TemplateActivity after an upload succeeds; nothing
     * in this class changes it.
     */
    String language = "zh_hans";

    private LinearLayout rootLayout;
    private View specialLayout1;
    private View specialLayout2;
    private View specialLayout3;
    private TextView titleText;
    /**
     * Holds the last file returned by TextWordActivity; each OK result overwrites it, and only its
     * URL is read, for the upload.
     */
    private Mp3Info selectedFile;
    /**
     * Assigned in initView and read inside the reward-video callbacks, so launching
     * TextWordActivity requires initView to have run first.
     */
    private ActivityResultLauncher<Intent> activityLauncher;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_year_end_special_topic;
    }

    /**
     * Binds the views and routes each entry to its click handler; initView calls it before
     * applying insets and the title, since those use rootLayout and titleText.
     */
    private void initViews() {
        rootLayout = findViewById(R.id.m_root_ll);
        titleText = findViewById(R.id.m_title_tv);
        specialLayout1 = findViewById(R.id.m_special_ll_1);
        specialLayout2 = findViewById(R.id.m_special_ll_2);
        specialLayout3 = findViewById(R.id.m_special_ll_3);
        specialLayout1.setOnClickListener(view -> {
            onSpecial1Click(view);
        });
        specialLayout2.setOnClickListener(view -> {
            onSpecial2Click(view);
        });
        specialLayout3.setOnClickListener(view -> {
            onSpecial3Click(view);
        });
    }

    /**
     * The three handlers are identical: each starts requestOutline, which picks the branch by view
     * id, then records the click with GravityEngineAutoTrackHelper.
     */
    private void onSpecial1Click(View view) {
        requestOutline(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onSpecial2Click(View view) {
        requestOutline(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onSpecial3Click(View view) {
        requestOutline(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 获取用户信息后按点击的入口跳转
     */
    private void requestOutline(final View view) {
        // The loading indicator is hidden in both callbacks before the finishing check, so it is
        // cleared even when the activity is closing.
        showLoading(getString(R.string.请稍后));
        UserInfoManager.getInstance().requestUserInfo(YearEndSpecialTopicActivity.this, new BizCallBackListener() {
            @Override
            public void onFailed(String reason) {
                hideLoading();
                // Stops here when the activity is finishing, so a closing screen starts no toast
                // or navigation.
                if (isActivityFinishing()) return;
                showToast(reason);
            }

            @Override
            public void onSuccess(String back) {
                hideLoading();
                if (isActivityFinishing()) return;
                // Declared final so the reward-video callbacks for entry two can fill and launch
                // it; the other entries build their own intents.
                final Intent intent = new Intent();
                final int viewId = view.getId();
                // Branches on the clicked view's id. Each entry first applies the same gate: it
                // goes on when ads are enabled or the user is VIP, and otherwise shows a toast and
                // opens VipCenterActivity.
                if (viewId == R.id.m_special_ll_1) {
                    //一键生成年终总结和述职PPT
                    if (!AdManager.getInstance().showAd && !VipManager.getInstance().isVip()) {
                        showToast("当前功能需要开通会员使用");
                        startActivity(new Intent(YearEndSpecialTopicActivity.this, VipCenterActivity.class));
                        return;
                    }
                    // Entries one and three share prompt id 11372 and differ only in the index
                    // passed as "key" to CreaterActivity: "1" here and "2" for entry three.
                    openCreaterActivity("11372", "1");
                    UmengUtil.useEvent("", "进入年终总结-一键生成年终总结和述职PPT");
                } else if (viewId == R.id.m_special_ll_2) {
                    //导入文件生成述职报告
                    if (!AdManager.getInstance().showAd && !VipManager.getInstance().isVip()) {
                        showToast("当前功能需要开通会员使用");
                        startActivity(new Intent(YearEndSpecialTopicActivity.this, VipCenterActivity.class));
                        return;
                    }
                    // Without MANAGE_EXTERNAL_STORAGE the user is sent through Utils.goPermission
                    // with one rationale line and the branch ends; tapping again after granting
                    // repeats the whole flow, including the user-info request.
                    if (!PermissionUtils.checkPermission(YearEndSpecialTopicActivity.this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
                        ArrayList<String> connects = new ArrayList<>();
                        connects.add("存储权限用于获取SD卡中的文件,视频等!");
                        ArrayList<String> permissions = new ArrayList<>();
                        permissions.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                        Utils.goPermission(YearEndSpecialTopicActivity.this, connects, permissions);
                        return;
                    }
                    UmengUtil.useEvent("", "进入年终总结-导入文件生成述职PPT");
                    // The reward video gates TextWordActivity, and its result comes back through
                    // activityLauncher to the callback registered in initView.
                    AdManager.getInstance().showRewardVideo(YearEndSpecialTopicActivity.this, "Reward_Android_ThemePPT_Outline_Start", "Reward_Android_Tool_YearEndSummary_Start", new AdLoaderBase.AdEventListener() {
                        @Override
                        public void onRewardEarned() {
                            intent.setClass(YearEndSpecialTopicActivity.this, TextWordActivity.class);
                            // TextWordActivity gets the document-summary file size from
                            // GrayControlManager under "key".
                            intent.putExtra("key", GrayControlManager.getInstance().getDocumentSummaryFileSize());
                            activityLauncher.launch(intent);
                        }

                        @Override
                        public void onError(String s, int i) {
                            // Error code 10001 is handled like an earned reward and opens
                            // TextWordActivity the same way; any other error code leaves the
                            // screen as it is.
                            if (i == 10001) {
                                intent.setClass(YearEndSpecialTopicActivity.this, TextWordActivity.class);
                                intent.putExtra("key", GrayControlManager.getInstance().getDocumentSummaryFileSize());
                                activityLauncher.launch(intent);
                            }
                        }
                    });
                } else if (viewId == R.id.m_special_ll_3) {
                    //输入需求生成述职PPT
                    if (!AdManager.getInstance().showAd && !VipManager.getInstance().isVip()) {
                        showToast("当前功能需要开通会员使用");
                        startActivity(new Intent(YearEndSpecialTopicActivity.this, VipCenterActivity.class));
                        return;
                    }
                    openCreaterActivity("11372", "2");
                    UmengUtil.useEvent("", "进入年终总结-输入需求生成述职PPT");
                }
            }
        });
    }

    /**
     * 按 promptId 打开创作页
     */
    private void openCreaterActivity(String promptId, String index) {
        // Returns early with a toast naming the prompt id when SortDataManager has no category for
        // it, so CreaterActivity never opens without a title or creaters.
        SortInfo sortInfo = SortDataManager.getInstance().findSortByPromptId(promptId);
        if (sortInfo == null) {
            showToast("该功能暂未开放: " + promptId);
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, CreaterActivity.class);
        intent.putExtra("title", sortInfo.title);
        intent.putExtra("promptId", sortInfo.promptId);
        // The creaters list is cast to Serializable to travel in the intent. Examples are added
        // only when present, so CreaterActivity gets no "examples" extra when the category has
        // none.
        intent.putExtra("creaters", (Serializable) sortInfo.creaters);
        intent.putExtra("key", index);
        List<ExampleBean> examplePpt = sortInfo.example;
        if (null != examplePpt) intent.putExtra("examples", (Serializable) examplePpt);
        startActivity(intent);
    }

    @Override
    protected void initView() {
        initViews();
        applyWindowInsets(rootLayout);
        titleText.setText("年终专题");

        // Handles the file chosen in TextWordActivity: only an OK result that carries data is
        // processed, and anything else is ignored.
        activityLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                    selectedFile = result.getData().getParcelableExtra("key");
                    // A fresh random UUID string is passed with each upload alongside the file
                    // URL.
                    UUID uuid = UUID.randomUUID();
                    FileUploadManager.getInstance(YearEndSpecialTopicActivity.this).uploadPptOutline(
                            YearEndSpecialTopicActivity.this, selectedFile.getUrl(), uuid.toString(), new BizCallBackListener() {
                                @Override
                                public void onFailed(String reason) {
                                    // On failure the reason is logged and shown, and the loading
                                    // indicator is hidden.
                                    Logger.log(reason);
                                    showToast(reason);
                                    hideLoading();
                                }

                                @Override
                                public void onSuccess(String url) {
                                    Logger.log(url);
                                    String filName = FileUtil.getFileNameAndEx(url);
                                    Intent intent = new Intent(YearEndSpecialTopicActivity.this, TemplateActivity.class);
                                    intent.putExtra("Language", language);
                                    // Wraps the name and URL in tags for TemplateActivity. If the
                                    // name is report.docx and the URL is u, CONTENT becomes "<
                                    // file>report.docx< /file><url>u</url>", and "key" is set to
                                    // true.
                                    String input = "< file>" + filName + "< /file>" + "<url>" + url + "</url>";
                                    intent.putExtra("CONTENT", input);
                                    intent.putExtra("key", true);
                                    startActivity(intent);
                                    hideLoading();
                                }
                            });
                }
            }
        });
    }
}

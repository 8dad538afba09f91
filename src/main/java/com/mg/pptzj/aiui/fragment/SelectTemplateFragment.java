/*
 * Shows PPT templates as tabbed pages and starts PPT generation from the chosen one. onCreateView
 * binds the views, registers on RxBus and reads the arguments, and reading the arguments triggers
 * loadTemplates. That request builds the ViewPager tabs: a recent tab, a hot tab, then one tab per
 * server category. Sub-pages report a pick through a "refresh" event of type "refresh_template",
 * which fills selectedTemplate. Submitting plays a reward video, then either runs checkAsyncTask
 * followed by submitTask when content is non-empty, or opens the preview screen.
 */
package com.mg.pptzj.aiui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.google.gson.reflect.TypeToken;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.thread.EventThread;
import com.huaweicloud.sdk.core.utils.StringUtils;
import com.mg.app.R;
import com.mg.pptzj.aiui.activity.MainActivity;
import com.mg.pptzj.aiui.activity.PPTPreviewActivity;
import com.mg.pptzj.aiui.activity.mine.VipCenterActivity;
import com.mg.pptzj.aiui.adapter.PagerAdapter;
import com.mg.pptzj.aiui.adapter.SubIndicatorAdapter;
import com.mg.pptzj.aiui.adapter.TitleNavigatorAdapter;
import com.mg.pptzj.aiui.dialog.CommonTipsDialog;
import com.mg.pptzj.aiui.dialog.DialogHelper;
import com.mg.reward.manager.ad.AdLoaderBase;
import com.mg.reward.manager.ad.AdManager;
import com.mg.pptzj.manager.VipManager;
import com.mg.pptzj.manager.UserInfoStore;
import com.mg.pptzj.manager.StreamManager;
import com.mg.pptzj.network.NetRequestUtil;
import com.mg.pptzj.network.bean.BaseNetListBean;
import com.mg.pptzj.network.bean.ListPptTemplateItemBean;
import com.mg.pptzj.network.bean.TemplateCategoryBean;
import com.mg.pptzj.network.interfaces.BizCallBackListener;
import com.mg.pptzj.network.interfaces.OnItemsClickListener;
import com.mg.pptzj.rxbus.EventPayload;
import com.mg.pptzj.utils.GravityEngineHelper;
import com.mg.pptzj.utils.GsonUtils;
import com.mg.pptzj.utils.SPUtils;
import com.mg.pptzj.utils.UmengUtil;
import com.mg.pptzj.utils.Utils;
import com.mg.pptzj.widget.MyCommonNavigator;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

import org.json.JSONException;
import org.json.JSONObject;

import com.mg.pptzj.utils.Logger;

import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.annotation.Subscribe;

public class SelectTemplateFragment extends BaseFragment {

    /**
     * Category list from the last successful template load; each record becomes one tab after the
     * two fixed tabs.
     */
    private List<TemplateCategoryBean.Data.Record> records = new ArrayList<>();
    PagerAdapter pagerAdapter;
    private LinearLayout loadingLayout;
    private TextView loadingTv;
    private LinearLayout resultLayout;
    private ViewPager viewPager;
    private MagicIndicator magicIndicator;
    /**
     * Parallel to fragments: the title at index i labels the page at index i, so both lists are
     * cleared and filled together.
     */
    private List<String> tabTitles = new ArrayList<>();
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private View submitView;
    /**
     * Set only by a "refresh_template" event and null until one arrives; submitting while it is
     * null only shows a toast.
     */
    ListPptTemplateItemBean selectedTemplate = null;
    private String outlineId;
    private String title;
    private String language;
    private String content;
    private String reporter;
    private boolean yearEnd;
    /**
     * Tab selected after loading: 1 is the fixed "热门" tab and 2 is the first server category;
     * readArguments overwrites it from yearEnd.
     */
    private int initialTab = 1;
    private String sheet;

    /**
     * Posts language, content and templateId as an async generation task; every callback path
     * calls hideLoading, ending the loading view that checkAsyncTask showed.
     */
    private void submitTask(ListPptTemplateItemBean bean) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("language", language);
        map.put("content", content);
        map.put("templateId", bean.getId());
        StreamManager.getInstance().submitAsyncPptTask(map, new BizCallBackListener() {
            @Override
            public void onSuccess(String jsonStr) {
                Logger.log(GsonUtils.beanToJson(jsonStr));
                hideLoading();
                try {
                    JSONObject jsonObject = new JSONObject(jsonStr);
                    // The code is compared as a string here, and the body is parsed a second time
                    // below to check it numerically.
                    String code = jsonObject.getString("code");
                    if (code.equals("200")) {
                        // The anonymous TypeToken subclass keeps the generic argument so Gson can
                        // build a BaseNetListBean of ListPptTemplateItemBean.
                        Type type = new TypeToken<BaseNetListBean<ListPptTemplateItemBean>>() {

                        }.getType();
                        BaseNetListBean<ListPptTemplateItemBean> gsonBean = GsonUtils.buildGson().fromJson(jsonStr, type);
                        if (gsonBean != null && gsonBean.getCode() == 200) {
                            // The callback can arrive after the fragment is detached; without this
                            // check startActivity and requireActivity would throw.
                            if (getActivity() != null) {
                                Intent intent = new Intent(getActivity(), MainActivity.class);
                                intent.putExtra("index", 3);
                                startActivity(intent);
                                // This fragment also listens on the "refresh" tag, but onRefresh
                                // ignores the "refresh_works" type.
                                EventPayload eventPayload = new EventPayload("refresh_works");
                                RxBus.get().post("refresh", eventPayload);
                                showToast("任务创建成功，请稍后刷新列表");
                                UmengUtil.useEvent("", "提交异步PPT生成任务");
                                if (yearEnd) {
                                    UmengUtil.useEvent("", "使用年终总结-导入文件生成述职PPT");
                                }
                                requireActivity().finish();
                            }

                        } else {
                            if (gsonBean != null) {
                                showToast(gsonBean.getMessage());
                            }
                        }

                    } else if (code.equals("420")) {//需要会员
                        Logger.logDebug("111111111111111");
                        // A user who already has VIP gets no dialog here, so a 420 response then
                        // does nothing visible.
                        if (!VipManager.getInstance().isVip()) {
                            DialogHelper.showTwoButtonDialog(getActivity(), "提示", "剩余积分不足，可选择开通会员生成完整作品", "取消", "开通会员", new OnItemsClickListener() {
                                @Override
                                public void onItemsClick(int position) {
                                    // Position 1 is the second button, "开通会员"; the cancel button
                                    // is ignored.
                                    if (position == 1) {
                                        startActivity(new Intent(getActivity(), VipCenterActivity.class));
                                    }
                                }
                            });
                        }
                    } else if (code.equals("421")) {//需要加油包
                        Logger.logDebug("33333333");
                        DialogHelper.showConfirmDialog(getActivity(), "提示", "剩余积分不足，可选择购买加油包生成完整作品", "购买加油包", "取消", new CommonTipsDialog.DialogCallback() {
                            @Override
                            public void onDialogCancel() {

                            }

                            @Override
                            public void onDialogConfirm() {
                                Utils.goVipCenter(getActivity(), 1);
                            }
                        });
                    } else {
                        // optString falls back to the given text when the response has no
                        // "message" field.
                        String message = jsonObject.optString("message", "操作失败，请稍后重试");
                        showToast(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showToast("操作失败，请稍后重试");
                }
            }

            @Override
            public void onFailed(String jsonStr) {
                showToast(jsonStr);
                hideLoading();
            }

            @Override
            public void onFailed(String code, List<String> list) {
                hideLoading();
                Logger.log(list.get(0));
                try {
                    // Puts the first flagged word in brackets, so a list ["abc"] shows
                    // "请检查敏感词[abc]".
                    showToast(String.format("请检查敏感词[%s]", list.get(0)));
                } catch (Exception e) {
                    showToast("请检查敏感词");
                }
            }
        });
    }

    /**
     * Argument keys must match the ones readArguments reads; the sheet value is stored under
     * "Sheet", unlike the other "m"-prefixed keys.
     */
    public static SelectTemplateFragment newInstance(String mTitle, String mOutlineId, String mLanguage, String mContent, String mReporter, String mSheet, boolean isYearEnd) {
        Bundle args = new Bundle();
        args.putString("mTitle", mTitle);
        args.putString("mOutlineId", mOutlineId);
        args.putString("mLanguage", mLanguage);
        args.putString("mContent", mContent);
        args.putString("mReporter", mReporter);
        args.putBoolean("isYearEnd", isYearEnd);
        args.putString("Sheet", mSheet);
        SelectTemplateFragment fragment = new SelectTemplateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void initViews(View view) {
        loadingLayout = view.findViewById(R.id.loading_ll);
        loadingTv = view.findViewById(R.id.loading_tv);
        resultLayout = view.findViewById(R.id.result_ll);
        viewPager = view.findViewById(R.id.viewpager);
        magicIndicator = view.findViewById(R.id.magic_indicator);
        submitView = view.findViewById(R.id.submit_tv);
        // The click goes through onSubmitClick so that analytics tracking runs after
        // handleSubmitClick.
        submitView.setOnClickListener(this::onSubmitClick);
    }

    /**
     * Shows loading, then asks the server whether this user already has an async task running.
     * true in "data" refuses the new task; false hands over to submitTask, which keeps the loading
     * view until its own callback.
     */
    private void checkAsyncTask(ListPptTemplateItemBean bean) {
        showLoading("正在生成PPT...");
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", UserInfoStore.getInstance().userId);
        StreamManager.getInstance().checkAsyncTask(map, new BizCallBackListener() {
            @Override
            public void onSuccess(String resp) {
                Logger.log(GsonUtils.beanToJson(resp));
                try {
                    JSONObject object = new JSONObject(resp);
                    // getInt and getString throw when a field is missing; the catch below then
                    // hides the loading view without a toast.
                    int code = object.getInt("code");
                    String message = object.getString("message");
                    if (code == 200) {
                        boolean data = object.getBoolean("data");
                        if (data) {
                            showToast("有异步任务正在进行中...");
                            hideLoading();
                        } else {
                            submitTask(bean);
                        }
                    } else {
                        hideLoading();
                        showToast(message);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    hideLoading();
                }
            }

            @Override
            public void onFailed(String msg) {
                showToast("操作失败，请稍后重试");
                hideLoading();
            }
        });
    }

    /**
     * Only the submit view's id is handled, and a template must already be chosen. Generation
     * continues after the reward is earned, or on an ad error with code 10001; any other error, or
     * dismissing the ad, leaves the screen unchanged.
     */
    private void handleSubmitClick(View v) {
        if (v.getId() == R.id.submit_tv) {
            if (selectedTemplate != null) {
                String eventLabel = "在选择模板页面，点击模板，并点击“生成PPT”";
                GravityEngineHelper.trackAction("PPT生成流程", "选择模板-生成PPT", eventLabel);
                AdManager.getInstance().showRewardVideo(getActivity(),
                        "Reward_Android_PPTOutline_ChoiceTemplate_Start",
                        "Reward_Android_PPTOutline_ChoiceTemplate_Start",
                        new AdLoaderBase.AdEventListener() {
                            @Override
                            public void onError(String error, int errCode) {
                                if (errCode == 10001) {
                                    proceedWithTemplate();
                                }
                            }

                            @Override
                            public void onRewardEarned() {
                                proceedWithTemplate();
                            }

                            @Override
                            public void onDismiss() {

                            }
                        });
            } else {
                showToast("请选择模板");
            }
        }
    }

    private void proceedWithTemplate() {
        // When StringUtils.isEmpty(content) is false, generation runs as a server-side async task.
        // Otherwise the preview screen is opened with the outline data and this screen finishes
        // with RESULT_OK.
        if (!StringUtils.isEmpty(content)) {
            checkAsyncTask(selectedTemplate);
        } else {
            // Hands the outline data and the chosen template's id, cover and label code to the
            // preview screen. The extra keys, including "PEPORTER", must match what
            // PPTPreviewActivity reads.
            Intent intent = new Intent(requireActivity(), PPTPreviewActivity.class);
            intent.putExtra("MainIdea", title);
            intent.putExtra("TemplateId", selectedTemplate.getId());
            intent.putExtra("TemplateCover", selectedTemplate.getCover());
            intent.putExtra("TemplateLabelCode", selectedTemplate.getLabelCode());
            intent.putExtra("OutlineId", outlineId);
            intent.putExtra("Language", language);
            intent.putExtra("CONTENT", content);
            intent.putExtra("PEPORTER", reporter);
            intent.putExtra("Sheet", sheet);
            startActivity(intent);

            // RESULT_OK is set on the host activity before it finishes, so its caller receives
            // that result.
            requireActivity().setResult(Activity.RESULT_OK);
            requireActivity().finish();
        }
        // Runs on both branches, after the preview has started or only after the async check has
        // begun, so it does not wait for the server result.
        Utils.saveUsedTemp(selectedTemplate.getId(), selectedTemplate.getCover(), selectedTemplate.getFileName());
    }

    /**
     * Reads the saved used-template list with "[]" as the default, then requests category data
     * with request code "1069" and an empty JSON body.
     */
    private void loadTemplates() {
        List<ListPptTemplateItemBean> usedTemplateSet = GsonUtils.jsonToList((String) SPUtils.get("USED_TEMP_LIST", "[]"), ListPptTemplateItemBean.class);
        HashMap<String, Object> map = new HashMap<>();
        NetRequestUtil.writeRequest(requireContext(), "1069", GsonUtils.beanToJson(map), 0, new BizCallBackListener() {
            @Override
            public void onSuccess(String resp) {
                Logger.log(resp);
                TemplateCategoryBean cateListBean = GsonUtils.jsonToBean(resp, TemplateCategoryBean.class);
                records = cateListBean.getData().getRecord();
                tabTitles.clear();
                fragments.clear();
                tabTitles.add("最近使用");
                // The last argument selects each page's list: -1 for recent, 0 for hot, and a
                // category's code for the rest. For example, three categories give five tabs.
                fragments.add(BeCommonTemplateSubFragment.newInstance(outlineId, language, content, 0, -1));
                tabTitles.add("热门");
                fragments.add(BeCommonTemplateSubFragment.newInstance(outlineId, language, content, 0, 0));
                for (TemplateCategoryBean.Data.Record data : records) {
                    tabTitles.add(data.getName());
                    fragments.add(BeCommonTemplateSubFragment.newInstance(outlineId, language, content, 0, data.getCode()));
                }
                Logger.log("mFragments" + fragments.size());
                // A new adapter is built on every successful load, replacing the previous pages.
                pagerAdapter = new PagerAdapter(getChildFragmentManager(), 1);
                pagerAdapter.setFragments(fragments);
                viewPager.setAdapter(pagerAdapter);
                // The offscreen limit equals the page count, so every page stays alive and
                // switching tabs does not recreate them.
                viewPager.setOffscreenPageLimit(fragments.size());
                // Both branches select initialTab, so the saved used-template list does not change
                // which tab opens first.
                if (usedTemplateSet == null || usedTemplateSet.isEmpty()) {
                    viewPager.setCurrentItem(initialTab);
                } else {
                    viewPager.setCurrentItem(initialTab);
                }
                MyCommonNavigator myCommonNavigator = new MyCommonNavigator(requireContext());
                myCommonNavigator.setSkimOver(true);
                TitleNavigatorAdapter navAdapter = new SubIndicatorAdapter();
                navAdapter.setViewPager(viewPager);
                // Titles come from tabTitles, so the indicator labels line up with the pages added
                // above.
                navAdapter.addTitles(tabTitles);
                myCommonNavigator.setAdapter(navAdapter);
                magicIndicator.setNavigator(myCommonNavigator);
                if (usedTemplateSet == null || usedTemplateSet.isEmpty()) {
                    // setCurrentItem ran before the indicator existed, so the indicator is told
                    // the initial page here, before binding.
                    magicIndicator.onPageSelected(initialTab);
                } else {
                    magicIndicator.onPageSelected(initialTab);
                }
                // From here on, ViewPager scrolls and page changes are forwarded to the indicator.
                ViewPagerHelper.bind(magicIndicator, viewPager);
            }

            @Override
            public void onFailed(String resp) {
                // On failure only a toast appears; no adapter is set and the tab lists keep their
                // previous contents.
                showToast("模板加载失败");
            }

            @Override
            public void onFailed(String code, String msg) {
                showToast("模板加载失败");
            }
        });
    }

    @Override
    public @Nullable
    View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initViews must run before readArguments, because the load callback uses viewPager and
        // magicIndicator.
        View rootView = inflater.inflate(R.layout.fragment_select_template, null);
        initViews(rootView);
        // Registered before the load starts so a template pick can be received; unregistered in
        // onDestroyView.
        RxBus.get().register(this);
        readArguments();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register call in onCreateView, so a destroyed view no longer receives
        // "refresh" events.
        RxBus.get().unregister(this);
    }

    private void onSubmitClick(View v) {
        handleSubmitClick(v);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    private void readArguments() {
        Bundle bundle = getArguments();
        // Without arguments, the string fields keep their null defaults and yearEnd stays false.
        if (bundle != null) {
            outlineId = bundle.getString("mOutlineId", "");
            title = bundle.getString("mTitle", "");
            language = bundle.getString("mLanguage", "");
            content = bundle.getString("mContent", "");
            reporter = bundle.getString("mReporter", "");
            yearEnd = bundle.getBoolean("isYearEnd");
            sheet = bundle.getString("Sheet", "");
        }
        // For a year-end run the first server category tab opens; otherwise the fixed "热门" tab
        // opens.
        if (yearEnd) {
            initialTab = 2;
        } else {
            initialTab = 1;
        }
        // Called from here, so each new view reloads the templates from the server.
        loadTemplates();
    }

    /**
     * Runs on the main thread. "refresh_template" records the picked template.
     * "refresh_free_template2" moves to the first tab whose title contains "热门" when index 1 does
     * not hold it; otherwise it jumps to the last tab. For example, tabs [最近使用, 热门, A, B] select
     * index 3.
     */
    @Subscribe(tags = {@Tag("refresh")}, thread = EventThread.MAIN_THREAD)
    public void onRefresh(EventPayload data) {
        String type = data.type;
        if (type.equals("refresh_template")) {
            selectedTemplate = data.getTemplate();
        } else if (type.equals("refresh_free_template2")) {
            // The title list is empty until the first successful load; after that it holds at
            // least two titles, so get(1) is in range.
            if (!tabTitles.isEmpty()) {
                if (!tabTitles.get(1).contains("热门")) {
                    for (int i = 0; i < tabTitles.size(); i++) {
                        if (tabTitles.get(i).contains("热门")) {
                            viewPager.setCurrentItem(i);
                            break;
                        }
                    }
                } else {
                    viewPager.setCurrentItem(tabTitles.size() - 1);
                }
            }
        }
    }
}

/*
 * Runs the home screen for creating PPT decks. The user types a topic or taps an example, picks a
 * generation model, and edits the length, language, reporter and full-text settings. The user can
 * also open the long-text, outline and document entry points. Each generate action first fetches
 * user info and shows HomeDialogFragment when no uses remain; otherwise it starts the next
 * activity, and the long-text and outline paths add selectedLengthType, languageCode and
 * reporterName. Dialogs are built on first open and then reused, so their views and listeners
 * persist between showings. RxBus "refresh" events update a template's status, reload recent
 * templates, redraw the saved model or close open dialogs.
 */
package com.mg.pptzj.aiui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.bl.baseutils.glide.GlideImageLoader2;
import com.bl.baseutils.widget.ClearEditText;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.mg.app.AppSettings;
import com.mg.app.R;
import com.mg.pptzj.aiui.activity.DocumentReadingActivity;
import com.mg.pptzj.aiui.activity.HowToUseCustomOutlineActivity;
import com.mg.pptzj.aiui.activity.PPTPreviewActivity;
import com.mg.pptzj.aiui.activity.PrefaceSkeletonActivity;
import com.mg.pptzj.aiui.activity.ThinkResultActivity;
import com.mg.pptzj.aiui.activity.YearEndSpecialTopicActivity;
import com.mg.pptzj.aiui.adapter.rv.BeHomeTemplateAdapter;
import com.mg.pptzj.aiui.adapter.rv.CreaterExamplesAdapter;
import com.mg.pptzj.aiui.dialog.BaseDialog2;
import com.mg.pptzj.aiui.dialog.ModelDialog;
import com.mg.pptzj.manager.ClipboardHelper;
import com.mg.pptzj.manager.DataManager;
import com.mg.pptzj.manager.GrayControlManager;
import com.mg.pptzj.manager.UserInfoManager;
import com.mg.pptzj.network.NetRequestUtil;
import com.mg.pptzj.network.bean.BaseNetListBean;
import com.mg.pptzj.network.bean.Data;
import com.mg.pptzj.network.bean.ListPptTemplateItemBean;
import com.mg.pptzj.network.bean.ModelInfo;
import com.mg.pptzj.network.bean.TextBean;
import com.mg.pptzj.network.bean.UserInfoBean;
import com.mg.pptzj.network.interfaces.BizCallBackListener;
import com.mg.pptzj.network.interfaces.OnItemsClickListener;
import com.mg.pptzj.network.interfaces.VerifyTimeImpl;
import com.mg.pptzj.rxbus.EventPayload;
import com.mg.pptzj.utils.GravityEngineHelper;
import com.mg.pptzj.utils.GsonUtils;
import com.mg.pptzj.utils.SPUtils;
import com.mg.pptzj.utils.StringUtil;
import com.mg.pptzj.utils.Utils;
import com.mg.pptzj.widget.ChineseNumberEditText;
import com.mg.pptzj.widget.FlowLayoutManager;
import com.suke.widget.SwitchButton;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.mg.pptzj.aiui.adapter.rv.DialogAnimation;
import com.mg.pptzj.utils.Logger;

public class HomeFragment extends BaseFragment {
    /**
     * Holds the topic examples from DataManager, laid out with FlowLayoutManager; tapping one
     * copies its title into inputEdit.
     */
    private RecyclerView recyclerView;
    // 输入框
    private ClearEditText inputEdit;
    private TextView prohibitText;
    private RecyclerView templateRecyclerView; // 最近模板 RecyclerView
    /**
     * Static, so it is shared by every instance of this fragment, and it is replaced each time a
     * quota check finds no uses left. The "hide_home_dialog" handler and showDocumentDialog find
     * the dialog by its tag, not through this field.
     */
    static HomeDialogFragment dialogFragment;
    // 最近模板数据
    private List<ListPptTemplateItemBean> templateItems = new ArrayList<>();
    // 模型icon
    private ImageView modelIcon;
    // 模型名称
    private TextView modelText;
    // 模型选择入口
    private View modelLayout;
    // 模型选择弹窗
    ModelDialog modelDialog;
    // 设置icon
    private View setUpIcon;
    // 生成大纲/快捷生成
    private View submitView;
    // 模板适配器
    BeHomeTemplateAdapter templateAdapter;
    // 文档生成PPT
    private View submitWordView, wordLayout;
    // 长文本
    private View longTextLayout;
    // 大纲
    private View outlineLayout;
    // 横幅
    private ImageView bannerImage;
    // 布局
    FrameLayout container;
    // 案例
    CreaterExamplesAdapter examplesAdapter;
    /**
     * Built on the first tap of the settings icon and reused afterwards; the settings controls
     * below are looked up from it only on that first build.
     */
    BaseDialog2.DialogBuilder<BaseDialog2.DialogBuilder<?>> setUpDialog;
    /**
     * Built on first open and kept, so text typed into it survives closing unless the close button
     * or the confirmed clear action empties it.
     */
    BaseDialog2.DialogBuilder<BaseDialog2.DialogBuilder<?>> longTextDialog;
    /**
     * Built on first open and kept; its two editors keep their text between openings unless the
     * close button, a clear button or a tab change empties them.
     */
    BaseDialog2.DialogBuilder<BaseDialog2.DialogBuilder<?>> outlineDialog;

    // 高级设置中的控件
    private LinearLayout lengthLayout, languageLayout;
    /**
     * These stay null until showSetUpDialog has run once; refreshSetUpLabels, getLengthType,
     * getLanguageCode and saveSetUp read them, so those methods can only run after the settings
     * dialog exists.
     */
    private TextView lengthText, languageText, cancelText, sureText;
    private EditText reporterEdit;
    SwitchButton inputSwitch;
    // popupwindow
    private PopupWindow popupWindow;

    // 长度相关
    String lengthType = "lengthy"; // standard, lengthy, superLengthy
    // 语言相关
    String defaultLanguage = "zh_hans"; // zh_hans, en
    // 当前生效的配置
    String languageCode = defaultLanguage;
    /**
     * The value sent as "length_type" by the long-text and outline paths; it changes only in
     * saveSetUp and restoreSetUp, never while the user is still choosing in the popup.
     */
    String selectedLengthType = lengthType;
    // 汇报人相关
    String reporterName = "";
    // 全文输出开关状态
    boolean inputAll = false;
    // 长文本弹窗中的全文输出开关状态
    boolean fullTextOutput = false;
    // 当前选中的大纲生成模式（1=多级列表大纲(默认), 2=Markdown大纲）
    String outlineMode = "1";
    /**
     * Replaced as a whole by loadModels, or by the DataManager list in routeClick while still
     * empty; the model dialog keeps whichever list it was built with.
     */
    List<ModelInfo> modelList = new ArrayList<>();
    /**
     * 恢复原始配置
     */
    private void restoreSetUp() {
        // 恢复打开设置弹窗时保存的值
        selectedLengthType = savedLengthType;
        // These fields change only in saveSetUp, so after a cancel they hold what they held when
        // the dialog was opened. The label text in the dialog is not touched here;
        // refreshSetUpLabels rewrites it from these fields the next time the dialog opens.
        languageCode = savedLanguageCode;
        reporterName = savedReporterName;
        inputAll = savedInputAll;
    }

    /**
     * Binding comes first because initViews and the RxBus handler both use the bound views;
     * initViews then creates templateAdapter, which the "refresh_the_collection" branch of
     * onRefresh dereferences.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, null);
        // view 初始化
        bindViews(view);
        RxBus.get().register(this);
        // 初始化界面与数据
        initViews();
        return view;
    }

    /**
     * Every click listener set here goes through one of the on*Click wrappers, which pass the
     * tapped view to routeClick and then record the tap; routeClick tells the views apart by id.
     */
    private void bindViews(View view) {
        bannerImage = view.findViewById(R.id.m_banner_iv);
        recyclerView = view.findViewById(R.id.recycler_view);
        inputEdit = view.findViewById(R.id.input_cet);
        prohibitText = view.findViewById(R.id.prohibit_tv);
        templateRecyclerView = view.findViewById(R.id.template_rv);
        modelIcon = view.findViewById(R.id.m_model_iv);
        modelText = view.findViewById(R.id.m_model_tv);
        modelLayout = view.findViewById(R.id.m_model_ll);
        setUpIcon = view.findViewById(R.id.set_up_iv);
        submitView = view.findViewById(R.id.submit_tv);
        submitWordView = view.findViewById(R.id.submit_word_tv);
        wordLayout = view.findViewById(R.id.ll_word);
        longTextLayout = view.findViewById(R.id.ll_longtext);
        outlineLayout = view.findViewById(R.id.ll_outline);
        container = view.findViewById(R.id.container);
        modelLayout.setOnClickListener(this::onModelClick);
        setUpIcon.setOnClickListener(this::onSetUpClick);
        submitView.setOnClickListener(this::onSubmitClick);
        submitWordView.setOnClickListener(this::onSubmitWordClick);
        wordLayout.setOnClickListener(this::onWordClick);
        longTextLayout.setOnClickListener(this::onLongTextClick);
        outlineLayout.setOnClickListener(this::onOutlineClick);
    }
    /**
     * Receives only events posted with the "refresh" tag, delivered on the main thread, and
     * dispatches on event.type; a type matching none of the four branches is ignored.
     */
    @Subscribe(tags = @Tag("refresh"), thread = EventThread.MAIN_THREAD)
    public void onRefresh(EventPayload event) {
        String type = event.type;
        if ("refresh_the_collection".equals(type)) {
            String userId = event.getUserId();
            String tradno = event.getTradeNo();
            Logger.log("id = " + userId);
            Logger.log("tradeno = " + tradno);

            // 遍历并更新数据
            int index = templateAdapter.findPositionById(userId);
            // findPositionById looks for the template whose id equals the event's user id and
            // returns -1 when none matches, in which case nothing changes. On a match the event's
            // trade number becomes the item's status and only that row is redrawn.
            if (index != -1) {
                ListPptTemplateItemBean item = templateAdapter.getItem(index);
                if (item != null) {
                    item.setStatus(tradno);
                    templateAdapter.notifyItemChanged(index);
                }
            }
        } else if (type.equals("userinfo")) {
            // 并添加生命周期检查
            if (!isAdded() || requireActivity().isFinishing() || requireActivity().isDestroyed()) {
                // Stops once the fragment is detached or its activity is finishing, because
                // loadRecentTemplates calls requireContext, which throws when the fragment has no
                // host.
                return;
            }
            // 刷新模板列表
            loadRecentTemplates();
        }
        else if (type.equals("refresh_model")) {
            // Falls back to code "10002" when nothing is saved. The loop keeps the last matching
            // index, and position stays 0 when no code matches, so the first model is shown.
            // Example: codes ["10001", "10002", "10003"] with "10002" saved give position 1; with
            // "99999" saved they give position 0.
            String modelCode = (String) SPUtils.get("MODELCODE", "10002");
            int position = 0;
            for (int i = 0; i < modelList.size(); i++) {
                if (modelCode.equals(modelList.get(i).code)) {
                    position = i;
                }
            }

            // 额外的安全检查，确保position在有效范围内
            if (position < modelList.size()) {
                // With an empty modelList, position 0 is not below size 0, so the icon and name
                // keep their old values.
                GlideImageLoader2.with(getActivity()).shape("circle").load(modelList.get(position).icon).into(modelIcon);
                modelText.setText(modelList.get(position).name);
            }
        }
        else if (type.equals("hide_home_dialog")) {
            // 关闭所有弹窗
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
            if (longTextDialog != null) {
                longTextDialog.dismiss();
            }
            if (outlineDialog != null) {
                outlineDialog.dismiss();
            }
            if (setUpDialog != null) {
                setUpDialog.dismiss();
            }
            // Every show call in this fragment uses this tag, so this closes the quota dialog or
            // the document dialog, whichever is present.
            HomeDialogFragment existing = (HomeDialogFragment) getChildFragmentManager().findFragmentByTag("home_dialog_fragment");
            if (existing != null && existing.isAdded()) {
                existing.dismiss();
            }
        }
    }
    /**
     * Sets reporterName to the app name before any settings are confirmed, so that is the value
     * sent until the user saves another name.
     */
    private void initViews() {
        initTitleImmersion(null, true, false);

        reporterName = getString(R.string.app_name);
        if (GrayControlManager.getInstance().isShowYearEnd()) {
            bannerImage.setBackgroundResource(R.mipmap.bg_creater_year);
            bannerImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(requireContext(), YearEndSpecialTopicActivity.class));
                    GravityEngineAutoTrackHelper.trackViewOnClick(v, "");
                }
            });
        } else {
            bannerImage.setBackgroundResource(R.mipmap.bg_creater);
        }
        // 加载保存的全文输出开关状态
         inputAll = (boolean) SPUtils.get("isInputAll", false);
        // 初始化
        examplesAdapter = new CreaterExamplesAdapter();
        // Examples come from DataManager rather than a network reply, so this list fills even when
        // the requests below fail.
        examplesAdapter.setList(DataManager.getInstance().getActivityItems(requireActivity()));
        examplesAdapter.setOnItemClickListener(this::onTopicItemClick);
        recyclerView.setLayoutManager(new FlowLayoutManager());
        recyclerView.setAdapter(examplesAdapter);
        // 最近模板适配器初始化
        templateAdapter = new BeHomeTemplateAdapter(R.layout.item_be_common_template_creater);
        // loadRecentTemplates later clears and refills templateItems in place and only sends
        // notify calls, never handing the adapter a new list.
        templateAdapter.setNewInstance(templateItems);
        templateAdapter.setOnItemClickListener(this::onTemplateItemClick);
        templateRecyclerView.setAdapter(templateAdapter);
        // 设置水平布局
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false);
        templateRecyclerView.setLayoutManager(linearLayoutManager);

        // 请求最近模板数据
        loadRecentTemplates();
        // 请求模型列表
        loadModels();
    }

    // 请求最近模板数据
    private void loadRecentTemplates() {
        // 请求最近模板数据
        int pageNo = 1;
        // Always asks for page 1 with a page size of 6.
        int pageSize = 6; // 获取6条数据
        // 构建请求参数
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("pageNo", pageNo);
        paramMap.put("pageSize", pageSize);

        // On success the reply is parsed into a paged list; both failure callbacks are empty, so
        // after a failure the row keeps whatever it showed before.
        NetRequestUtil.writeRequest(requireContext(), "1047", GsonUtils.beanToJson(paramMap), 0,new BizCallBackListener() {
            @Override
            public void onSuccess(String jObj) {
                Type type = new TypeToken<BaseNetListBean<ListPptTemplateItemBean>>() {
                }.getType();
                BaseNetListBean<ListPptTemplateItemBean> listBean = GsonUtils.buildGson().fromJson(jObj, type);
                // The list is emptied and the adapter told before the reply is checked, so a
                // successful reply with no records leaves the row empty.
                templateItems.clear();
                templateAdapter.notifyDataSetChanged();
                // PPT_LINK is saved only when at least one record came back; an empty reply keeps
                // the previously cached prefix.
                if (listBean != null && listBean.getData() != null && listBean.getData().getRecord() != null && !listBean.getData().getRecord().isEmpty()) {
                    // 缓存prefixUrl供后续使用
                    SPUtils.put("PPT_LINK",listBean.getData().getPrefixUrl());
                    Logger.log("PPT_LINK " + listBean.getData().getPrefixUrl());
                    // positionStart is 0 here because the list was just cleared; with 4 records
                    // this inserts the range starting at 0 with count 4.
                    int positionStart = templateItems.size();
                    templateItems.addAll(listBean.getData().getRecord());
                    templateAdapter.notifyItemRangeInserted(positionStart, templateItems.size() - positionStart);
                }
            }

            @Override
            public void onFailed(String code,String info) {
            }

            @Override
            public void onFailed(String info) {
            }
        });
    }

    // 最近模板项点击事件
    private void onTemplateItemClick(BaseQuickAdapter adapter, View view, int position) {
        // 直接跳转到模板预览界面
        ListPptTemplateItemBean itemBean = templateAdapter.getItem(position);

        Intent intent = new Intent(requireActivity(), PPTPreviewActivity.class);
        // The preview URL is the configured base with "0" appended, and the file name is sent both
        // as the main idea and as the template name.
        intent.putExtra("PPTUrl", GrayControlManager.getInstance().getPptPreviewUrl() + "0");
        intent.putExtra("MainIdea", itemBean.getFileName());
        intent.putExtra("TemplateId",  itemBean.getId());
        intent.putExtra("TemplateCover",  itemBean.getCover());
        intent.putExtra("TemplateName",  itemBean.getFileName());
        intent.putExtra("Status",  itemBean.getStatus());
        intent.putExtra("downloadLink",  itemBean.getFileLink());
        intent.putExtra("TemplateLabelCode", "1");
        startActivity(intent);
    }

    /**
     * Requests the model list with code "1169" and an empty body, then picks the model to display
     * from the code saved under "MODELCODE".
     */
    private void loadModels() {
        // 请求模型列表
        NetRequestUtil.httpRequest(getActivity(), "1169", "", new BizCallBackListener() {
            @Override
            public void onSuccess(String result) {
                // Parsed with a plain Gson instance, unlike loadRecentTemplates, which uses
                // GsonUtils.buildGson().
                Data data = new Gson().fromJson(result, Data.class);

                // 新的模型列表
                if (AppSettings.CACHED_VALUE_A.equals("xiaomi")) {
                    // On the channel matched by the literal compared with
                    // AppSettings.CACHED_VALUE_A, the full list is kept only when
                    // GrayControlManager.isHideModel() is true; otherwise only models whose name
                    // contains a fixed substring remain. On any other channel the server list is
                    // used as is.
                    if (GrayControlManager.getInstance().isHideModel()) {
                        modelList = data.items;
                    } else {
                        modelList = new ArrayList<>();
                        for (ModelInfo model : data.items) {
                            if (model.name.contains("文心")) {
                                modelList.add(model);
                            }
                        }
                    }
                }else {
                    modelList = data.items;
                }

                // Same lookup as the "refresh_model" branch: the last match wins, and no match
                // falls back to index 0, which can happen when filtering removed the saved model.
                String modelCode = (String) SPUtils.get("MODELCODE", "10002");
                int position = 0;
                for (int i = 0; i < modelList.size(); i++) {
                    if (modelCode.equals(modelList.get(i).code)) {
                        position = i;
                    }
                }
                // 列表为空时不更新图标和名称
                if (position < modelList.size()) {
                    // 图标
                    GlideImageLoader2.with(getActivity()).shape("circle").load(modelList.get(position).icon).into(modelIcon);
                    // "MODELCODE" is not rewritten here, so when the saved model was filtered out
                    // the first model is displayed while the stored code stays unchanged.
                    modelText.setText(modelList.get(position).name);
                }
            }
            @Override
            public void onFailed(String result) {
            }
        });
    }

    /**
     * Only fills the topic field; the user still has to press the generate button.
     */
    private void onTopicItemClick(BaseQuickAdapter adapter, View view, int position) {
        TextBean textBean = examplesAdapter.getItem(position);
        Logger.log(textBean.title);
        inputEdit.setText(textBean.title);
    }

    /**
     * Picks the action by the id of the tapped view. The word button and the word row both open
     * the document dialog, and the three dialog entries each record a tracking action before
     * opening.
     */
    private void routeClick(View view) {
        // Created up front but filled and started only by the quick-generate branch.
        Intent goTo = new Intent();
        int id = view.getId();
        if (R.id.m_model_ll == id) {// 模型选择
            // 如果modelList为空，说明还没有从接口获取到数据，这时先使用DataManager中的数据
            if (modelList.isEmpty()) {
                // The fallback list covers taps made before loadModels has succeeded; whichever
                // list is current when the dialog is first built stays with that dialog.
                modelList = DataManager.getInstance().getModelInfos();
            }

            // 当前选中的模型代码
            String modelCode = (String) SPUtils.get("MODELCODE", "10002");

            // The dialog is built once with the list held at that moment, and later opens only
            // refresh the selected code. The click position is looked up in that same list, so it
            // lines up with the list the dialog shows.
            if (modelDialog == null) {
                // 如果modelDialog还未创建,初始化并设置模型列表
                final List<ModelInfo> dialogModels = modelList;
                modelDialog = new ModelDialog(requireActivity());
                modelDialog.setModels(modelList); // 使用当前的模型列表
                modelDialog.setSelectedCode(modelCode); // 设置选中的模型代码
                modelDialog.setOnItemsClickListener(new OnItemsClickListener() {
                    @Override
                    public void onItemsClick(int position) {
                        // Saving the code under "MODELCODE" is what loadModels and the
                        // "refresh_model" branch read to choose the model to display.
                        ModelInfo model = dialogModels.get(position);
                        // 图标
                        GlideImageLoader2.with(getActivity()).shape("circle").load(model.icon).into(modelIcon);
                        SPUtils.put("MODELCODE", model.code);
                        modelText.setText(model.name);
                    }
                });
                modelDialog.show();
            }
            else {
                // 更新选中状态
                modelDialog.setSelectedCode(modelCode);
                modelDialog.refreshSelection(); // 刷新选择状态
                if (!modelDialog.isShowing()) {
                    modelDialog.show();
                }
            }

        } else if (R.id.set_up_iv == id) {// 设置
            showSetUpDialog();
        } else if (R.id.submit_word_tv == id || R.id.ll_word == id) {// 文档生成PPT
            // 添加打点
            GravityEngineHelper.trackAction(
                    "主页-文档生成PPT",
                    "文档生成PPT页面",
                    "点击“文档生成PPT”按钮，进入页面"
            );
            // 显示文档生成弹窗
            showDocumentDialog();
        }  else if (R.id.ll_longtext == id) {// 长文本
            // 添加打点
            GravityEngineHelper.trackAction(
                    "主页-长文本生成PPT",
                    "长文本生成PPT 页面",
                    "点击“长文本生成PPT”按钮"
            );
            showLongTextDialog();
        } else if (R.id.ll_outline == id) {// 大纲
            // 添加打点
            GravityEngineHelper.trackAction(
                    "主页-大纲生成PPT",
                    "大纲生成PPT 页面",
                    "点击“大纲生成PPT”按钮"
            );
            showOutlineDialog();
        } else if (R.id.submit_tv == id) {// 快速生成
            // 点击快速生成的输入框的内容，传递到PPT生成【THINK_RESULT】页面
            String input = inputEdit.getText().toString();
            // Whitespace-only input is rejected here, but the untrimmed text is what gets sent as
            // "MainIdea".
            if (StringUtil.isEmptyTrim(input)) {
                showToast("请输入PPT主题");
                return;
            }
            // The loading indicator is hidden only inside onSuccess of the user-info callback.
            showLoading(getString(R.string.请稍后));
            // 校验次数
            UserInfoManager.getInstance().requestUserInfo(requireActivity(), new VerifyTimeImpl(){
                @Override
                public void onSuccess(UserInfoBean data) {
                    hideLoading();
                    int availableTimes = UserInfoManager.getInstance().getAvailableTimes(data);
                    // Zero or negative remaining uses stop the flow and show HomeDialogFragment
                    // under the shared tag instead of opening the result page.
                    if (availableTimes <= 0) {
                        dialogFragment = new HomeDialogFragment();
                        dialogFragment.show(getChildFragmentManager(),"home_dialog_fragment");
                        return;
                    }
                    String themeContent = input;
                    // Quick generation passes only the topic, mode "1" and style 1; the length,
                    // language and reporter settings are not added to this intent.
                    String GENERATE_MODE_SPONTANEOUS = "1";
                    // 接受大纲跳转页面
                    goTo.setClass(requireActivity(), ThinkResultActivity.class);
                    goTo.putExtra("MainIdea", themeContent);
                    goTo.putExtra("MainMode", GENERATE_MODE_SPONTANEOUS);
                    goTo.putExtra("MainStyle", 1);
                    startActivity(goTo);
                }
            });
        }
    }
    /**
     * 处理模型 item 的点击事件
     */
    private void onModelClick(View view) {
        // Tracking runs after routeClick returns, so the tap is recorded even when routeClick
        // bailed out on empty input or is still waiting for user info. The six wrappers below
        // follow the same order.
        routeClick(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 处理设置 item 的点击事件
     */
    private void onSetUpClick(View view) {
        routeClick(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 处理文档生成 item 的点击事件
     */
    private void onWordClick(View view) {
        routeClick(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 处理长文本 item 的点击事件
     */
    private void onLongTextClick(View view) {
        routeClick(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 处理大纲 item 的点击事件
     */
    private void onOutlineClick(View view) {
        routeClick(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 处理快速生成 item 的点击事件
     */
    private void onSubmitClick(View view) {
        routeClick(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 处理文档生成按钮的点击事件
     */
    private void onSubmitWordClick(View view) {
        routeClick(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Both branches take the same snapshot of the effective settings into the saved* fields before
     * showing, and restoreSetUp uses that snapshot on cancel. inputAll is reloaded from SPUtils
     * first, so the stored value replaces the in-memory one.
     */
    private void showSetUpDialog() {
        // 如果弹窗已经创建过，直接显示
        if (setUpDialog != null) {
            // 保存当前的 SharedPreferences 值作为原始配置
            inputAll = (boolean) SPUtils.get("isInputAll", false);
            // On reuse the labels are redrawn from the effective fields, dropping any popup choice
            // that was made and then cancelled.
            savedLengthType = selectedLengthType;
            savedLanguageCode = languageCode;
            savedReporterName = reporterName;
            savedInputAll = inputAll;
            refreshSetUpLabels();
            setUpDialog.show();
            return;
        }

        // 保存当前的 SharedPreferences 值作为原始配置
        inputAll = (boolean) SPUtils.get("isInputAll", false);
        savedLengthType = selectedLengthType;
        savedLanguageCode = languageCode;
        savedReporterName = reporterName;
        savedInputAll = inputAll;

        // 首次创建弹窗
        setUpDialog = new BaseDialog2.DialogBuilder<>(requireContext())
                .setLayoutRes(R.layout.dialog_home_set_up)
                .setGravity(Gravity.CENTER)
                .setAnimation(DialogAnimation.SCALE)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false);

        // 长度相关
        lengthLayout = setUpDialog.findViewById(R.id.m_length_ll);
        // The dialog is not cancelable and ignores outside taps, so it closes only through its
        // cancel or confirm button.
        lengthText = setUpDialog.findViewById(R.id.m_length_tv);

        // 语言相关
        languageLayout = setUpDialog.findViewById(R.id.m_language_ll);
        languageText = setUpDialog.findViewById(R.id.m_language_tv);

        // 按钮
        cancelText = setUpDialog.findViewById(R.id.m_cancel_tv);
        sureText = setUpDialog.findViewById(R.id.m_sure_tv);

        // 汇报人
        reporterEdit = setUpDialog.findViewById(R.id.m_reporter_et);

        // 全文输出开关（已经在上面获取了 inputAll 值）
        inputSwitch = setUpDialog.findViewById(R.id.m_input_btn);

        // Must run after all four controls above are found, since it writes into each of them.
        refreshSetUpLabels();
        // 全文输出
        inputSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            // The switch state is read only on confirm, in saveSetUp; toggling alone changes
            // nothing.
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
            }
        });

        // The length and language buttons open popups that change only label text; the values are
        // taken from the labels when confirm calls saveSetUp.
        setUpDialog.setOnDialogClick(R.id.m_cancel_tv, this::onSetUpCancel)
                .setOnDialogClick(R.id.m_sure_tv, this::onSetUpConfirm)
                .setOnDialogClick(R.id.m_length_btn, this::onLengthClick)
                .setOnDialogClick(R.id.m_language_btn, this::onLanguageClick);

        setUpDialog.show();
    }

    /**
     * Turns the effective codes back into the labels that getLengthType and getLanguageCode parse,
     * so both sides must use identical strings. Example: "lengthy" becomes "中长篇幅20页左右", which
     * getLengthType maps back to "lengthy". An unknown code leaves the label as it was.
     */
    private void refreshSetUpLabels() {
        if ("standard".equals(selectedLengthType)) {
            lengthText.setText("标准篇幅15页左右");
        } else if ("lengthy".equals(selectedLengthType)) {
            lengthText.setText("中长篇幅20页左右");
        } else if ("superLengthy".equals(selectedLengthType)) {
            lengthText.setText("超长篇幅25页左右");
        }

        if ("zh_hans".equals(languageCode)) {
            languageText.setText("中文");
        } else if ("en".equals(languageCode)) {
            languageText.setText("英文");
        }

        // An empty reporter name clears the field and shows the app name as a hint; saveSetUp
        // falls back to the same app name when the field is left empty.
        if (!TextUtils.isEmpty(reporterName)) {
            reporterEdit.setText(reporterName);
        } else {
            reporterEdit.setText("");
            reporterEdit.setHint(getString(R.string.app_name));
        }

        // Sets the switch from inputAll, which showSetUpDialog has just reloaded from SPUtils.
        inputSwitch.setChecked(inputAll);
    }
    /**
     * Empties both outline editors before closing, so the next opening of the kept dialog starts
     * blank.
     */
    private static void clearOutlineTexts(ChineseNumberEditText listEdit, ChineseNumberEditText markdownEdit, BaseDialog2 dialog, View view) {
        listEdit.setText("");
        markdownEdit.setText("");
        if (dialog != null) dialog.dismiss();
    }

    /**
     * Opens the length popup below the length label; the dialog and view parameters match the
     * dialog click callback.
     */
    private void onLengthClick(BaseDialog2 dialog, View view) {
        showLengthPopup();
    }

    private void onLanguageClick(BaseDialog2 dialog, View view) {
        showLanguagePopup();
    }

    /**
     * Marks the option matching the current label text, not selectedLengthType, so a choice made
     * earlier in the same dialog session is the one highlighted. A new PopupWindow is built on
     * each call and stored in popupWindow, which the option handlers and "hide_home_dialog"
     * dismiss.
     */
    private void showLengthPopup() {
        // 获取布局
        View contentView = LayoutInflater.from(requireContext()).inflate(R.layout.popup_home_set_length, null);
        TextView m_length_1 = contentView.findViewById(R.id.m_length_1);
        TextView m_length_2 = contentView.findViewById(R.id.m_length_2);
        TextView m_length_3 = contentView.findViewById(R.id.m_length_3);

        // 根据当前选中的长度类型设置背景
        String currentLengthType = getLengthType();
        // If the label matches none of the three strings, getLengthType returns "standard" and the
        // first option is marked.
        if ("standard".equals(currentLengthType)) {
            m_length_1.setBackgroundResource(R.drawable.rect_f6f7f9_7);
        } else if ("lengthy".equals(currentLengthType)) {
            m_length_2.setBackgroundResource(R.drawable.rect_f6f7f9_7);
        } else if ("superLengthy".equals(currentLengthType)) {
            m_length_3.setBackgroundResource(R.drawable.rect_f6f7f9_7);
        }

        // 创建PopupWindow
        popupWindow = new PopupWindow(
                contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );

        // 点击外部可关闭
        popupWindow.setOutsideTouchable(true);

        // 在 lengthText 下方显示
        popupWindow.showAsDropDown(lengthText);

        // 设置点击事件
        m_length_1.setOnClickListener(v -> {
            onLengthStandardSelected(m_length_1, v);
        });

        m_length_2.setOnClickListener(v -> {
            onLengthLongSelected(m_length_2, v);
        });

        m_length_3.setOnClickListener(v -> {
            onLengthSuperSelected(m_length_3, v);
        });
    }

    /**
     * Same pattern as showLengthPopup for two languages; a label that is neither string is read as
     * "zh_hans", so the first option is marked.
     */
    private void showLanguagePopup() {
        // 获取布局
        View contentView = LayoutInflater.from(requireContext()).inflate(R.layout.popup_home_set_language, null);
        TextView m_language_1 = contentView.findViewById(R.id.m_language_1);
        TextView m_language_2 = contentView.findViewById(R.id.m_language_2);

        // 根据当前选中的语言设置背景
        String currentLanguage = getLanguageCode();
        if ("zh_hans".equals(currentLanguage)) {
            m_language_1.setBackgroundResource(R.drawable.rect_f6f7f9_7);
        } else if ("en".equals(currentLanguage)) {
            m_language_2.setBackgroundResource(R.drawable.rect_f6f7f9_7);
        }

        // 创建PopupWindow
        popupWindow = new PopupWindow(
                contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );

        // 点击外部可关闭
        popupWindow.setOutsideTouchable(true);

        // 在 languageText 下方显示
        popupWindow.showAsDropDown(languageText);

        // 设置点击事件
        m_language_1.setOnClickListener(v -> {
            onLanguageZhSelected(m_language_1, v);
        });

        m_language_2.setOnClickListener(v -> {
            onLanguageEnSelected(m_language_2, v);
        });
    }

    /**
     * Copies the option's text into the label; the value is decided later when getLengthType
     * parses that text, so an option text that differs from the strings it compares against is
     * stored as "standard". The other four option handlers work the same way.
     */
    private void onLengthStandardSelected(TextView textView,View view) {
        lengthText.setText(textView.getText());
        popupWindow.dismiss();
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }
    private void onLengthLongSelected(TextView textView,View view) {
        lengthText.setText(textView.getText());
        popupWindow.dismiss();
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onLengthSuperSelected(TextView textView,View view) {
        lengthText.setText(textView.getText());
        popupWindow.dismiss();
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onLanguageZhSelected(TextView textView,View view) {
        languageText.setText(textView.getText());
        popupWindow.dismiss();
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }
    private void onLanguageEnSelected(TextView textView,View view) {
        languageText.setText(textView.getText());
        popupWindow.dismiss();
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Closes without reading the controls, so a popup choice stays only in the label text until
     * the next open redraws it.
     */
    private void onSetUpCancel(BaseDialog2 dialog, View view) {
        if (dialog != null) {
            // 恢复原始配置，取消本次编辑
            restoreSetUp();
            // 关闭弹窗
            dialog.dismiss();
        }
    }

    /**
     * saveSetUp runs before dismiss so the controls are read while they still hold the user's
     * choices.
     */
    private void onSetUpConfirm(BaseDialog2 dialog, View view) {
        if (dialog != null) {
            // 确认保存设置
            saveSetUp();
            // 关闭弹窗
            dialog.dismiss();
        }
    }

    // 保存原始配置（点击设置icon时保存，用于取消时恢复）
    private String savedLengthType = "";
    private String savedLanguageCode = "";
    private String savedReporterName = "";
    private boolean savedInputAll = false;

    /**
     * 保存高级设置
     */
    private void saveSetUp() {
        // 获取用户选择的配置
        selectedLengthType = getLengthType();
        // Both codes are parsed from the label text, so they reflect the last popup choice or,
        // without one, the labels written by refreshSetUpLabels.
        languageCode = getLanguageCode();

        // 绑定汇报人
        String reporterInput = reporterEdit.getText().toString().trim();
        // The trimmed input decides, so a field of only spaces counts as empty and the app name is
        // used.
        if (!TextUtils.isEmpty(reporterInput)) {
            reporterName = reporterInput;
        } else {
            // 如果为空，使用默认值
            reporterName = getString(R.string.app_name);
        }

        // Only inputAll is written to SPUtils; length, language and reporter live only in fields
        // of this fragment instance.
        inputAll = inputSwitch.isChecked();
        // 保存到 SharedPreferences，用于全文输出开关状态
        SPUtils.put("isInputAll", inputAll);

        // Logs the four effective values under the "AdvancedSettings" tag.
        logConfig();
    }

    private void logConfig() {
        // 输出当前配置
        Log.d("AdvancedSettings", "配置已更新: 篇幅=" + selectedLengthType + ", 语言=" + languageCode + ", 汇报人=" + reporterName+ ", 全文输出=" + inputAll);
    }

    /**
     * Maps label text to a code by exact comparison; any other text, including an empty label,
     * yields "standard", which differs from the field default "lengthy".
     */
    private String getLengthType() {
        String lengthStr = lengthText.getText().toString();
        if ("标准篇幅15页左右".equals(lengthStr)) {
            return "standard";
        } else if ("中长篇幅20页左右".equals(lengthStr)) {
            return "lengthy";
        } else if ("超长篇幅25页左右".equals(lengthStr)) {
            return "superLengthy";
        }
        return "standard";
    }

    /**
     * Same approach as getLengthType: exact text comparison, falling back to "zh_hans".
     */
    private String getLanguageCode() {
        String languageStr = languageText.getText().toString();
        if ("中文".equals(languageStr)) {
            return "zh_hans";
        } else if ("英文".equals(languageStr)) {
            return "en";
        }
        return "zh_hans";
    }

    /**
     * On reuse the dialog is shown as it was left, including its text, selected tab and switch
     * state.
     */
    private void showLongTextDialog() {
        if (longTextDialog != null) {
            longTextDialog.show();

            return;
        }
        // 默认关
        fullTextOutput = false;
        // fullTextOutput is reset to false only on this first build; later openings keep whatever
        // the switch last set.
        longTextDialog = new BaseDialog2.DialogBuilder<>(requireContext())
                .setLayoutRes(R.layout.dialog_home_longtext)
                .setGravity(Gravity.BOTTOM)
                .setAnimation(DialogAnimation.BOTTOM)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false);
        // 输入框
        ChineseNumberEditText textView = longTextDialog.findViewById(R.id.et_input);
        // The counter is rewritten as "length/10000" on each change, using the same limit as the
        // filter set below.
        TextView sizeView = longTextDialog.findViewById(R.id.tv_size);
        SwitchButton switchView = longTextDialog.findViewById(R.id.m_input_btn);
        LinearLayout inputLayout = longTextDialog.findViewById(R.id.m_input_ll);
        LinearLayout delete = longTextDialog.findViewById(R.id.m_delete_ll);

        // 全文输出
        switchView.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // This flag is what submitLongText sends as "is_input_all" on both routes,
                // separately from the settings dialog's inputAll.
                fullTextOutput = isChecked;
            }
        });

        // Clearing from here asks for confirmation first, unlike the close button, which clears at
        // once.
        delete.setOnClickListener(v -> {
            confirmClear(textView, v);
        });

        // 模式选择
        SegmentTabLayout segmentTabLayout = longTextDialog.findViewById(R.id.upload_sl);
        // Tab 0 hides the full-output row with INVISIBLE, which keeps its space in the layout, and
        // tab 1 shows it. The switch keeps its value while hidden, and submitLongText sends it for
        // tab 0 as well.
        segmentTabLayout.setTabData(new String[] { "原文结构", "总结生成" });
        segmentTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (position == 0) {
                    textView.setHint("粘贴或输入你的文本内容，最高支持10000字");
                    inputLayout.setVisibility(View.INVISIBLE);
                } else {
                    textView.setHint("1. 长文本生成PPT增加生成方式：原文结构，总结生成。默认选择原文结构，功能逻辑与文档生成PPT一致；\n"
                            + "2. 原文结构没有全文输出功能，只有总结生成有。");
                    inputLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // 最大长度
        textView.setFilters(new InputFilter[] { new InputFilter.LengthFilter(10000) });
        // 监听输入变化，更新字数
        textView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: pasting 12000 characters keeps the first 10000 through the
                // LengthFilter, and the counter reads "10000/10000".
                sizeView.setText(s.length() + "/10000");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // 操作按钮区域
        longTextDialog.setOnDialogClick(R.id.iv_close, (dialog, view) -> clearLongText(textView, dialog, view)) // 清空文本并关闭
                .setOnDialogClick(R.id.tv_start, (dialog, view) -> submitLongText(textView, segmentTabLayout, dialog, view)); // 生成

        // The close button empties the text and dismisses, while the dialog object itself is kept
        // for the next open.
        longTextDialog.show();
    }

    /**
     * Utils.showTip gets the question and both button texts; the callback clears the field
     * whenever it is invoked, without looking at the position it receives.
     */
    private void confirmClear(ChineseNumberEditText textView, View view) {
        // 显示确认对话框
        Utils.showTip(
                requireActivity(),
                "是否要清空文本？",
                "取消",
                "清空",
                position -> textView.setText("")
        );
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }
    /**
     * Touches only its arguments; the text is emptied before dismissing so the next open starts
     * blank.
     */
    private static void clearLongText(ChineseNumberEditText textView, BaseDialog2 dialog, View view) {
        textView.setText("");
        if (dialog != null) dialog.dismiss();
    }

    /**
     * The check uses isEmpty on the untrimmed text, so text made only of spaces goes on to the
     * quota request.
     */
    private void submitLongText(ChineseNumberEditText textView, SegmentTabLayout segmentTabLayout, BaseDialog2 dialog, View view) {
        String text = textView.getText().toString();
        if (text.isEmpty()) {
            showToast("请输入文本!");
            return;
        }
        // 校验次数
        showLoading(getString(R.string.请稍后));
        UserInfoManager.getInstance().requestUserInfo(requireActivity(), new VerifyTimeImpl(){
            @Override
            public void onSuccess(UserInfoBean data) {
                hideLoading();
                int availableTimes = UserInfoManager.getInstance().getAvailableTimes(data);
                // Same quota gate as quick generation: with no uses left, HomeDialogFragment is
                // shown and no page opens.
                if (availableTimes <= 0) {
                    dialogFragment = new HomeDialogFragment();
                    dialogFragment.show(getChildFragmentManager(),"home_dialog_fragment");
                    return;
                }
                // Tab 0 ("原文结构") goes to DocumentReadingActivity and any other tab to
                // ThinkResultActivity with MainMode "2", both passing the switch state as
                // is_input_all.
                if (segmentTabLayout.getCurrentTab()== 0) {
                    // 本地判断通过后，跳转到文档读取页面
                    Intent goTo = new Intent(requireActivity(), DocumentReadingActivity.class);
                    goTo.putExtra("input_type", "1");// PPT窗口页传递的内容就是用户输入的文本
                    goTo.putExtra("is_input_all", fullTextOutput);// 输出方式
                    goTo.putExtra("input_data", text);// 用户输入
                    // 添加篇幅参数
                    goTo.putExtra("length_type", selectedLengthType);
                    // 添加语言参数
                    goTo.putExtra("language", languageCode);
                    // 添加汇报人参数
                    goTo.putExtra("reporter_name", reporterName);
                    goTo.putExtra("GENERATE_MODE", "1");
                    startActivity(goTo);
                    return;
                }
                // 接受大纲跳转页面
                Intent goTo = new Intent(requireActivity(), ThinkResultActivity.class);
                // Sends MainMode "2" and style 1 together with the same input type, output flag
                // and settings as the tab-0 route.
                goTo.putExtra("MainIdea", text);
                goTo.putExtra("MainMode", "2");
                goTo.putExtra("input_type", "1");// PPT窗口页传递的内容就是用户输入的文本
                goTo.putExtra("is_input_all", fullTextOutput);// 输出方式
                goTo.putExtra("MainStyle", 1);
                // 添加篇幅参数
                goTo.putExtra("length_type", selectedLengthType);
                // 添加语言参数
                goTo.putExtra("language", languageCode);
                // 添加汇报人参数
                goTo.putExtra("reporter_name", reporterName);
                startActivity(goTo);
            }
        });
    }

    /**
     * On reuse the dialog shows its previous text and tab, and outlineMode keeps its last value
     * because nothing resets it on reopening.
     */
    private void showOutlineDialog() {
        if (outlineDialog != null) {
            outlineDialog.show();
            return;
        }

        outlineDialog = new BaseDialog2.DialogBuilder<>(requireContext())
                .setLayoutRes(R.layout.dialog_home_outlinet)
                .setGravity(Gravity.BOTTOM)
                .setAnimation(DialogAnimation.BOTTOM)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false);

        // The list editor feeds submitOutlineText and the Markdown editor feeds submitOutline;
        // selectListMode and selectMarkdownMode switch which panel is visible.
        ChineseNumberEditText listEditText = outlineDialog.findViewById(R.id.et_input1);
        ChineseNumberEditText markdownEditText = outlineDialog.findViewById(R.id.et_input2);
        TextView listTab = outlineDialog.findViewById(R.id.list_outline_tv);
        TextView markdownTab = outlineDialog.findViewById(R.id.markdown_outline_tv);
        View listLine = outlineDialog.findViewById(R.id.list_outline_line);
        View markdownLine = outlineDialog.findViewById(R.id.markdown_outline_line);
        LinearLayout listContent = outlineDialog.findViewById(R.id.list_outline_content);
        LinearLayout markdownContent = outlineDialog.findViewById(R.id.markdown_outline_content);
        // 模式选择
        SegmentTabLayout segmentTabLayout = outlineDialog.findViewById(R.id.main_body_stl);
        // The tab index decides "is_contain_main" in both submit methods, false for tab 0 and true
        // otherwise, and the sample buttons pick their sample by it.
        segmentTabLayout.setTabData(new String[] { getContext().getString(R.string.不含正文), getContext().getString(R.string.包含正文) });
        segmentTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            // Switching tabs wipes both editors, including the one not on screen, and swaps both
            // hints to the variants for the new tab.
            @Override
            public void onTabSelect(int position) {
                // 清空内容
                listEditText.setText("");
                markdownEditText.setText("");
                if (position == 0) {
                    listEditText.setHint(R.string.粘贴你的多级列表大纲);
                    markdownEditText.setHint(R.string.粘贴你的Markdown大纲_);
                } else {
                    listEditText.setHint(R.string.粘贴你的多级列表大纲2);
                    markdownEditText.setHint(R.string.粘贴你的Markdown大纲2_);
                }
            }
            @Override
            public void onTabReselect(int position) {

            }
        });

        //  大纲模式选择相关事件
        outlineDialog.setOnDialogClick(R.id.list_outline_ll, (dialog, view) -> selectListMode(listTab, markdownTab,
                        listLine, markdownLine, listContent, markdownContent, dialog, view))
                .setOnDialogClick(R.id.markdown_outline_ll, (dialog, view) -> selectMarkdownMode(listTab, markdownTab,
                        listLine, markdownLine, listContent, markdownContent, dialog, view))
                // "多级列表大纲" 粘贴
                .setOnDialogClick(R.id.tv_paste1, (dialog, view) -> pasteClipboardText(listEditText, dialog, view))
                .setOnDialogClick(R.id.tv_clear1, (dialog, view) -> clearText1(listEditText, dialog, view))
                .setOnDialogClick(R.id.tv_start1, (dialog, view) -> submitOutlineText(listEditText,segmentTabLayout, dialog, view))
                // "Markdown大纲" 粘贴
                .setOnDialogClick(R.id.tv_paste2, (dialog, view) -> pasteOutline2(markdownEditText, dialog, view))
                .setOnDialogClick(R.id.tv_clear2, (dialog, view) -> clearText2(markdownEditText, dialog, view))
                .setOnDialogClick(R.id.tv_start2, (dialog, view) -> submitOutline(markdownEditText,segmentTabLayout, dialog, view))

                .setOnDialogClick(R.id.iv_close, (dialog, view) -> clearOutlineTexts(listEditText, markdownEditText, dialog, view))
                .setOnDialogClick(R.id.tv_tips, this::onHowToUseClick)
                .setOnDialogClick(R.id.tv_statement, (dialog, view) -> fillOutlineSample1(segmentTabLayout,listEditText, dialog, view))
                .setOnDialogClick(R.id.tv_statement2, (dialog, view) -> fillOutlineSample2(segmentTabLayout,markdownEditText, dialog, view));
        // The list side's paste, clear and start buttons go to pasteClipboardText, clearText1 and
        // submitOutlineText, and the Markdown side's to pasteOutline2, clearText2 and
        // submitOutline; the close button clears both editors and dismisses.
        outlineDialog.show();
    }

    /**
     * Sets outlineMode to "1", colours the list tab as selected and shows only the list panel;
     * outlineMode is sent only by submitOutline, as "OutlineMode".
     */
    void selectListMode(TextView listTab, TextView markdownTab,
                                View listLine, View markdownLine,
                                LinearLayout listContent, LinearLayout markdownContent,
                                BaseDialog2 dialog, View view) {
        // 选中多级列表大纲模式
        outlineMode = "1";
        listTab.setTextColor(getResources().getColor(R.color.title_color));
        markdownTab.setTextColor(getResources().getColor(R.color.txt_gray));
        listLine.setVisibility(View.VISIBLE);
        markdownLine.setVisibility(View.GONE);
        listContent.setVisibility(View.VISIBLE);
        markdownContent.setVisibility(View.GONE);
    }

    /**
     * Mirror of selectListMode: outlineMode becomes "2", the Markdown tab is coloured as selected
     * and the list panel is hidden with GONE.
     */
    private void selectMarkdownMode(TextView listTab, TextView markdownTab,
                                    View listLine, View markdownLine,
                                    LinearLayout listContent, LinearLayout markdownContent,
                                    BaseDialog2 dialog, View view) {
        // 选中 Markdown 大纲模式
        outlineMode = "2";
        listTab.setTextColor(getResources().getColor(R.color.txt_gray));
        markdownTab.setTextColor(getResources().getColor(R.color.title_color));
        listLine.setVisibility(View.GONE);
        markdownLine.setVisibility(View.VISIBLE);
        listContent.setVisibility(View.GONE);
        markdownContent.setVisibility(View.VISIBLE);
    }


    // 多级列表大纲 填充示例
    private static void fillOutlineSample1(SegmentTabLayout segmentTabLayout,ChineseNumberEditText editText, BaseDialog2 dialog, View view) {
        // Fills from the string resource for the current tab, sample 1 on tab 0 and sample 3
        // otherwise, replacing any text already in the editor.
        if (segmentTabLayout.getCurrentTab()== 0) {
            editText.setText(R.string.CUSTOM_OUTLINE_SAMPLE1); // 不含正文的多级列表大纲
        } else {
            editText.setText(R.string.CUSTOM_OUTLINE_SAMPLE3); //含正文的多级列表大纲
        }
    }

    // Markdown 大纲 填充示例
    private static void fillOutlineSample2(SegmentTabLayout segmentTabLayout,ChineseNumberEditText editText,BaseDialog2 dialog, View view) {
        // Markdown counterpart of fillOutlineSample1: sample 2 on tab 0, sample 4 otherwise.
        if (segmentTabLayout.getCurrentTab()== 0) {
            editText.setText(R.string.CUSTOM_OUTLINE_SAMPLE2); // 不含正文的Markdown大纲
        } else {
            editText.setText(R.string.CUSTOM_OUTLINE_SAMPLE4); // 含正文的Markdown大纲
        }
    }

    /**
     * Opens the how-to page without dismissing the outline dialog.
     */
    private void onHowToUseClick(BaseDialog2 dialog, View view) {
        Intent intent = new Intent(getActivity(), HowToUseCustomOutlineActivity.class);
        startActivity(intent);
    }

    // 清空“多级列表大纲”文本框
    private static void clearText1(ChineseNumberEditText editText,BaseDialog2 dialog, View view) {
        // Clears only this editor and leaves the dialog open, unlike the close button.
        editText.setText("");
    }
    // 清空“Markdown大纲”文本框
    private static void clearText2(ChineseNumberEditText editText,BaseDialog2 dialog, View view) {
        editText.setText("");
    }

    /**
     * updateFrom refreshes the helper's copy of the clipboard before it is read; an empty
     * clipboard leaves the editor's current text in place.
     */
    private void pasteClipboardText(ChineseNumberEditText editText, BaseDialog2 dialog, View view) {
        // 获取并粘贴剪贴板内容
        ClipboardHelper.getInstance().updateFrom(getActivity());
        if (!StringUtil.isEmpty(ClipboardHelper.getInstance().getClipText())) {
            editText.setText(ClipboardHelper.getInstance().getClipText());
        }
    }
    private void submitOutlineText(ChineseNumberEditText textView, SegmentTabLayout segmentTabLayout, BaseDialog2 dialog, View view) {
        String text = textView.getText().toString();
        // Whitespace-only text is rejected, and the trimmed text is what gets sent as "MainIdea".
        if (text.trim().isEmpty()) {
            showToast("请输入文本!");
            return;
        }

        showLoading(getString(R.string.请稍后));
        UserInfoManager.getInstance().requestUserInfo(requireActivity(), new VerifyTimeImpl(){
            @Override
            public void onSuccess(UserInfoBean data) {
                hideLoading();
                int availableTimes = UserInfoManager.getInstance().getAvailableTimes(data);
                if (availableTimes <= 0) {
                    dialogFragment = new HomeDialogFragment();
                    dialogFragment.show(getChildFragmentManager(),"home_dialog_fragment");
                    return;
                }
                int currentTab= segmentTabLayout.getCurrentTab();
                Intent goTo = new Intent(getActivity(), PrefaceSkeletonActivity.class);
                goTo.putExtra("MainIdea", text.trim());
                // Sends MainMode "1" with GENERATE_MODE "4", while the Markdown submit sends "2"
                // and "3"; outlineMode is not included on this path.
                goTo.putExtra("MainMode", "1");
                goTo.putExtra("GENERATE_MODE", "4");
                goTo.putExtra("MainStyle", 1);
                // 篇幅参数
                goTo.putExtra("length_type", selectedLengthType);
                // 语言参数
                goTo.putExtra("language", languageCode);
                // 汇报人参数
                goTo.putExtra("reporter_name", reporterName);
                goTo.putExtra("is_contain_main", currentTab == 0 ? false : true);
                startActivity(goTo);
            }
        });
    }
    /**
     * Same steps as pasteClipboardText, but reads the clip text once into a local.
     */
    private void pasteOutline2(ChineseNumberEditText editText, BaseDialog2 dialog, View view) {
        // 获取剪贴板内容
        ClipboardHelper cmb = ClipboardHelper.getInstance();
        cmb.updateFrom(getActivity());
        String clipText = cmb.getClipText();

        if (!StringUtil.isEmpty(clipText)) {
            editText.setText(clipText);
        }
    }

    private void submitOutline(ChineseNumberEditText textView, SegmentTabLayout segmentTabLayout, BaseDialog2 dialog, View view) {
        if (textView.getText().toString().trim().isEmpty()) {
            showToast("请输入文本!");
            return;
        }
        // Requires the first non-space character to be '#'. Example: "  # Plan\n## Goals" trims to
        // text starting with '#' and passes; "Plan\n# Goals" starts with 'P' and is rejected with
        // a toast before any request.
        if (textView.getText().toString().trim().charAt(0) != '#') {
            showToast("大纲格式不正确！");
            return;
        }
        // 校验次数
        showLoading(getString(R.string.请稍后));
        UserInfoManager.getInstance().requestUserInfo(requireActivity(), new VerifyTimeImpl(){
            @Override
            public void onSuccess(UserInfoBean data) {
                hideLoading();
                int availableTimes = UserInfoManager.getInstance().getAvailableTimes(data);
                if (availableTimes <= 0) {
                    dialogFragment = new HomeDialogFragment();
                    dialogFragment.show(getChildFragmentManager(),"home_dialog_fragment");
                    return;
                }
                // As in submitOutlineText, the tab is read when the quota reply arrives, and tab 0
                // sends false for "is_contain_main" while any other tab sends true.
                int currentTab= segmentTabLayout.getCurrentTab();

                String GENERATE_MODE_OUTLINE = "3";
                Intent goTo = new Intent(getActivity(), PrefaceSkeletonActivity.class);
                goTo.putExtra("MainIdea", textView.getText().toString().trim());
                goTo.putExtra("MainMode", "2");
                goTo.putExtra("GENERATE_MODE", GENERATE_MODE_OUTLINE);
                // Besides the mode codes, only this route adds "OutlineMode", taken from whatever
                // selectListMode or selectMarkdownMode last set.
                goTo.putExtra("MainStyle", 1);
                // 大纲模式
                goTo.putExtra("OutlineMode", outlineMode);
                // 篇幅参数
                goTo.putExtra("length_type", selectedLengthType);
                // 语言参数
                goTo.putExtra("language", languageCode);
                // 汇报人参数
                goTo.putExtra("reporter_name", reporterName);
                goTo.putExtra("is_contain_main", currentTab == 0 ? false : true);
                startActivity(goTo);
            }
        });
    }
    /**
     * Shows HomeDialogFragment under the same tag the quota check uses. When a fragment with that
     * tag is already added, nothing happens, so a showing quota dialog also keeps this one from
     * opening.
     */
    private void showDocumentDialog() {
        FragmentManager fm = getChildFragmentManager();
        HomeDialogFragment dialog = (HomeDialogFragment) fm.findFragmentByTag("home_dialog_fragment");
        if (dialog != null) {
            // 保证只显示一次，避免重复添加
            if (!dialog.isAdded()) {
                // A fragment found by tag but no longer added is shown again under the same tag.
                dialog.show(fm, "home_dialog_fragment");
            }
        } else {
            HomeDialogFragment newDialog = new HomeDialogFragment();
            newDialog.show(fm, "home_dialog_fragment");
        }
    }

}

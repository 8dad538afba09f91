/*
 * Builds a form from a serialized list of CreaterInfo items passed in the Intent, then launches a
 * generation screen from what the user entered. initView decides once, from the first item,
 * whether values are stored by key in promptMap or by position in promptValues. It then inflates
 * one row per item: a choice grid for type 1 and a text box for any other type. Row listeners keep
 * the chosen storage in sync as the user picks or types. On the create click, the starred fields
 * are checked, user info is refreshed, a usage check runs, and a rewarded video is shown before
 * openResultPage starts the next activity for the current mode.
 */
package com.mg.pptzj.aiui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.bl.baseutils.utils.ToastUtils;
import com.bl.baseutils.widget.GridViewForScrollView;
import com.gyf.immersionbar.ImmersionBar;
import com.mg.app.R;
import com.mg.pptzj.aiui.activity.mine.VipCenterActivity;
import com.mg.pptzj.aiui.adapter.TableAdapter;
import com.mg.reward.manager.ad.AdLoaderBase;
import com.mg.reward.manager.ad.AdManager;
import com.mg.pptzj.manager.UserInfoManager;
import com.mg.pptzj.network.bean.CreaterInfo;
import com.mg.pptzj.network.bean.ParamsInfos;
import com.mg.pptzj.network.interfaces.BizCallBackListener;
import com.mg.pptzj.network.interfaces.OnItemsClickListener;
import com.mg.pptzj.network.interfaces.OnWriteRequestHelpListener;
import com.mg.pptzj.utils.GsonUtils;
import com.mg.pptzj.utils.StringUtil;
import com.mg.pptzj.utils.UmengUtil;
import com.mg.pptzj.utils.Utils;
import com.mg.pptzj.widget.ChineseNumberEditText;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.mg.pptzj.utils.Logger;

/**
 * The field containers below are shared by every row listener and by the create flow, so they must
 * be filled before the create button is used.
 */
public class CreaterActivity extends BaseAILoadActivity {
    private LinearLayout rootLayout;
    private TextView titleTextView;
    private LinearLayout buildSetupLayout;
    private LinearLayout contentLayout;
    private LinearLayout tipLayout;
    private TextView createTextView;
    private View backView;
    /**
     * 创作模式
     * "1"、生成内容 "2"、生成述职PPT大纲
     */
    String mode = "1";

    String title;
    String promptId;
    List<CreaterInfo> createrInfos;
    List<String> promptValues = new ArrayList<>();//带序号
    HashMap<String, String> promptMap = new HashMap<>();//有key
    /**
     * Positions of starred (required) fields when items have no key; only these are checked for
     * blanks on create.
     */
    List<Integer> promptIndexes = new ArrayList<>();
    /**
     * Keys of starred fields when items carry keys; the keyed counterpart of promptIndexes.
     */
    List<String> promptKeys = new ArrayList<>();
    /**
     * Rebuilt from scratch on every create click from the required fields, so a field cleared
     * since the last click is caught again.
     */
    List<String> resultValues = new ArrayList<>();
    String resultText;
    private final List<EditText> inputViews = new ArrayList<>();
    private final List<TableAdapter> tableAdapters = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_creater2;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initView() {
        bindViews();
        ImmersionBar.with(this).titleBar(rootLayout)
                .statusBarDarkFont(true).navigationBarDarkIcon(true)
                .keyboardEnable(true)
                .keyboardMode(16)
                .init();
        // title, promptId and creaters are read straight from the Intent; promptId and the list
        // are dereferenced below without checks, so callers must supply both.
        title = getIntent().getStringExtra("title");
        promptId = getIntent().getStringExtra("promptId");
        createrInfos = (List<CreaterInfo>) getIntent().getSerializableExtra("creaters");
        // mode stays at its default "1" when the caller sends no "key" extra.
        if (getIntent().getStringExtra("key") != null) {
            mode = getIntent().getStringExtra("key");
        }

        titleTextView.setText(title);
        // Only this prompt id in mode "2" gets the alternate button label; every other combination
        // keeps the layout's text.
        if (promptId.equals("11372") && mode.equals("2")) {
            createTextView.setText("生成PPT大纲");
        }
        // The first item alone decides the storage scheme for the whole form, so all items are
        // expected to agree on having a key or not. An empty list would fail here. In the indexed
        // scheme promptValues is pre-sized to the item count, so each promptIndex must fall in
        // 0..size-1 for the later set calls.
        if (createrInfos.get(0).key != null) {
            for (CreaterInfo item : createrInfos) {
                promptMap.put(item.key, "");
            }
        } else {
            for (int i = 0; i < createrInfos.size(); i++) {
                promptValues.add("");
            }
        }
        // Rows are added in list order; the loop index only decides whether a row shows its top
        // spacer, while storage uses each item's own key or promptIndex.
        for (int i = 0; i < createrInfos.size(); i++) {
            if (createrInfos.get(i).type==1) {
                addTableItem(i, createrInfos.get(i));
            }else {
                addInputItem(i, createrInfos.get(i));
            }
        }
        // The tip row is hidden right away, so its click handler is reachable only if something
        // makes it visible again.
        tipLayout.setVisibility(View.GONE);

    }

    /**
     * Looks up the views and routes all three clickable views through small wrappers into the
     * shared onViewClick.
     */
    private void bindViews() {
        rootLayout = findViewById(R.id.m_root_ll);
        titleTextView = findViewById(R.id.m_title_tv);
        buildSetupLayout = findViewById(R.id.build_setup_ll);
        contentLayout = findViewById(R.id.layout);
        tipLayout = findViewById(R.id.tip_ll);
        createTextView = findViewById(R.id.m_create_tv);
        backView = findViewById(R.id.m_back_iv);
        backView.setOnClickListener(view -> onBackClick(view));
        createTextView.setOnClickListener(view -> onCreateClick(view));
        tipLayout.setOnClickListener(view -> onTipClick(view));
    }
    /**
     * Each wrapper runs the shared handler first and then reports the click to the tracking
     * helper, so tracking happens even when the handler returns early.
     */
    @SuppressWarnings("all")
    private void onTipClick(View view) {
        onViewClick(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    @SuppressWarnings("all")
    private void onBackClick(View view) {
        onViewClick(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }
    @SuppressWarnings("all")
    private void onCreateClick(View view) {
        onViewClick(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Dispatches on view id. The create branch validates input, then chains three async steps:
     * user info refresh, usage check, and rewarded video. Only the last step opens the result
     * page.
     */
    private void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.tip_ll) {
            startActivity(new Intent(this, VipCenterActivity.class));
        } else if (id == R.id.m_back_iv) {
            finish();
        } else if (id == R.id.m_create_tv) {
            // Collects only the starred fields. For example, if items 0 and 2 are starred in
            // indexed mode, promptIndexes is [0, 2] and resultValues holds promptValues[0] and
            // promptValues[2].
            resultValues.clear();
            if (createrInfos.get(0).key != null) {
                for (int i = 0; i < promptKeys.size(); i++) {
                    resultValues.add(promptMap.get(promptKeys.get(i)));
                }
            } else {
                for (int i = 0; i < promptIndexes.size(); i++) {
                    resultValues.add(promptValues.get(promptIndexes.get(i)));
                }
            }
            // Stops at the first required value that is empty after trimming, so a field holding
            // only spaces also counts as missing.
            for (int i = 0; i < resultValues.size(); i++) {
                if (StringUtil.isEmptyTrim(resultValues.get(i))) {
                    ToastUtils.show(this, "请输入你想输入的内容！");
                    return;
                }
            }
            showLoadingTip(getString(R.string.请稍后));
            UserInfoManager.getInstance().requestUserInfo(this, new BizCallBackListener() {
                @Override
                public void onFailed(String msg) {
                    hideLoading();
                    // The loading indicator is hidden before the validity check so it is cleared
                    // either way; no dialog is shown on a finished screen.
                    if (isActivityInvalid()) {
                        return;
                    }
                    showErrorTip(msg);
                }

                @Override
                public void onSuccess(String result) {
                    hideLoading();
                    if (isActivityInvalid()) {
                        return;
                    }
                    // Failure codes other than 5 and 3 fall through the switch and show nothing.
                    // Code 5 also opens the VIP center after its toast.
                    Utils.writeRequestHelp(1, new OnWriteRequestHelpListener() {
                        @Override
                        public void onFailure(int code) {
                            switch (code) {
                                case 5:
                                    ToastUtils.show(CreaterActivity.this, R.string.trial_procedure);
                                    startActivity(new Intent(CreaterActivity.this, VipCenterActivity.class));
                                    break;
                                case 3:
                                    ToastUtils.show(CreaterActivity.this, R.string.today_trial_procedure);
                                    break;
                            }
                        }

                        @Override
                        public void onSuccess(int address) {
                            // The ad scene key defaults to the writing-tool key and is replaced
                            // only when title exactly matches one of the listed tool names.
                            String picStartKey = "Reward_Android_Tool_AIWrite_Start";
                            if (title.equals("AI写作")) {
                                picStartKey = "Reward_Android_Tool_AIWrite_Start";
                            } else if (title.equals("AI润色")) {
                                picStartKey = "Reward_Android_Tool_AIPolish_Start";
                            } else if (title.equals("文章续写")) {
                                picStartKey = "Reward_Android_Tool_AIContinue_Start";
                            } else if (title.equals("文章总结")) {
                                picStartKey = "Reward_Android_Tool_ArticleSummary_Start";
                            } else if (title.equals("年终总结")) {
                                picStartKey = "Reward_Android_Tool_YearEndSummary_Start";
                            } else if (title.equals("文章精简")) {
                                picStartKey = "Reward_Android_Tool_ArticleConcise_Start";
                            } else if (title.equals("述职报告")) {
                                picStartKey = "Reward_Android_Tool_Report_Start";
                            }
                            // The result page opens on an earned reward or on error code 10001
                            // only; any other ad error leaves the user on this screen with no
                            // message from here.
                            AdManager.getInstance().showRewardVideo(CreaterActivity.this, "Reward_Android_ThemePPT_Outline_Start", picStartKey, new AdLoaderBase.AdEventListener() {
                                @Override
                                public void onError(String errMsg, int errCode) {
                                    if (errCode == 10001) {
                                        openResultPage();
                                    }
                                }

                                @Override
                                public void onRewardEarned() {
                                    openResultPage();
                                }
                            });
                        }
                    });
                }
            });
        }
    }

    //按创作模式打开对应的生成界面
    private void openResultPage() {
        // Builds the parameters for the next screen from the stored field values. A mode other
        // than "1" or "2" builds nothing and starts nothing.
        ParamsInfos cv = new ParamsInfos();
        if (mode.equals("1")) {
            cv.content = "";
            cv.promptId = promptId;
            // Each value is wrapped in quotes in a separate list, so promptValues keeps the raw
            // form. For example, abc becomes "abc". Values in the keyed map are passed
            // without quotes.
            List<String> quotedValues = new ArrayList<>();
            for (int i = 0; i < promptValues.size(); i++) {
                String v = promptValues.get(i);
                v = "\"" + v + "\"";
                quotedValues.add(v);
            }

            // The keyed map is passed as-is; the quoted list is used only in indexed mode, so
            // quotedValues is built but ignored when items carry keys.
            if (createrInfos.get(0).key != null) {
                cv.conditionsMap = promptMap;
            } else {
                cv.conditions = quotedValues;
            }
            Logger.log(GsonUtils.beanToJson(cv));
            Intent intent = new Intent(CreaterActivity.this, ResultShowActivity.class);
            intent.putExtra("key", "1038");
            intent.putExtra("key_index", cv);
            intent.putExtra("from", title);
            intent.putExtra("promptId", promptId);
            startActivity(intent);
            // The analytics event is sent only for this prompt id, after the result screen has
            // been started.
            if (promptId.equals("11372")) {
                //友盟数据埋点
                UmengUtil.useEvent("", "使用年终总结-一键生成年终总结和述职PPT");
            }
        } else if (mode.equals("2")) {
            // Mode "2" reads five fixed keys from promptMap; a key missing from the creaters list
            // leaves its field null.
            cv.job = promptMap.get("position");
            cv.achievement = promptMap.get("achievements");
            cv.challenge = promptMap.get("challenges");
            cv.experience = promptMap.get("growth");
            cv.prospect = promptMap.get("plans");

            Intent intent = new Intent(CreaterActivity.this, PPTOutlineStreamActivity.class);
            intent.putExtra("YearEndSpecial", cv);
            startActivity(intent);
            //友盟数据埋点
            UmengUtil.useEvent("", "使用年终总结-输入需求生成述职PPT");
        }
    }

    /**
     * Messages are ignored once the activity is finishing. Each case casts msg.obj to String, so
     * senders must post a String for what values 1000, 2500 and 3000.
     */
    Handler uiHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            if (isFinishing()) {
                return false;
            }
            switch (msg.what) {
                case 1000:
                    String result = (String) msg.obj;
                    hideLoading();
                    // An empty result shows a tip dialog instead of opening the result screen;
                    // otherwise the text is kept in resultText and passed along with the title.
                    if (StringUtil.isEmpty(result)) {
                        Utils.showTip(CreaterActivity.this, "创作内容违规，请重试!", "取消", "知道了", null);
                    } else {
                        resultText = result;
                        Intent intent = new Intent();
                        intent.setClass(CreaterActivity.this, ResultShowActivity.class);
                        intent.putExtra("result", resultText);
                        intent.putExtra("from", title);
                        startActivity(intent);
                    }
                    break;
                case 2500:
                    String showError = (String) msg.obj;
                    Utils.showTip(CreaterActivity.this, showError, "取消", "知道了", null);
                    break;
                case 3000:
                    String key = (String) msg.obj;
                    // Long text is shortened to its first and last six characters. A 20-character
                    // key shows characters 0–5, then "...", then characters 14–19. Text of 15
                    // characters or fewer is shown whole.
                    if (key.length() > 15) {
                        Utils.showTip(CreaterActivity.this, "'" + key.substring(0,6) + "..."+key.substring(key.length()-6,key.length()) + "'以上内容含有违规，请修改后重试!", "取消", "知道了", null);
                    } else {
                        Utils.showTip(CreaterActivity.this, "'" + key + "'以上内容含有违规，请修改后重试!", "取消", "知道了", null);
                    }
                    break;
            }
            return false;
        }
    });


    /**
     * 创建表格选择
     */
    private void addTableItem(int index, CreaterInfo createrInfo) {
        // The space view shows only on the first row (index 0), so the form gets its top gap only
        // once.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_table, null);
        View spaceView = view.findViewById(R.id.space);
        TextView nameTextView = view.findViewById(R.id.m_name_tv);
        ImageView starImageView = view.findViewById(R.id.m_star_iv);
        GridViewForScrollView gridView = view.findViewById(R.id.m_table_gv);
        ConstraintLayout customLayout = view.findViewById(R.id.custom_cl);
        ChineseNumberEditText inputEt = view.findViewById(R.id.m_input_et);
        TextView sizeTextView = view.findViewById(R.id.m_size_tv);

        if (index == 0) {
            spaceView.setVisibility(View.VISIBLE);
        } else {
            spaceView.setVisibility(View.GONE);
        }

        nameTextView.setText(createrInfo.title);
        // Starring records the field as required, using the same key-or-index choice as initView.
        if (createrInfo.isShowStar) {
            starImageView.setVisibility(View.VISIBLE);
            if (createrInfo.key != null) {
                promptKeys.add(createrInfo.key);
            } else {
                promptIndexes.add(createrInfo.promptIndex);
            }
        } else {
            starImageView.setVisibility(View.GONE);
        }
        // The first option is stored as the default, so a grid row always has a value until the
        // custom option is picked. This requires infos to have at least one entry.
        if (createrInfo.key != null) {
            promptMap.put(createrInfo.key, createrInfo.infos[0]);
        } else {
            promptValues.set(createrInfo.promptIndex, createrInfo.infos[0]);
        }


        //加载选择数据
        TableAdapter tableAdapter = new TableAdapter(this);
        tableAdapters.add(tableAdapter);
        tableAdapter.setData(createrInfo.infos);
        gridView.setAdapter(tableAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The adapter is refreshed only when the selection actually changes; tapping the
                // selected cell again still re-runs the value logic below.
                if (tableAdapter.selectedPosition != position) {
                    tableAdapter.selectedPosition = position;
                    tableAdapter.notifyDataSetChanged();
                }
                String select = createrInfo.infos[position];
                // The custom option shows a 20-character text box. Its value is reset to empty
                // because the box was just cleared, so a starred custom field fails the blank
                // check until the user types. onEdit then updates the counter and stores each
                // edit.
                if ("自定义".equals(select)) {
                    customLayout.setVisibility(View.VISIBLE);
                    inputEt.setMaxLength(20);
                    inputEt.setText("");
                    inputEt.setOnEditListener(new ChineseNumberEditText.OnEditListener() {
                        @Override
                        public void onEdit(int length) {
                            sizeTextView.setText(length + "/" + 20);
                            if (createrInfo.key != null) {
                                promptMap.put(createrInfo.key, inputEt.getText().toString());
                            } else {
                                promptValues.set(createrInfo.promptIndex, inputEt.getText().toString());
                            }
                        }
                    });
                    if (StringUtil.isEmpty(inputEt.getText().toString())) {
                        if (createrInfo.key != null) {
                            promptMap.put(createrInfo.key, "");
                        } else {
                            promptValues.set(createrInfo.promptIndex, "");
                        }
                    }
                } else {
                    // Picking a normal option hides the custom box and stores the option text,
                    // replacing any earlier custom text.
                    customLayout.setVisibility(View.GONE);
                    if (createrInfo.key != null) {
                        promptMap.put(createrInfo.key, select);
                    } else {
                        promptValues.set(createrInfo.promptIndex, select);
                    }
                }

                GravityEngineAutoTrackHelper.trackListView(adapterView, view, position);
            }
        });
        // The tag holds promptIndex as a string, including in keyed mode, where that index is
        // whatever the item carries.
        view.setTag(createrInfo.promptIndex + "");
        contentLayout.addView(view);
    }

    /**
     * 创建输入内容
     */
    @SuppressLint("ClickableViewAccessibility")
    private void addInputItem(int index, CreaterInfo createrInfo) {
        // Builds a text row. Its counter, length filter, number-only mode, height and clear button
        // all come from the item's flags.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_input, null);
        View spaceView = view.findViewById(R.id.space);
        TextView nameTextView = view.findViewById(R.id.m_name_tv);
        ImageView starImageView = view.findViewById(R.id.m_star_iv);
        EditText inputEt = view.findViewById(R.id.m_input_et);
        TextView sizeTextView = view.findViewById(R.id.m_size_tv);
        LinearLayout deleteLayout = view.findViewById(R.id.m_delete_ll);

        inputViews.add(inputEt);

        if (index == 0) {
            spaceView.setVisibility(View.VISIBLE);
        } else {
            spaceView.setVisibility(View.GONE);
        }
        nameTextView.setText(createrInfo.title);
        if (createrInfo.isShowStar) {
            starImageView.setVisibility(View.VISIBLE);
            if (createrInfo.key != null) {
                promptKeys.add(createrInfo.key);
            } else {
                promptIndexes.add(createrInfo.promptIndex);
            }
        } else {
            starImageView.setVisibility(View.GONE);
        }
        inputEt.setHint(createrInfo.hintStr);

        // The counter starts at "0/limit", but the LengthFilter is added only for a positive
        // limit, so limit 0 shows "0/0" with no length cap.
        if (createrInfo.isLimitNumber) {
            sizeTextView.setVisibility(View.VISIBLE);
            sizeTextView.setText("0/" + createrInfo.limit);
            if (createrInfo.limit > 0) {
                inputEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(createrInfo.limit)});
            }
        } else {
            sizeTextView.setVisibility(View.GONE);
        }

        if (createrInfo.isNumber) {
            inputEt.setInputType(InputType.TYPE_CLASS_NUMBER);
        }

        inputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Logger.log("beforeTextChanged === " + s.toString());
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Logger.log("onTextChanged === " + s.toString());
                // For number fields with a positive limit, larger values are clamped. With limit
                // 100, typing 150 replaces the text with "100" and moves the cursor to the end.
                // The setText call re-enters this watcher with "100", which is not above the
                // limit, so it stops there. BigInteger avoids overflow on long digit strings, and
                // empty text throws and is caught, so no clamp happens.
                if (createrInfo.isNumber && createrInfo.limit > 0) {
                    try {
                        BigInteger number = new BigInteger(s.toString());
                        if (number.compareTo(BigInteger.valueOf(createrInfo.limit)) > 0) {
                            inputEt.setText(createrInfo.limit + "");
                            inputEt.setSelection(inputEt.getText().length());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (createrInfo.isLimitNumber) {
                    sizeTextView.setText(s.length() + "/" + createrInfo.limit);
                }
                // The text is read back from the EditText rather than from s, so after a clamp the
                // stored value is the clamped one.
                if (createrInfo.key != null) {
                    promptMap.put(createrInfo.key, inputEt.getText().toString());
                } else {
                    promptValues.set(createrInfo.promptIndex, inputEt.getText().toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                Logger.log("afterTextChanged === " + s.toString());
            }
        });

        // Number fields hide the clear button here. The height check below runs afterward and can
        // show it again for heights above 100.
        if (createrInfo.isNumber) {
            inputEt.setInputType(InputType.TYPE_CLASS_NUMBER);
            deleteLayout.setVisibility(View.GONE);
        }
        // Heights 0 and 100 keep the layout's default height. Any other value sets a fixed height
        // in dp, and only heights above 100 get the clear button.
        if (createrInfo.inputHeight != 0 && createrInfo.inputHeight != 100) {
            inputEt.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utils.dip2px(this, createrInfo.inputHeight)));//改变他的布局
            if (createrInfo.inputHeight > 100) {
                deleteLayout.setVisibility(View.VISIBLE);
                deleteLayout.setOnClickListener(clickedView -> showClearTextDialog(inputEt, clickedView));
            }
        }
        // When the box can scroll vertically, the parent is told not to steal the gesture until
        // the finger lifts, so text scrolls inside the box instead of the page. Returning false
        // leaves normal EditText touch handling intact.
        inputEt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (Utils.canVerticalScroll(inputEt)) {
                    //禁止父View拦截触摸事件
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    // 如果是抬起动作，则允许父节点拦截触摸事件
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                return false;
            }
        });
        view.setTag(createrInfo.promptIndex + "");
        contentLayout.addView(view);
    }

    @SuppressWarnings("all")
    private void showClearTextDialog(EditText et, View view) {
        Utils.showTip(this, "是否要清空文本？", "取消", "清空", new OnItemsClickListener() {
            @Override
            public void onItemsClick(int index) {
                if (index == 1) {
                    et.setText("");
                }
            }
        });
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected void onDestroy() {
        // Pending handler messages are dropped after super.onDestroy so none reach the dialogs or
        // activity starts of a destroyed screen.
        super.onDestroy();
        uiHandler.removeCallbacksAndMessages(null);
    }
}

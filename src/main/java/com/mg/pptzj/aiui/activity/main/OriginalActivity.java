/*
 * Runs a text-rewrite screen where the user types or picks example text, chooses one of three
 * rewrite modes and an intensity, and can attach a list of conditions returned by another screen.
 * Every click goes through a small on…Click wrapper into handleViewClick, which dispatches by view
 * id. The AI path refreshes user info and then calls startRewrite, which checks ad and VIP state,
 * confirms short text and plays a reward video before checkVipAndRewrite(2) opens the result
 * screen. The advanced path goes through rewriteWithCheck and checkVipAndRewrite(3). contentText,
 * conditions and the selected mode index are shared state that the result builders read after
 * these asynchronous steps.
 */
package com.mg.pptzj.aiui.activity.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.bl.baseutils.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dmcbig.mediapicker.entity.Media;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.thread.EventThread;
import com.mg.app.R;
import com.mg.pptzj.aiui.activity.BaseAILoadActivity;
import com.mg.pptzj.aiui.activity.ResultShowActivity;
import com.mg.pptzj.aiui.activity.mine.VipCenterActivity;
import com.mg.pptzj.aiui.adapter.ExampleAdapter;
import com.mg.pptzj.aiui.adapter.rv.OriginalExtraAdapter;
import com.mg.pptzj.aiui.adapter.rv.TextRVAdapter;
import com.mg.reward.manager.ad.AdManager;
import com.mg.reward.manager.ad.AdLoaderBase;
import com.mg.pptzj.manager.UserInfoManager;
import com.mg.pptzj.manager.VipManager;
import com.mg.pptzj.manager.UserInfoStore;
import com.mg.pptzj.network.NetRequestUtil;
import com.mg.pptzj.network.bean.ArticleTypeBean;
import com.mg.pptzj.network.bean.ExampleBean;
import com.mg.pptzj.network.bean.OriginalExtraInfo;
import com.mg.pptzj.network.bean.ParamsInfos;
import com.mg.pptzj.network.interfaces.BizCallBackListener;
import com.mg.pptzj.network.interfaces.OnItemsClickListener;
import com.mg.pptzj.network.interfaces.OnWriteRequestHelpListener;
import com.mg.pptzj.rxbus.EventPayload;
import com.mg.pptzj.utils.GsonUtils;
import com.mg.pptzj.utils.StringUtil;
import com.mg.pptzj.utils.UmengUtil;
import com.mg.pptzj.utils.Utils;
import com.mg.pptzj.widget.ChineseNumberEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.annotation.Subscribe;

import com.mg.pptzj.utils.Logger;

/**
 * AI伪原创页面
 */
public class OriginalActivity extends BaseAILoadActivity {

    /**
     * The value 1 matches the "改写" item, which initView creates at index 1 already marked
     * selected, so both indexes start on the item that shows as selected.
     */
    private static final int STATE_DEFAULT = 1;
    /**
     * previousExtraIndex is the item currently drawn as selected and is the one cleared on the
     * next change; selectedExtraIndex is what the result builders read to pick the changeType.
     */
    private int previousExtraIndex = STATE_DEFAULT, selectedExtraIndex = STATE_DEFAULT;//上次选择索引
    /**
     * -1 means no example was used; otherwise it holds the 1-based example position, which is
     * added to analytics as ",示例N" and reset to -1 when the text is cleared.
     */
    int selectedExampleIndex = -1;//选中的示例
    /**
     * Compared against String.length(), which counts UTF-16 chars, so 49 Chinese characters
     * triggers the short-text confirmation.
     */
    private static final int MIN_TEXT_LENGTH = 50;
    private static final int REQUEST_CODE_PICK_TEXT = 99;
    private LinearLayout rootLayout;
    private TextView titleTextView;
    private TextView rightTextView;
    private RecyclerView extraFunctionRecyclerView, exampleRecyclerView;
    /**
     * contentText is captured from the input when a rewrite starts and read later by the result
     * builders, so edits made during the ad or network wait are not sent.
     */
    String contentText, cachedText;
    /**
     * Refilled in place rather than reassigned, so the existing textAdapter can be refreshed with
     * notifyDataSetChanged; it is passed by reference into ParamsInfos.
     */
    ArrayList<String> conditions = new ArrayList<>();
    private RecyclerView extraFunctionRecyclerView2;
    private ImageView deleteImageView;
    private AppCompatSeekBar intensitySeekBar;
    private TextView intensityTextView, sizeTextView;
    private ChineseNumberEditText inputEditText;
    private FrameLayout highOriginalLayout;//高级伪原创
    private View photoFetchView, advancedSetupView, backView, deleteView, aiOriginalView;//照片获取、高级设置
    private View copyExtractionView;
    private LinearLayout tipLayout;
    OriginalExtraAdapter extraAdapter;
    /**
     * Filled asynchronously by requestReaderList and requestStyleList; each response clears the
     * list before adding, so repeated responses do not pile up.
     */
    private ArrayList<String> readerList = new ArrayList<>(), styleList = new ArrayList<>();
    private ArrayList<ArticleTypeBean> articleTypeList = new ArrayList<>();
    List<ExampleBean> exampleList = new ArrayList<>();
    ExampleAdapter exampleAdapter;

    public static final String STYLE_KEY = "styLe";
    public static final String READER_KEY = "reader";
    public static final String ARTICLE_TYPE_KEY = "articleType";

    /**
     * 点击了开通提示
     *
     * @param v
     */
    private void onTipClick(View v) {
        // The click is handled first and tracked second, so for the back view finish() is called
        // before the tracking call runs.
        handleViewClick(v);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Appends three fixed examples; their order sets the adapter positions, so tapping 新闻摘要
     * (position 1) records selectedExampleIndex 2.
     */
    private void initExampleData() {
        ExampleBean bean1 = new ExampleBean();
        bean1.title = "小红书文案";
        bean1.subtitle = "春日樱花季，甜美穿搭指南来啦";
        bean1.content = "春天，是樱花盛开的季节，也是展现甜美风格的绝佳时机。今天，就来给大家分享一下春日樱花季的甜美穿搭指南，让你轻松成为春日里的甜美小公主！\n" +
                "        首先，要选择一款轻盈飘逸的长裙。粉色、白色或浅紫色的长裙都是不错的选择，它们与樱花的颜色相得益彰，让你仿佛置身于花海之中。\n" +
                "        鞋子方面，推荐选择一双粉色或白色的平底鞋或小皮鞋，既舒适又百搭。如果想要增加一些时尚感，也可以选择一双带有樱花元素的鞋子，让你的穿搭更加出彩。\n" +
                "        配饰也是不能忽视的一环。可以选择一款可爱的樱花发饰，或者搭配一条精致的项链和手链，让你的甜美气质更加凸显。\n" +
                "        最后，别忘了画一个甜美的妆容。淡粉色的腮红和唇彩是春日樱花季的最佳选择，它们能让你的肌肤看起来更加粉嫩可人。\n" +
                "        姐妹们，快来试试这些甜美穿搭吧！在春日樱花季里，展现你最甜美的一面，成为那个最耀眼的公主！。";
        bean1.degree = "2";
        ExampleBean bean2 = new ExampleBean();
        bean2.title = "新闻摘要";
        bean2.subtitle = "经济与社会指标积极，体育设施增长显著";
        bean2.content = "我国经济与社会发展取得积极进展。央行推动首套房贷利率下降，每年可为购房者节省利息1700亿。贷款利率降至历史低位，银行净息差也创20年新低。\n" +
                "        体育场地设施增长迅速，人均体育场地面积达2.89平方米，健身步道增长107%。\n" +
                "        新能源领域，中国汽车动力电池产业表现积极，尽管2月产量有所下降，但整体前景依然乐观。\n" +
                "        春耕季节化肥市场活跃，销量逐步上升，支持农业生产。\n" +
                "        综上，我国在金融、体育、新能源和农业等领域取得积极进展，为未来发展奠定坚实基础。\n" +
                "        发布时间：XXXX年XX月XX日";
        bean2.degree = "2";
        ExampleBean bean3 = new ExampleBean();
        bean3.title = "小说故事";
        bean3.subtitle = "月光";
        bean3.content = "一个温暖的夜晚，月光照耀下，风平浪静。整个海滨只有一个人坐在一块岩石上。他是一个渔夫，正眺望着海。\n" +
                "        这个渔夫是米歇尔，一个刚劲有力的人，他的身体似乎和岩石一样固定在那儿。他的眼睛里反映出月亮的光辉，他那深深的眼睛仿佛在幻想中探索着什么。\n" +
                "        他身后，离他不远的地方，有一所小房子，是他的家。他的妻子和孩子正在那里。他很爱他们，但他此刻并不想他们，他被吸引到这儿来了。\n" +
                "        这地方是他常来的，每次他都要停下来，坐下来凝视着海。有时他的心绪很难平静下来，他需要到这里来听海的呼吸声。\n" +
                "        此时此刻，海面上万道月光闪动，天空中无边无际的星辰熠熠发光。面对这样的景色，米歇尔仿佛感到一种不可言喻的恐惧。\n" +
                "        这是他的夜晚，这是他的月光。他从未想过要和别人分享这种景致，甚至包括他深爱的妻子。他继续坐在那里，一动不动，仿佛他自己也变成了一尊雕像。\n" +
                "        这就是米歇尔的月光时刻，这就是他的沉思，他的梦幻，他的陶醉。";
        bean3.degree = "2";
        // add(size(), x) appends, so calling this method a second time would duplicate all three
        // examples.
        exampleList.add(exampleList.size(), bean1);
        exampleList.add(exampleList.size(), bean2);
        exampleList.add(exampleList.size(), bean3);
    }

    /**
     * 点击了高级伪原创
     *
     * @param v
     */
    private void onHighOriginalClick(View v) {
        handleViewClick(v);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }


    /**
     * 点击了返回
     *
     * @param v
     */
    private void onBackClick(View v) {
        handleViewClick(v);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);

    }

    /**
     * Posts {"content":"style"} through the same request code as the other two lookups; only
     * onSuccess is overridden, so a failure leaves the previous list contents untouched.
     */
    private void requestStyleList() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("content", "style");
        NetRequestUtil.writeRequest(this, "1018", GsonUtils.beanToJson(hashMap), 0, new BizCallBackListener() {
            @Override
            public void onSuccess(String result) {
                styleList.clear();
                styleList.addAll(GsonUtils.jsonToList(result, String.class));
            }

        });
    }

    /**
     * 检查登录并申请使用次数，成功后跳转结果页
     * type 为 2 时进入AI伪原创结果，否则进入高级伪原创结果
     *
     * @param type
     */
    private void checkVipAndRewrite(int type) {
        // Without a valid session the user is sent to login and no usage request or result screen
        // follows.
        if (!UserInfoStore.getInstance().hasValidSession()) {
            Utils.goLogin(this);
            return;
        }
        // The branch in onSuccess depends on the captured type argument, not on the returned code.
        Utils.writeRequestHelp(type, new OnWriteRequestHelpListener() {
            @Override
            public void onFailure(int code) {
                // Code 3 shows a tip only, and code 5 also opens the VIP center; any other failure
                // code ends silently with no UI feedback.
                if (code == 3) {
                    showTip(R.string.today_trial_procedure);
                } else if (code == 5) {
                    showTip(R.string.trial_procedure);
                    startActivity(new Intent(OriginalActivity.this, VipCenterActivity.class));
                }
            }

            @Override
            public void onSuccess(int code) {
                // Type 2 leads to the result request keyed "1020"; every other type leads to the
                // one keyed "1019".
                if (type == 2) {
                    startRewriteResult();
                } else {
                    startSecProduceResult(false);
                }
            }
        });
    }

    /**
     * 点击了AI伪原创
     *
     * @param v
     */
    private void onAiOriginalClick(View v) {
        handleViewClick(v);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Same request as requestStyleList but parses the response into ArticleTypeBean objects.
     */
    private void requestArticleTypes() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("content", ARTICLE_TYPE_KEY);
        NetRequestUtil.writeRequest(this, "1018", GsonUtils.beanToJson(hashMap), 0, new BizCallBackListener() {
            @Override
            public void onSuccess(String result) {
                articleTypeList.clear();
                articleTypeList.addAll(GsonUtils.jsonToList(result, ArticleTypeBean.class));
            }

        });
    }

    private void startRewrite() {
        // Blocks only when ads are off and the user is not VIP; a non-VIP user with ads on
        // continues to the reward video, and a VIP user continues whether or not ads are on.
        if (!AdManager.getInstance().showAd && !VipManager.getInstance().isVip()) {
            showToast("当前功能需要开通会员使用");
            startActivity(new Intent(this, VipCenterActivity.class));
            return;
        }

        // Captured here so checkVipAndRewrite and startRewriteResult later send exactly this text.
        contentText = inputEditText.getText().toString();
        if (StringUtil.isEmptyTrim(contentText)) {
            ToastUtils.showToast(this, "请输入文案!");
            return;
        }
        // Text under 50 characters asks for confirmation first. Only 创作文案 (position 1) goes on
        // to the reward video; the dialog path returns either way.
        if (contentText.length() < MIN_TEXT_LENGTH) {
            // Position 1 is the second button, "创作文案"; "取消" or any other position leaves the flow
            // without a result screen.
            Utils.showTip(this, "文案过少,改写效果可能不佳,请确认是改写还是创作文案!", "取消", "创作文案", new OnItemsClickListener() {
                @Override
                public void onItemsClick(int position) {
                    if (position == 1) {
                        // Both callbacks lead to checkVipAndRewrite(2): earning the reward
                        // continues, and an error continues only when its code is 10001; other
                        // errors stop here with no message.
                        AdManager.getInstance().showRewardVideo(OriginalActivity.this, "Reward_Android_ThemePPT_Outline_Start", "Reward_Android_Tool_AIRewrite_Start", new AdLoaderBase.AdEventListener() {
                            @Override
                            public void onError(String msg, int code) {
                                if (code == 10001) {
                                    checkVipAndRewrite(2);
                                }
                            }

                            @Override
                            public void onRewardEarned() {
                                checkVipAndRewrite(2);
                            }
                        });
                    }
                }
            });
            // Without this return, a short text would also fall through to the reward video below
            // right after the dialog opens.
            return;
        }
        // Text of 50 characters or more skips the confirmation and uses the same reward listener
        // as the dialog path.
        AdManager.getInstance().showRewardVideo(this, "Reward_Android_ThemePPT_Outline_Start", "Reward_Android_Tool_AIRewrite_Start", new AdLoaderBase.AdEventListener() {
            @Override
            public void onError(String msg, int code) {
                if (code == 10001) {
                    checkVipAndRewrite(2);
                }
            }

            @Override
            public void onRewardEarned() {
                checkVipAndRewrite(2);
            }
        });
    }

    /**
     * Must run before any other setup in initView, since every field used later is assigned here;
     * each listener is a lambda that forwards to the matching wrapper.
     */
    private void bindViews() {
        rootLayout = findViewById(R.id.m_root_ll);
        titleTextView = findViewById(R.id.m_title_tv);
        rightTextView = findViewById(R.id.m_right_tv);
        extraFunctionRecyclerView = findViewById(R.id.original_extra_function);
        extraFunctionRecyclerView2 = findViewById(R.id.original_extra_function2);
        deleteImageView = findViewById(R.id.original_extra_del);
        intensitySeekBar = findViewById(R.id.rewrite_intensity_seek_bar);
        intensityTextView = findViewById(R.id.show_rewrite_intensity);
        sizeTextView = findViewById(R.id.m_size_tv);
        inputEditText = findViewById(R.id.m_input_et);
        highOriginalLayout = findViewById(R.id.m_hign_original_ll);
        exampleRecyclerView = findViewById(R.id.m_example_rv);
        tipLayout = findViewById(R.id.tip_ll);
        backView = findViewById(R.id.m_back_iv);
        deleteView = findViewById(R.id.m_delete_ll);
        aiOriginalView = findViewById(R.id.m_ai_original_tv);
        photoFetchView = findViewById(R.id.photo_fetch_ll);
        advancedSetupView = findViewById(R.id.advanced_setup_tv);
        copyExtractionView = findViewById(R.id.copy_extraction_ll);

        backView.setOnClickListener(v -> {
            OriginalActivity.this.onBackClick(v);
        });
        rightTextView.setOnClickListener(v -> {
            OriginalActivity.this.onRightTextClick(v);
        });
        deleteView.setOnClickListener(v -> {
            OriginalActivity.this.onDeleteClick(v);
        });
        aiOriginalView.setOnClickListener(v -> {
            OriginalActivity.this.onAiOriginalClick(v);
        });
        highOriginalLayout.setOnClickListener(v -> {
            OriginalActivity.this.onHighOriginalClick(v);
        });
        photoFetchView.setOnClickListener(v -> {
            OriginalActivity.this.onPhotoFetchClick(v);
        });
        advancedSetupView.setOnClickListener(v -> {
            OriginalActivity.this.onAdvancedSetupClick(v);
        });
        deleteImageView.setOnClickListener(v -> {
            OriginalActivity.this.onDeleteImageClick(v);
        });
        copyExtractionView.setOnClickListener(v -> {
            OriginalActivity.this.onCopyExtractionClick(v);
        });
        tipLayout.setOnClickListener(v -> {
            OriginalActivity.this.onTipClick(v);
        });
    }

    private void onCopyExtractionClick(View v) {
        handleViewClick(v);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Central dispatcher for all wrapped clicks; ids with empty branches produce no action beyond
     * the tracking done by the wrapper.
     */
    private void handleViewClick(View v) {
        int id = v.getId();
        if (id == R.id.copy_extraction_ll) {

        } else if (id == R.id.tip_ll) {
            startActivity(new Intent(this, VipCenterActivity.class));
        } else if (id == R.id.m_back_iv) {
            finish();
        } else if (id == R.id.m_hign_original_ll) {
            rewriteWithCheck(false);
        } else if (id == R.id.advanced_setup_tv) {
        } else if (id == R.id.m_ai_original_tv) {
            // Shows a loading tip, then refreshes user info before startRewrite reads VIP state;
            // both callbacks hide the loading first and then skip UI work when isStateInvalid
            // reports the screen is no longer usable.
            showLoadingTip(getString(R.string.请稍后));
            UserInfoManager.getInstance().requestUserInfo(this, new BizCallBackListener() {
                @Override
                public void onFailed(String error) {
                    hideLoading();
                    if (isStateInvalid()) {
                        return;
                    }
                    showToast(error);
                }

                @Override
                public void onSuccess(String result) {
                    hideLoading();
                    if (isStateInvalid()) {
                        return;
                    }
                    startRewrite();
                }
            });
        } else if (id == R.id.m_delete_ll) {
            // Only the "清空" button (position 1) clears the text, restores the hint and resets the
            // example index; the selected mode and intensity stay as they were.
            Utils.showTip(this, "是否要清空文本？", "取消", "清空", new OnItemsClickListener() {
                @Override
                public void onItemsClick(int position) {
                    if (position == 1) {
                        inputEditText.setText("");
                        inputEditText.setHint("点击输入或长按粘贴需要改写的文案\n\n\n\n\n\n\n\n\n\n\n\n");
                        selectedExampleIndex = -1;
                    }
                }
            });
        } else if (id == R.id.photo_fetch_ll) {
        } else if (id == R.id.original_extra_del) {
            // Hides the conditions row and its delete icon and empties the list, so later result
            // requests send no conditions; textAdapter is kept for reuse.
            extraFunctionRecyclerView2.setVisibility(View.GONE);
            deleteImageView.setVisibility(View.GONE);
            conditions.clear();
        } else if (id == R.id.m_right_tv) {

        }
    }

    private void onDeleteImageClick(View v) {
        handleViewClick(v);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Same lookup as requestStyleList with the "reader" key, parsed as strings.
     */
    private void requestReaderList() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("content", READER_KEY);
        NetRequestUtil.writeRequest(this, "1018", GsonUtils.beanToJson(hashMap), 0, new BizCallBackListener() {
            @Override
            public void onSuccess(String result) {
                readerList.clear();
                readerList.addAll(GsonUtils.jsonToList(result, String.class));
            }
        });
    }

    /**
     * Builds the "1020" request from the mode at selectedExtraIndex, the captured text, the
     * conditions and the intensity. For example, 改写 with no conditions after example 2 logs
     * "伪原创,AI伪原创,改写,示例2".
     */
    private void startRewriteResult() {
        //根据索引得到选中的改写方式item
        OriginalExtraInfo info = extraAdapter.getItem(selectedExtraIndex);

        //定义跳转实体类
        ParamsInfos paramsInfos = new ParamsInfos();
        paramsInfos.content = contentText;
        paramsInfos.conditions = conditions;
        paramsInfos.changeType = String.valueOf(info.getChangeType());
        paramsInfos.isSecProduce = false;
        // Parses the label text rather than the seek bar; initView and intensityChangeListener
        // keep that text equal to the progress, so it is always a plain integer.
        paramsInfos.intensity = Integer.parseInt(intensityTextView.getText().toString());

        if (conditions.isEmpty()) {
            UmengUtil.useEvent("", "伪原创,AI伪原创," + info.getExtraText() + (selectedExampleIndex == -1 ? "" : ",示例" + selectedExampleIndex));
        } else {
            // ArrayList.toString formats the list, so ["a","b"] adds ",高级设置[a, b]" to the event.
            UmengUtil.useEvent("", "伪原创,AI伪原创," + info.getExtraText() + ",高级设置" + conditions.toString() + (selectedExampleIndex == -1 ? "" : ",示例" + selectedExampleIndex));
        }

        Intent intent = new Intent(this, ResultShowActivity.class);
        // The result screen gets the request code under "key", the parameter bean under
        // "key_index" and the source name under "from".
        intent.putExtra("key", "1020");
        intent.putExtra("key_index", paramsInfos);
        intent.putExtra("from", "伪原创");
        startActivity(intent);
        // Clears any loading tip still shown, after the result screen has been launched.
        hideLoading();
    }

    private void onAdvancedSetupClick(View v) {
        handleViewClick(v);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Tapping the already-selected item does nothing. For example, with previous = 1 and a tap on
     * 2, item 2 is marked selected, item 1 is cleared, both rows are redrawn and previous becomes
     * 2.
     */
    private void selectExtraItem(int position) {
        if (position != previousExtraIndex) {
            selectedExtraIndex = position;
            OriginalExtraInfo currentItem = extraAdapter.getItem(position);
            OriginalExtraInfo previousItem = extraAdapter.getItem(previousExtraIndex);

            currentItem.setSelect(true);
            previousItem.setSelect(false);

            extraAdapter.notifyItemChanged(position);
            extraAdapter.notifyItemChanged(previousExtraIndex);
            previousExtraIndex = position;
        }
    }


    /**
     * Unlike startRewrite, this path shows no VIP/ad gate or reward video; after the empty and
     * length checks it goes straight to the usage request with type 3.
     */
    private void rewriteWithCheck(boolean isSecProduce) {
        contentText = inputEditText.getText().toString();
        if (StringUtil.isEmptyTrim(contentText)) {
            ToastUtils.showToast(this, "请输入文案!");
            return;
        }
        if (contentText.length() < MIN_TEXT_LENGTH) {
            Utils.showTip(this, "文案过少,改写效果可能不佳,请确认是改写还是创作文案!", "取消", "创作文案", new OnItemsClickListener() {
                @Override
                public void onItemsClick(int position) {
                    if (position == 1) {
                        // Only the "创作文案" button continues; cancelling drops the request.
                        checkVipAndRewrite(3);
                    }
                }
            });
            return;
        }
        checkVipAndRewrite(3);
    }

    private void onRightTextClick(View v) {
        handleViewClick(v);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Mirrors startRewriteResult but uses request code "1019", logs "高级伪原创", and takes
     * isSecProduce from its argument, which checkVipAndRewrite passes as false.
     */
    private void startSecProduceResult(boolean isSecProduce) {
        //根据索引得到选中的改写方式item
        OriginalExtraInfo info = extraAdapter.getItem(selectedExtraIndex);

        //定义跳转实体类
        ParamsInfos paramsInfos = new ParamsInfos();
        paramsInfos.content = contentText;
        paramsInfos.conditions = conditions;
        paramsInfos.changeType = String.valueOf(info.getChangeType());
        paramsInfos.isSecProduce = isSecProduce;
        paramsInfos.intensity = Integer.parseInt(intensityTextView.getText().toString());

        if (conditions.isEmpty()) {
            UmengUtil.useEvent("", "伪原创,高级伪原创," + info.getExtraText() + (selectedExampleIndex == -1 ? "" : ",示例" + selectedExampleIndex));
        } else {
            UmengUtil.useEvent("", "伪原创,高级伪原创," + info.getExtraText() + ",高级设置" + conditions.toString() + (selectedExampleIndex == -1 ? "" : ",示例" + selectedExampleIndex));
        }

        Intent intent = new Intent(this, ResultShowActivity.class);
        intent.putExtra("key", "1019");
        intent.putExtra("key_index", paramsInfos);
        intent.putExtra("from", "伪原创");
        startActivity(intent);
        hideLoading();
    }


    /**
     * Places the caret after the last character; the null check lets it run safely when the event
     * arrives before the views are bound.
     */
    private void moveCursorToEnd() {
        if (inputEditText == null) {
            return;
        }
        int length = inputEditText.getText().toString().length();
        if (length < 0) {
            length = 0;
        }
        inputEditText.setSelection(length);
    }

    private void onDeleteClick(View v) {
        handleViewClick(v);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    private void onPhotoFetchClick(View v) {
        handleViewClick(v);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Order matters: bindViews assigns the fields that everything below uses, and the mode adapter
     * must exist before the example listener or the result builders call getItem.
     */
    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void initView() {
        bindViews();
        applyRootPadding(rootLayout, true, true);

        //设置标题
        titleTextView.setText("AI改写");

        tipLayout.setVisibility(View.GONE);

        //设置EditText的hint
        inputEditText.setHint("点击输入或长按粘贴需要改写的文案\n\n\n\n\n\n\n\n\n\n\n\n");
        // The 1000-character cap matches the "/1000" counter set in onLengthChanged, for example
        // 37 characters shows "37/1000".
        inputEditText.setMaxLength(1000);
        inputEditText.setOnEditListener(new ChineseNumberEditText.OnEditListener() {
            @Override
            public void onLengthChanged(int length) {
                sizeTextView.setText(length + "/1000");
            }
        });
        // When the text box can scroll, the parent is asked not to steal the gesture, so scrolling
        // inside the text works; the request is released on ACTION_UP, and returning false still
        // lets the EditText handle cursor placement and long-press paste.
        inputEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (view.getId() == R.id.m_input_et) {
                    if (Utils.canVerticalScroll(inputEditText)) {
                        view.getParent().requestDisallowInterceptTouchEvent(true);

                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            view.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }
                return false;
            }
        });
        // Needed for onRefresh to receive events; it is paired with the unregister call in
        // onDestroy.
        RxBus.get().register(this);

        //设置RecyclerView
        extraFunctionRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        extraFunctionRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds a 14dp gap on the right of each mode item only.
                outRect.set(0, 0, Utils.dip2px(OriginalActivity.this, 14.0F), 0);
            }
        });
        //初始化数据
        List<OriginalExtraInfo> extraInfos = new ArrayList<>();
        // The modes carry changeType 1, 2 and 3, and their list order must match the indexes used
        // by selectExtraItem and the example listener (index 0 is 润色).
        extraInfos.add(new OriginalExtraInfo("润色", R.mipmap.ic_original_extra_1, 1));
        extraInfos.add(new OriginalExtraInfo("改写", R.mipmap.ic_original_extra_2, 2, true));
        extraInfos.add(new OriginalExtraInfo("创意", R.mipmap.ic_original_extra_3, 3));


        extraAdapter = new OriginalExtraAdapter();
        extraAdapter.setOnItemClickListener(extraItemClickListener);
        extraAdapter.setNewData(extraInfos);
        extraFunctionRecyclerView.setAdapter(extraAdapter);

        intensitySeekBar.setOnSeekBarChangeListener(intensityChangeListener);
        // Seeds the label from the starting progress so the result builders can parse it even if
        // the bar is never moved.
        intensityTextView.setText(String.valueOf(intensitySeekBar.getProgress()));

        initExampleData();
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        exampleRecyclerView.setLayoutManager(manager);
        exampleAdapter = new ExampleAdapter(this);
        exampleAdapter.setItems(exampleList);
        // Picking an example fills the text, forces mode 润色 (index 0) and intensity 2, and records
        // the 1-based example number; if index 0 is already selected, only the redraw of row 0
        // happens.
        exampleAdapter.setListener(new OnItemsClickListener() {
            @Override
            public void onItemsClick(int position) {
                inputEditText.setText(exampleList.get(position).content);
                selectedExtraIndex = 0;
                extraAdapter.notifyItemChanged(0);
                selectedExampleIndex = position + 1;
                // Goes through intensityChangeListener when the value changes, which updates the
                // label to "2".
                intensitySeekBar.setProgress(2);
                if (previousExtraIndex != 0) {
                    selectedExtraIndex = 0;
                    OriginalExtraInfo currentItem = extraAdapter.getItem(0);
                    OriginalExtraInfo previousItem = extraAdapter.getItem(previousExtraIndex);

                    currentItem.setSelect(true);
                    previousItem.setSelect(false);

                    extraAdapter.notifyItemChanged(0);
                    extraAdapter.notifyItemChanged(previousExtraIndex);
                    previousExtraIndex = 0;
                }

            }
        });
        exampleRecyclerView.setAdapter(exampleAdapter);
        //设置文章类型
        requestArticleTypes();
        requestReaderList();
        requestStyleList();
    }

    /**
     * Forwards the tapped position to selectExtraItem, which handles both the selection flags and
     * the redraw.
     */
    OnItemClickListener extraItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
            selectExtraItem(position);
        }
    };
    /**
     * Keeps intensityTextView equal to the progress, and reports to analytics when the user lifts
     * their finger.
     */
    SeekBar.OnSeekBarChangeListener intensityChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            intensityTextView.setText(String.valueOf(progress));
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            GravityEngineAutoTrackHelper.trackViewOnClick(seekBar,"");
        }
    };
    /**
     * Set from the media picker result with request code 66.
     */
    ArrayList<Media> selectedMedia;
    String mediaPath;

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Media picker result: the first selected item's path is kept, a null intent shows an
        // error toast, and the method returns before the text-result handling.
        if (requestCode == 66) {
            if (data != null) {
                selectedMedia = data.getParcelableArrayListExtra("select_result");
                // An empty selection leaves the previous mediaPath in place.
                if (selectedMedia.size() > 0) {
                    mediaPath = selectedMedia.get(0).path;
                }
            } else {
                showToast("视频文件出错，请重新选择文件！");
            }
            return;
        }

        if (requestCode == REQUEST_CODE_PICK_TEXT) {
            // Only a RESULT_OK reply with data changes anything; conditions are replaced and the
            // mode from "key_index" is applied, falling back to the current selection when that
            // extra is missing.
            if (resultCode == RESULT_OK && data != null) {
                conditions.clear();
                conditions.addAll(data.getStringArrayListExtra("key"));
                int selectedIndex = data.getIntExtra("key_index", selectedExtraIndex);
                selectExtraItem(selectedIndex);

                // The conditions row is made visible only for a non-empty list; the first such
                // result creates and attaches the adapter, and later ones just refresh it.
                if (conditions != null && !conditions.isEmpty()) {
                    extraFunctionRecyclerView2.setVisibility(View.VISIBLE);
                    deleteImageView.setVisibility(View.VISIBLE);
                    if (textAdapter == null) {
                        textAdapter = new TextRVAdapter(this, R.layout.item_text2);
                        textAdapter.setData(conditions);
                        extraFunctionRecyclerView2.setAdapter(textAdapter);
                        extraFunctionRecyclerView2.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
                    } else {
                        textAdapter.notifyDataSetChanged();
                    }
                }
                // Saves the JSON of the current conditions on every accepted reply, even when the
                // list is empty.
                Logger.saveConditions(GsonUtils.beanToJson(conditions));
            }
        }
    }

    /**
     * Stays null until the first non-empty conditions result.
     */
    TextRVAdapter textAdapter;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in initView so the bus stops delivering to this destroyed
        // screen.
        RxBus.get().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_original;
    }

    /**
     * Listens on the "refresh" tag on the main thread; only the "camera_sysc" type acts, by moving
     * the caret to the end of the text.
     */
    @Subscribe(tags = {@Tag("refresh")}, thread = EventThread.MAIN_THREAD)
    public void onRefresh(EventPayload userInfoTag) {
        if (userInfoTag.type.equals("camera_sysc")) {
            moveCursorToEnd();
        }
    }

}

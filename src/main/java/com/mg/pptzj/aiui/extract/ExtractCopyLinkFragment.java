/*
 * Turns a pasted short-video share link into text: the extract action checks login and VIP status
 * or remaining uses, then looks the link up in a JSON array cached through SPUtils. On a miss,
 * BizRemoveWatermarkRequest resolves the video address, and that address (or the raw link, if the
 * request fails) goes to the QCloud file recognizer. The recognizer reports back through
 * recognizeResult on this fragment, which strips bracketed markers, marks coins deducted, shows
 * the text and appends the link/result pair to the cache. The click handler, the text watcher and
 * the request callback share linkParsed to block repeat requests. cacheJson must be loaded by an
 * extract click before saveLinkCache runs.
 */
package com.mg.pptzj.aiui.extract;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.bl.baseutils.utils.ToastUtils;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;
import com.mg.app.R;
import com.mg.pptzj.aiui.activity.mine.VipCenterActivity;
import com.mg.pptzj.aiui.fragment.BaseAILoadFragment;
import com.mg.pptzj.manager.ClipboardHelper;
import com.mg.pptzj.manager.GrayControlManager;
import com.mg.pptzj.manager.VipManager;
import com.mg.pptzj.manager.CoinDeductManager;
import com.mg.pptzj.manager.UserInfoStore;
import com.mg.pptzj.network.BizRemoveWatermarkRequest;
import com.mg.pptzj.network.bean.ExtractInfo;
import com.mg.pptzj.network.bean.VideoParseInfo;
import com.mg.pptzj.network.interfaces.BizCallBackListener;
import com.mg.pptzj.network.interfaces.OnItemsClickListener;
import com.mg.pptzj.utils.SPUtils;
import com.mg.pptzj.utils.StringUtil;
import com.mg.pptzj.utils.UmengUtil;
import com.mg.pptzj.utils.Utils;
import com.tencent.cloud.qcloudasrsdk.common.QCloudSourceType;
import com.tencent.cloud.qcloudasrsdk.models.QCloudFileRecognitionParams;
import com.tencent.cloud.qcloudasrsdk.recognizer.QCloudFileRecognizer;
import com.tencent.cloud.qcloudasrsdk.recognizer.QCloudFileRecognizerListener;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 短视频链接文案提取页面
 */
public class ExtractCopyLinkFragment extends BaseAILoadFragment implements QCloudFileRecognizerListener {

    /**
     * Preference key passed to SPUtils.getLink and SPUtils.putLink for the cached array of
     * link/content pairs.
     */
    private static final String LINK_DATA_KEY = "LINK_DATA";
    /**
     * Recognizer credentials read from GrayControlManager in initData; they only matter the first
     * time the recognizer is built.
     */
    String appId, secretId, secretKey;
    private TextView subtitleTv;
    private EditText linkEt, resultEt;
    /**
     * Built once per fragment instance, so a recreated view keeps the existing recognizer and its
     * callback.
     */
    private QCloudFileRecognizer recognizer;
    String copyContent;
    private View clearLinkLayout, clearTxtLayout, exampleLayout, extractTv, sureTv;
    private boolean useDeviceRecognize = false;
    /**
     * 当前链接是否已处理（提取中或已命中缓存）
     */
    boolean linkParsed = false;
    /**
     * 用户操作填写的输入内容
     */
    String inputLink;
    /**
     * 已经缓存的提取数据
     *     <p>
     *     [
     *     {
     *     "link":"xxxxxxxxxxxxx",
     *     "content":"xxxxxxxxxxxxxxxxxxxxxx"
     *     },
     *     {
     *     "link":"xxxxxxxxxxxxx",
     *     "content":"xxxxxxxxxxxxxxxxxxxxxx"
     *     }
     *     ]
     */
    private String cacheJson = "[]";

    /**
     * 统一点击入口
     *
     * @param view
     */
    private void onClick(View view) {
        // Clearing the link resets linkParsed directly, so the same link can be extracted again
        // after being re-entered.
        if (view.getId() == R.id.m_clear_link_ll) {
            linkParsed = false;
            linkEt.setText("");
        } else if (view.getId() == R.id.m_clear_txt_ll) {
            resultEt.setText("");
        } else if (view.getId() == R.id.m_example_ll) {
            // Copies the sample link shown in the subtitle into the link field; the text watcher
            // then clears linkParsed.
            String text = subtitleTv.getText().toString();
            linkEt.setText(text);
        } else if (view.getId() == R.id.m_extract_tv) {
            //提取
            inputLink = linkEt.getText().toString();
            // Reloaded on every extract tap, so both this lookup and the later saveLinkCache,
            // which appends to this field, work on the latest stored array.
            cacheJson = (String) SPUtils.getLink(LINK_DATA_KEY, "[]");
            if (StringUtil.isEmpty(inputLink)) {
                ToastUtils.showToast(getActivity(), "请粘贴抖音、快手等平台的视频分享链接");
            } else {
                // 判断用户是否登录/登录失效
                if (!UserInfoStore.getInstance().hasValidSession()) {
                    // Returns before linkParsed is touched, so after logging in the user can
                    // simply tap extract again.
                    Utils.goLogin(requireActivity());
                    return;
                }
                //判断用户是否为VIP或仍有可用次数
                if (!VipManager.getVipInfo().isVip() && CoinDeductManager.getInstance().getAvailableCount() <= 0) {
                    // A tap within 500 ms of the previous one, as judged by
                    // Utils.isFastDoubleClick, returns without showing the tip again.
                    if (Utils.isFastDoubleClick(500)) {
                        return;
                    }
                    Utils.showTip(getActivity(), "使用此功能需要开通VIP会员!", "取消", "开通", new OnItemsClickListener() {
                        @Override
                        public void onItemsClick(int position) {
                            //开通
                            if (position == 1) {
                                // Position 1 is the second button of the tip, the one labelled
                                // "开通".
                                startActivity(new Intent(getActivity(), VipCenterActivity.class));
                            }
                        }
                    });
                    return;
                }
                // After a cache hit this stays true, so further taps on the same text do nothing
                // until the text changes or is cleared.
                if (linkParsed) {
                    //正在查询中，不可反复点击查询
                    return;
                }
                try {
                    JSONArray jsonArray = new JSONArray(cacheJson);
                    JSONObject cacheObj = null;
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject obj = jsonArray.getJSONObject(i);
                        String cacheLink = obj.getString("link");
                        // Both sides are trimmed, so "abc " matches a stored "abc". The loop stops
                        // at the first match, and because entries are appended, that is the oldest
                        // surviving entry for the link.
                        if (linkEt.getText().toString().trim().equals(cacheLink.trim())) {
                            cacheObj = obj;
                            break;
                        }
                    }
                    if (cacheObj != null) {
                        //缓存命中
                        linkParsed = true;
                        String content = cacheObj.getString("content");
                        resultEt.setText(content);
                    } else {
                        if (linkParsed) {
                            return;
                        }
                        linkParsed = true;
                        UmengUtil.useEvent("", "文案提取,短视频链接-提取文案");
                        requestRemoveWatermark();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (view.getId() == R.id.m_sure_tv) {
            //复制文案
            copyContent = resultEt.getText().toString();
            // An empty result box shows a toast instead of copying anything.
            if (StringUtil.isEmpty(copyContent)) {
                ToastUtils.showToast(getActivity(), "无效文案");
            } else {
                //复制事件统计
                UmengUtil.useEvent("", "文案提取,短视频链接-复制文案");
                ClipboardHelper.getInstance().copyToClipboard(requireContext(), copyContent);
                ToastUtils.showToast(getActivity(), "复制文案成功!");
            }
        }
    }

    /**
     * 初始化识别器与输入监听
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initData() {
        appId = GrayControlManager.getInstance().getRecognizerAppId();
        secretId = GrayControlManager.getInstance().getRecognizerSecretId();
        secretKey = GrayControlManager.getInstance().getRecognizerSecretKey();
        if (recognizer == null) {
            // 初始化识别对象
            recognizer = new QCloudFileRecognizer(appId, secretId, secretKey);
            //设置识别回调监听器
            recognizer.setCallback(this);
        }
        //链接内容改变后配套回调处理
        linkEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any change to the link text, including setText from the clear and example
                // buttons, unlocks extraction, so an edited link is never blocked by the previous
                // one.
                linkParsed = false;
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //嵌套滑动的相关处理
        resultEt.setOnTouchListener(this::onResultTouch);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // RxBus registration happens on each view creation and is undone in onDestroyView.
        View view = inflater.inflate(R.layout.fragment_extract_copy_link, null);
        RxBus.get().register(this);
        // initViews must run before initData, because initData attaches listeners to linkEt and
        // resultEt.
        initViews(view);
        initData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RxBus.get().unregister(this);
    }


    /**
     * 初始化ui相关
     *
     * @param bindSource
     */
    private void initViews(View bindSource) {
        linkEt = bindSource.findViewById(R.id.m_link_et);
        resultEt = bindSource.findViewById(R.id.m_result_et);
        subtitleTv = bindSource.findViewById(R.id.m_subtitle_tv);
        clearLinkLayout = bindSource.findViewById(R.id.m_clear_link_ll);
        clearTxtLayout = bindSource.findViewById(R.id.m_clear_txt_ll);
        exampleLayout = bindSource.findViewById(R.id.m_example_ll);
        extractTv = bindSource.findViewById(R.id.m_extract_tv);
        sureTv = bindSource.findViewById(R.id.m_sure_tv);
        //绑定点击
        clearLinkLayout.setOnClickListener(this::onClearLinkClick);
        // Each of these listeners runs onClick first and then reports the click to
        // GravityEngineAutoTrackHelper.
        clearTxtLayout.setOnClickListener(this::onClearTxtClick);
        exampleLayout.setOnClickListener(this::onExampleClick);
        extractTv.setOnClickListener(this::onExtractClick);
        sureTv.setOnClickListener(this::onSureClick);
    }

    @Override
    public void recognizeResult(QCloudFileRecognizer recognizer, long requestId, String response, int errCode, Exception e) {
        // 2：成功，3：不支持，-1：失败
        if (errCode == 2 || errCode == 3 || errCode == -1) {
            // Any other errCode leaves the loading dialog showing.
            dismissLoading();
        }
        // When an exception is passed in, nothing else happens: no toast, and the result box is
        // left as it was.
        if (e == null) {
            if (errCode == 3) {
                ToastUtils.showToast(getActivity(), "暂不支持此链接");
            }
            if (!TextUtils.isEmpty(response)) {
                ExtractInfo extractInfo = new Gson().fromJson(response, ExtractInfo.class);
                //去掉形如[0:0.5,0:3.19]的时间标记
                response = extractInfo.Response.Data.Result.replaceAll("\\[[^\\]]+\\]", "");
                //上报音频时长
                UmengUtil.extractEvent("短视频链接-" + Utils.setFormat("0", extractInfo.Response.Data.AudioDuration) + "s");
            }
            // Only code 2 marks the deduction, writes the cache and fills the result box. For code
            // 3 the parsed text is dropped after the toast. The cache key is inputLink, the
            // untrimmed text captured at the tap, which lookups later compare after trimming.
            if (errCode == 2) {
                //视频提取成功后再扣币
                CoinDeductManager.getInstance().setCoinDeducted(true);
                //缓存数据
                saveLinkCache(inputLink, response);
                resultEt.setText(response);
            }
        }
    }

    private void onExtractClick(View view) {
        // Each click wrapper routes through the shared onClick and then records the click for
        // analytics.
        onClick(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onSureClick(View view) {
        onClick(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private boolean onResultTouch(View v, MotionEvent event) {
        //Android 父 View 控制子 View 的滑动事件：
        // 当子 View 需要滑动时，调用getParent().requestDisallowInterceptTouchEvent(true)请求父 View 不拦截触摸事件
        if (Utils.canVerticalScroll(resultEt)) {
            //子 View 可以滑动，通知父 View 不要拦截事件
            v.getParent().requestDisallowInterceptTouchEvent(true);
            if (event.getAction() == MotionEvent.ACTION_UP) {
                //当手指抬起时，通知父 View 可以拦截事件
                v.getParent().requestDisallowInterceptTouchEvent(false);
            }
        } else {
            //子 View 不可以滑动，允许父 View 能拦截事件
            v.getParent().requestDisallowInterceptTouchEvent(false);
        }
        // Returning false leaves the event to the EditText's own handling, so scrolling, cursor
        // placement and selection still work.
        return false;
    }

    private void requestRemoveWatermark() {
        // If the limit check returns true, no loading is shown and linkParsed stays true, so the
        // same text cannot be retried until it changes.
        if (Utils.limitToRemoveCopyExtraction(this)) return;
        showLoading("解析中...");
        new BizRemoveWatermarkRequest(getActivity()).start(linkEt.getText().toString(), new BizCallBackListener() {
            @Override
            public void onFailed(String msg) {
                //解析失败时直接用原始链接识别
                recognizeUrl(linkEt.getText().toString());
            }

            @Override
            public void onSuccess(String resultData) {
                // Resetting here lets the user tap extract again while recognition of this link is
                // still running.
                linkParsed = false;
                //记录解析成功次数
                int number = (int) SPUtils.get("RemoveCopyExtraction", 0);
                SPUtils.put("RemoveCopyExtraction", ++number);
                try {
                    VideoParseInfo videoParseInfo = new Gson().fromJson(resultData, VideoParseInfo.class);
                    // If getData() returns null, the resulting exception falls into the catch
                    // below, which dismisses loading.
                    if (videoParseInfo != null) {
                        //识别解析出的视频地址
                        recognizeUrl(videoParseInfo.getData().getUrl());
                    } else {
                        dismissLoading();
                    }
                } catch (Exception e) {
                    dismissLoading();
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 识别视频链接音频文字
     *
     * @param videoUrl
     */
    private void recognizeUrl(String videoUrl) {
        try {
            // The results arrive asynchronously in recognizeResult, because initData registered
            // this fragment as the recognizer callback.
            QCloudFileRecognitionParams qCloudFileRecognitionParams = QCloudFileRecognitionParams.defaultRequestParams();
            // 设置音频地址
            qCloudFileRecognitionParams.setUrl(videoUrl);
            qCloudFileRecognitionParams.setSourceType(QCloudSourceType.QCloudSourceTypeUrl);
            qCloudFileRecognitionParams.setFilterDirty(0);
            qCloudFileRecognitionParams.setFilterModal(0);
            qCloudFileRecognitionParams.setFilterPunc(0);
            qCloudFileRecognitionParams.setConvertNumMode(1);
            qCloudFileRecognitionParams.setResTextFormat(1);
            // 识别文件
            if (useDeviceRecognize) {
                recognizer.recognizeForDevice(qCloudFileRecognitionParams);
            } else {
                recognizer.recognize(qCloudFileRecognitionParams);
            }
        } catch (Exception e) {
            // If starting recognition fails, loading is dismissed but linkParsed is left as it
            // was.
            e.printStackTrace();
            dismissLoading();
        }
    }

    private void onClearLinkClick(View view) {
        onClick(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onClearTxtClick(View view) {
        onClick(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onExampleClick(View view) {
        onClick(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void saveLinkCache(String link, String content) {
        //最多保留的记录数
        int maxNumbers = GrayControlManager.getInstance().getRecognizerNumbers();
        try {
            // Builds on cacheJson as loaded at the last extract tap rather than re-reading
            // storage.
            JSONArray jsonArray = new JSONArray(cacheJson);
            JSONObject newObj = new JSONObject();
            newObj.put("link", link);
            newObj.put("content", content);
            jsonArray.put(newObj);
            // 超出上限时移除头部最旧的元素
            while (jsonArray.length() > maxNumbers) {
                jsonArray.remove(0);
            }
            // Reached only if every JSON step succeeded; on an exception the stored cache is left
            // unchanged.
            SPUtils.putLink(LINK_DATA_KEY, jsonArray.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

/*
 * Builds a tools screen: onCreateView binds views, registers with RxBus and calls initContent,
 * which requests a banner ad and fills two four-column grids from DataManager. Taps on the
 * authoring grid are sent by the item's id either straight to a dedicated activity or to
 * openCreater, which looks up a SortInfo by prompt id and opens CreaterActivity with it. Taps on
 * the conversion grid open FormatConversionActivity with the item's id. Each tap also reports an
 * analytics action, and loadInfoFlowAd fills a second container with a feed ad.
 */
package com.mg.pptzj.aiui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hwangjr.rxbus.RxBus;
import com.mg.app.R;
import com.mg.pptzj.aiui.activity.CreaterActivity;
import com.mg.pptzj.aiui.activity.YearEndSpecialTopicActivity;
import com.mg.pptzj.aiui.activity.main.BeautifyPptActivity;
import com.mg.pptzj.aiui.activity.main.OriginalActivity;
import com.mg.pptzj.aiui.activity.main.SpeechPptActivity;
import com.mg.pptzj.aiui.activity.tools.AiOutlinePPTActivity;
import com.mg.pptzj.aiui.activity.tools.DocumentSummaryPPTActivity;
import com.mg.pptzj.aiui.activity.tools.FormatConversionActivity;
import com.mg.pptzj.aiui.adapter.rv.ToolsSortRvAdapter;
import com.mg.reward.manager.ad.AdManager;
import com.mg.reward.manager.ad.AdLoaderBase;
import com.mg.pptzj.manager.DataManager;
import com.mg.pptzj.manager.SortDataManager;
import com.mg.pptzj.network.bean.ExampleBean;
import com.mg.pptzj.network.bean.SortInfo;
import com.mg.pptzj.network.bean.TextBean;
import com.mg.pptzj.utils.GravityEngineHelper;
import com.mg.pptzj.utils.UmengUtil;

import java.io.Serializable;
import java.util.List;

import com.mg.pptzj.utils.Logger;

/**
 * 工具页面
 */
public class ToolsFragment extends BaseFragment {
    private TextView titleView;
    private RecyclerView authoringToolRv;
    private ToolsSortRvAdapter authoringToolAdapter;
    private RecyclerView formatConversionRv;
    private ToolsSortRvAdapter formatConversionAdapter;
    /**
     * bannerContainer holds the banner ad; banner is a static image shown in its place when the ad
     * reports an error.
     */
    FrameLayout bannerContainer;
    ImageView banner;
    FrameLayout infoFlowContainer;

    private void bindViews(View view) {
        authoringToolRv = view.findViewById(R.id.authoring_tool_rv);
        formatConversionRv = view.findViewById(R.id.format_conversion_rv);
        titleView = view.findViewById(R.id.title_tv);
        bannerContainer = view.findViewById(R.id.container);
        banner = view.findViewById(R.id.banner);
        infoFlowContainer = view.findViewById(R.id.container2);
    }

    /**
     * Finds the SortInfo for the prompt id; if none exists, it shows a toast naming the id and
     * returns without starting anything.
     */
    private void openCreater(String promptId) {
        SortInfo info = SortDataManager.getInstance().findSortByPromptId(promptId);
        if (info == null) {
            showToast("该功能暂未开放: " + promptId);
            return;
        }

        Intent intent = new Intent();
        intent.setClass(getActivity(), CreaterActivity.class);
        intent.putExtra("title", info.title);
        intent.putExtra("promptId", info.promptId);
        // The cast chooses the Serializable overload of putExtra, so the runtime list in
        // info.creaters must be Serializable or the cast throws ClassCastException.
        intent.putExtra("creaters", (Serializable) info.creaters);
        List<ExampleBean> examples = info.example;
        // examples is added only when non-null, so the receiving activity sees the "examples"
        // extra missing rather than null.
        if (examples != null) {
            intent.putExtra("examples", (Serializable) examples);
        }

        startActivity(intent);
    }

    /**
     * Dispatches on item.id, not on position, so the grid order from DataManager can change
     * without touching this switch; for example an item with id 5 opens DocumentSummaryPPTActivity
     * wherever it sits. Ids 0, 3, 5, 7, 8 and 9 open their own activity, ids 1, 2, 4, 6, 10 and 11
     * go through openCreater with a prompt id, and any other id does nothing.
     */
    private void onAuthoringToolClick(RecyclerView parent, View view, int position) {
        TextBean item = authoringToolAdapter.getItem(position);
        switch (item.id) {
            case 0:
                UmengUtil.useEvent("", "进入AI大纲");

                startActivity(new Intent(requireContext(), AiOutlinePPTActivity.class));

                GravityEngineHelper.trackAction("工具页", "AI大纲", "点击 “AI大纲” 按钮，进入页面");

                break;
            case 1:
                UmengUtil.useEvent("", "进入AI写作");
                // Both analytics reports run even when openCreater only shows its toast because
                // the prompt id was not found.
                openCreater("11001");

                GravityEngineHelper.trackAction("工具页", "AI写作", "点击 “AI写作” 按钮，进入页面");
                break;
            case 2:
                UmengUtil.useEvent("", "进入AI润色");
                openCreater("11062");

                GravityEngineHelper.trackAction("工具页", "AI润色", "点击 “AI润色” 按钮，进入页面");
                break;
            case 3:
                UmengUtil.useEvent("", "进入AI改写");

                startActivity(new Intent(requireContext(), OriginalActivity.class));

                GravityEngineHelper.trackAction("工具页", "AI改写", "点击 “AI改写” 按钮，进入页面");
                break;
            case 4:
                UmengUtil.useEvent("", "进入文章续写");
                openCreater("11032");

                GravityEngineHelper.trackAction("工具页", "文章续写", "点击 “文章续写” 按钮，进入页面");
                break;
            case 5:
                UmengUtil.useEvent("", "进入文档总结");

                startActivity(new Intent(requireContext(), DocumentSummaryPPTActivity.class));

                GravityEngineHelper.trackAction("工具页", "文档总结", "点击 “文档总结” 按钮，进入页面");
                break;
            case 6:
                UmengUtil.useEvent("", "进入文章总结");
                openCreater("208");
                GravityEngineHelper.trackAction("工具页", "文章总结", "点击 “文章总结” 按钮，进入页面");
                break;
            case 7:
                UmengUtil.useEvent("", "进入年终总结");

                startActivity(new Intent(requireContext(), YearEndSpecialTopicActivity.class));

                GravityEngineHelper.trackAction("工具页", "年终总结", "点击 “年终总结” 按钮，进入页面");
                break;
            case 8:

                startActivity(new Intent(requireActivity(), BeautifyPptActivity.class));
                UmengUtil.useEvent("", "进入PPT美化");

                GravityEngineHelper.trackAction("工具页", "PPT美化", "点击 “PPT美化” 按钮，进入页面");
                break;
            case 9:

                startActivity(new Intent(requireActivity(), SpeechPptActivity.class));

                UmengUtil.useEvent("", "进入PPT演讲稿");

                GravityEngineHelper.trackAction("工具页", "PPT演讲稿", "点击 “PPT演讲稿” 按钮，进入页面");
                break;
            case 10:
                UmengUtil.useEvent("", "进入文章精简");
                openCreater("11033");
                GravityEngineHelper.trackAction("工具页", "文章精简", "点击 “文章精简” 按钮，进入页面");
                break;
            case 11:
                UmengUtil.useEvent("", "进入述职报告");
                openCreater("11362");
                GravityEngineHelper.trackAction("工具页", "述职报告", "点击 “述职报告” 按钮，进入页面");
                break;
            default:
                break;
        }
    }

    /**
     * Clearing the container first keeps a repeated call from stacking feed ads; the ad is
     * requested at 640 by 320, and every callback only writes a log line.
     */
    private void loadInfoFlowAd() {
        infoFlowContainer.removeAllViews();
        AdManager.getInstance().showFeedAd(getActivity(), infoFlowContainer, "Reward_Android_Template_InforFlow_Common", 640, 320, new AdLoaderBase.AdEventListener() {
            @Override
            public void onDismiss() {
                Logger.log("onDismiss");
            }

            @Override
            public void onShow() {
                Logger.log("onShow");
            }

            @Override
            public void onAdComplete() {
                // The load-complete callback logs the text "onLoad".
                Logger.log("onLoad");
            }

            @Override
            public void onError(String msg, int code) {
                Logger.log("onFail：：" + msg + "::" + code);
            }

			@Override
			public void onRewardEarned() {
				Logger.log("onReward");
			}
        });
    }
    /**
     * Sends the item's id as the "key" extra to FormatConversionActivity, and uses item.title both
     * as the tracked action name and inside its label.
     */
    private void onFormatConversionClick(RecyclerView parent, View view, int position) {
        TextBean item = formatConversionAdapter.getItem(position);
        Intent intent = new Intent();
        intent.setClass(getActivity(), FormatConversionActivity.class);
        intent.putExtra("key", item.id);
        startActivity(intent);

        GravityEngineHelper.trackAction("工具页", item.title, "点击 “" + item.title + "” 按钮，进入页面");
    }

    private void initContent() {
        initTitleImmersion(titleView, true, false);

        // Passes null for the fourth argument and a listener that only reacts to errors.
        AdManager.getInstance().showBannerAd(getActivity(), "Reward_Android_Tool_banner_1", bannerContainer, null, new AdLoaderBase.AdEventListener() {
            @Override
            public void onDismiss() {

            }

            @Override
            public void onShow() {

            }

            @Override
            public void onError(String msg, int code) {
                // On a failed banner load, the static image replaces the ad container, so the
                // banner slot is never left empty.
                banner.setVisibility(View.VISIBLE);
                bannerContainer.setVisibility(View.GONE);
            }
		});

        authoringToolAdapter  = new ToolsSortRvAdapter(requireContext());
        authoringToolAdapter.setData(DataManager.getInstance().getToolItems());
        // The listener receives only the position and reads the item back through the adapter in
        // the click handler.
        authoringToolAdapter.setOnItemClickListener((parent, view, position) -> onAuthoringToolClick(parent, view, position));
        authoringToolRv.setAdapter(authoringToolAdapter);
        // Four columns per row, so for example twelve items would fill three rows.
        authoringToolRv.setLayoutManager(new GridLayoutManager(requireContext(), 4));

        formatConversionAdapter = new ToolsSortRvAdapter(requireContext());
        formatConversionAdapter.setData(DataManager.getInstance().getConversionItems());
        formatConversionAdapter.setOnItemClickListener((parent, view, position) -> onFormatConversionClick(parent, view, position));
        formatConversionRv.setAdapter(formatConversionAdapter);
        formatConversionRv.setLayoutManager(new GridLayoutManager(requireContext(), 4));
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tools, null);

        bindViews(view);

        RxBus.get().register(this);

        // Runs after bindViews because it uses the title, grid and banner views that bindViews
        // looks up.
        initContent();

        return view;
    }
}

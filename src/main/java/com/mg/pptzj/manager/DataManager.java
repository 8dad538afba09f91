/*
 * Supplies fixed menu data from one shared instance: equity videos, tool entries, conversion
 * entries, template guide pages, sample activity titles and the selectable model list. Every
 * getter except getModelInfos fills its own list the first time it finds that list empty. After
 * that it returns the same list object on each call, so a caller that edits the returned list
 * changes what every other caller sees. getModelInfos instead rebuilds its list on each call from
 * the current GrayControlManager switch.
 */
package com.mg.pptzj.manager;

import android.app.Activity;

import com.mg.app.R;
import com.mg.pptzj.network.bean.ModelInfo;
import com.mg.pptzj.network.bean.TemplateCategoryBean;
import com.mg.pptzj.network.bean.TextBean;

import java.util.ArrayList;
import java.util.List;

public class DataManager {

    public static String MANAGER_NAME = "DataManager";
    private static DataManager INSTANCE;

    private List<TemplateCategoryBean.Data.Record> records = new ArrayList<>();
    private List<TextBean> activityTexts = new ArrayList<>();
    private List<TextBean> toolItems = new ArrayList<>();
    private List<TextBean> conversionItems = new ArrayList<>();
    private List<TextBean> equityItems = new ArrayList<>();
    private List<TextBean> guideItems = new ArrayList<>();
    private List<ModelInfo> modelInfos = new ArrayList<>();

    // 私有构造函数，确保不能通过new来实例化类
    private DataManager() {
    }


    // 线程安全的单例获取方法
    public static DataManager getInstance() {
        // The outer null check skips locking once the instance exists. The inner check stops a
        // second instance from being built when two threads pass the outer check together.
        if (INSTANCE == null) {
            synchronized (DataManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new DataManager();
                }
            }
        }
        return INSTANCE;
    }

    public List<TextBean> getEquityItems() {
        // Entries are added only while the list is empty, so the eight entries go in once. If a
        // caller clears the returned list, the next call adds them again. Each entry pairs an
        // index from 0 to 7 with a video file name and an icon.
        if (equityItems.isEmpty()) {
            equityItems.add(new TextBean(0, "power_1.mp4", R.mipmap.ic_equity_1));
            equityItems.add(new TextBean(1, "power_2.mp4", R.mipmap.ic_equity_2));
            equityItems.add(new TextBean(2, "power_3.mp4", R.mipmap.ic_equity_3));
            equityItems.add(new TextBean(3, "power_4.mp4", R.mipmap.ic_equity_4));
            equityItems.add(new TextBean(4, "power_5.mp4", R.mipmap.ic_equity_5));
            equityItems.add(new TextBean(5, "power_6.mp4", R.mipmap.ic_equity_6));
            equityItems.add(new TextBean(6, "power_7.mp4", R.mipmap.ic_equity_7));
            equityItems.add(new TextBean(7, "power_8.mp4", R.mipmap.ic_equity_8));
        }
        return equityItems;
    }

    public List<TextBean> getToolItems() {
        if (toolItems.isEmpty()) {
            // Entries are stored in display order, not id order. Ids 8 to 11 come first and ids 0
            // to 7 follow, so position 0 holds id 8 and position 4 holds id 0.
            toolItems.add(new TextBean(8, "PPT美化", R.mipmap.ic_tools_08));
            toolItems.add(new TextBean(9, "PPT演讲稿", R.mipmap.ic_tools_09));
            toolItems.add(new TextBean(10, "文章精简", R.mipmap.ic_tools_10));
            toolItems.add(new TextBean(11, "述职报告", R.mipmap.ic_tools_11));
            toolItems.add(new TextBean(0, "AI大纲", R.mipmap.ic_ai_outline));
            toolItems.add(new TextBean(1, "AI写作", R.mipmap.ic_ai_xz));
            toolItems.add(new TextBean(2, "AI润色", R.mipmap.ic_ai_rs));
            toolItems.add(new TextBean(3, "AI改写", R.mipmap.ic_ai_gx));
            toolItems.add(new TextBean(4, "文章续写", R.mipmap.ic_ai_wzxx));
            toolItems.add(new TextBean(5, "文档总结", R.mipmap.ic_ai_wdzj));
            toolItems.add(new TextBean(6, "文章总结", R.mipmap.ic_ai_wzzj));
            toolItems.add(new TextBean(7, "年终总结", R.mipmap.ic_ai_year));
        }
        return toolItems;
    }

    public List<TextBean> getGuideItems() {
        if (guideItems.isEmpty()) {
            guideItems.add(new TextBean(0, "封面/封底", R.mipmap.img_temp_guide_01));
            guideItems.add(new TextBean(1, "目录页", R.mipmap.img_temp_guide_02));
            guideItems.add(new TextBean(2, "章节页", R.mipmap.img_temp_guide_03));
            guideItems.add(new TextBean(3, "内容页", R.mipmap.img_temp_guide_04));
        }
        return guideItems;
    }

    public List<ModelInfo> getModelInfos() {

        // The five model entries are built fresh on each call, whichever of them the switch below
        // ends up keeping.
        ModelInfo defaultBean = new ModelInfo();
        defaultBean.id = "1";
        defaultBean.icon = "http://cdn.example/iflytts/Assets/ppt/ai_models/default1.png";
        defaultBean.code = "10001";
        defaultBean.name = "默认";
        defaultBean.desc = "智能选择：自动调用适合模型生成PPT，满足多场景需求";

        ModelInfo deepSeekBean = new ModelInfo();
        deepSeekBean.id = "2";
        deepSeekBean.icon = "http://cdn.example/iflytts/Assets/ppt/ai_models/deepseek.png";
        deepSeekBean.code = "10002";
        deepSeekBean.name = "DeepSeek";
        deepSeekBean.desc = "大纲层级清晰，能精准提炼核心论点，避免冗余内容，适配专业场景需求";

        ModelInfo doubaoBean = new ModelInfo();
        doubaoBean.id = "3";
        doubaoBean.icon = "http://cdn.example/iflytts/Assets/ppt/ai_models/doubao.png";
        doubaoBean.code = "10003";
        doubaoBean.name = "豆包";
        doubaoBean.desc = "适合营销策划、新媒体运营类PPT，可提供创意标题，%n热点话题与社交传播框架";

        ModelInfo wxyy = new ModelInfo();
        wxyy.id = "4";
        wxyy.icon = "http://cdn.example/iflytts/Assets/ppt/ai_models/wxyy.png";
        wxyy.code = "10004";
        wxyy.name = "文心一言";
        wxyy.desc = "适合政府报告、教育培训类正式场合PPT，减少后期%n文字润色工作量";

        ModelInfo zpqy = new ModelInfo();
        zpqy.id = "5";
        zpqy.icon = "http://cdn.example/iflytts/Assets/ppt/ai_models/zpqy.png";
        zpqy.code = "10005";
        zpqy.name = "智谱清言";
        zpqy.desc = "强调逻辑推理与结构化输出，适合学术汇报或技术文%n档类PPT";

        // 每次调用按当前开关重新生成列表
        modelInfos.clear();
        // When isHideModel() returns true, all five entries are listed. Otherwise only three are
        // listed, with ids 1, 2 and 4 in that order. The same list object is cleared and refilled,
        // so a list obtained from an earlier call changes for its holder after the next call.
        if (GrayControlManager.getInstance().isHideModel()) {
            modelInfos.add(defaultBean);
            modelInfos.add(deepSeekBean);
            modelInfos.add(doubaoBean);
            modelInfos.add(wxyy);
            modelInfos.add(zpqy);
        } else {
            modelInfos.add(defaultBean);
            modelInfos.add(deepSeekBean);
            modelInfos.add(wxyy);
        }

        return modelInfos;
    }

    public List<TextBean> getConversionItems() {
        if (conversionItems.isEmpty()) {
            // List order sets display order and differs from the ids, which run 5, 1, 0, 6, 2, 3,
            // 10. Position therefore does not identify a conversion.
            conversionItems.add(new TextBean(5, "PPT转PDF", R.mipmap.ic_format_conversion_ppt2pdf));
            conversionItems.add(new TextBean(1, "PDF转PPT", R.mipmap.ic_format_conversion_pdf2ppt));
            conversionItems.add(new TextBean(0, "PDF转Excel", R.mipmap.ic_format_conversion_pdf2excel));
            conversionItems.add(new TextBean(6, "PPT转图片", R.mipmap.ic_format_conversion_ppt2img));
            conversionItems.add(new TextBean(2, "PDF转图片", R.mipmap.ic_format_conversion_pdf2img));
            conversionItems.add(new TextBean(3, "PDF转Word", R.mipmap.ic_format_conversion_pdf2word));
            conversionItems.add(new TextBean(10, "Word转PDF", R.mipmap.ic_format_conversion_word2pdf));
        }
        return conversionItems;
    }

    public List<TextBean> getActivityItems(Activity activity) {
        // The activity is used only to resolve the four titles on the first fill. Later calls
        // ignore the argument and return the cached titles, so the titles keep the language of the
        // first activity's resources.
        if (activityTexts.isEmpty()) {
            activityTexts.add(new TextBean(activity.getString(R.string.生态环境保护倡议), 0));
            activityTexts.add(new TextBean(activity.getString(R.string.社交媒体营销策略与技巧), 1));
            activityTexts.add(new TextBean(activity.getString(R.string.自媒体时代的个人职业发展), 2));
            activityTexts.add(new TextBean(activity.getString(R.string.客户专员年度总结), 3));
        }
        return activityTexts;
    }
}

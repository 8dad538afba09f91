/*
 * Loads layout options and assistant tools once from bundled JSON data and caches them in a shared
 * instance. It also finds a layout by prompt id. getTools merges the saved list of collected tool
 * ids into each tool's selected flag.
 */
package com.mg.pptzj.manager;

import android.text.TextUtils;

import com.mg.app.BaseApplication;
import com.mg.pptzj.network.bean.SortInfo;
import com.mg.pptzj.network.bean.ToolsBean;
import com.mg.pptzj.utils.FileUtil;
import com.mg.pptzj.utils.GsonUtils;
import com.mg.pptzj.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class SortDataManager {
    private static volatile SortDataManager INSTANCE;

    public static SortDataManager getInstance() {
        if (INSTANCE == null) {
            synchronized (SortDataManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new SortDataManager();
                }
            }
        }
        return INSTANCE;
    }

    List<SortInfo> sortInfos = new ArrayList<>();
    List<ToolsBean> tools = new ArrayList<>();

    public List<SortInfo> getSortInfos() {
        // If the file yields an empty sorts list, the cache stays empty and every call reads and
        // parses the file again.
        if(sortInfos.isEmpty()){
            String json = FileUtil.readJson(BaseApplication.getInstance(), "sort.data");
            SortInfo sortInfo = GsonUtils.jsonToBean(json, SortInfo.class);
            sortInfos.addAll(sortInfo.sorts);
        }

        return sortInfos;
    }

    public List<ToolsBean> getTools() {
        if (tools.isEmpty()) {
            // 获取数据
            String ids = (String) SPUtils.get("sort_assistant_collect", "");
            List<Integer> integers = null;
            // With no saved ids, each tool keeps the selected value parsed from the file. With
            // saved "[2,5]", tools 2 and 5 become selected and all others are cleared. The merge
            // runs only on the first fill, so ids saved later do not show.
            if (!TextUtils.isEmpty(ids)) {
                integers = GsonUtils.jsonToList(ids, Integer.class);
            }
            List<ToolsBean> tmpItems = GsonUtils.jsonToList(FileUtil.readJson(BaseApplication.getInstance(), "sort_assistant.data"), ToolsBean.class);
            for (ToolsBean tmp : tmpItems) {
                if(integers != null){
                    tmp.selected = integers.contains(tmp.id);
                }
                tools.add(tmp);
            }
        }

        return tools;
    }

    /**
     * 根据promptId查找排版
     *
     * @param promptId 查找的promptId
     * @return 查找到的排版
     */
    public SortInfo findSortByPromptId(String promptId){
        List<SortInfo> sorts = getSortInfos();
        for (SortInfo sort : sorts) {
            // promptId must be non-null because equals is called on it. The first match in file
            // order wins, and null means no match.
            if(promptId.equals(sort.promptId)){
                return sort;
            }
        }
        return null;
    }
}

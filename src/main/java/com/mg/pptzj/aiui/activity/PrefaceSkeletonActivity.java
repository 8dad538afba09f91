package com.mg.pptzj.aiui.activity;

import android.content.Intent;

/**
 * 旧首页的大纲生成：GENERATE_MODE "4" 为多级列表大纲，"3" 为 Markdown 大纲；is_contain_main 表示大纲含正文。
 * The outline screen itself, reading the extras the older home screen sends.
 */
public class PrefaceSkeletonActivity extends PPTOutlineStreamActivity {

    @Override
    protected void readInput(Intent intent) {
        language = intent.getStringExtra("language");
        sheet = intent.getStringExtra("length_type");
        reporter = intent.getStringExtra("reporter_name");
        inputAll = intent.getBooleanExtra("is_contain_main", false);
        content = intent.getStringExtra("MainIdea");
        inputKind = KIND_OUTLINE;
        markdown = "3".equals(intent.getStringExtra("GENERATE_MODE"));
    }
}

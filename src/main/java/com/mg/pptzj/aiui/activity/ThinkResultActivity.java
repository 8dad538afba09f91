package com.mg.pptzj.aiui.activity;

import android.content.Intent;

/**
 * 旧首页的快速生成与长文本总结生成：MainMode "1" 以主题生成大纲，"2" 以长文本总结生成大纲。
 * The outline screen itself, reading the extras the older home screen sends.
 */
public class ThinkResultActivity extends PPTOutlineStreamActivity {

    @Override
    protected void readInput(Intent intent) {
        language = intent.getStringExtra("language");
        sheet = intent.getStringExtra("length_type");
        reporter = intent.getStringExtra("reporter_name");
        inputAll = intent.getBooleanExtra("is_input_all", false);
        content = intent.getStringExtra("MainIdea");
        if ("2".equals(intent.getStringExtra("MainMode"))) {
            inputKind = KIND_LONG_TEXT;
        } else {
            inputKind = KIND_THEME;
            mainIdea = content;
        }
    }
}

package com.mg.pptzj.aiui.activity;

import android.content.Intent;

/**
 * 旧首页的长文本“原文结构”生成：按原文结构把输入文本整理成大纲。
 * The outline screen itself, reading the extras the older home screen sends.
 */
public class DocumentReadingActivity extends PPTOutlineStreamActivity {

    @Override
    protected void readInput(Intent intent) {
        language = intent.getStringExtra("language");
        sheet = intent.getStringExtra("length_type");
        reporter = intent.getStringExtra("reporter_name");
        inputAll = intent.getBooleanExtra("is_input_all", false);
        content = intent.getStringExtra("input_data");
        inputKind = KIND_LONG_TEXT;
        original = true;
    }
}

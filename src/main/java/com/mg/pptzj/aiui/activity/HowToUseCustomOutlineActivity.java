/*
 * Shows the custom-outline usage guide; the bound layout holds all content, so initView does
 * nothing.
 */
package com.mg.pptzj.aiui.activity;

import com.mg.pptzj.databinding.ActivityHowToUseCustomOutlineBinding;

/**
 * 自定义大纲使用说明：静态说明页，内容全在布局里。
 */
public class HowToUseCustomOutlineActivity extends BaseVBActivity<ActivityHowToUseCustomOutlineBinding> {

    @Override
    protected void initView() {
    }
}

/*
 * Shows the about page from the layout given by getLayoutId, with a localized title and a version
 * line made of a string-resource prefix followed by the app's version name.
 */
package com.mg.pptzj.aiui.activity.mine;

import android.widget.TextView;

import com.mg.app.R;
import com.mg.pptzj.aiui.activity.BaseActivity;
import com.mg.pptzj.utils.Utils;

/**
 * About page: the app's version.
 */
public class AboutActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void initView() {
        setTitleText(getString(R.string.关于我们));
        TextView versionView = findViewById(R.id.m_version_num_tv);
        versionView.setText(getString(R.string.版本号_) + Utils.getVersionName());
    }
}

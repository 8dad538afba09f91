package com.mg.pptzj.aiui.activity;

import com.mg.app.R;
import com.mg.pptzj.aiui.fragment.BeCommonTemplateSubFragment;
import com.mg.pptzj.databinding.ActivityMyCollectBinding;

/**
 * The user's favourite templates: the template grid in its favourites type (1, request "1050").
 */
public class MyCollectActivity extends BaseVBActivity<ActivityMyCollectBinding> {

    @Override
    protected void initView() {
        setTitle(getString(R.string.我的收藏));
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_container, BeCommonTemplateSubFragment.newInstance(null, null, null, 1, 0))
                .commit();
    }
}

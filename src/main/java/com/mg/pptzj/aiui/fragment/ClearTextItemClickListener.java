package com.mg.pptzj.aiui.fragment;

import com.mg.pptzj.network.interfaces.OnItemsClickListener;
import com.mg.pptzj.widget.ChineseNumberEditText;

/**
 * Clears the given text field when the item at position 1 is clicked. Every other position is
 * ignored.
 */
class ClearTextItemClickListener implements OnItemsClickListener {
    final ChineseNumberEditText val$chineseNumberEditText;
    final HomeFragment this$0;

    ClearTextItemClickListener(HomeFragment homeFragment, ChineseNumberEditText chineseNumberEditText) {
        this.this$0 = homeFragment;
        this.val$chineseNumberEditText = chineseNumberEditText;
    }

    @Override
    public void onItemsClick(int position) {
        if (position == 1) {
            this.val$chineseNumberEditText.setText("");
        }
    }
}

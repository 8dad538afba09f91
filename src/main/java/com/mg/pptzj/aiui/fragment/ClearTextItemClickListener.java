/*
 * Item-click handler that clears a text field: onItemsClick empties the bound
 * ChineseNumberEditText only for position 1, and any other position leaves the text as it is.
 */
package com.mg.pptzj.aiui.fragment;

import com.mg.pptzj.network.interfaces.OnItemsClickListener;
import com.mg.pptzj.widget.ChineseNumberEditText;

class ClearTextItemClickListener implements OnItemsClickListener {
    final ChineseNumberEditText editText;
    final HomeFragment fragment;

    ClearTextItemClickListener(HomeFragment homeFragment, ChineseNumberEditText chineseNumberEditText) {
        this.fragment = homeFragment;
        this.editText = chineseNumberEditText;
    }

    @Override
    public void onItemsClick(int position) {
        if (position == 1) {
            this.editText.setText("");
        }
    }
}

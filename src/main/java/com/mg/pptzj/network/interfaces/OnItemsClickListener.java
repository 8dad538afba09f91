/*
 * Single-method callback that receives the position of a clicked item.
 */
package com.mg.pptzj.network.interfaces;

public interface OnItemsClickListener {
    void onItemsClick(int position);
}

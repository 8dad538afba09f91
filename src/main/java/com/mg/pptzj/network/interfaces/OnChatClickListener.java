/*
 * Listener for a selection map keyed by integer, and for click, copy and delete events addressed
 * by group and child position.
 */
package com.mg.pptzj.network.interfaces;

import java.util.HashMap;

public interface OnChatClickListener {
    void onChoice(HashMap<Integer, Boolean> map);
    void onClick(int groupPosition, int childPosition);
    void onCopy(int groupPosition, int childPosition);
    void onDelete(int groupPosition, int childPosition);
}

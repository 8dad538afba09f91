/*
 * Single callback reporting a type, a list of illegal texts and a message.
 */
package com.mg.pptzj.network.interfaces;

import java.util.List;

public interface OnCheckTextListener {

    void checkText(int type, List<String> illegalTexts, String msg);
}

/*
 * Callback for a play toggle on an audio URL, and for a make action chosen by an integer type.
 */
package com.mg.pptzj.network.interfaces;

/**
 * 自定义播放的监听
 */
public interface OnPlayListener {

    void onPlayClick(String audioUrl, boolean play);

    void onMakeClick(int type);
}

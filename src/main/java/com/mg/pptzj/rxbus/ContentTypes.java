package com.mg.pptzj.rxbus;

/**
 * Describe: RxBUS内容类型
 */
public class ContentTypes {
    public static final String RECORD = "record";// 录音
    public static final String MUSIC = "music";// 音乐
    public static final String REFRESH = "refresh";// 刷新

}

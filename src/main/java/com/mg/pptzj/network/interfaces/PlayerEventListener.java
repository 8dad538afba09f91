package com.mg.pptzj.network.interfaces;

/**
 * 服务端推流播放事件监听接口
 */
public interface PlayerEventListener {
    /**
     * 当播放器开始打开的时候，会调用该接口
     */
    void onPlayOpening();

    /**
     * 当准备接收流的时候，会调用该接口(播放器已经打开)
     */
    void onPlayPrepare();

    /**
     * 当流数据接收完毕的时候会调用该接口
     */
    void onStreamDataEnd();

    /**
     * 当播放开始的时候会调用该接口
     */
    void onPlayStarted();

    /**
     * 当播放被停止的时候会调用该接口
     */
    void onPlayStopped();

    /**
     * 当播放被暂停的时候会调用该接口
     */
    void onPlayPaused();

    /**
     * 当暂停恢复的时候会调用该接口
     */
    void onPlayResumed();

    /**
     * 播放结束的时候，会调用该接口
     */
    void onPlayFinished();

    /**
     * 当发生错误的时候，会调用该接口
     */
    void onErrorOccured(int errCode, String errInfo);

    /**
     * 缓冲时会调用该接口
     */
    void onBuffering(int progress);
}

/*
 * Routes the app's streaming and task requests through one process-wide StreamRequestV2, fetched
 * once when the singleton is built. Each method's signature fixes which listener kind a request
 * uses: either OnChatListener or BizCallBackListener. Callers keep the returned okhttp
 * EventSource, whose cancel() stops that one stream. removeEventListener instead acts on the
 * shared request object, not on any single returned stream.
 */
package com.mg.pptzj.manager;

import com.mg.pptzj.network.StreamRequestV2;
import okhttp3.sse.EventSource;
import com.mg.pptzj.network.interfaces.BizCallBackListener;
import com.mg.pptzj.network.interfaces.OnChatListener;

import java.util.HashMap;

/**
 * This is a thin facade over the shared StreamRequestV2. Each method forwards its map and listener
 * unchanged and returns the EventSource it gets back.
 */
public class StreamManager {
    /**
     * volatile is needed for the double-checked locking in getInstance, so another thread cannot
     * see a reference to a partly constructed manager.
     */
    private volatile static StreamManager instance;
    private StreamRequestV2 request;

    /**
     * 私有化构造函数
     */
    private StreamManager() {
        // Every forwarding method reuses this one shared request object rather than creating its
        // own.
        request = StreamRequestV2.getInstance();
    }

    public static StreamManager getInstance() {
        // The outer check skips locking once the instance exists. The inner check stops two
        // threads that both passed the outer check from each building a manager.
        if (instance == null) {
            synchronized (StreamManager.class) {
                if (instance == null) {
                    instance = new StreamManager();
                }
            }
        }
        return instance;
    }

    public EventSource getStreamOutlineByTirade(HashMap<String, Object> request, OnChatListener onChatListener) {
        // this.request is required throughout because each method's HashMap parameter is also
        // named request; without the prefix the name would refer to the map.
        return this.request.requestGetStreamOutlineByTirade(request, onChatListener);
    }

    /**
     * Unlike the stream calls above, this takes a BizCallBackListener, even though the parameter
     * is named onChatListener.
     */
    public EventSource submitAsyncPptTask(HashMap<String, Object> request, BizCallBackListener onChatListener) {
        return this.request.requestSubmitAsyncPptTask(request, onChatListener);
    }

    /**
     * The target method lacks the request prefix the others use, but it is still called on the
     * same shared object.
     */
    public EventSource resolveCustomPpt(HashMap<String, Object> request, OnChatListener onChatListener) {
        return this.request.resolveCustomPpt(request, onChatListener);
    }

    public EventSource bdStream(HashMap<String, Object> request, OnChatListener onChatListener) {
        return this.request.requestBdStream(request, onChatListener);
    }

    public EventSource getStreamOutline(HashMap<String, Object> request, OnChatListener onChatListener) {
        return this.request.requestGetStreamOutline(request, onChatListener);
    }


    public EventSource getStreamOutlineYearEnd(HashMap<String, Object> request, OnChatListener onChatListener) {
        return this.request.getStreamOutlineYearEnd(request, onChatListener);
    }

    /**
     * This is another BizCallBackListener call, which the caller receives through that interface
     * rather than OnChatListener.
     */
    public EventSource checkAsyncTask(HashMap<String, Object> request, BizCallBackListener onChatListener) {
        return this.request.requestCheckAsyncTask(request, onChatListener);
    }

    public EventSource outlinePluginStream(HashMap<String, Object> request, OnChatListener onChatListener) {
        return this.request.requestOutlinePluginStream(request, onChatListener);
    }

    public EventSource pseudoBdStream(HashMap<String, Object> request, OnChatListener onChatListener) {
        return this.request.requestPseudoBdStream(request, onChatListener);
    }

    public EventSource getStreamOutlineIntegrationByOriginal(HashMap<String, Object> request, OnChatListener onChatListener) {
        return this.request.requestGetStreamOutlineIntegrationByOriginal(request, onChatListener);
    }

    public EventSource articleIllStream(HashMap<String, Object> request, OnChatListener onChatListener) {
        return this.request.requestArticleIllStream(request, onChatListener);
    }

    public EventSource bdStreamNew(HashMap<String, Object> request, OnChatListener onChatListener) {
        return this.request.requestBdStreamNew(request, onChatListener);
    }

    /**
     * Nothing is returned, and no stream is passed in, so this cannot target a particular
     * EventSource.
     */
    public void removeEventListener() {
        request.removeEventListener();
    }


    public EventSource getStreamOutlineByLongText(HashMap<String, Object> request, OnChatListener onChatListener) {
        return this.request.requestGetStreamOutlineByLongText(request, onChatListener);
    }

    /**
     * The map is forwarded as is, so its keys must already match what StreamRequestV2 expects for
     * this call.
     */
    public EventSource queryOutline(HashMap<String, Object> request, BizCallBackListener onChatListener) {
        return this.request.requestQueryOutLine(request, onChatListener);
    }


    public EventSource generateUserRemark(HashMap<String, Object> request, BizCallBackListener onChatListener) {
        return this.request.requestGenerateUserRemark(request, onChatListener);
    }

    public EventSource magicChatStream(HashMap<String, Object> request, OnChatListener onChatListener) {
        return this.request.requestMagicChatStream(request, onChatListener);
    }

    public EventSource getStreamOutlineIntegration(HashMap<String, Object> request, OnChatListener onChatListener) {
        return this.request.requestGetStreamOutlineIntegration(request, onChatListener);
    }

    /**
     * documentSummary and nodeMakeFile below also use BizCallBackListener.
     */
    public EventSource documentSummary(HashMap<String, Object> request, BizCallBackListener onChatListener) {
        return this.request.requestDocumentSummary(request, onChatListener);
    }

    public EventSource nodeMakeFile(HashMap<String, Object> request, BizCallBackListener onChatListener) {
        return this.request.requestNodeMakeFile(request, onChatListener);
    }

    public EventSource getStreamOutlineByOutline(HashMap<String, Object> request, OnChatListener onChatListener) {
        return this.request.requestGetStreamOutlineByOutline(request, onChatListener);
    }

    public EventSource pseudoMaxBdStream(HashMap<String, Object> request, OnChatListener onChatListener) {
        return this.request.requestPseudoMaxBdStream(request, onChatListener);
    }

    /**
     * This forwards to the matching method on the shared request like every other method here, and
     * adds no handling of its own.
     */
    public EventSource getStreamOutlineByOutlineIntegration(HashMap<String, Object> request, OnChatListener onChatListener) {
        return this.request.requestGetStreamOutlineByOutlineIntegration(request, onChatListener);
    }
}

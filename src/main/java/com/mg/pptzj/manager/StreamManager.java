package com.mg.pptzj.manager;

import com.mg.pptzj.network.StreamRequestV2;
import com.mg.pptzj.network.interfaces.BizCallBackListener;
import com.mg.pptzj.network.interfaces.OnChatListener;

import java.util.HashMap;

/**
 * This is a thin facade over the shared StreamRequestV2. Each method forwards its map and listener
 * unchanged and returns the StreamCall it gets back.
 */
public class StreamManager {
    /**
     * volatile is needed for the double-checked locking below. Without it, another thread could
     * see a non-null but partly built instance.
     */
    private volatile static StreamManager instance;
    private StreamRequestV2 request;

    /**
     * 私有化构造函数
     */
    private StreamManager() {
        // The StreamRequestV2 singleton is fetched once here. Every method in this class goes
        // through that same object.
        request = StreamRequestV2.getInstance();
    }

    public static StreamManager getInstance() {
        if (instance == null) {
            synchronized (StreamManager.class) {
                if (instance == null) {
                    instance = new StreamManager();
                }
            }
        }
        return instance;
    }

    /**
     * The parameter named request shadows the field, so this.request is required. Without "this.",
     * the call would resolve to the HashMap and not compile.
     */
    public StreamClient.StreamCall getStreamOutlineByTirade(HashMap<String, Object> request, OnChatListener onChatListener) {
        return this.request.requestGetStreamOutlineByTirade(request, onChatListener);
    }

    /**
     * Methods that take a BizCallBackListener pass it on as is, just as the streaming methods pass
     * their OnChatListener.
     */
    public StreamClient.StreamCall submitAsyncPptTask(HashMap<String, Object> request, BizCallBackListener onChatListener) {
        return this.request.requestSubmitAsyncPptTask(request, onChatListener);
    }

    public StreamClient.StreamCall resolveCustomPpt(HashMap<String, Object> request, OnChatListener onChatListener) {
        return this.request.resolveCustomPpt(request, onChatListener);
    }

    public StreamClient.StreamCall bdStream(HashMap<String, Object> request, OnChatListener onChatListener) {
        return this.request.requestBdStream(request, onChatListener);
    }

    public StreamClient.StreamCall getStreamOutline(HashMap<String, Object> request, OnChatListener onChatListener) {
        return this.request.requestGetStreamOutline(request, onChatListener);
    }


    public StreamClient.StreamCall getStreamOutlineYearEnd(HashMap<String, Object> request, OnChatListener onChatListener) {
        return this.request.getStreamOutlineYearEnd(request, onChatListener);
    }

    public StreamClient.StreamCall checkAsyncTask(HashMap<String, Object> request, BizCallBackListener onChatListener) {
        return this.request.requestCheckAsyncTask(request, onChatListener);
    }

    public StreamClient.StreamCall outlinePluginStream(HashMap<String, Object> request, OnChatListener onChatListener) {
        return this.request.requestOutlinePluginStream(request, onChatListener);
    }

    public StreamClient.StreamCall pseudoBdStream(HashMap<String, Object> request, OnChatListener onChatListener) {
        return this.request.requestPseudoBdStream(request, onChatListener);
    }

    public StreamClient.StreamCall getStreamOutlineIntegrationByOriginal(HashMap<String, Object> request, OnChatListener onChatListener) {
        return this.request.requestGetStreamOutlineIntegrationByOriginal(request, onChatListener);
    }

    public StreamClient.StreamCall articleIllStream(HashMap<String, Object> request, OnChatListener onChatListener) {
        return this.request.requestArticleIllStream(request, onChatListener);
    }

    public StreamClient.StreamCall bdStreamNew(HashMap<String, Object> request, OnChatListener onChatListener) {
        return this.request.requestBdStreamNew(request, onChatListener);
    }

    /**
     * This forwards to the shared StreamRequestV2, so it acts on the one object used by every call
     * here.
     */
    public void removeEventListener() {
        request.removeEventListener();
    }


    public StreamClient.StreamCall getStreamOutlineByLongText(HashMap<String, Object> request, OnChatListener onChatListener) {
        return this.request.requestGetStreamOutlineByLongText(request, onChatListener);
    }

    public StreamClient.StreamCall queryOutline(HashMap<String, Object> request, BizCallBackListener onChatListener) {
        return this.request.requestQueryOutLine(request, onChatListener);
    }


    public StreamClient.StreamCall generateUserRemark(HashMap<String, Object> request, BizCallBackListener onChatListener) {
        return this.request.requestGenerateUserRemark(request, onChatListener);
    }

    public StreamClient.StreamCall magicChatStream(HashMap<String, Object> request, OnChatListener onChatListener) {
        return this.request.requestMagicChatStream(request, onChatListener);
    }

    public StreamClient.StreamCall getStreamOutlineIntegration(HashMap<String, Object> request, OnChatListener onChatListener) {
        return this.request.requestGetStreamOutlineIntegration(request, onChatListener);
    }

    public StreamClient.StreamCall documentSummary(HashMap<String, Object> request, BizCallBackListener onChatListener) {
        return this.request.requestDocumentSummary(request, onChatListener);
    }

    public StreamClient.StreamCall nodeMakeFile(HashMap<String, Object> request, BizCallBackListener onChatListener) {
        return this.request.requestNodeMakeFile(request, onChatListener);
    }

    public StreamClient.StreamCall getStreamOutlineByOutline(HashMap<String, Object> request, OnChatListener onChatListener) {
        return this.request.requestGetStreamOutlineByOutline(request, onChatListener);
    }

    public StreamClient.StreamCall pseudoMaxBdStream(HashMap<String, Object> request, OnChatListener onChatListener) {
        return this.request.requestPseudoMaxBdStream(request, onChatListener);
    }

    public StreamClient.StreamCall getStreamOutlineByOutlineIntegration(HashMap<String, Object> request, OnChatListener onChatListener) {
        return this.request.requestGetStreamOutlineByOutlineIntegration(request, onChatListener);
    }
}

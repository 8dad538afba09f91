package com.mg.pptzj.manager;

import com.mg.pptzj.network.ToolsRequest;
import com.mg.pptzj.network.bean.Data;
import com.mg.pptzj.network.interfaces.OnToolsListener;
import com.mg.pptzj.utils.GsonUtils;
import com.mg.pptzj.utils.StringUtil;

import java.util.HashMap;

/**
 * Fetches the upload credential ("17601" getOssCredential) that OssUploader signs its uploads with:
 * accessKeyId, accessKeySecret, endPoint, bucketName and rootDir.
 */
public class OssKeyManager {

    private static OssKeyManager instance;
    private Data ossKey;

    private OssKeyManager() {
    }

    public static synchronized OssKeyManager getInstance() {
        if (instance == null) {
            instance = new OssKeyManager();
        }
        return instance;
    }

    public Data getOssKey() {
        return ossKey;
    }

    public void fetchOssKey() {
        fetchOssKey(null);
    }

    /**
     * onDone runs on the main thread once the answer is in, whether or not it held a credential.
     */
    public void fetchOssKey(Runnable onDone) {
        ToolsRequest.getInstance().requestOssKey(new HashMap<>(), new OnToolsListener() {
            @Override
            public void onSuccess(String data) {
                Data rsp = GsonUtils.jsonToBean(data, Data.class);
                if (rsp != null) {
                    Data key = rsp.data != null ? rsp.data : rsp;
                    if (StringUtil.isNotEmpty(key.accessKeyId)) {
                        ossKey = key;
                    }
                }
                if (onDone != null) {
                    onDone.run();
                }
            }

            @Override
            public void onFailed() {
                if (onDone != null) {
                    onDone.run();
                }
            }
        });
    }
}

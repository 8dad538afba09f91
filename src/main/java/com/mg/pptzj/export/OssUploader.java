/*
 * Uploads one local file to an object store by HTTP PUT, using the credential cached in
 * OssKeyManager or fetching it first when none is cached. put builds the object key from the
 * credential's root dir, the current time in milliseconds, the name and the suffix. It signs a
 * text made of the verb, content type, date and resource with HMAC-SHA1 and enqueues the request
 * on one shared OkHttp client. ProgressBody reports the share of bytes written. upload does not
 * move the callbacks to another thread, so they run on whichever thread finishes each step.
 */
package com.mg.pptzj.export;

import android.content.Context;
import android.util.Base64;

import com.mg.pptzj.manager.OssKeyManager;
import com.mg.pptzj.network.bean.Data;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * Uploads a local file to the object store named by the credential from OssKeyManager: an
 * HTTP PUT of the file to https://bucketName.endPoint/rootDir/<time>/<name>.<suffix>, signed with
 * the credential (object-store header signature). The callback runs on the upload thread.
 */
public class OssUploader {

    private static OssUploader instance;
    private final OkHttpClient client;

    private OssUploader() {
        // The 180 s write timeout covers writes of the file body; the 60 s timeouts cover
        // connecting and reading the reply.
        client = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(180, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(com.mg.pptzj.network.ServerSetting.INTERCEPTOR)
                .build();
    }

    public static synchronized OssUploader getInstance(Context context) {
        if (instance == null) {
            instance = new OssUploader();
        }
        return instance;
    }

    public void upload(String filePath, String fileName, String suffix, UploadCallback callback) {
        // A null path or a missing file fails at once with success false and an empty URL, before
        // any credential work.
        File file = filePath == null ? null : new File(filePath);
        if (file == null || !file.exists()) {
            callback.onComplete(false, "文件不存在", "");
            return;
        }
        // A cached credential is used directly. Otherwise fetchOssKey runs the lambda when it
        // finishes, and a key that is still null then fails the upload.
        if (OssKeyManager.getInstance().getOssKey() != null) {
            put(file, fileName, suffix, OssKeyManager.getInstance().getOssKey(), callback);
            return;
        }
        OssKeyManager.getInstance().fetchOssKey(() -> {
            Data key = OssKeyManager.getInstance().getOssKey();
            if (key == null) {
                callback.onComplete(false, "上传失败，请稍后重试", "");
            } else {
                put(file, fileName, suffix, key, callback);
            }
        });
    }

    private void put(File file, String fileName, String suffix, Data key, UploadCallback callback) {
        // Example: rootDir "/docs/", time 1234, name "a" and suffix "pdf" give "docs/1234/a.pdf".
        // An empty rootDir or suffix drops that part together with its separator.
        String objectKey = (key.rootDir == null || key.rootDir.isEmpty() ? "" : trimSlashes(key.rootDir) + "/")
                + System.currentTimeMillis() + "/" + fileName
                + (suffix == null || suffix.isEmpty() ? "" : "." + suffix);
        String endPoint = key.endPoint == null ? "" : key.endPoint.replaceFirst("^https?://", "");
        HttpUrl url = HttpUrl.parse("https://" + key.bucketName + "." + trimSlashes(endPoint));
        // If the base URL cannot be parsed, the upload fails without sending any request.
        if (url == null) {
            callback.onComplete(false, "上传地址无效", "");
            return;
        }
        // addPathSegments splits objectKey on '/' and appends each part as its own path segment,
        // so the URL path follows the key's folder layout.
        url = url.newBuilder().addPathSegments(objectKey).build();

        String contentType = "application/octet-stream";
        String date = httpDate();
        // The signed text holds the verb, an empty Content-MD5, the content type, the date and
        // /bucket/key, one per line. The same content type and date are sent in the request, since
        // the signature is computed over them.
        String stringToSign = "PUT\n\n" + contentType + "\n" + date + "\n/" + key.bucketName + "/" + objectKey;
        // The header takes the form "OSS accessKeyId:signature".
        String authorization = "OSS " + key.accessKeyId + ":" + sign(key.accessKeySecret, stringToSign);

        // ProgressBody wraps the file body so that each chunk written reports progress; the body's
        // content type is the one that was signed.
        RequestBody body = new ProgressBody(RequestBody.create(MediaType.parse(contentType), file), callback);
        Request request = new Request.Builder()
                .url(url)
                .put(body)
                .header("Date", date)
                .header("Authorization", authorization)
                .build();
        // The URL is captured before enqueueing so the success callback can return it as the
        // uploaded file's address.
        final String ossUrl = url.toString();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network errors and cancelled calls end here, with no URL.
                callback.onComplete(false, "上传失败，请检查网络", "");
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (response.isSuccessful()) {
                        // On success, a final progress of 1 is sent before onComplete.
                        callback.onProgress(1f);
                        callback.onComplete(true, "", ossUrl);
                    } else {
                        callback.onComplete(false, "上传失败(" + response.code() + ")", "");
                    }
                } finally {
                    // The response is closed in finally, even if a callback throws, so its
                    // connection is released.
                    response.close();
                }
            }
        });
    }

    private static String trimSlashes(String s) {
        // Only leading and trailing runs of '/' are removed and inner slashes stay; for example,
        // "//a/b/" becomes "a/b".
        return s.replaceAll("^/+", "").replaceAll("/+$", "");
    }

    private static String httpDate() {
        // A new formatter is made on each call, so no SimpleDateFormat is shared across threads.
        // The US locale and GMT zone give the English day and month names of an HTTP Date header.
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return format.format(new Date());
    }

    private static String sign(String secret, String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            // A null secret is swapped for an empty string before the key is built, and any
            // exception returns an empty signature instead of throwing.
            mac.init(new SecretKeySpec((secret == null ? "" : secret).getBytes("UTF-8"), "HmacSHA1"));
            return Base64.encodeToString(mac.doFinal(data.getBytes("UTF-8")), Base64.NO_WRAP);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Reports the share of the file written so far, from 0 to 1.
     */
    private static class ProgressBody extends RequestBody {
        private final RequestBody delegate;
        private final UploadCallback callback;

        ProgressBody(RequestBody delegate, UploadCallback callback) {
            this.delegate = delegate;
            this.callback = callback;
        }

        @Override
        public MediaType contentType() {
            return delegate.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return delegate.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            // The total is read once. Progress is only sent when it is above zero, which keeps an
            // empty or unknown-length body (-1) from being divided by.
            final long total = contentLength();
            Sink counting = new ForwardingSink(sink) {
                long written = 0;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    // The bytes are counted after they are passed on to the wrapped sink, so the
                    // reported share never runs ahead of what was handed on.
                    super.write(source, byteCount);
                    written += byteCount;
                    if (total > 0) {
                        callback.onProgress((float) written / total);
                    }
                }
            };
            // The delegate writes into a buffer over the counting sink; flush pushes the last
            // buffered bytes through the counter before writeTo returns.
            BufferedSink buffered = Okio.buffer(counting);
            delegate.writeTo(buffered);
            buffered.flush();
        }
    }
}

/*
 * Sends document conversion jobs to remote services, reports their outcome through
 * FileConversionRequestCallback, and downloads a finished file to local storage. pdfConverter
 * posts a file list to a converter endpoint and returns a task id. queryConverterResult is polled
 * with that id until the task reports Done, and then yields a file URL. The three
 * ToolsRequest-based methods send a parameter map and pick the first URL present in the parsed
 * reply. pdfConverter and queryConverterResult share one lazily built OkHttpClient, download
 * builds its own, and OkHttp results arrive on its background callback threads.
 */
package com.mg.pptzj.network;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.mg.pptzj.utils.Logger;
import com.mg.pptzj.network.bean.ConversionResultBean;
import com.mg.pptzj.network.bean.ConverterResultInfo;
import com.mg.pptzj.network.interfaces.OnToolsListener;
import com.mg.pptzj.utils.GsonUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 文件格式转换
 */
public class FileConversionRequest extends BizBaseRequest {
    /**
     * Single client reused by pdfConverter and queryConverterResult; it stays null until
     * getHttpClient first runs, so read it only through that method.
     */
    private static OkHttpClient mOkHttpClient;

    /**
     * onSuccess carries a task id or file URL, onFailure a local message for network, HTTP or
     * parse errors, and onDefeat a server code or status with a message when the server answered
     * but did not finish the job.
     */
    public interface FileConversionRequestCallback {
        /**
         * Default no-op, so callers that do not poll queryConverterResult need not handle
         * progress.
         */
        default void onProgress(double progress) {
        }

        /**
         * 服务调用成功
         *
         * @param obj 服务器返回的数据（文件url或任务id）
         */
        void onSuccess(String obj);

        /**
         * 服务调用失败
         *
         * @param errorMsg 错误信息
         */
        void onFailure(String errorMsg);

        /**
         * Called when the server replies with a non-success code; for queryConverterResult it is
         * also called on every unfinished poll, with the task status as the code.
         */
        void onDefeat(String code, String errorMsg);
    }

    /**
     * 获取共享的OkHttpClient
     */
    public static OkHttpClient getHttpClient() {
        // Built once with 60-second connect, write and read timeouts and the ServerSetting
        // interceptor; later calls return the same instance.
        if (mOkHttpClient == null) {
            mOkHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .addInterceptor(ServerSetting.INTERCEPTOR)
                    .build();
        }
        return mOkHttpClient;
    }

    /**
     * pdf其他格式转换
     *
     * @param toFileType 转换接口编号
     * @param paths      文件路径集合
     * @param extention  文件扩展名
     * @param listener   结果回调
     */
    public static void pdfConverter(int toFileType, List<String> paths,
                                    String extention,
                                    FileConversionRequestCallback listener) {
        OkHttpClient mOkHttpClient = getHttpClient();
        Map<String, List<String>> map = new HashMap<>();
        // The request body is a JSON object whose only key, filelist, holds the given paths, e.g.
        // {"filelist":["a.pdf"]}.
        map.put("filelist", paths);
        JSONObject jsonObject = new JSONObject(map);
        Logger.log("json" + jsonObject.toString());
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());

        // The target format is carried in the URL through toFileType, not in the body.
        String url = FileConversionService.getConverterUrl(toFileType);
        Logger.log("*******url=" + url);
        Request mOkHttpRequest = new Request.Builder()
                .url(url).post(body).build();
        mOkHttpClient.newCall(mOkHttpRequest).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Logger.log("错误" + e.toString());
                listener.onFailure("网络异常");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Logger.log("*******response" + response.toString());
                // Only 2xx responses are parsed; others are closed here because their body is
                // never read.
                if (response.isSuccessful()) {
                    String string = response.body().string();
                    Logger.log("*******" + string);
                    try {
                        //解析json
                        JSONObject json = new JSONObject(string);
                        String code = json.getString("status");
                        // Status "0" means the job was accepted, and pdfBean.taskId is the token
                        // to pass to queryConverterResult; any other status goes to onDefeat with
                        // the server's desinfo text.
                        if (code.equals("0")) {
                            JSONObject jsonObject = json.getJSONObject("pdfBean");
                            String url = jsonObject.getString("taskId");
                            listener.onSuccess(url);
                        } else {
                            String desinfo = json.getString("desinfo");
                            listener.onDefeat(code, desinfo);
                        }
                    } catch (Exception e) {
                        // Reached on malformed JSON or a missing key such as status, pdfBean,
                        // taskId or desinfo.
                        listener.onFailure("数据解析失败");
                    }
                } else {
                    response.close();
                    listener.onFailure("服务器异常");
                }
            }
        });
    }

    /**
     * 查询转换任务结果
     */
    public static void queryConverterResult(String token, FileConversionRequestCallback listener) {
        OkHttpClient mOkHttpClient = getHttpClient();
        // The token is placed in the base query string and again as taskId; the added parameters
        // are appended after it, and empty values such as c and userid are still sent.
        HttpUrl baseUrl = HttpUrl.parse("https://tasks.example/q?token=" + token);
        HttpUrl.Builder httpBuilder = baseUrl.newBuilder();
        httpBuilder.addQueryParameter("c", "");
        httpBuilder.addQueryParameter("Biz_APPID", "YOUR_APP_ID");
        httpBuilder.addQueryParameter("protocol", "1.0");
        httpBuilder.addQueryParameter("cmd", "GetTaskStatus");
        httpBuilder.addQueryParameter("taskId", token);
        httpBuilder.addQueryParameter("userid", "");
        httpBuilder.addQueryParameter("base", getBase().toString());

        Request mOkHttpRequest = new Request.Builder().url(httpBuilder.build()).build();
        mOkHttpClient.newCall(mOkHttpRequest).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Logger.log("错误");
                listener.onFailure("网络异常");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The null check on response guards both the parsing path and the close in the
                // else branch.
                if (response != null && response.isSuccessful()) {
                    String string = response.body().string();
                    Logger.log("*******" + string);
                    try {
                        ConverterResultInfo resultInfo = new Gson().fromJson(string, ConverterResultInfo.class);
                        Logger.log("Code:" + resultInfo.getCode());
                        // Code 10000 means the query itself succeeded; the task may still be
                        // running, so its status decides between success and progress.
                        if (resultInfo.getCode() == 10000) {
                            String status = resultInfo.getResult().getStatus();
                            if ("Done".equals(status)) {
                                String fileurl = resultInfo.getResult().getFileurl();
                                // TextUtils.isEmpty treats both null and "" as missing.
                                if (TextUtils.isEmpty(fileurl)) {
                                    // fileurl 为空时取 pdfurl
                                    fileurl = resultInfo.getResult().getPdfurl();
                                }
                                listener.onSuccess(fileurl);
                            } else {
                                // An unfinished task reports its progress first and then onDefeat
                                // with the task status as the code, so onDefeat here means "not
                                // done yet" rather than a server error.
                                double progress = resultInfo.getResult().getProgress();
                                listener.onProgress(progress);
                                listener.onDefeat(resultInfo.getResult().getStatus(), resultInfo.getMsg());
                            }
                        } else {
                            // When the query fails, the task status is used as the code if a
                            // result object came back, otherwise the numeric code as text, e.g.
                            // 10001 becomes "10001".
                            listener.onDefeat(resultInfo.getResult() != null ? resultInfo.getResult().getStatus() : String.valueOf(resultInfo.getCode()), resultInfo.getMsg());
                        }

                    } catch (Exception e) {
                        // Catches parse errors and any exception thrown while reading the parsed
                        // object, such as a missing result.
                        listener.onFailure("数据解析失败");
                        Logger.logError("*****错误" + e.toString());
                    }
                } else {
                    if (response != null) response.close();
                    listener.onFailure("服务器异常");
                }
            }
        });
    }


    /**
     * pdf转其他格式
     *
     * @param toFileType 要转换的类型
     * @param path       文件路径
     * @param extention  目标文件扩展名
     * @param listener   结果回调
     */
    public static void pdfConverterToOthert(int toFileType, String path,
                                            String extention,
                                            FileConversionRequestCallback listener) {
        // The map becomes the ToolsRequest parameters: ocr is always "1", type is the target
        // extension and url the source file location.
        HashMap<String, Object> map = new HashMap<>();
        map.put("ocr", "1");
        map.put("type", extention);
        map.put("url", path);
        ToolsRequest.getInstance().requestPdfConvert(map, new OnToolsListener() {
            @Override
            public void onSuccess(String string) {
                ConversionResultBean jsonBean = GsonUtils.jsonToBean(string, ConversionResultBean.class);
                // Code "0" is success; the URL is the first present field in the order fileurl,
                // first imageurls entry, downloadurl, first downloadurls entry, and an empty
                // string is still passed to onSuccess when none is present.
                if (jsonBean.getCode().equals("0")) {
                    String url;
                    if (jsonBean.getData().getFileurl() != null) {
                        url = jsonBean.getData().getFileurl();
                    } else if (jsonBean.getData().getImageurls() != null) {
                        url = jsonBean.getData().getImageurls().get(0);
                    } else if (jsonBean.getData().getDownloadurl() != null) {
                        url = jsonBean.getData().getDownloadurl();
                    } else if (jsonBean.getData().getDownloadurls() != null) {
                        url = jsonBean.getData().getDownloadurls().get(0);
                    } else {
                        url = "";
                    }
                    listener.onSuccess(url);
                } else if (jsonBean.getCode().equals("200302") || jsonBean.getCode().equals("200303")) {
                    listener.onDefeat(jsonBean.getCode(), "积分不足");
                } else {
                    listener.onFailure(jsonBean.getMsg());
                }

            }

            @Override
            public void onFailed() {
                // OnToolsListener.onFailed carries no detail, so a generic network message is
                // reported.
                listener.onFailure("网络异常");
            }
        });
    }

    /**
     * 其他格式转pdf
     *
     * @param path      文件路径
     * @param extention 文件扩展名
     * @param listener  结果回调
     */
    public static void otherConverterToPdf(String path,
                                           String extention,
                                           FileConversionRequestCallback listener) {
        // Unlike pdfConverterToOthert, the extension is sent as fileType and no ocr flag is added.
        HashMap<String, Object> map = new HashMap<>();
        map.put("url", path);
        map.put("fileType", extention);
        ToolsRequest.getInstance().requestWordConvert(map, new OnToolsListener() {
            @Override
            public void onSuccess(String string) {
                ConversionResultBean jsonBean = GsonUtils.jsonToBean(string, ConversionResultBean.class);
                if (jsonBean.getCode().equals("0")) {
                    String url;
                    // Success prefers pdfurl; the rest of the fallback order and the error-code
                    // handling match pdfConverterToOthert.
                    if (jsonBean.getData().getPdfurl() != null) {
                        url = jsonBean.getData().getPdfurl();
                    } else if (jsonBean.getData().getImageurls() != null) {
                        url = jsonBean.getData().getImageurls().get(0);
                    } else if (jsonBean.getData().getDownloadurl() != null) {
                        url = jsonBean.getData().getDownloadurl();
                    } else if (jsonBean.getData().getDownloadurls() != null) {
                        url = jsonBean.getData().getDownloadurls().get(0);
                    } else {
                        url = "";
                    }
                    listener.onSuccess(url);
                } else if (jsonBean.getCode().equals("200302") || jsonBean.getCode().equals("200303")) {
                    listener.onDefeat(jsonBean.getCode(), "积分不足");
                } else {
                    listener.onFailure(jsonBean.getMsg());
                }
            }

            @Override
            public void onFailed() {
                listener.onFailure("网络异常");
            }
        });
    }


    /**
     * 其他格式转图片
     *
     * @param path      文件路径
     * @param extention 文件扩展名
     * @param listener  结果回调
     */
    public static void otherConverterToPic(String path,
                                           String extention,
                                           FileConversionRequestCallback listener) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("fileType", extention);
        map.put("url", path);
        // Same request map as otherConverterToPdf, but sent through requestWordToImgConvert.
        ToolsRequest.getInstance().requestWordToImgConvert(map, new OnToolsListener() {
            @Override
            public void onSuccess(String string) {
                ConversionResultBean jsonBean = GsonUtils.jsonToBean(string, ConversionResultBean.class);
                if (jsonBean.getCode().equals("0")) {
                    String url;
                    // Selection starts from fileurl, so when both are present fileurl wins over
                    // the first entry of imageurls.
                    if (jsonBean.getData().getFileurl() != null) {
                        url = jsonBean.getData().getFileurl();
                    } else if (jsonBean.getData().getImageurls() != null) {
                        url = jsonBean.getData().getImageurls().get(0);
                    } else if (jsonBean.getData().getDownloadurl() != null) {
                        url = jsonBean.getData().getDownloadurl();
                    } else if (jsonBean.getData().getDownloadurls() != null) {
                        url = jsonBean.getData().getDownloadurls().get(0);
                    } else {
                        url = "";
                    }
                    listener.onSuccess(url);
                } else if (jsonBean.getCode().equals("200302") || jsonBean.getCode().equals("200303")) {
                    listener.onDefeat(jsonBean.getCode(), "积分不足");
                } else {
                    listener.onFailure(jsonBean.getMsg());
                }
            }

            @Override
            public void onFailed() {
                listener.onFailure("网络异常");
            }
        });
    }


    /**
     * 下载回调接口
     */
    public interface OnDownloadListener {
        /**
         * 下载成功
         */
        void onDownloadSuccess(File file);

        /**
         * @param progress 下载进度
         */
        void onDownloading(int progress);

        /**
         * 下载失败
         */
        void onDownloadFailed(Exception e);
    }

    /**
     * @param url                下载连接
     * @param destFileDir        下载的文件储存目录
     * @param destFileName       下载文件名称
     * @param onDownloadListener 下载监听
     */
    public static void download(final URL url, final String destFileDir, final String destFileName,
                                final OnDownloadListener onDownloadListener) {
        // 下载异步处理
        Request request = new Request.Builder().url(url).build();
        // A fresh client per download carries only the interceptor, so it does not get the shared
        // client's 60-second timeouts.
        OkHttpClient okHttpClient = new OkHttpClient.Builder().addInterceptor(ServerSetting.INTERCEPTOR).build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            // 下载失败
            @Override
            public void onFailure(Call call, IOException e) {
                onDownloadListener.onDownloadFailed(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                // 储存下载文件的目录
                File dir = new File(destFileDir);
                // The directory is created before the HTTP status is checked; if mkdirs fails,
                // opening the FileOutputStream throws and the error reaches onDownloadFailed.
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                File file = new File(dir, destFileName);
                try {
                    // A non-2xx status is turned into an IOException such as "HTTP 404" so it is
                    // reported through the same catch as stream errors.
                    if (!response.isSuccessful()) {
                        response.close();
                        throw new IOException("HTTP " + response.code());
                    }
                    is = response.body().byteStream();
                    // contentLength is -1 when the server sends no length, and then no progress is
                    // reported at all.
                    long total = response.body().contentLength();
                    fos = new FileOutputStream(file);
                    long sum = 0;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        if (total > 0) {
                            // Percentage of bytes read so far, e.g. 1024 of 4096 bytes gives 25;
                            // when sum reaches total the result is exactly 100.
                            int progress = (int) (sum * 1.0f / total * 100);
                            onDownloadListener.onDownloading(progress);                               // 下载中
                        }
                    }
                    fos.flush();
                    // Success is reported before the finally block closes the streams, so the
                    // output stream is still open during onDownloadSuccess.
                    onDownloadListener.onDownloadSuccess(file);   // 下载完成
                } catch (Exception e) {
                    onDownloadListener.onDownloadFailed(e);
                    e.printStackTrace();
                } finally {
                    // Close errors are ignored so one failed close cannot skip the other or
                    // replace the result already reported.
                    try {
                        if (is != null)
                            is.close();
                    } catch (IOException e) {
                    }
                    try {
                        if (fos != null)
                            fos.close();
                    } catch (IOException e) {
                    }
                }
            }
        });
    }
}

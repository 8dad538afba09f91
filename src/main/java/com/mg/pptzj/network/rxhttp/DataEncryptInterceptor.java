/*
 * OkHttp interceptor that, for URLs carrying a c= query value, encrypts the request body with
 * Base64DES keyed by that value before sending and decrypts the successful response with the same
 * key. Requests without the value pass through untouched. The URL text before "c=" decides,
 * through RxHttpUtils.baseUrl or streamUrl, which Base64DES routine applies.
 */
package com.mg.pptzj.network.rxhttp;

import com.mg.pptzj.utils.Base64DES;
import com.mg.pptzj.utils.StringUtil;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import com.mg.pptzj.utils.Logger;

public class DataEncryptInterceptor implements Interceptor {

    private static final String TAG = "DataEncryptInterceptor";


    /**
     * 解密
     *
     * @param response
     * @return
     */
    private Response decrypt(Response response, String cmd, String pahtUrl) throws IOException {


        // Non-2xx responses keep their original body and skip decryption.
        if (!response.isSuccessful()) {
            return response;
        }
        // Without a charset in Content-Type, the body is read in the platform default charset
        // rather than the UTF-8 that encrypt falls back to.
        Charset UTF8 = Charset.defaultCharset();
        ResponseBody responseBody = response.body();
        BufferedSource source = responseBody.source();
        source.request(Long.MAX_VALUE); // Buffer the entire body.
        Buffer buffer = source.buffer();
        Charset charset = UTF8;
        MediaType contentType = responseBody.contentType();
        if (contentType != null) {
            charset = contentType.charset(UTF8);
        }
        // 原始响应体
        String result = buffer.clone().readString(charset);
        String decryptStr = result;
        Logger.log("decrypt  cmd11==" + cmd + "    decryptStr==" + decryptStr);
        // Only baseUrl responses are decrypted; stream responses stay as received.
        if (cmd != null && pahtUrl.contains(RxHttpUtils.baseUrl)){
            decryptStr = Base64DES.decrypt(result, cmd);
        }
        Logger.log("cmd22==" + cmd + "  decryptStr==" + decryptStr);

        // If decryption returned null, the undecrypted text is kept.
        ResponseBody body;
        if (decryptStr != null)
            body = ResponseBody.create(contentType, decryptStr);
        else
            body = ResponseBody.create(contentType, result);

        return response.newBuilder().body(body).build();
    }

    /**
     * 加密
     *
     * @param request
     * @param cmd
     * @param pahtUrl
     * @return
     * @throws IOException
     */
    private Request encrypt(Request request, String cmd, String pahtUrl) throws IOException {
        String encryptStr;
        RequestBody oldBody = request.body();
        // A request with no body goes on unchanged.
        if (oldBody != null) {
            Buffer requestBuffer = new Buffer();
            oldBody.writeTo(requestBuffer);
            Charset charset = Charset.forName("UTF-8");
            MediaType contentType = oldBody.contentType();
            if (contentType != null) {
                charset = contentType.charset(charset);
            }
            String jsonStr = requestBuffer.readString(charset);
            encryptStr = jsonStr;
            Logger.log("encrypt  cmd==" + cmd + " string==" + encryptStr);
            // baseUrl is checked first, so a path containing both uses encrypt, while a path
            // matching neither keeps its plain text but is still rebuilt.
            if (pahtUrl.contains(RxHttpUtils.baseUrl))
                encryptStr = Base64DES.encrypt(jsonStr, cmd);
            else if(pahtUrl.contains(RxHttpUtils.streamUrl))
                encryptStr = Base64DES.encrypt2(jsonStr, cmd);
            Logger.log("encrypt  encryptStr==" + encryptStr);
            RequestBody requestBody = RequestBody.create(contentType, encryptStr);

            // The rebuilt request always uses POST, whatever its original method.
            return request.newBuilder()
                    .post(requestBody).build();
        }
        return request;
    }

    /**
     * Returns the text before the first '&', so "login&t=1" gives "login"; a null input yields an
     * empty string.
     */
    public String getQueryParameter(String remainder) {
        try {
            return remainder.split("&")[0];
        } catch (Exception e) {
            return "";
        }
    }

    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String urlPath = request.url().toString();
        Logger.log("Url path: " + request.url());

        // cSplit[0] is the URL before the first "c=" and serves as the path for the URL checks:
        // "/api?c=login&t=1" gives "/api?" and cmd "login".
        String[] cSplit = urlPath.split("c=");
        String cmd = null;
        if (cSplit.length > 1) {
            cmd = request.url().queryParameter("c");
            // If the parsed parameter is empty or missing, the raw text after "c=" is used.
            if (StringUtil.isEmpty(cmd)) {
                cmd = getQueryParameter(cSplit[1]);
            }
        }
        Logger.log("cmd: " + cmd);
        request = cmd != null ? encrypt(request, cmd, cSplit[0]) : request;
        Response response = cmd != null ? decrypt(chain.proceed(request), cmd, cSplit[0]) : chain.proceed(request);
        return response;
    }
}

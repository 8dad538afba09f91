/*
 * OkHttp interceptor that reads the c, a and t query values from the URL and replaces the request
 * body with CryptoHelper's encryption of it, keyed by those three values. intercept gathers the
 * values, calls encrypt_9_0 and forwards the result, returning the response as received with no
 * decryption. Requests without a body keep their content even though the values are still read.
 */
package com.mg.pptzj.network.rxhttp;

import com.mg.pptzj.utils.CryptoHelper;
import com.mg.pptzj.utils.StringUtil;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

import com.mg.pptzj.utils.Logger;

public class DataEncryptInterceptorV9 implements Interceptor {

    private static final String TAG = "DataEncryptInterceptorV9";


    /**
     * 加密
     *
     * @param request
     * @param cmd
     * @return
     * @throws IOException
     */
    private Request encrypt_9_0(Request request, String aEncryption, String cEncryption, String tEncryption, String cmd, String pahtUrl) throws IOException {
        String encryptStr;
        RequestBody oldBody = request.body();
        // Without a body the request is returned as is; with one, it is rebuilt as POST whatever
        // its original method.
        if (oldBody != null) {
            Buffer requestBuffer = new Buffer();
            oldBody.writeTo(requestBuffer);
            Charset charset = Charset.forName("UTF-8");
            MediaType contentType = oldBody.contentType();
            if (contentType != null) {
                charset = contentType.charset(charset);
            }
            // The body text is read in the Content-Type charset, defaulting to UTF-8.
            String jsonStr = requestBuffer.readString(charset);
            encryptStr = jsonStr;
            Logger.print("encrypt  cmd==" + cmd + " string==" + encryptStr);
            // The values go to CryptoHelper in the order c, a, t, and any that were absent from
            // the URL arrive as null.
            encryptStr = CryptoHelper.INSTANCE.encrypt(jsonStr, cEncryption, aEncryption, tEncryption);
            RequestBody requestBody = RequestBody.create(contentType, encryptStr);
            return request.newBuilder()
                    .post(requestBody).build();
        }
        return request;
    }

    /**
     * Returns the text before the first '&', so "abc&t=1" gives "abc"; a null input yields an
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
        Logger.print("Url path: " + request.url());

        String[] cSplit = urlPath.split("c=");
        String[] vSplit = urlPath.split("v=");
        String cmd = null;
        String v = null;
        // Each split on plain text such as "c=" only tells whether the key appears. The parsed
        // queryParameter is preferred, and the raw text after the first match is the fallback when
        // it is empty.
        if (cSplit.length > 1) {
            cmd = request.url().queryParameter("c");
            if (StringUtil.isEmpty(cmd)) {
                cmd = getQueryParameter(cSplit[1]);
            }
        }

        if (vSplit.length > 1) {
            v = request.url().queryParameter("v");
            if (StringUtil.isEmpty(v)) {
                v = getQueryParameter(vSplit[1]);
            }
        }
        String aEncryption = null;
        String cEncryption = null;
        String tEncryption = null;
        // For "/p?a=1&c=2&t=3" these lookups yield a "1", c "2" and t "3".
        String[] aSplit = urlPath.split("a=");
        String[] splitC = urlPath.split("c=");
        String[] splitT = urlPath.split("t=");
        if (aSplit.length > 1) {
            aEncryption = request.url().queryParameter("a");
            if (StringUtil.isEmpty(aEncryption)) {
                aEncryption = getQueryParameter(aSplit[1]);
            }
        }
        if (splitC.length > 1) {
            cEncryption = request.url().queryParameter("c");
            if (StringUtil.isEmpty(cEncryption)) {
                cEncryption = getQueryParameter(splitC[1]);
            }
        }
        if (splitT.length > 1) {
            tEncryption = request.url().queryParameter("t");
            if (StringUtil.isEmpty(tEncryption)) {
                tEncryption = getQueryParameter(splitT[1]);
            }
        }
        //对发送数据进行加密
        request = encrypt_9_0(request, aEncryption, cEncryption, tEncryption, cmd, cSplit[0]);
        Logger.print("cmd: " + cmd + "----" + request.url());

        Response response = chain.proceed(request);

        return response;
    }
}

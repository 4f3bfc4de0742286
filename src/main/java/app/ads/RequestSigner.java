/*
 * Intercepts each HTTP call to encrypt POST bodies, adjust a shared clock offset from the server's
 * reply, and decrypt replies. Both directions are driven by a "Salt" header that feeds computeKey
 * to derive a 16-character key. The order is fixed: the request is signed before it proceeds, the
 * time header is read from the raw response, and decryption comes last.
 */
package app.ads;

import android.text.TextUtils;
import android.util.Base64;

import java.io.IOException;
import java.util.Locale;

public class RequestSigner implements Interceptor {

    public static volatile RequestSigner instance = new RequestSigner();

    public static RequestSigner getInstance() {
        return instance;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        // encrypt
        request = signRequest(request);

        // execute request.
        Response response = chain.proceed(request);

        // 修正本地时间
        syncServerTime(response);

        // 对返回的数据进行解密。
        return decryptResponse(response);
    }

    /**
     * 使用 Salt 对 POST 请求的数据进行加密处理。
     *
     * @param request 原请求
     * @return 加密后的请求
     * @throws IOException ex
     */
    public final Request signRequest(Request request) throws IOException {
        // Non-POST requests pass through unchanged, and a POST without a Salt header is also
        // returned as is.
        if (!"POST".equalsIgnoreCase(request.method()))
            return request;

        String salt = request.header("Salt");
        if (!TextUtils.isEmpty(salt)) {
            // 获取原数据
            RequestBody body = request.body();
            Buffer buffer = new Buffer();
            body.writeTo(buffer);

            String key = computeKey(salt);
            byte[] data = buffer.readByteArray();
            byte[] encrypted = CryptoUtils.encrypt(data, key);
            // The cipher output is sent as Base64 text, but the body keeps its original content
            // type.
            String encryptedData = Base64.encodeToString(encrypted, Base64.DEFAULT);

            HttpUrl url = request.url();
            // An existing partner query parameter is kept; otherwise one is taken from the form
            // body or the default.
            if (TextUtils.isEmpty(url.queryParameter("partner"))) {
                HttpUrl.HttpUrlBuilder builder = url.newBuilder();
                builder.addQueryParameter("partner", findPartner(body));
                url = builder.build();
            }

            RequestBody encryptedBody = RequestBody.create(body.contentType(), encryptedData);

            Request.RequestBuilder builder = request.newBuilder();
            builder.url(url);
            builder.post(encryptedBody);

            request = builder.build();
        }

        return request;
    }


    /**
     * Returns the first non-empty form field named partner, compared ignoring case; non-form
     * bodies, a missing field or any thrown error yield StringUtils.getPartner(null).
     */
    public final String findPartner(RequestBody body) {
        String defValue = StringUtils.getPartner(null);

        try {
            if (body instanceof FormBody) {
                FormBody temp = (FormBody) body;
                int count = temp.size();
                for (int i = 0; i < count; i++) {
                    if ("partner".equalsIgnoreCase(temp.name(i))) {
                        String value = temp.value(i);
                        if (!TextUtils.isEmpty(value)) {
                            return value;
                        }
                    }
                }
            }
        } catch (Throwable ignored) {
        }

        return defValue;
    }

    public final String computeKey(String salt) {
        // For salt "abc" the input is the sign key followed by "abc"; its lowercased MD5 string is
        // cut to the first 16 characters.
        String key = String.format(Locale.getDefault(), "%s%s", AppConstants.SIGN_KEY, salt);
        key = Md5Utils.md5(key).toLowerCase();
        return key.substring(0, 16);
    }

    public final void syncServerTime(Response response) {
        try {
            // A missing header defaults to "0", which leaves the offset untouched; a non-numeric
            // value throws and is ignored.
            String value = response.header("timestamp", "0");
            long serverTime = Long.valueOf(value);
            if (serverTime > 0) {
                // The header holds seconds and is scaled to milliseconds: a value of 5 gives 5000
                // minus the current time in milliseconds.
                long offset = serverTime * 1000L - System.currentTimeMillis();
                ClockSync.getInstance().setOffset(offset);
            }
        } catch (Throwable ignored) {
        }
    }

    public final Response decryptResponse(Response response) throws IOException {
        String salt = response.header("Salt");
        if (!TextUtils.isEmpty(salt)) {
            ResponseBody body = response.body();
            // The body is Base64-decoded first, mirroring the encoding in signRequest, then
            // decrypted with the key from the response's own salt.
            byte[] data = Base64.decode(body.bytes(), Base64.DEFAULT);
            String key = computeKey(salt);
            byte[] decrypted = CryptoUtils.decrypt(data, key);

            body = ResponseBody.create(body.contentType(), decrypted);

            Response.ResponseBuilder builder = response.newBuilder();
            builder.body(body);

            response = builder.build();
        }

        return response;
    }
}

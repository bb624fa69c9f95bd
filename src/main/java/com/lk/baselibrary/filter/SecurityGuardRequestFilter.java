/*
 * Signs outgoing OkHttp requests, and for POST requests first inserts the stored access token.
 * intercept calls addTokenToRequest, which rebuilds a form, multipart or JSON body with a token
 * entry. It then gathers the request's parameters into a TreeMap together with a generated
 * timestamp, nonce and appKey: form fields, form-data part values, top-level JSON keys, or query
 * parameters for body-less GET and DELETE. buildSignString joins the sorted entries as key=value&
 * and appends the value of ApiEndpoints.getPushSecret(), and sha256Hex hashes that string. The
 * sign, timestamp, nonce and appKey are appended to the URL query, the need-sign and need-token
 * headers are removed, and the request proceeds down the chain.
 */
package com.lk.baselibrary.filter;

import android.text.TextUtils;

import cn.dradaria.common.utils.Logs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.reflect.TypeToken;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.dao.UserInfo;
import com.lk.baselibrary.dao.room.MyDataBase;

import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

import unnamed.ApiEndpoints;

/**
 * 为请求添加 token 并计算签名的拦截器
 */
public class SecurityGuardRequestFilter implements Interceptor {

    /**
     * Room database handle fetched once when the interceptor is built; the user row is queried
     * again on every request, so a token stored after login is used on the next call.
     */
    private final MyDataBase dataBase;

    public SecurityGuardRequestFilter() {
        this.dataBase = MyDataBase.getInstance(MyApplication.getAppContext());
    }

    /**
     * Returns a request whose body carries a token entry in the same shape the body already has.
     * The original request comes back unchanged when the body is neither form nor multipart and
     * does not parse as a JSON object, which includes a null or empty body. When no user row
     * exists the token is the empty string, and that empty value is still added.
     */
    private Request addTokenToRequest(Request request) {
        RequestBody requestBody = request.body();
        List<UserInfo> userInfos = dataBase.getUserInfoDao().getUserInfo(1);
        String token = "";
        if (userInfos != null && userInfos.size() > 0) {
            token = userInfos.get(0).getAccesstoken();
        }
        if (requestBody instanceof FormBody) {
            Logs.debugWithTag("ssssssssssss", "addToken FormBody");
            FormBody body = (FormBody) requestBody;
            // FormBody returns decoded names and values, so the rebuilt UTF-8 body re-encodes
            // them; the token is appended after all existing fields.
            FormBody.Builder formBuilder = new FormBody.Builder(Charset.forName("UTF-8"));
            for (int i = 0; i < body.size(); ++i) {
                formBuilder.add(body.name(i), body.value(i));
            }
            formBuilder.add("token", token);
            RequestBody newBody = formBuilder.build();
            request = request.newBuilder().post(newBody).build();
        } else if (requestBody instanceof MultipartBody) {
            Logs.debugWithTag("ssssssssssss", "addToken MultipartBody");
            MultipartBody multipartBody = (MultipartBody) requestBody;
            MultipartBody.Builder builder = new MultipartBody.Builder();

            builder.setType(MultipartBody.FORM);

            RequestBody body = RequestBody.create(
                    MediaType.parse("multipart/form-data"),
                    token);
            // The token becomes the first part, ahead of copies of the original parts. Its
            // Content-Disposition header has the form that intercept later parses back into the
            // key token. The new body is always of type FORM, whatever multipart type the original
            // used.
            Headers headers = Headers.of("Content-Disposition", "form-data; name=\"token\"",
                    "Content-Transfer-Encoding", "binary"
            );
            builder.addPart(headers, body);
            List<MultipartBody.Part> parts = multipartBody.parts();
            for (MultipartBody.Part part : parts) {
                builder.addPart(part);
            }
            RequestBody newBody = builder.build();
            request = request.newBuilder().post(newBody).build();
        } else {
            Logs.debugWithTag("ssssssssssss", "addToken other");
            // parseBodyParams returns JSON text or an empty string. Gson returns null for empty
            // input, so in that case the request is left unchanged.
            String bodyString = parseBodyParams(request);
            JsonObject jsonObject = new Gson().fromJson(bodyString, JsonObject.class);
            if (jsonObject != null) {
                jsonObject.addProperty("token", token);
                String newBodyString = new Gson().toJson(jsonObject);
                RequestBody new_body = RequestBody.create(MediaType.parse("application/json"), newBodyString);
                request = request.newBuilder().post(new_body).build();
            }
        }
        return request;
    }

    /**
     * The only custom adapter turns a JSON object into a TreeMap, so keys come out sorted for the
     * sign string. Values stay as the parsed JsonElement entries and are not converted to Java
     * types.
     */
    private Gson createGson() {
        return new GsonBuilder()
                .registerTypeAdapter(
                        new TypeToken<TreeMap<String, Object>>() {
                        }.getType(),
                        new JsonDeserializer<TreeMap<String, Object>>() {
                            @Override
                            public TreeMap<String, Object> deserialize(JsonElement json,
                                                                       Type typeOfT,
                                                                       JsonDeserializationContext context)
                                    throws JsonParseException {
                                TreeMap<String, Object> valueMap = new TreeMap<String, Object>();
                                // A top-level JSON array or primitive throws IllegalStateException
                                // here. parseBodyParams catches it as a general Exception, and
                                // intercept catches it explicitly.
                                JsonObject jsonObject = json.getAsJsonObject();
                                Set<Map.Entry<String, JsonElement>> entrySet = jsonObject.entrySet();
                                for (Map.Entry<String, JsonElement> entry : entrySet) {
                                    valueMap.put(entry.getKey(), entry.getValue());
                                }
                                return valueMap;
                            }
                        }).create();
    }

    // 字符串毫秒时间戳
    private String currentTimestamp() {
        return String.valueOf(System.currentTimeMillis());
    }

    //构造签名串
    private String buildSignString(Map<String, Object> params) {
        // Entries are appended in the map's iteration order, which for a TreeMap is case-sensitive
        // String order. So {b=2, a=1, appKey=K, nonce=N, timestamp=T} becomes
        // a=1&appKey=K&b=2&nonce=N&timestamp=T& followed by the secret. A null value, such as a
        // query parameter with no value, is appended as the text null.
        StringBuffer signStringBuffer = new StringBuffer();
        Set<Map.Entry<String, Object>> entrySet = params.entrySet();
        for (Map.Entry<String, Object> entry : entrySet) {
            signStringBuffer.append(entry.getKey())
                    .append("=");
            Object value = entry.getValue();
            // JsonPrimitive values are written through getAsString(). Anything else is written through its toString.
            if (value instanceof JsonPrimitive) {
                signStringBuffer.append(((JsonPrimitive) value).getAsString());
            } else {
                // For a nested object or array this writes its compact JSON text, e.g. {"k":1},
                // and JsonNull writes null.
                signStringBuffer.append(entry.getValue());
            }

            signStringBuffer.append("&");
        }
        // 末尾拼接签名密钥
        signStringBuffer.append(ApiEndpoints.getPushSecret());

        return signStringBuffer.toString();
    }

    /**
     * Reads the body through a rebuilt copy of the request and decodes it with the charset from
     * Content-Type, falling back to UTF-8. It returns the body re-serialized as JSON with its
     * top-level keys sorted by the TreeMap adapter. A null body gives "" and empty text gives
     * "{}". Any failure, such as a top-level array, is logged and gives "".
     */
    private String parseBodyParams(Request request) {
        try {
            Request copy = request.newBuilder().build();
            RequestBody body = copy.body();
            if (body == null) {
                return "";
            }
            Buffer buffer = new Buffer();
            body.writeTo(buffer);
            Charset charset = Charset.forName("UTF-8");
            MediaType contentType = body.contentType();
            if (contentType != null) {
                charset = contentType.charset(charset);
            }
            String paramsStr = buffer.readString(charset);
            TreeMap<String, Object> paramsMap = TextUtils.isEmpty(paramsStr) ? new TreeMap<>() : createGson().fromJson(paramsStr, new TypeToken<TreeMap<String, Object>>() {
            }.getType());

            return new Gson().toJson(paramsMap);
        } catch (Exception e) {
            e.printStackTrace();
            Logs.debugWithTag("ssssssssssss", "parseParams Exception:" + e.getMessage());
        }

        return "";
    }

    /**
     * Masking with 0xFF turns each signed byte into 0 to 255 before hex conversion, and one-digit
     * results get a leading zero. The output is therefore 64 lowercase hex characters: byte -1
     * becomes ff and byte 10 becomes 0a. If SHA-256 is unavailable the result is the empty string,
     * and the URL then carries an empty sign.
     */
    private String sha256Hex(String orderString) {
        byte[] digest = null;
        try {
            digest = MessageDigest.getInstance("SHA-256").digest(orderString.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            return "";
        }

        StringBuilder sb = new StringBuilder();
        for (byte es : digest) {
            String number32 = Integer.toHexString(es & 0xFF);
            if (number32.length() == 1) {
                sb.append("0");
            }
            sb.append(number32);
        }
        return sb.toString();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String needSign = request.headers().get("need-sign");
        String needToken = request.headers().get("need-token");
        // Only POST gets a token, and only when need-token is missing, empty or exactly "true";
        // any other value, such as "false", skips it.
        if ("POST".equalsIgnoreCase(request.method()) && (TextUtils.isEmpty(needToken) || "true".equals(needToken))) {
            request = addTokenToRequest(request);
        }
        RequestBody body = request.body();
        String sign = "";
        String timestamp = currentTimestamp();
        String nonceWillAppend = UUID.randomUUID().toString();
        // Removing the four hyphens from the UUID string leaves 32 hex characters.
        String nonceStr = nonceWillAppend.replace("-", "");

        if (body instanceof FormBody) {
            TreeMap<String, Object> signParams = new TreeMap<>();
            signParams.put("timestamp", timestamp);
            signParams.put("nonce", nonceStr);
            signParams.put("appKey", ApiEndpoints.getAppSecret());

            FormBody bodyWillSign = (FormBody) body;
            for (int i = 0; i < bodyWillSign.size(); i++) {
                signParams.put(bodyWillSign.name(i), bodyWillSign.value(i));
            }

            String orderedBodyString = buildSignString(signParams);
            sign = sha256Hex(orderedBodyString);
        } else if (body instanceof MultipartBody) {
            MultipartBody bodyWillSign = (MultipartBody) body;
            TreeMap<String, Object> signParams = new TreeMap<>();
            signParams.put("timestamp", timestamp);
            signParams.put("nonce", nonceStr);
            signParams.put("appKey", ApiEndpoints.getAppSecret());

            List<MultipartBody.Part> parts = bodyWillSign.parts();
            for (MultipartBody.Part part : parts) {
                Headers headers = part.headers();
                if (headers != null && headers.size() > 0) {
                    // The first header's value is expected to be a Content-Disposition such as
                    // form-data; name="token". Removing spaces and quotes gives
                    // form-data;name=token, splitting on ; gives two pieces, and splitting
                    // name=token on = gives the key token. A part that also has a filename splits
                    // into three pieces and is only logged, so such parts are not signed.
                    String headersValue = headers.value(0);
                    headersValue = headersValue.replace(" ", "").replace("\"", "");
                    String[] keyValues = headersValue.split(";");
                    if (keyValues.length == 2) {
                        String[] kvs = keyValues[1].split("=");
                        if (kvs.length > 1) {

                            RequestBody partBody = part.body();

                            Buffer buffer = new Buffer();
                            partBody.writeTo(buffer);
                            Charset charset = Charset.forName("UTF-8");
                            // The part body is always read as UTF-8, whatever the part's declared
                            // content type.
                            String value = buffer.readString(charset);
                            signParams.put(kvs[1], value);
                        }
                    } else {
                        Logs.info("unknown headers:" + headers.value(0));
                    }
                }
            }

            String orderedBodyString = buildSignString(signParams);

            sign = sha256Hex(orderedBodyString);
        } else if (body != null) {
            String bodyString = "";
            Buffer buffer = new Buffer();
            body.writeTo(buffer);
            bodyString = buffer.readUtf8();
            // Any other body is read as UTF-8 and parsed as a JSON object. An empty body, or one
            // that is not a JSON object, signs only the three generated fields.
            TreeMap<String, Object> paramsMap = null;
            try {
                paramsMap = TextUtils.isEmpty(bodyString) ? new TreeMap<>() :
                        createGson().fromJson(bodyString, new TypeToken<TreeMap<String, Object>>() {
                        }.getType());
            } catch (JsonParseException | IllegalStateException e) {
                Logs.debugWithTag("ssssssssssss", "parseBody Exception:" + e.getMessage());
            }
            if (paramsMap == null) {
                paramsMap = new TreeMap<>();
            }

            paramsMap.put("timestamp", timestamp);
            paramsMap.put("nonce", nonceStr);
            paramsMap.put("appKey", ApiEndpoints.getAppSecret());
            String orderedBodyString = buildSignString(paramsMap);
            sign = sha256Hex(orderedBodyString);
        } else if ("GET".equals(request.method()) || "DELETE".equals(request.method())) {
            HttpUrl url = request.url().newBuilder().build();
            TreeMap<String, Object> signParams = new TreeMap<>();
            signParams.put("timestamp", timestamp);
            signParams.put("nonce", nonceStr);
            signParams.put("appKey", ApiEndpoints.getAppSecret());

            Set<String> parameterNames = url.queryParameterNames();
            for (String name : parameterNames) {
                // A repeated query name becomes one entry holding its first value, because
                // queryParameter returns the first match; values come back decoded.
                String value = url.queryParameter(name);
                signParams.put(name, value);
            }

            String orderedBodyString = buildSignString(signParams);

            sign = sha256Hex(orderedBodyString);

        } else {
            // Reached for a null body on methods other than GET and DELETE, including a POST whose
            // body stayed null. The sign stays empty, but the timestamp, nonce and appKey are
            // still appended.
            Logs.infoWithTag(SecurityGuardRequestFilter.class.getSimpleName(), "unknown url=" + request.url());
        }
        String newUrlString = request.url().toString();
        boolean first = newUrlString.contains("?");
        newUrlString += first ? "&" : "?";
        newUrlString += "sign=" + sign +
                "&timestamp=" + timestamp +
                "&nonce=" + nonceStr +
                "&appKey=" + ApiEndpoints.getAppSecret();
        // The control headers are removed only after they have been read above, so they do not go
        // out with the request.
        Request newRequest = request.newBuilder().
                url(newUrlString).
                removeHeader("need-sign").
                removeHeader("need-token").
                build();
        return chain.proceed(newRequest);
    }

}

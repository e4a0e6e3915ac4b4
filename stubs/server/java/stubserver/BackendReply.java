// Stand-in for the app's real backend (see BackendServer): a reply of it.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.nio.charset.StandardCharsets;

/**
 * Status, content type and body of one reply. fastjson writes Dates as epoch milliseconds, as the
 * app's beans read them, and an object met twice in full each time (no "$ref", which the beans
 * can't read).
 */
public class BackendReply {
    final int status;
    final String contentType;
    final byte[] body;

    BackendReply(int status, String contentType, byte[] body) {
        this.status = status;
        this.contentType = contentType;
        this.body = body;
    }

    static BackendReply json(Object value) {
        return json(200, value);
    }

    static BackendReply json(int status, Object value) {
        return new BackendReply(status, "application/json;charset=utf-8",
                JSON.toJSONString(value, SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8));
    }

    /** A bare result, e.g. {"resCode":101,"errorText":"..."}. */
    static BackendReply result(int resCode, String errorText) {
        return json(200, resultObject(resCode, errorText));
    }

    /** A result object to add fields to. */
    static JSONObject resultObject(int resCode, String errorText) {
        JSONObject o = new JSONObject();
        o.put("resCode", resCode);
        if (errorText != null) o.put("errorText", errorText);
        return o;
    }

    /** {"resCode":100}, to add fields to. */
    static JSONObject ok() {
        return resultObject(100, null);
    }

    static BackendReply text(String text) {
        return new BackendReply(200, "text/plain;charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    static BackendReply html(String html) {
        return new BackendReply(200, "text/html;charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    static BackendReply bytes(String contentType, byte[] bytes) {
        return new BackendReply(200, contentType, bytes);
    }

    static BackendReply error(int status, String errorText) {
        return json(status, resultObject(status, errorText));
    }
}

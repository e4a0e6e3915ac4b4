package pmy.com.pmyhttputil.util;

/**
 * Result of an HttpUtilPost request, delivered on the main thread.
 */
public interface PostCallBack {

    /**
     * A 2xx reply; body is the response text.
     */
    void onResponse(String body, int requestCode);

    /**
     * code is 0 for a transport error, otherwise the HTTP status of a non-2xx reply.
     */
    void onFailure(String msg, int code, int requestCode);
}

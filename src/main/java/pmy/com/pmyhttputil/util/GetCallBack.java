/*
 * Delivers GET results with response headers, or an error description with codes.
 */
package pmy.com.pmyhttputil.util;

import okhttp3.Headers;

public interface GetCallBack {
    void onResponse(Headers headers,String msg,int requestCode);
    void onFailure(String errorInfo,int errorCode,int requestCode);
}

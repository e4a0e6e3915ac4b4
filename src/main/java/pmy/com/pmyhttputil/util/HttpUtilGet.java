/*
 * Sends GET requests with OkHttp. Callers set a URL, add query parameters and headers, then call
 * one of the get methods. Parameters are URL-encoded into a query string appended to the URL,
 * headers are copied onto the request, and the call is enqueued. The Activity form can show a
 * spinning KProgressHUD and posts results to the UI thread through GetCallBack, while the plain
 * form hands OkHttp's Callback straight through.
 */
package pmy.com.pmyhttputil.util;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import com.kaopiz.kprogresshud.KProgressHUD;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 一般用于手机客户端，请求轻量级数据，也可用于访问
 * RESTful API
 * <p>
 *
 */

public class HttpUtilGet {
    /**
     * Static, so each new HttpUtilGet replaces the client for all instances.
     */
    private static OkHttpClient client;
    private List<HttpParams> headers;
    private List<HttpParams> params;
    private KProgressHUD progressDialogPro = null;
    private boolean isShowDialog = false;
    private String dialogShowContent = "请等待...";
    private Context mContext;
    private String url;
    /**
     * Passed back unchanged in every GetCallBack call so one callback can tell requests apart.
     */
    private int requestCode;

    public HttpUtilGet() {
        client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .build();
        params = new ArrayList<>();
        headers = new ArrayList<>();
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public void enableDialog(boolean enable) {
        isShowDialog = enable;
    }

    public void setMessage(String message) {
        this.dialogShowContent = message;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void add(String key, long value) {
        if (params != null) {
            params.add(new HttpParams(key, String.valueOf(value)));
        }
    }

    public void add(String key, double value) {
        if (params != null) {
            params.add(new HttpParams(key, String.valueOf(value)));
        }
    }

    public void add(String key, String value) {
        // Unlike the numeric overloads, this one drops null or empty strings, so the key is left
        // out of the query entirely.
        if (params != null && value != null && value.length() != 0) {
            params.add(new HttpParams(key, String.valueOf(value)));
        }
    }

    public void add(String key, int value) {
        if (params != null) {
            params.add(new HttpParams(key, String.valueOf(value)));
        }
    }

    public void add(String key, Date date) {
        // Uses the default time zone with the pattern "yyyy-MM-dd HH:mm:ss"; a null date is
        // skipped.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        if (params != null && date != null) {
            params.add(new HttpParams(key, dateFormat.format(date)));
        }
    }

    public void addHeader(String key, String value) {
        // Duplicate keys are kept, and each becomes its own header line through addHeader.
        headers.add(new HttpParams(key, value));
    }

    private void initDialog(Activity act) {
        if (act != null) {
            // Created only for a non-null activity; setCancellable(true) lets the user hide the
            // spinner, but no listener is attached, so the request keeps running.
            progressDialogPro = KProgressHUD.create(act)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setLabel(dialogShowContent)
                    .setCancellable(true)
                    .setAnimationSpeed(2)
                    .setDimAmount(0.5f);
        }
    }

    private void showDialog() {
        if (progressDialogPro != null && isShowDialog) {
            progressDialogPro.show();
        }
    }

    private void dismissDialog() {
        if (progressDialogPro != null)
            if (progressDialogPro.isShowing() && isShowDialog) {
                progressDialogPro.dismiss();
            }
    }

    private String getParamString_Full() {
        if (params == null || params.size() == 0) {
            return null;
        }

        String paramString = "?";

        for (HttpParams param : params) {
            // Only values are encoded and keys go in as given, so a=1 and q="x y" give
            // "?a=1&q=x%20y".
            paramString += (param.getKey() + "=" + Uri.encode(param.getValue()) + "&");
        }

        // Strips the final "&".
        paramString = paramString.substring(0, paramString.length() - 1);
        System.out.println("HttpUtilGet -- > getParamString_Full = " + paramString);
        return paramString;
    }

    public void get(Callback callback) {
        try {
            OkHttpClient client = HttpUtilGet.client;
            String paramString = getParamString_Full();
            // With no params, the URL is used as is.
            paramString = paramString == null ? "" : paramString;
            // An unset url becomes the text "null", which the builder rejects, and the error lands
            // in the catch below.
            Request.Builder builder = new Request.Builder().url(url + paramString);
            if (headers != null && headers.size() != 0) {
                for (HttpParams param : headers) {
                    builder.addHeader(param.getKey(), param.getValue());
                }
            }
            // The callback runs on OkHttp's worker thread, not the UI thread, and no dialog is
            // shown on this path.
            client.newCall(builder.get().build()).enqueue(callback);
        } catch (Exception e) {
            e.printStackTrace();
            dismissDialog();
        }
    }

    /**
     * Shows the dialog if enabled, enqueues the request and delivers results on act's UI thread;
     * both callbacks call act.runOnUiThread, so act is required here.
     */
    public void get(final Activity act, final GetCallBack callBack) {

        try {
            initDialog(act);
            showDialog();

            OkHttpClient client = HttpUtilGet.client;
            String paramString = getParamString_Full();
            paramString = paramString == null ? "" : paramString;
            Request.Builder builder = new Request.Builder().url(url + paramString);
            if (headers != null && headers.size() != 0) {
                for (HttpParams param : headers) {
                    builder.addHeader(param.getKey(), param.getValue());
                }
            }
            client.newCall(builder.get().build()).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, final IOException e) {
                    e.printStackTrace();
                    act.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissDialog();
                            // Every network failure is reported with errorCode 300.
                            callBack.onFailure(e.getMessage(), 300,requestCode);
                        }
                    });
                }

                @Override
                public void onResponse(Call call, final Response response) throws IOException {
                    // The body is read fully on the worker thread, because string() does I/O that
                    // must finish before switching to the UI thread.
                    final String result = response.body().string();
                    act.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissDialog();
                            // Exceptions thrown by the caller's handler are printed, not turned
                            // into onFailure.
                            try {
                                callBack.onResponse(response.headers(), result,requestCode);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            dismissDialog();
            // Errors thrown while building or enqueueing are reported synchronously on the calling
            // thread, with the same code 300.
            callBack.onFailure(e.getMessage(), 300, requestCode);
        }
    }

}

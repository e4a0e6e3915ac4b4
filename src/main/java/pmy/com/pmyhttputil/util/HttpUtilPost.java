/*
 * Builds and sends HTTP POST requests through one shared OkHttp client. It can send URL-encoded
 * forms, JSON bodies and multipart uploads, either enqueued asynchronously or run on the calling
 * thread. Callers first fill an instance with a URL, scalar params, list params and file
 * arguments, then pick a send method. When params is non-null, every form and multipart body also
 * gets a "sign" field computed by LMD5Core from the params map. The PostCallBack variants pass
 * OkHttp's background results to a UIHandler on the sending thread, which calls the callback with
 * requestCode and dismisses the optional KProgressHUD dialog. With compression on, the
 * asynchronous upload first replaces image files with compressed copies on a worker thread,
 * uploads them, and deletes the copies once a response or failure arrives.
 */
package pmy.com.pmyhttputil.util;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.kaopiz.kprogresshud.KProgressHUD;

import io.github.lizhangqu.coreprogress.ProgressHelper;
import io.github.lizhangqu.coreprogress.ProgressListener;
import io.github.lizhangqu.coreprogress.ProgressUIListener;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import pmy.com.pmyhttputil.md5.LMD5Core;

/**
 * Use one instance per in-flight request. Every send overwrites the callback, progress listener
 * and dialog fields, so a second send started before the first finishes makes the first request's
 * result go through the newer callback and dialog.
 */
public class HttpUtilPost {
    private static final String TAG = HttpUtilPost.class.getSimpleName();
    /**
     * A later add with the same key replaces the earlier value. The whole map, blank values
     * included, is what the sign computation receives.
     */
    private Map<String, String> params;//请求参数
    /**
     * Each string in a key's list becomes its own field with that same name, in list order. These
     * values are never passed to the sign computation.
     */
    private Map<String, List<String>> paramsList;//请求参数列表
    private Map<String, String> headers;//请求消息头
    /**
     * Null means no file parts. Compression rewrites each image entry's path in place, so after a
     * compressed send the list points at the compressed copies.
     */
    private List<HttpUtilFileArg> files;//请求文件
    private String url;//请求url
    /**
     * Passed back unchanged to every PostCallBack callback, so one callback object can tell
     * several requests apart.
     */
    private int requestCode;
    /**
     * Tag used by the HTTP logging interceptor and by the file diagnostics below.
     */
    private final String log = "HttpUtilPost";


    private boolean isCompress = false; //是否压缩文件
    /**
     * Forwarded unchanged to ImageFactory.compressAndGenImage as its size argument.
     */
    private int compressMaxSize = 200;//设定压缩大小
    private int compressPixelWidth = 500;//设定压缩宽度 单位像素
    private int compressPixelHeight = 500;

    private boolean noTitle = true;
    private String dialogMessage = "请等待...";
    private String dialogTitle = "提示";

    /**
     * Needed to build the dialog, and compression needs it for the app files directory. When it is
     * null, temp-file deletion skips every entry.
     */
    private Context mContext;
    /**
     * Set by the PostCallBack send methods. UIHandler reads it later, on the thread that sent the
     * request.
     */
    private PostCallBack postCallBack = null;
    /**
     * Receives the raw byte counts from postFileBackground's progress wrapper. Each PostCallBack
     * file send replaces it.
     */
    private ProgressUIListener uiProgressListener = null;
    /**
     * Rebuilt by initProgressDialog on each send, and replaced by a new spinner when an upload
     * body finishes. dismissProgressDialog acts on whichever instance is current at that moment.
     */
    private KProgressHUD progressDialogPro = null;
    /**
     * Read both when a send starts and again in UIHandler, which dismisses the dialog only when
     * this is true.
     */
    private boolean isShowProgressDialog = false;
    /**
     * Static, so every constructor call builds a new client and replaces the one all instances
     * share. Calls already created stay bound to the client they were made from.
     */
    private static OkHttpClient client = null;

    public HttpUtilPost() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        HttpLoggingInterceptor httpLogging = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String s) {
                Log.i(log, s);
            }
        });
        // BODY level makes OkHttp log request and response lines, headers and bodies through the
        // logger above, which writes them with Log.i under the log tag.
        httpLogging.setLevel(HttpLoggingInterceptor.Level.BODY);
         // Times out after 15 s for connecting, 20 s for reads and 10 s for writes.
         // retryOnConnectionFailure lets OkHttp retry silently after connectivity failures.
         client = builder
                .addInterceptor(httpLogging)
                .connectTimeout(15L, TimeUnit.SECONDS)
                .readTimeout(20L, TimeUnit.SECONDS)
                .writeTimeout(10L, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .build();
        // The maps start empty rather than null, so the add methods store values until
        // setParams(null) is called. paramsList has no setter and stays non-null.
        params = new HashMap<String, String>();
        paramsList = new HashMap<String, List<String>>();
        headers = new HashMap<String, String>();
    }

    public void setNoTitle(boolean noTitle) {
        this.noTitle = noTitle;
    }

    public void setDialogTitle(String dialogTitle) {
        this.dialogTitle = dialogTitle;
    }

    public void setDialogMessage(String dialogMessage) {
        this.dialogMessage = dialogMessage;
    }

    /**
     * Read by postFile(PostCallBack, ...), by the two synchronous file uploads and by
     * deleteTempFile. postFile(okhttp3.Callback) always sends the original files.
     */
    public void setCompressEnable(boolean compressEnable) {

        this.isCompress = compressEnable;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Returns the live map, so entries put here directly skip the null and empty checks done by
     * the add methods.
     */
    public Map<String, String> getParams() {
        return params;
    }


    /**
     * Passing null turns every add overload into a no-op and leaves the sign field out of every
     * later body.
     */
    public void setParams(Map<String, String> params) {
        this.params = params;
    }

    public List<HttpUtilFileArg> getFiles() {
        return files;
    }


    /**
     * The entries are not copied; when compression runs, their paths are replaced in place.
     */
    public void setFiles(List<HttpUtilFileArg> files) {
        this.files = files;
    }

    /**
     * A null list is ignored, and adding the same key twice keeps only the last list.
     */
    public void addStringList(String key, List<String> values) {
        if (this.paramsList == null)
            return;
        if (values == null)
            return;
        this.paramsList.put(key, values);
    }

    /**
     * The primitive overloads always store a value, zero included. For example, add("n", 0L)
     * stores "0".
     */
    public void add(String key, long value) {
        if (this.params == null)
            return;
        this.params.put(key, String.valueOf(value));
    }

    public void add(String key, Long value) {
        if (this.params == null || value == null)
            return;
        this.params.put(key, String.valueOf(value));
    }

    public void add(String key, double value) {
        if (this.params == null)
            return;
        this.params.put(key, String.valueOf(value));
    }

    /**
     * Null or empty values are dropped, and an existing value under the same key is left as it is.
     * A whitespace-only value such as " " is stored: five send methods later leave it out of the
     * body, but it still goes into the sign computation.
     */
    public void add(String key, String value) {

        if (this.params == null || value == null || value.length() == 0)
            return;
        this.params.put(key, value);
    }

    public void add(String key, int value) {
        if (this.params == null)
            return;
        this.params.put(key, String.valueOf(value));
    }

    public void add(String key, Integer value) {
        if (this.params == null || value == null)
            return;
        this.params.put(key, String.valueOf(value));
    }

    /**
     * Uses a new SimpleDateFormat on each call, so the value is in the device's default time zone,
     * with a 24-hour clock and seconds precision.
     */
    public void add(String key, Date value) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        if (this.params == null || value == null)
            return;
        this.params.put(key, sdf.format(value));
    }

    public void addHeader(String key, String value) {

        this.headers.put(key, value);
    }

    /**
     * When enabling, pass a non-null context. Without one, initProgressDialog builds nothing, and
     * postFile(PostCallBack, ...) then calls methods on a null dialog, which its catch turns into
     * a return of 1.
     */
    public void setProgressDialogEnable(Context context, boolean enable) {
        isShowProgressDialog = enable;
        mContext = context;
    }

    //获取文件最大压缩大小
    public int getCompressMaxSize() {
        return compressMaxSize;
    }

    //设置文件最大压缩大小
    public void setCompressMaxSize(int compressMaxSize) {
        this.compressMaxSize = compressMaxSize;
    }

    public int getCompressPixelWidth() {
        return compressPixelWidth;
    }

    public void setCompressPixelWidth(int compressPixelWidth) {
        this.compressPixelWidth = compressPixelWidth;
    }

    public int getCompressPixelHeight() {
        return compressPixelHeight;
    }

    public void setCompressPixelHeight(int compressPixelHeight) {
        this.compressPixelHeight = compressPixelHeight;
    }

    /**
     * Builds a new cancellable spinner on every call and does not dismiss an earlier instance.
     * postFile then restyles it into a 0–100 bar before showing it.
     */
    private void initProgressDialog() {
        if (mContext == null) return;

        try {
            progressDialogPro = KProgressHUD.create(mContext)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setLabel("请等待...")
                    .setCancellable(true)
                    .setAnimationSpeed(2)
                    .setDimAmount(0.5f);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //展示对话框
    private void showProgressDialog() {
        // Does nothing when no dialog was built or the context is null, and ignores any exception
        // thrown by show.
        try {
            if (progressDialogPro != null && mContext != null) progressDialogPro.show();
        } catch (Exception e) {

        }

    }

    //取消对话框
    private void dismissProgressDialog() {
        try {
            if (progressDialogPro != null && mContext != null) progressDialogPro.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Uses the no-argument Handler constructor, so it delivers messages to the Looper of the
     * thread that constructs it, and that thread must have one. Code 256 carries a success body,
     * 257 a failure message with code 0, and 258 a non-2xx status and reason. Codes 513 and 514
     * mean compression has finished and the upload should start.
     */
    private class UIHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                switch (msg.what) {
                    // String.valueOf turns a null exception message into the text "null". The code
                    // passed here is the literal 0.
                    case 257:
                        //请求失败回调
                        if (postCallBack != null)
                            postCallBack.onFailure(String.valueOf(msg.getData().getCharSequence("data")), 0, HttpUtilPost.this.requestCode);

                        if (isShowProgressDialog) dismissProgressDialog();
                        break;
                    // The dialog is dismissed only after the callback returns, so it is still
                    // showing while the callback runs.
                    case 256:
                        //请求成功回调
                        if (postCallBack != null)
                            postCallBack.onResponse(msg.getData().getCharSequence("data").toString(), HttpUtilPost.this.requestCode);

                        if (isShowProgressDialog) dismissProgressDialog();
                        break;
                    // Carries the HTTP status and reason phrase; for example, a 404 response
                    // reaches onFailure with code 404. The error is logged only when a callback is
                    // set.
                    case 258:
                        //请求失败 因错误原因
                        if (postCallBack != null) {
                            Log.e("Business", "网络链接失败,code:" + msg.getData().getInt("code") + "message:" + msg.getData().getCharSequence("message").toString());
                            postCallBack.onFailure(msg.getData().getCharSequence("message").toString(), msg.getData().getInt("code"), HttpUtilPost.this.requestCode);
                        }

                        if (isShowProgressDialog) dismissProgressDialog();
                        break;
                    // Switches the dialog to a percent bar at 10, then starts the upload on this
                    // handler's thread.
                    case 513:
                        //压缩文件完成
                        if (HttpUtilPost.this.progressDialogPro != null) {
                            HttpUtilPost.this.progressDialogPro.setStyle(KProgressHUD.Style.BAR_DETERMINATE);
                            HttpUtilPost.this.progressDialogPro.setMaxProgress(100);
                            HttpUtilPost.this.progressDialogPro.setProgress(10);
                            HttpUtilPost.this.progressDialogPro.setLabel("上传中...");
                        }
                        postFileBackground();   //开始上传文件
                        break;
                    // Sent when no file was iterated (a null or empty list). The dialog becomes a
                    // spinner, and then the upload starts in the same way.
                    case 514:
                        if (HttpUtilPost.this.progressDialogPro != null) {
                            HttpUtilPost.this.progressDialogPro.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
                            HttpUtilPost.this.progressDialogPro.setMaxProgress(100);
                            HttpUtilPost.this.progressDialogPro.setProgress(10);
                            HttpUtilPost.this.progressDialogPro.setLabel("请等待...");
                        }
                        postFileBackground();   //开始上传文件
                        break;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        ;

    }

    //压缩图片
    private void compressFiles() {
        // Built here on the caller's thread before the worker starts, so the 513 or 514 message,
        // and the upload it triggers, run back on that thread.
        final UIHandler handler = new UIHandler();
        // There is nothing to compress, yet 514 still starts the upload of the form fields.
        if (this.files == null) {
            handler.sendEmptyMessage(514);

            return;
        }

        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean flag = false;
                try {

                    // Start lengthy operation in a background thread
                    for (HttpUtilFileArg fa : HttpUtilPost.this.files
                            ) {
                        // Set on the first file of any type. A list of only non-image files
                        // therefore still sends 513, and so does an exception thrown after the
                        // first iteration.
                        flag = true;

                        if (fa.getType().type().equals("image")) {
                            //压缩图片
                            String reID = UUID.randomUUID().
                                    toString();
                            // Each copy gets a random UUID name under the app files directory,
                            // with the MIME subtype as its extension; for example, image/png
                            // becomes <uuid>.png. deleteTempFile removes only image files under
                            // this directory.
                            String rePath = HttpUtilPost.this.mContext.getFilesDir() + "/" + reID + "." + fa.getType().subtype();
                            new ImageFactory().compressAndGenImage(fa.getFilePath()
                                    , rePath
                                    , HttpUtilPost.this.compressMaxSize, HttpUtilPost.this.compressPixelWidth, HttpUtilPost.this.compressPixelHeight, false);

                            // The entry now points at the copy, so postFileBackground uploads the
                            // copy and deleteTempFile later finds it.
                            fa.setFilePath(rePath);
                        } else {
                            Log.e(log, "不是图片文件无法压缩，跳过(文件:" + fa.getFilePath() + ")");
                        }
                    }
                } catch (Exception e) {
                    // An exception ends the loop. Entries not yet reached keep their original
                    // paths and are uploaded uncompressed.
                    e.printStackTrace();
                } finally {
                    // Update UI elements
                    if (flag) {
                        handler.sendEmptyMessage(513);
                    } else {
                        handler.sendEmptyMessage(514);
                    }
                }
            }
        }).start();
    }

    //上传文件
    public int postFile(PostCallBack postCallBack) {

        return postFile(postCallBack, null);
    }

    /**
     * Returns 0 once the work is scheduled, not when the upload finishes; the result arrives
     * through postCallBack. Returns 1 if setup throws before anything is enqueued.
     */
    public int postFile(PostCallBack postCallBack, ProgressUIListener uiProgressListener) {
        try {

            this.postCallBack = postCallBack;
            this.uiProgressListener = uiProgressListener;
            // With compression, the request is sent later from UIHandler, after the worker thread
            // reports back.
            if (this.isCompress) {
                if (isShowProgressDialog) {
                    initProgressDialog();
                    progressDialogPro.setStyle(KProgressHUD.Style.BAR_DETERMINATE);
                    progressDialogPro.setLabel("文件处理中...");
                    progressDialogPro.setMaxProgress(100).setProgress(10);
                    showProgressDialog();
                }

                compressFiles();
                return 0;
            } else {
                if (isShowProgressDialog) {
                    initProgressDialog();
                    progressDialogPro.setStyle(KProgressHUD.Style.BAR_DETERMINATE);
                    progressDialogPro.setLabel("文件上传中...");
                    progressDialogPro.setMaxProgress(100).setProgress(10);
                    showProgressDialog();
                }

                // Without compression, the multipart body is built and enqueued right away on this
                // thread.
                return postFileBackground();
            }


        } catch (Exception e) {
            return 1;
        }

    }

    //上传文件
    private int postFileBackground() {
        try {
            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM);
        /* 遍历paramsMap中所有参数拼入到RequestBody中 */
            //设定普通参数
            if (this.params != null) {

                for (String key : this.params.keySet()
                        ) {
                    if (params.get(key) != null && !params.get(key).trim().isEmpty()) {
                        builder.addFormDataPart(key, this.params.get(key));
                    }

                }
            }
            //设定参数列表
            try {
                if (this.paramsList != null) {

                    for (String key : this.paramsList.keySet()
                            ) {
                        List<String> ls = this.paramsList.get(key);
                        if (ls != null) {
                            for (String str : ls
                                    ) {
                                builder.addFormDataPart(key, str);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The sign comes from the full params map, including blank values that the loop above
            // left out of the form.
            if (this.params != null)
                builder.addFormDataPart("sign", LMD5Core.buildRequestMysign(this.params));

            //是否有文件需要上传
            if (this.files != null) {
                //设定文件列表
                for (HttpUtilFileArg fa : this.files
                        ) {
                    try {
                        // Entries with a null path are skipped. A missing file is only logged, so
                        // the request is sent without that part instead of failing.
                        if (fa.getFilePath() == null) continue;
                        File file = new File(fa.getFilePath());
                        boolean fileExist = file.exists();
                        if (!fileExist) {
                            Log.e(log, "有一个文件不存在:" + fa.getFilePath());
                        } else {
                            Log.e(log, "上传文件路径:" + fa.getFilePath());
                            // The part uses the entry's MediaType, and OkHttp reads the file's
                            // bytes only when it writes the request.
                            builder.addFormDataPart(fa.getName(), fa.getFileName(), RequestBody.create(fa.getType(), file));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }

            MultipartBody buildBody = builder.build();
            Request request = new Request.Builder().url(HttpUtilPost.this.url)
                    .post(ProgressHelper.withProgress(buildBody, new ProgressUIListener() {

                        @Override

                        public void onUIProgressChanged(long numBytes, long totalBytes, float percent, float speed) {
                            try {
                                Log.e("TAG", "=============start===============");
                                Log.e("TAG", "numBytes:" + numBytes);
                                Log.e("TAG", "totalBytes:" + totalBytes);
                                Log.e("TAG", "percent:" + percent);
                                Log.e("TAG", "speed:" + speed);
                                Log.e("TAG", "============= end ===============");
                                if (HttpUtilPost.this.uiProgressListener != null)
                                    HttpUtilPost.this.uiProgressListener.onProgressChanged(numBytes, totalBytes, percent, speed);

                                // The bar value is recomputed from the bytes. For example, 512 of
                                // 2048 bytes gives 0.25 × 100, cast to int, which is 25 on the
                                // 0–100 bar. The caller's listener receives the raw values
                                // instead.
                                if (HttpUtilPost.this.progressDialogPro != null && HttpUtilPost.this.mContext != null)
                                    HttpUtilPost.this.progressDialogPro.setProgress((int) (((float) numBytes / (float) totalBytes) * 100));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

                        // 上传结束后换成处理中的等待框
                        @Override

                        public void onUIProgressFinish() {
                            super.onUIProgressFinish();

                            Log.e("TAG", "onUIProgressFinish:");
                            // Once the body is fully written, the bar is replaced by a new spinner
                            // that is already showing and is stored in progressDialogPro. The
                            // later dismiss from UIHandler closes this spinner.
                            if (HttpUtilPost.this.progressDialogPro != null && HttpUtilPost.this.mContext != null) {
                                HttpUtilPost.this.progressDialogPro.dismiss();
                                HttpUtilPost.this.progressDialogPro = KProgressHUD.create(HttpUtilPost.this.mContext)
                                        .setLabel("处理中...")
                                        .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                                        .setAnimationSpeed(2)
                                        .setDimAmount(0.5f)
                                        .show();
                            }


                        }

                    }))
                    .build();
            // Built on the current thread. OkHttp calls the callback below on its own threads, and
            // these messages bring the results back here.
            final UIHandler handler = new UIHandler();
            client.newCall(request).enqueue(new okhttp3.Callback() {
                //请求失败会回调
                @Override
                public void onFailure(Call call, IOException e) {
                    try {
                        // Compressed copies are removed on a separate thread before either outcome
                        // is reported.
                        deleteTempFile();//删除压缩图片文件

                        Message msg = new Message();
                        Bundle bundle = new Bundle();
                        bundle.putCharSequence("data", e.getMessage());
                        msg.setData(bundle);
                        msg.what = 257;
                        handler.sendMessage(msg);
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }

                }

                //请求成功会回调
                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {

                        deleteTempFile();//删除压缩图片文件
                        if (response.isSuccessful()) {
                            Message msg = new Message();
                            Bundle bundle = new Bundle();
                            // The body is read here, on OkHttp's thread. string() consumes the
                            // body fully and closes it.
                            bundle.putCharSequence("data", response.body().string());
                            msg.setData(bundle);
                            msg.what = 256;
                            handler.sendMessage(msg);

                        } else {
                            Message msg = new Message();
                            Bundle bundle = new Bundle();
                            bundle.putInt("code", response.code());
                            bundle.putCharSequence("message", response.message());
                            msg.setData(bundle);
                            msg.what = 258;
                            handler.sendMessage(msg);
                            // Releases the connection, because this branch does not read the body.
                            response.close();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        Message msg = new Message();
                        Bundle bundle = new Bundle();
                        bundle.putCharSequence("data", e.getMessage());
                        msg.setData(bundle);
                        msg.what = 257;
                        handler.sendMessage(msg);
                    }
                }
            });
            // Runs on every path into this method, including when postFile has already shown the
            // same dialog.
            if (isShowProgressDialog)
                showProgressDialog();
            // 0 means the request was enqueued; 1 means building it threw and nothing was sent.
            return 0;
        } catch (Exception e) {
            e.printStackTrace();
            return 1;
        }
    }

    /**
     * Sends a URL-encoded form and passes the caller's OkHttp callback straight through, so its
     * methods run on OkHttp's threads rather than through UIHandler. Returns 0 even when building
     * the request throws.
     */
    public int post(okhttp3.Callback callback) {
        try {

            if (isShowProgressDialog)
                initProgressDialog();

            FormBody.Builder builder = new FormBody.Builder();
            /* 遍历paramsMap中所有参数拼入到表单中 */
            if (this.params != null) {

                for (String key : this.params.keySet()
                        ) {
                    // Unlike post(PostCallBack, …), null or blank values are not filtered here.
                    builder.add(key, this.params.get(key));
                }
            }
            try {
                if (this.paramsList != null) {

                    for (String key : this.paramsList.keySet()
                            ) {
                        List<String> ls = this.paramsList.get(key);
                        if (ls != null) {
                            for (String str : ls
                                    ) {
                                builder.add(key, str);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // addEncoded adds the sign value without percent-encoding it, unlike builder.add, so
            // that value must already be valid in a form body.
            if (this.params != null)
                builder.addEncoded("sign", LMD5Core.buildRequestMysign(this.params));
            /*构造一个请求*/
            FormBody securitybody = builder.build();
            final Request request = new Request.Builder()
                    .url(this.url)
                    .post(securitybody)
                    .build();

            client.newCall(request).enqueue(callback);
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("HttpUtilPost exception --> httpUtilPost fun post");
        }
        return 0;
    }

    //请求
    public int post(PostCallBack postCallBack) {
        return post(postCallBack, null);
    }

    /**
     * Posts the given string as an application/json body. Params, list params, files and sign are
     * all ignored. Results come back through UIHandler like the form variant, and the return value
     * is always 0.
     */
    public int postJSONBody(String json, PostCallBack postCallBack) {
        try {

            if (isShowProgressDialog)
                initProgressDialog();

            final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
            this.postCallBack = postCallBack;

            RequestBody securitybody = RequestBody.create(JSON, json);
            final Request request = new Request.Builder()
                    .url(this.url)
                    .post(securitybody)
                    .build();
            final UIHandler handler = new UIHandler();
            client.newCall(request).enqueue(new okhttp3.Callback() {
                //请求失败会回调
                @Override
                public void onFailure(Call call, IOException e) {
                    try {

                        Message msg = new Message();
                        Bundle bundle = new Bundle();
                        bundle.putCharSequence("data", e.getMessage());
                        msg.setData(bundle);
                        msg.what = 257;
                        handler.sendMessage(msg);


                        e.printStackTrace();
                    } catch (Exception e1) {
                        e1.printStackTrace();

                    }

                }

                //请求成功会回调
                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {

                        if (response.isSuccessful()) {
                            Message msg = new Message();
                            Bundle bundle = new Bundle();
                            bundle.putCharSequence("data", response.body().string());
                            msg.setData(bundle);
                            msg.what = 256;
                            handler.sendMessage(msg);

                        } else {

                            Message msg = new Message();
                            Bundle bundle = new Bundle();
                            bundle.putInt("code", response.code());
                            bundle.putCharSequence("message", response.message());
                            msg.setData(bundle);
                            msg.what = 258;
                            handler.sendMessage(msg);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            if (isShowProgressDialog)
                showProgressDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    //请求
    public int post(PostCallBack postCallBack, ProgressUIListener uiProgressListener) {
        try {
            if (isShowProgressDialog)
                initProgressDialog();
            this.postCallBack = postCallBack;
            this.uiProgressListener = uiProgressListener;
            FormBody.Builder builder = new FormBody.Builder();
            /* 遍历paramsMap中所有参数拼入到表单中 */
            if (this.params != null) {

                for (String key : this.params.keySet()
                        ) {
                    if (params.get(key) == null || params.get(key).trim().isEmpty())
                        continue;
                    builder.add(key, this.params.get(key));
                }
            }
            try {
                if (this.paramsList != null) {

                    for (String key : this.paramsList.keySet()
                            ) {
                        List<String> ls = this.paramsList.get(key);
                        if (ls != null) {
                            for (String str : ls
                                    ) {
                                builder.add(key, str);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (this.params != null)
                builder.addEncoded("sign", LMD5Core.buildRequestMysign(this.params));
            /*构造一个请求*/
            FormBody securitybody = builder.build();
            final Request request = new Request.Builder()
                    .url(this.url)
                    .post(securitybody)
                    .build();

            // Built on the sending thread, which must have a Looper, so that postCallBack runs
            // there.
            final UIHandler handler = new UIHandler();
            client.newCall(request).enqueue(new okhttp3.Callback() {
                //请求失败会回调
                @Override
                public void onFailure(Call call, IOException e) {
                    try {

                        Message msg = new Message();
                        Bundle bundle = new Bundle();
                        bundle.putCharSequence("data", e.getMessage());
                        msg.setData(bundle);
                        msg.what = 257;
                        handler.sendMessage(msg);


                        e.printStackTrace();
                    } catch (Exception e1) {
                        e1.printStackTrace();

                    }

                }

                //请求成功会回调
                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {

                        if (response.isSuccessful()) {
                            Message msg = new Message();
                            Bundle bundle = new Bundle();
                            bundle.putCharSequence("data", response.body().string());
                            msg.setData(bundle);
                            msg.what = 256;
                            handler.sendMessage(msg);

                        } else {

                            Message msg = new Message();
                            Bundle bundle = new Bundle();
                            bundle.putInt("code", response.code());
                            bundle.putCharSequence("message", response.message());
                            msg.setData(bundle);
                            msg.what = 258;
                            handler.sendMessage(msg);
                            response.close();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            if (isShowProgressDialog)
                showProgressDialog();
        } catch (Exception e) {
            e.printStackTrace();
            if (postCallBack != null)
                postCallBack.onFailure(String.valueOf(e.getMessage()), 0, HttpUtilPost.this.requestCode);
        }
        return 0;
    }


    //删除压缩文件
    private void deleteTempFile() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (!HttpUtilPost.this.isCompress || HttpUtilPost.this.files == null) return;

                //删除所有压缩图片
                for (HttpUtilFileArg fa : HttpUtilPost.this.files
                        ) {
                    File file = new File(fa.getFilePath());
                    if (file.exists() && fa.getType().type().equals("image") && HttpUtilPost.this.mContext != null
                            && fa.getFilePath().startsWith(HttpUtilPost.this.mContext.getFilesDir().getPath())) {
                        file.delete();
                        Log.e(log, "删除图片压缩临时文件：" + fa.getFilePath());
                    } else {
                        Log.e(log, "删除图片压缩临时文件：忽略文件" + fa.getFilePath());
                    }

                }

            }
        }).start();

    }

    //上传文件 同步请求
    public String postFile(ProgressListener progressListener) {
        try {
            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM);
        /* 遍历paramsMap中所有参数拼入到RequestBody中 */
            if (this.params != null) {

                for (String key : this.params.keySet()
                        ) {
                    if (params.get(key) == null || params.get(key).trim().isEmpty())
                        continue;
                    builder.addFormDataPart(key, this.params.get(key));
                }
            }
            //设定参数列表
            try {
                if (this.paramsList != null) {

                    for (String key : this.paramsList.keySet()
                            ) {
                        List<String> ls = this.paramsList.get(key);
                        if (ls != null) {
                            for (String str : ls
                                    ) {
                                builder.addFormDataPart(key, str);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (this.params != null)
                builder.addFormDataPart("sign", LMD5Core.buildRequestMysign(this.params));


            //是否有图片需要上传
            if (this.files != null) {
                //设定图片
                for (HttpUtilFileArg fa : this.files
                        ) {
                    // Compression happens inline here. The copies go to the cache directory rather
                    // than the files directory that compressFiles uses, and the entry's path is
                    // rewritten to point at the copy.
                    if (isCompress) {
                        if (fa.getType().type().equals("image")) {
                            //压缩图片
                            String reID = UUID.randomUUID().
                                    toString();
                            String rePath = mContext.getCacheDir() + "/" + reID + "." + fa.getType().subtype();
                            new ImageFactory().compressAndGenImage(fa.getFilePath()
                                    , rePath
                                    , compressMaxSize, compressPixelWidth, compressPixelHeight, false);

                            fa.setFilePath(rePath);
                        } else {
                            Log.e(log, "不是图片文件无法压缩，跳过(文件:" + fa.getFilePath() + ")");
                        }
                    }


                    // Here a null path makes new File throw, so the whole call fails with "1".
                    File file = new File(fa.getFilePath());
                    boolean fileExist = file.exists();
                    if (!fileExist) {
                        Log.e(log, "有一个文件不存在:" + fa.getFilePath());
                    } else {
                        Log.e(log, "上传文件路径:" + fa.getFilePath());
                        builder.addFormDataPart(fa.getName(), fa.getFileName(), RequestBody.create(fa.getType(), file));
                    }

                }
            }

            MultipartBody buildBody = builder.build();
            // The caller's listener is passed to ProgressHelper as it is. The synchronous paths
            // use no dialog.
            final Request request = new Request.Builder().url(this.url)
                    .post(ProgressHelper.withProgress(buildBody, progressListener)).build();

            //请求的同步响应
            Response response = client.newCall(request).execute();
            if (response.isSuccessful()) {
                return response.body().string();

            } else {
                response.close();
                return "2";
            }

        } catch (Exception e) {
            e.printStackTrace();
            return "1";
        }
    }

    //同步请求
    public String postSync(ProgressListener progressListener) {
        try {

            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM);
        /* 遍历paramsMap中所有参数拼入到RequestBody中 */
            if (this.params != null) {

                for (String key : this.params.keySet()
                        ) {
                    if (params.get(key) == null || params.get(key).trim().isEmpty())
                        continue;
                    builder.addFormDataPart(key, this.params.get(key));
                }
            }
            //设定参数列表
            try {
                if (this.paramsList != null) {

                    for (String key : this.paramsList.keySet()
                            ) {
                        List<String> ls = this.paramsList.get(key);
                        if (ls != null) {
                            for (String str : ls
                                    ) {
                                builder.addFormDataPart(key, str);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (this.params != null)
                builder.addFormDataPart("sign", LMD5Core.buildRequestMysign(this.params));

            MultipartBody buildBody = builder.build();
            final Request request = new Request.Builder().url(this.url)
                    .post(ProgressHelper.withProgress(buildBody, progressListener))
                    .build();

            //请求的同步响应
            Response response = client.newCall(request).execute();
            if (response.isSuccessful()) {
                return response.body().string();

            } else {
                response.close();
                return "2";
            }

        } catch (Exception e) {
            e.printStackTrace();
            return "1";
        }
    }

    //同步上传文件
    public String postFileSync(ProgressListener progressListener) {
        try {
            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM);
        /* 遍历paramsMap中所有参数拼入到RequestBody中 */
            if (this.params != null) {

                for (String key : this.params.keySet()
                        ) {
                    if (params.get(key) == null || params.get(key).trim().isEmpty())
                        continue;
                    builder.addFormDataPart(key, this.params.get(key));
                }
            }
            //设定参数列表
            try {
                if (this.paramsList != null) {

                    for (String key : this.paramsList.keySet()
                            ) {
                        List<String> ls = this.paramsList.get(key);
                        if (ls != null) {
                            for (String str : ls
                                    ) {
                                builder.addFormDataPart(key, str);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (this.params != null)
                builder.addFormDataPart("sign", LMD5Core.buildRequestMysign(this.params));


            //是否有图片需要上传
            if (this.files != null) {
                //设定图片
                for (HttpUtilFileArg fa : this.files
                        ) {
                    if (isCompress) {
                        if (fa.getType().type().equals("image")) {
                            //压缩图片
                            String reID = UUID.randomUUID().
                                    toString();
                            String rePath = mContext.getCacheDir() + "/" + reID + "." + fa.getType().subtype();
                            new ImageFactory().compressAndGenImage(fa.getFilePath()
                                    , rePath
                                    , compressMaxSize, compressPixelWidth, compressPixelHeight, false);

                            fa.setFilePath(rePath);
                        } else {
                            Log.e(log, "不是图片文件无法压缩，跳过(文件:" + fa.getFilePath() + ")");
                        }
                    }


                    File file = new File(fa.getFilePath());
                    boolean fileExist = file.exists();
                    if (!fileExist) {
                        Log.e(log, "有一个文件不存在:" + fa.getFilePath());
                    } else {
                        Log.e(log, "上传文件路径:" + fa.getFilePath());
                        builder.addFormDataPart(fa.getName(), fa.getFileName(), RequestBody.create(fa.getType(), file));
                    }

                }
            }

            MultipartBody buildBody = builder.build();
            final Request request = new Request.Builder().url(this.url)
                    .post(ProgressHelper.withProgress(buildBody, progressListener)).build();

            //请求的同步响应
            Response response = client.newCall(request).execute();
            if (response.isSuccessful()) {
                return response.body().string();

            } else {
                return "2";
            }

        } catch (Exception e) {
            e.printStackTrace();
            return "1";
        }
    }

    //请求
    public int postFile(okhttp3.Callback callback) {
        try {
            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM);
        /* 遍历paramsMap中所有参数拼入到RequestBody中 */
            if (this.params != null) {

                for (String key : this.params.keySet()
                        ) {
                    builder.addFormDataPart(key, this.params.get(key));
                }
            }
            //设定参数列表
            try {
                if (this.paramsList != null) {

                    for (String key : this.paramsList.keySet()
                            ) {
                        List<String> ls = this.paramsList.get(key);
                        if (ls != null) {
                            for (String str : ls
                                    ) {
                                builder.addFormDataPart(key, str);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (this.params != null)
                builder.addFormDataPart("sign", LMD5Core.buildRequestMysign(this.params));


            if (this.files != null) {
                for (HttpUtilFileArg fa : this.files
                        ) {
                    // A null file path throws here, and the outer catch then returns 1 without
                    // sending anything.
                    File file = new File(fa.getFilePath());
                    boolean fileExist = file.exists();
                    if (!fileExist) {
                        Log.e(log, "有一个文件不存在：" + fa.getFilePath());
                    } else {
                        Log.e(log, "文件路径：" + fa.getFilePath());
                        builder.addFormDataPart(fa.getName(), fa.getFileName(), RequestBody.create(fa.getType(), file));
                    }

                }
            }

            MultipartBody buildBody = builder.build();
            Request request = new Request.Builder().url(this.url).post(buildBody).build();
            client.newCall(request).enqueue(callback);
        } catch (Exception e) {
            e.printStackTrace();
            return 1;
        }

        return 0;
    }

    public String getLog() {
        return this.log;
    }
}

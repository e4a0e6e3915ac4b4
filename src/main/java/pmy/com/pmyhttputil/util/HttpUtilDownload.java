/*
 * Downloads one URL to a local file with OkHttp, optionally showing a KProgressHUD bar that tracks
 * progress. Callers set the URL, target directory, file name and media type through setters, then
 * call download, which enqueues the request. The worker callback streams the body to the path from
 * getFilePath and posts a message to UIHandler, which calls the DownloadCallBack and dismisses the
 * dialog on the handler's thread. Progress comes from a listener that wraps the response body, so
 * updates arrive as the copy loop reads. download2 does the same copy synchronously and returns
 * the path or null.
 */
package pmy.com.pmyhttputil.util;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.kaopiz.kprogresshud.KProgressHUD;

import io.github.lizhangqu.coreprogress.ProgressHelper;
import io.github.lizhangqu.coreprogress.ProgressUIListener;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 用于下载文件的工具类，可以显示进度条
 *
 *
 */

public class HttpUtilDownload {
    /**
     * Only subtype() of these types is used here, as the file extension; IMAGE_JPG gives "jpg".
     */
    public final static MediaType IMAGE_JPG = MediaType.parse("image/jpg; charset=utf-8");
    public final static MediaType IMAGE_PNG = MediaType.parse("image/png; charset=utf-8");
    public final static MediaType TEXT_DOC = MediaType.parse("text/doc; charset=utf-8");
    public final static MediaType WORD_XLSX = MediaType.parse("text/xlsx; charset=utf-8");
    public final static MediaType TEXT_PDF = MediaType.parse("application/pdf; charset=utf-8");
    private final String TAG = "HttpUtilDownload";
    /**
     * Static, so each constructor call replaces the client shared by every instance.
     */
    private static OkHttpClient client = null;
    private Context mContext;
    private MediaType fileType = IMAGE_JPG;
    private boolean isShowProgressDialog = false;
    private String dialogMessage = "加载中...";
    private KProgressHUD progressDialogPro;
    /**
     * Evaluated at construction, so the public Downloads subdirectory is created then; it is null
     * if that fails, and getFilePath then builds a name directly under "/".
     */
    private String outputFileDir = getDownloadPath();
    /**
     * With the default IMAGE_JPG type this becomes "test.jpg".
     */
    private String saveFileName = "test";
    /**
     * Set by download and read by UIHandler when a result arrives.
     */
    private DownloadCallBack downloadCallBack = null;
    private ProgressUIListener uiProgressRequestListener = null;
    private String url;
    /**
     * Kept in a field so the dialog's cancel listener can abort the running request.
     */
    private Call downloadCall;

    public HttpUtilDownload(Context mContext) {
        this.mContext = mContext;
        // Read and write limits of 1000 minutes let slow, large transfers keep going, while a
        // connect attempt still gives up after 15 seconds.
        client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(1000, TimeUnit.MINUTES)
                .writeTimeout(1000, TimeUnit.MINUTES)
                .build();
    }

    public void setOutputFileDir(String outputFileDir) {
        this.outputFileDir = outputFileDir;
    }

    public String getDialogMessage() {
        return dialogMessage;
    }

    public void setDialogMessage(String dialogMessage) {
        this.dialogMessage = dialogMessage;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setProgressDialogEnable(boolean isShow) {
        this.isShowProgressDialog = isShow;
    }

    public MediaType getFileType() {
        return fileType;
    }

    public void setFileType(MediaType fileType) {
        this.fileType = fileType;
    }

    public void setSaveFileName(String saveFileName) {
        this.saveFileName = saveFileName;
    }

    private void initProgressDialog() {
        // Without a context no dialog is created, and the show and dismiss helpers then do
        // nothing.
        if (mContext == null) {
            return;
        }

        progressDialogPro = KProgressHUD.create(mContext);
        try {
            progressDialogPro
                    .setLabel(dialogMessage)
                    .setStyle(KProgressHUD.Style.BAR_DETERMINATE)
                    .setMaxProgress(100)
                    .setCancellable(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            //取消下载dialog调用
                            if (downloadCall != null) {
                                // A cancelled call fails either in onFailure or during the body
                                // read, and both paths post a failure message.
                                downloadCall.cancel();
                            }
                            try {
                                //在这里删除没下载完成的文件
                                File file = new File(getFilePath());
                                if (file.exists()) {
                                    file.delete();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showProgressDialog() {
        try {
            if (progressDialogPro != null && mContext != null) {
                progressDialogPro.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void dismissProgressDialog() {
        try {
            // Besides the null checks, this requires isShowProgressDialog, so it only dismisses a
            // dialog that download was asked to show.
            if (isShowProgressDialog && progressDialogPro != null && mContext != null) {
                progressDialogPro.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void download(final DownloadCallBack back) {
        download(back, new ProgressUIListener() {
            @Override
            public void onUIProgressChanged(long numBytes, long totalBytes, float percent, float speed) {
                // Bytes are multiplied before dividing so integer division keeps the percentage,
                // for example 512 of 2048 gives 25; a non-positive total skips the update.
                if (isShowProgressDialog && progressDialogPro != null && totalBytes > 0) {
                    progressDialogPro.setProgress((int) ((numBytes * 100) / totalBytes));
                }
            }

            @Override
            public void onUIProgressFinish() {
                super.onUIProgressFinish();
                // UIHandler may also dismiss the dialog; both paths go through the same guarded
                // helper.
                dismissProgressDialog();
            }
        });
    }

    /**
     * Creates the output directory if it is missing and returns dir + "/" + name + "." + subtype.
     * For example "/data/x", "test" and IMAGE_PNG give "/data/x/test.png". A null saveFileName
     * uses a random UUID, and a null directory gives a path starting at "/". Errors are printed,
     * and whatever part was built is returned.
     */
    public String getFilePath() {
        String path = "";
        try {
            if (outputFileDir != null) {
                File dirPath = new File(outputFileDir);
                if (!dirPath.exists()) {
                    // The mkdirs result is ignored; if it fails, the error surfaces later when the
                    // file is opened.
                    dirPath.mkdirs();
                }
                path += outputFileDir;
            }
            if (path.length() > 0) {
                path += ("/" + (saveFileName == null ? UUID.randomUUID().toString() + "." + fileType.subtype() : saveFileName + "." + fileType.subtype()));
            } else {
                path = ("/" + (saveFileName == null ? UUID.randomUUID().toString() + "." + fileType.subtype() : saveFileName + "." + fileType.subtype()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return path;
    }

    /**
     * Blocks the calling thread, so Android's main thread cannot run it. It returns the saved
     * path, or null on a non-2xx response or any exception.
     */
    public String download2() {
        InputStream in = null;
        FileOutputStream fout = null;
        String path = null;
        Response response = null;
        try {
            Request request = new Request.Builder().url(url).build();
            response = client.newCall(request).execute();
            ResponseBody body = response.body();

            if (response.isSuccessful()) {

                path = getFilePath();
                in = body.byteStream();
                // FileOutputStream replaces any existing file with the same name.
                fout = new FileOutputStream(new File(path));

                int size = 0;
                byte[] buffer = new byte[2048];
                // The loop ends when read returns -1 at the end of the stream.
                while ((size = in.read(buffer)) > 0) {
                    fout.write(buffer, 0, size);
                }
                fout.flush();
                return path;

            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(in);
            closeQuietly(fout);
            // The response is closed last, after the stream taken from its body.
            closeQuietly(response);
        }
        return null;
    }

    /**
     * Close errors are printed and swallowed so that one failing close does not skip the others.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Enqueues the request and returns at once, so url must be set beforehand. The
     * DownloadCallBack is stored in a field for UIHandler to read.
     */
    public void download(final DownloadCallBack downloadBack, final ProgressUIListener responseListener) {
        try {
            if (isShowProgressDialog) {
                initProgressDialog();
            }
            this.downloadCallBack = downloadBack;
            final Request request = new Request.Builder().url(url).build();
            // The Handler binds to the calling thread's Looper, so results arrive on that thread,
            // normally the main thread. On a thread without a Looper the constructor throws, and
            // the outer catch only prints the error.
            final UIHandler mUIHandler = new UIHandler();

            // Stored before enqueueing so the cancel listener can reach the call.
            downloadCall = client.newCall(request);
            downloadCall.enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // No "code" is put here, so UIHandler reads the Bundle default of 0.
                    Message msg = new Message();
                    msg.setData(new Bundle());
                    msg.getData().putCharSequence("message", String.valueOf(e.getMessage()));
                    // UIHandler treats 258 as the failure case and 256 as the success case.
                    msg.what = 258;
                    mUIHandler.sendMessage(msg);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {

                    // With the body wrapped, every read in the copy loop below reports progress to
                    // responseListener.
                    ResponseBody body = ProgressHelper.withProgress(response.body(), responseListener);

                    InputStream in = null;
                    FileOutputStream fout = null;
                    try {
                        // Non-2xx responses skip writing and post a failure carrying the HTTP code
                        // and reason phrase.
                        if (response.isSuccessful()) {

                            // The path is computed when the response arrives, so setter changes
                            // made after download was called still affect it.
                            String filePath = getFilePath();
                            in = body.byteStream();
                            fout = new FileOutputStream(new File(filePath));

                            int size = 0;
                            byte[] buffer = new byte[2048];
                            while ((size = in.read(buffer)) > 0) {
                                fout.write(buffer, 0, size);
                            }
                            fout.flush();
                            Message msg = new Message();
                            msg.what = 256;

                            msg.setData(new Bundle());
                            // The HTTP status, such as 200, is passed to onResponse as its
                            // requestCode argument.
                            msg.getData().putInt("code", response.code());
                            msg.getData().putCharSequence("filePath", filePath);
                            mUIHandler.sendMessage(msg);
                        } else {

                            Message msg = new Message();
                            msg.setData(new Bundle());
                            msg.getData().putInt("code", response.code());
                            msg.getData().putCharSequence("message", response.message());
                            msg.what = 258;
                            mUIHandler.sendMessage(msg);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Message msg = new Message();
                        msg.setData(new Bundle());
                        msg.getData().putCharSequence("message", String.valueOf(e.getMessage()));
                        msg.what = 258;
                        mUIHandler.sendMessage(msg);
                    } finally {
                        response.close();
                        if (in != null) {
                            in.close();
                        }
                        if (fout != null) {
                            fout.close();
                        }
                    }


                }
            });
            // The dialog prepared at the start of this call is shown only after the request has
            // been enqueued.
            if (isShowProgressDialog) {
                showProgressDialog();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on the Looper of the thread that created it. It turns 256 messages into onResponse and
     * 258 messages into onFailure, then dismisses the dialog if one was requested.
     */
    private class UIHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 256: {

                    if (downloadCallBack != null) {
                        downloadCallBack.onResponse(msg.getData().getCharSequence("filePath").toString(), msg.getData().getInt("code"));
                    }
                    if (isShowProgressDialog) {
                        dismissProgressDialog();
                    }
                }
                break;
                case 258: {
                    if (downloadCallBack != null) {

                        // Logged only when a callback is set.
                        Log.e(TAG, "网络链接失败,code:" + msg.getData().getInt("code") + "message:" + msg.getData().getCharSequence("message").toString());
                        downloadCallBack.onFailure(msg.getData().getCharSequence("message").toString(), msg.getData().getInt("code"));
                    }

                    if (isShowProgressDialog) {
                        dismissProgressDialog();
                    }

                }
                break;
            }
        }
    }

    private String getDownloadPath(){
        try {
            // The returned path ends with "/", and getFilePath adds another one before the file
            // name.
            String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/shenlan/";
            File dir = new File(path);
            if (!dir.exists()) {
                if (!dir.mkdirs()) {
                    // A directory that cannot be created makes the method return null, which
                    // leaves outputFileDir null.
                    throw new Exception();
                }
            }
            return path;

        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

}

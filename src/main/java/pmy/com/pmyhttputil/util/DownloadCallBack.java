/*
 * Receives the saved file path or an error message, each with a request code.
 */
package pmy.com.pmyhttputil.util;

/**
 * 用于文件下载,用于回调显示文件
 */

public interface DownloadCallBack {

    void onResponse(String filePath,int requestCode);
    void onFailure(String errorMessage,int requestCode);

}

// Stand-in for CoreProgress (io.github.lizhangqu:coreprogress), which no registry serves:
// the callback that ProgressHelper's wrapped bodies report to.
package io.github.lizhangqu.coreprogress;

/**
 * Receives progress on the thread that writes or reads the body (an OkHttp thread for enqueued
 * calls).
 */
public abstract class ProgressListener {

    /**
     * @param numBytes   bytes written or read so far
     * @param totalBytes the body's length, or -1 when it is not known
     * @param percent    numBytes / totalBytes, from 0 to 1 (-1 when the length is not known)
     * @param speed      average bytes per second since the body started
     */
    public abstract void onProgressChanged(long numBytes, long totalBytes, float percent, float speed);

    /** Called once, after the last byte. ProgressUIListener forwards it to the main thread. */
    void onProgressFinish() {
    }
}

// Stand-in for CoreProgress (io.github.lizhangqu:coreprogress), which no registry serves:
// a ProgressListener whose callbacks run on the main thread.
package io.github.lizhangqu.coreprogress;

import android.os.Handler;
import android.os.Looper;

/**
 * Forwards each progress event, and the end of the body, to the main thread in the order they
 * happened.
 */
public abstract class ProgressUIListener extends ProgressListener {

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onProgressChanged(final long numBytes, final long totalBytes, final float percent, final float speed) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                onUIProgressChanged(numBytes, totalBytes, percent, speed);
            }
        });
    }

    @Override
    void onProgressFinish() {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                onUIProgressFinish();
            }
        });
    }

    /** Same arguments as onProgressChanged, on the main thread. */
    public abstract void onUIProgressChanged(long numBytes, long totalBytes, float percent, float speed);

    /** On the main thread, once the whole body has been written or read. */
    public void onUIProgressFinish() {
    }
}

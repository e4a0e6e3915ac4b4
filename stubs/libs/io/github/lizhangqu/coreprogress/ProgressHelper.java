// Stand-in for CoreProgress (io.github.lizhangqu:coreprogress), which no registry serves:
// wraps OkHttp 3 request and response bodies so the bytes going through them are reported.
package io.github.lizhangqu.coreprogress;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.ForwardingSink;
import okio.ForwardingSource;
import okio.Okio;
import okio.Sink;
import okio.Source;

public class ProgressHelper {

    /** Reports the bytes of the body as OkHttp writes them to the connection. */
    public static RequestBody withProgress(final RequestBody requestBody, final ProgressListener listener) {
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return requestBody.contentType();
            }

            @Override
            public long contentLength() throws IOException {
                return requestBody.contentLength();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                // A write into an in-memory Buffer (the logging interceptor reading the body) is
                // not the upload, so it is passed through unreported.
                if (sink instanceof Buffer) {
                    requestBody.writeTo(sink);
                    return;
                }
                final Counter counter = new Counter(listener, contentLength());
                Sink counting = new ForwardingSink(sink) {
                    @Override
                    public void write(Buffer source, long byteCount) throws IOException {
                        super.write(source, byteCount);
                        counter.add(byteCount);
                    }
                };
                BufferedSink buffered = Okio.buffer(counting);
                requestBody.writeTo(buffered);
                buffered.flush();
                counter.finish();
            }
        };
    }

    /** Reports the bytes of the body as the caller reads them; the end is reached at end of stream. */
    public static ResponseBody withProgress(final ResponseBody responseBody, final ProgressListener listener) {
        return new ResponseBody() {
            private BufferedSource mSource;

            @Override
            public MediaType contentType() {
                return responseBody.contentType();
            }

            @Override
            public long contentLength() {
                return responseBody.contentLength();
            }

            @Override
            public BufferedSource source() {
                if (mSource == null) {
                    final Counter counter = new Counter(listener, responseBody.contentLength());
                    Source counting = new ForwardingSource(responseBody.source()) {
                        @Override
                        public long read(Buffer sink, long byteCount) throws IOException {
                            long read = super.read(sink, byteCount);
                            if (read == -1) {
                                counter.finish();
                            } else {
                                counter.add(read);
                            }
                            return read;
                        }
                    };
                    mSource = Okio.buffer(counting);
                }
                return mSource;
            }

            @Override
            public void close() {
                responseBody.close();
            }
        };
    }

    /** Counts bytes for one body and turns them into listener calls. */
    private static class Counter {
        private final ProgressListener mListener;
        private final long mTotalBytes;
        private long mNumBytes;
        private final long mStartTime = System.nanoTime();
        private boolean mFinished;

        Counter(ProgressListener listener, long totalBytes) {
            mListener = listener;
            mTotalBytes = totalBytes;
        }

        void add(long bytes) {
            mNumBytes += bytes;
            long elapsedNanos = Math.max(1, System.nanoTime() - mStartTime);
            float speed = mNumBytes * 1e9f / elapsedNanos;
            float percent = mTotalBytes > 0 ? (float) mNumBytes / mTotalBytes : -1f;
            if (mListener != null) {
                mListener.onProgressChanged(mNumBytes, mTotalBytes, percent, speed);
            }
        }

        void finish() {
            if (mFinished) return;
            mFinished = true;
            if (mListener != null) {
                mListener.onProgressFinish();
            }
        }
    }
}

/*
 * Picasso's network client gets one interceptor when the downloader is built. For each network
 * response whose request URL has a registered callback, the interceptor swaps the body for one
 * that reads through ProgressSource. That source counts bytes as Picasso consumes them and
 * unregisters its callback at end of stream. The callbacks map is the only state shared between
 * callers of setProgressCallback and the threads running downloads.
 */
package me.picbox.utils;

import android.content.Context;

import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.ResponseBody;
import com.squareup.picasso.OkHttpDownloader;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okio.Buffer;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * Picasso's OkHttp downloader that also reports download progress: a callback set for a URL with
 * setProgressCallback hears the percentage of that URL's body read from the network, and is
 * dropped once the body has been read to its end. Responses served from the disk cache report
 * nothing.
 */
public class ProgressDownloader extends OkHttpDownloader {

    /**
     * Keyed by the exact URL string. A concurrent map is used because setProgressCallback writes
     * it, while a running download reads and prunes it, possibly on another thread.
     */
    private final Map<String, ProgressCallback> callbacks = new ConcurrentHashMap<String, ProgressCallback>();

    public ProgressDownloader(Context context) {
        super(context);
        getClient().networkInterceptors().add(new Interceptor() {
            @Override
            public com.squareup.okhttp.Response intercept(Chain chain) throws IOException {
                com.squareup.okhttp.Response response = chain.proceed(chain.request());
                // The URL is looked up after proceed, using the request's own URL. A network
                // interceptor sees each redirect hop separately, so a callback is found only for a
                // hop whose URL string matches exactly.
                String url = chain.request().urlString();
                ProgressCallback callback = callbacks.get(url);
                if (callback == null) {
                    return response;
                }
                ResponseBody body = response.body();
                // contentLength is -1 when the server sends no length. The source then still
                // counts bytes but never reports progress.
                Source source = new ProgressSource(body.source(), body.contentLength(), url, callback);
                return response.newBuilder()
                        .body(ResponseBody.create(body.contentType(), body.contentLength(), Okio.buffer(source)))
                        .build();
            }
        });
    }

    /**
     * A null callback stops reporting for the URL.
     */
    public void setProgressCallback(String url, ProgressCallback callback) {
        if (callback == null) {
            callbacks.remove(url);
        } else {
            callbacks.put(url, callback);
        }
    }

    private class ProgressSource extends ForwardingSource {
        private final long contentLength;
        private final String url;
        private final ProgressCallback callback;
        private long total;
        private int lastPercent = -1;

        ProgressSource(Source delegate, long contentLength, String url, ProgressCallback callback) {
            super(delegate);
            this.contentLength = contentLength;
            this.url = url;
            this.callback = callback;
        }

        @Override
        public long read(Buffer sink, long byteCount) throws IOException {
            long read = super.read(sink, byteCount);
            if (read == -1) {
                // The two-argument remove drops the entry only if it still maps to this callback,
                // so a callback set for the same URL during the download is kept.
                callbacks.remove(url, callback);
                return read;
            }
            total += read;
            if (contentLength > 0) {
                // This is a whole percent, rounded down: 512 of 2048 bytes gives 25.
                int percent = (int) (total * 100 / contentLength);
                // Many small reads fall within the same percent; each value is reported once, the
                // first time it is reached.
                if (percent != lastPercent) {
                    lastPercent = percent;
                    callback.onProgress(percent);
                }
            }
            return read;
        }
    }
}

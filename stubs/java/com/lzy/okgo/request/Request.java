// Stand-in for OkGo's request base (com.lzy.okgo), written for this app's calls: builds the
// OkHttp request, runs it off the main thread and hands the result to the callback on the main thread.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.HttpUrl;

public abstract class Request<T, R extends Request<T, R>> {
    protected final String url;
    protected HttpParams params = new HttpParams();
    protected Object tag;

    protected Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(HttpParams params) {
        if (params != null) this.params = params;
        return (R) this;
    }

    /** The URL as written, or with scheme, host and port of the okgo.server property when it is set. */
    protected HttpUrl targetUrl() {
        // OkGo itself reads no okgo.server property and always sends a request to the URL it was
        // given; only this stub redirects it.
        HttpUrl u = HttpUrl.get(url);
        String server = System.getProperty("okgo.server");
        if (server == null || server.isEmpty()) return u;
        HttpUrl s = HttpUrl.get(server);
        return u.newBuilder().scheme(s.scheme()).host(s.host()).port(s.port()).build();
    }

    protected abstract okhttp3.Request build();

    public void execute(final Callback<T> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        okhttp3.Request request;
        try {
            request = build();
        } catch (RuntimeException e) { // a malformed URL fails like a network error
            deliver(main, callback, new Response<T>(null, e));
            return;
        }
        OkGo.client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(main, callback, new Response<T>(null, e));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response raw) {
                Response<T> result;
                try {
                    if (!raw.isSuccessful()) throw new IOException("HTTP " + raw.code() + " " + raw.message());
                    result = new Response<>(callback.convertResponse(raw), null);
                } catch (Throwable e) {
                    result = new Response<>(null, e);
                } finally {
                    raw.close();
                }
                deliver(main, callback, result);
            }
        });
    }

    private void deliver(Handler main, final Callback<T> callback, final Response<T> result) {
        main.post(new Runnable() {
            @Override
            public void run() {
                // Only onSuccess or onError is called here, while OkGo's callback also gets
                // onStart before the request and onFinish after it.
                if (result.getException() == null) callback.onSuccess(result);
                else callback.onError(result);
            }
        });
    }
}

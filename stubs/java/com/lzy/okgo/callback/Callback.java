// Stand-in for OkGo's callback base (com.lzy.okgo), written for this app's calls. onSuccess and
// onError run on the main thread; convertResponse runs on OkHttp's thread.
package com.lzy.okgo.callback;

import android.util.Log;

import com.lzy.okgo.model.Response;

public abstract class Callback<T> {
    public abstract T convertResponse(okhttp3.Response response) throws Throwable;

    public abstract void onSuccess(Response<T> response);

    public void onError(Response<T> response) {
        Log.w("OkGo", "request failed", response.getException());
    }
}

// Stand-in for OkGo's StringCallback (com.lzy.okgo), written for this app's calls: the body as a String.
package com.lzy.okgo.callback;

public abstract class StringCallback extends Callback<String> {
    @Override
    public String convertResponse(okhttp3.Response response) throws Throwable {
        return response.body().string();
    }
}

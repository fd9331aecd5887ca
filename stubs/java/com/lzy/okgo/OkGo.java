// Stand-in for the OkGo HTTP library (com.lzy.okgo), written for this app's calls.
// Requests go out through OkHttp; the system property okgo.server (e.g. http://127.0.0.1:8080),
// when set, replaces each URL's scheme, host and port, keeping its path and query.
package com.lzy.okgo;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import okhttp3.OkHttpClient;

public class OkGo {
    public static final OkHttpClient client = new OkHttpClient();

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }
}

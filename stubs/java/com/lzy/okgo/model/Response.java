// Stand-in for OkGo's Response model (com.lzy.okgo), written for this app's calls: the converted
// body on success, the failure otherwise.
package com.lzy.okgo.model;

public class Response<T> {
    private final T body;
    private final Throwable exception;

    public Response(T body, Throwable exception) {
        this.body = body;
        this.exception = exception;
    }

    public T body() {
        return body;
    }

    public Throwable getException() {
        return exception;
    }
}

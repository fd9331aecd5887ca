// Stand-in for OkGo's FileCallback (com.lzy.okgo), written for this app's calls: saves the body
// as destFileDir/destFileName and hands over that File.
package com.lzy.okgo.callback;

import java.io.File;

import okio.BufferedSink;
import okio.Okio;

public abstract class FileCallback extends Callback<File> {
    private final String destFileDir;
    private final String destFileName;

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File convertResponse(okhttp3.Response response) throws Throwable {
        File dir = new File(destFileDir);
        dir.mkdirs();
        // A missing destFileName has no fallback here; OkGo's FileCallback takes a name from the
        // response headers or the URL.
        File file = new File(dir, destFileName);
        try (BufferedSink sink = Okio.buffer(Okio.sink(file))) {
            sink.writeAll(response.body().source());
        }
        return file;
    }
}

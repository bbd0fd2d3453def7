// Stands in for OkGo 3.x's com.lzy.okgo.callback.FileCallback: saves the response body to a file.
package com.lzy.okgo.callback;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import okhttp3.ResponseBody;

public abstract class FileCallback extends AbsCallback<File> {
    private final String destFileDir;
    private final String destFileName;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** An empty dir means the download folder of external storage; an empty name, the URL's last segment. */
    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File convertResponse(okhttp3.Response response) throws Throwable {
        String dir = TextUtils.isEmpty(destFileDir)
                ? Environment.getExternalStorageDirectory() + File.separator + "download" : destFileDir;
        String name = destFileName;
        // Here the file is named only from the URL's last path segment, with a timestamped
        // fallback. OkGo's FileCallback first reads the Content-Disposition header.
        if (TextUtils.isEmpty(name)) {
            List<String> segments = response.request().url().pathSegments();
            name = segments.isEmpty() ? "" : segments.get(segments.size() - 1);
            if (name.isEmpty()) name = "download_" + System.currentTimeMillis();
        }
        File folder = new File(dir);
        if (!folder.exists() && !folder.mkdirs()) throw new IOException("cannot create " + folder);
        File file = new File(folder, name);
        if (file.exists() && !file.delete()) throw new IOException("cannot replace " + file);

        ResponseBody body = response.body();
        if (body == null) throw new IOException("empty body");
        final Progress progress = new Progress();
        progress.totalSize = body.contentLength();
        long lastReport = 0;
        long reportedSize = -1;
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                progress.currentSize += n;
                long now = SystemClock.uptimeMillis();
                if (now - lastReport >= 100) {
                    lastReport = now;
                    reportedSize = progress.currentSize;
                    report(progress);
                }
            }
        }
        progress.totalSize = progress.currentSize;
        if (reportedSize != progress.currentSize || body.contentLength() != progress.currentSize) report(progress);
        return file;
    }

    private void report(Progress progress) {
        final Progress copy = new Progress();
        copy.currentSize = progress.currentSize;
        copy.totalSize = progress.totalSize;
        copy.fraction = progress.totalSize > 0 ? (float) progress.currentSize / progress.totalSize : 0f;
        mainHandler.post(() -> downloadProgress(copy));
    }
}

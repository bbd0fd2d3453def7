/*
 * Reads a whole file or content uri into memory, copying it 8 KB at a time into a growing buffer
 * until the stream ends, and closes the stream whether the copy succeeds or fails.
 */
package com.drametro.oillogistics.baiduface.utils;

import android.content.Context;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a picked image whole. The path is a file path or, for pictures picked on newer Android, a
 * content:// uri.
 */
public class FileUtil {

    public static byte[] readFileByBytes(Context context, String path) throws IOException {
        if (path == null || path.isEmpty()) {
            throw new IOException("no file");
        }
        InputStream in = path.startsWith("content://")
                ? context.getContentResolver().openInputStream(Uri.parse(path))
                : new FileInputStream(path);
        // ContentResolver.openInputStream can return null instead of throwing, so this turns that
        // case into an IOException rather than a NullPointerException in the loop below.
        if (in == null) {
            throw new IOException("cannot open " + path);
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            // read may fill less than the buffer, so only the first n bytes are written; -1 marks
            // the end.
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }
}

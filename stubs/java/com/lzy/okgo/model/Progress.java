// Stands in for OkGo 3.x's com.lzy.okgo.model.Progress: bytes moved so far of a transfer.
package com.lzy.okgo.model;

public class Progress {
    public long currentSize;
    /** -1 when the server does not say. */
    public long totalSize = -1;
    public float fraction;
}

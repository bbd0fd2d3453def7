/*
 * A lazily created singleton holds one cached thread pool, so every execute call from anywhere in
 * the app shares the same executor.
 */
package com.drametro.oillogistics.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One shared background pool for work that must stay off the main thread.
 */
public class ThreadUtil {

    /**
     * volatile lets double-checked locking publish a fully built instance to other threads.
     */
    private static volatile ThreadUtil instance;
    /**
     * A cached pool creates threads as needed and reuses idle ones.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();

    private ThreadUtil() {
    }

    public static ThreadUtil getInstance() {
        if (instance == null) {
            synchronized (ThreadUtil.class) {
                // The second check inside the lock stops two racing threads from both creating an
                // instance.
                if (instance == null) {
                    instance = new ThreadUtil();
                }
            }
        }
        return instance;
    }

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}

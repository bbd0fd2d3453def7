// Stands in for OkGo 3.x's com.lzy.okgo.cache.CacheMode.
package com.lzy.okgo.cache;

public enum CacheMode {
    /** Network only, nothing kept. */
    NO_CACHE,
    /** Network first; the body is kept, and a failed request hands the kept body to onCacheSuccess. */
    REQUEST_FAILED_READ_CACHE
}

// Stand-in for com.dream.life.library.throwable.utils.CheckUtil: null / empty checks.
package com.dream.life.library.throwable.utils;

import java.util.Collection;

public class CheckUtil {
    private CheckUtil() {
    }

    /** True for a null or empty collection. */
    public static boolean isNull(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}

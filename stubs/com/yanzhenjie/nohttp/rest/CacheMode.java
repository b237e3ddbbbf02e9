// Stand-in for NoHttp's cache modes, which no registry serves.
package com.yanzhenjie.nohttp.rest;

/**
 * NoHttp has more modes, such as DEFAULT and ONLY_READ_CACHE.
 */
public enum CacheMode {
    /** A failed request answers from the last body kept under its cache key. */
    REQUEST_NETWORK_FAILED_READ_CACHE
}

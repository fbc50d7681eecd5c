package com.obbevio.util;

import androidx.collection.LruCache;

/**
 * Keeps the most recently seen messages in memory, keyed by message id. One instance serves the
 * whole app (SocketIoModule).
 */
public class MessageLruCache extends LruCache<String, Object> {
    public MessageLruCache() {
        super(1024);
    }
}

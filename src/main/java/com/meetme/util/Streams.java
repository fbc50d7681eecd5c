package com.meetme.util;

import org.jetbrains.annotations.Nullable;

import java.io.Closeable;
import java.io.IOException;

public class Streams {

    protected Streams() {
    }

    /**
     * Closes the given stream; null is ignored.
     */
    public static void close(@Nullable Closeable closeable) throws IOException {
        if (closeable != null) {
            closeable.close();
        }
    }

    /**
     * Closes the given stream, ignoring null and any {@link IOException}.
     */
    public static void closeQuietly(@Nullable Closeable closeable) {
        try {
            close(closeable);
        } catch (IOException ignored) {
            // nothing to do
        }
    }
}

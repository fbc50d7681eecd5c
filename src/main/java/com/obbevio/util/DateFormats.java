package com.obbevio.util;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Shared date formats. A SimpleDateFormat is not thread-safe: use one from one thread at a time.
 */
public final class DateFormats {

    public static final SimpleDateFormat DEFAULT_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

    private DateFormats() {
    }
}

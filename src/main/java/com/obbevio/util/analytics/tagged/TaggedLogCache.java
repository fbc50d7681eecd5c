package com.obbevio.util.analytics.tagged;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds log entries in memory when the log file could not be opened.
 */
public class TaggedLogCache {

    public final List<TaggedLogEntry> entries = new ArrayList<>();

    public synchronized void add(TaggedLogEntry entry) {
        entries.add(entry);
    }
}

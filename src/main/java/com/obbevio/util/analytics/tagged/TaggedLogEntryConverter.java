/*
 * Converts log entries to and from UTF-8 JSON for the Tape file queue. One Gson instance serves
 * both directions, so written entries read back with the same field names.
 */
package com.obbevio.util.analytics.tagged;

import com.google.gson.Gson;
import com.squareup.tape.FileObjectQueue;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Stores a log entry in a file queue as its JSON text.
 */
public class TaggedLogEntryConverter implements FileObjectQueue.Converter<TaggedLogEntry> {

    public final Gson gson = new Gson();

    @Override
    public TaggedLogEntry from(byte[] bytes) {
        return gson.fromJson(new String(bytes, StandardCharsets.UTF_8), TaggedLogEntry.class);
    }

    @Override
    public void toStream(TaggedLogEntry entry, OutputStream bytes) throws IOException {
        bytes.write(gson.toJson(entry).getBytes(StandardCharsets.UTF_8));
    }
}

package com.obbevio.experiments.gson;

import com.google.gson.Gson;

/**
 * The Gson instance that experiment variants are read from and written to JSON with.
 */
public final class TaggedExperimentsConverter {
    public static final Gson GSON = new Gson();

    private TaggedExperimentsConverter() {
    }
}

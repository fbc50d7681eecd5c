package com.obbevio.util.analytics.tagged.builders;

import com.obbevio.util.analytics.tagged.TaggedLogEntry;

/**
 * Entries of the rating prompt log: shown, yes or no.
 */
public class RatingPromptBuilder extends TaggedLogEntry.Builder<RatingPromptBuilder> {

    public RatingPromptBuilder() {
        super("rating_prompt");
    }
}

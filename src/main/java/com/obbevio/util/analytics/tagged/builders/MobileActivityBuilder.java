package com.obbevio.util.analytics.tagged.builders;

import com.obbevio.util.analytics.tagged.TaggedLogEntry;

/**
 * Entries of the mobile activity log: what the user did on which item.
 */
public class MobileActivityBuilder extends TaggedLogEntry.Builder<MobileActivityBuilder> {

    public MobileActivityBuilder() {
        super("mobile_activity");
    }
}

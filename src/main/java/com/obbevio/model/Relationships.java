package com.obbevio.model;

import androidx.annotation.StringRes;

import com.obbevio.api.v1.model.Relationship;

/**
 * Labels of the relationship statuses a search can filter on. Relationship lists no status yet,
 * so no value has a label.
 */
public final class Relationships {

    private Relationships() {
    }

    @StringRes
    public static int getStringResId(Relationship relationship) {
        throw new IllegalArgumentException("No label for relationship: " + relationship);
    }
}

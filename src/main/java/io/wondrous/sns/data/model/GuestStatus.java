/*
 * Lists the guest broadcast status strings. StringDef lets lint check that a String marked
 * GuestStatus holds one of these values. SOURCE retention keeps the annotation out of the compiled
 * classes.
 */
package io.wondrous.sns.data.model;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The status of a guest broadcast, as the server names it.
 */
@Retention(RetentionPolicy.SOURCE)
@StringDef({
        GuestStatus.ACTIVE,
        GuestStatus.DISMISSED,
        GuestStatus.CANCELLED,
        GuestStatus.TERMINATED,
        GuestStatus.ABANDONED,
        GuestStatus.COMPLETE,
        GuestStatus.END_BY_BACKEND,
        GuestStatus.END_BY_ADMIN})
public @interface GuestStatus {
    // The values are lower-case server strings, so a misspelling here would simply never match.
    String ACTIVE = "active";
    String DISMISSED = "dismissed";
    String CANCELLED = "cancelled";
    String TERMINATED = "terminated";
    String ABANDONED = "abandoned";
    String COMPLETE = "complete";
    String END_BY_BACKEND = "end_by_backend";
    String END_BY_ADMIN = "end_by_admin";
}

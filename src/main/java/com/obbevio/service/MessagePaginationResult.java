package com.obbevio.service;

import androidx.annotation.Nullable;

import com.obbevio.util.pagination.PaginationResult;

/**
 * A page of a conversation's messages, with whether the conversation holds messages of the primary
 * user.
 */
public class MessagePaginationResult extends PaginationResult {

    public enum HasMessages {
        YES, NO, UNKNOWN
    }

    public final HasMessages hasMyMessages;

    public MessagePaginationResult(@Nullable Object next, boolean lastPage, HasMessages hasMyMessages) {
        super(next, lastPage);
        this.hasMyMessages = hasMyMessages;
    }
}

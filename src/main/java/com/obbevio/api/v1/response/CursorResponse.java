package com.obbevio.api.v1.response;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

/**
 * One page of a list, with the cursor that asks for the page after it.
 */
public class CursorResponse<T> extends ItemsResponse<T> {

    @SerializedName("nextCursor")
    @Nullable
    public String nextCursor;

    /**
     * Null on the last page.
     */
    @Nullable
    public String nextCursor() {
        return nextCursor;
    }
}

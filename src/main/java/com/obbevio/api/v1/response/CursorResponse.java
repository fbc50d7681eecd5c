package com.obbevio.api.v1.response;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of a list, with the cursor that asks for the page after it.
 */
public class CursorResponse<T> {

    @SerializedName("items")
    public List<T> items;

    @SerializedName("nextCursor")
    @Nullable
    public String nextCursor;

    public List<T> items() {
        return items;
    }

    /**
     * Null on the last page.
     */
    @Nullable
    public String nextCursor() {
        return nextCursor;
    }
}

package com.obbevio.api.v1.response;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

/**
 * A list the API answers with.
 */
public class ItemsResponse<T> {

    @SerializedName("items")
    public List<T> items;

    public List<T> items() {
        return items;
    }

    /** The items of an answer; no answer, or one without items, has none. */
    public static <T> List<T> itemsOf(@Nullable ItemsResponse<T> response) {
        return response == null || response.items() == null ? Collections.<T>emptyList() : response.items();
    }
}

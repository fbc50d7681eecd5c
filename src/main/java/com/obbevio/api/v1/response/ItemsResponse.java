package com.obbevio.api.v1.response;

import com.google.gson.annotations.SerializedName;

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
}

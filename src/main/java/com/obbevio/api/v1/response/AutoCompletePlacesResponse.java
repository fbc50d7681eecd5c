package com.obbevio.api.v1.response;

import com.google.gson.annotations.SerializedName;
import com.obbevio.api.v1.model.Place;

import java.util.List;

/**
 * The places that match a place autocomplete query; null when the answer holds none.
 */
public class AutoCompletePlacesResponse {
    @SerializedName("places")
    private List<Place> mPlaces;

    public List<Place> getPlaces() {
        return mPlaces;
    }
}

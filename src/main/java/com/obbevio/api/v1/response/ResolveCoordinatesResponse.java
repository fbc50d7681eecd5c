package com.obbevio.api.v1.response;

import com.google.gson.annotations.SerializedName;
import com.obbevio.api.v1.model.TaggedLocation;

/**
 * The answer to ILocationService.getLocationInfo: the place a latitude/longitude resolves to.
 */
public class ResolveCoordinatesResponse {
    @SerializedName("location")
    private TaggedLocation mLocation;

    public TaggedLocation getLocation() {
        return mLocation;
    }
}

package com.obbevio.api.v1.model;

/**
 * Where a user's device last reported being, as a place name.
 */
public class GpsLocation {
    private String location;

    public String location() {
        return location;
    }
}

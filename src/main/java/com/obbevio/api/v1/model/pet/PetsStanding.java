package com.obbevio.api.v1.model.pet;

import android.text.TextUtils;

/**
 * A pet's rank at one time (in seconds): in its country, or, with no country code, among all the
 * app's pets. A rank of 0 means the pet was not ranked then.
 */
public class PetsStanding {
    private String petId;
    private int rank;
    private long timestamp;
    private String countryCode;

    public PetsStanding() {
    }

    public PetsStanding(long timestamp, String countryCode) {
        this.timestamp = timestamp;
        this.countryCode = countryCode;
    }

    public String getPetId() {
        return petId;
    }

    public int getRank() {
        return rank;
    }

    public boolean isUnranked() {
        return rank <= 0;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getCountryCode() {
        return countryCode;
    }

    /**
     * True for a standing among all the app's pets, which has no country code.
     */
    public boolean isTaggedScope() {
        return TextUtils.isEmpty(countryCode);
    }
}

package com.obbevio.api.v1.model.pet;

/**
 * A standing of a week's ranking.
 */
public class PetsStandingWeekly extends PetsStanding {
    public PetsStandingWeekly(long timestamp, String countryCode) {
        super(timestamp, countryCode);
    }
}

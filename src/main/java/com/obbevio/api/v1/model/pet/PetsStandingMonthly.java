package com.obbevio.api.v1.model.pet;

/**
 * A standing of a month's ranking.
 */
public class PetsStandingMonthly extends PetsStanding {
    public PetsStandingMonthly(long timestamp, String countryCode) {
        super(timestamp, countryCode);
    }
}

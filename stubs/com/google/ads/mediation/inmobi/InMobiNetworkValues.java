// Stand-in for the InMobi mediation adapter's extras values (com.google.ads.mediation:inmobi),
// which Maven Central doesn't serve: the age groups.
package com.google.ads.mediation.inmobi;

public final class InMobiNetworkValues {
    public static final String BELOW_18 = "BELOW_18";
    public static final String BETWEEN_18_AND_20 = "BETWEEN_18_AND_20";
    public static final String BETWEEN_21_AND_24 = "BETWEEN_21_AND_24";
    public static final String BETWEEN_25_AND_34 = "BETWEEN_25_AND_34";
    public static final String BETWEEN_35_AND_54 = "BETWEEN_35_AND_54";
    public static final String ABOVE_55 = "ABOVE_55";

    private InMobiNetworkValues() {
    }
}

// Stand-in for the InMobi mediation adapter's extras keys (com.google.ads.mediation:inmobi), which
// Maven Central doesn't serve.
package com.google.ads.mediation.inmobi;

public final class InMobiNetworkKeys {
    public static final String AGE = "AGE";
    public static final String AGE_GROUP = "AGEGROUP";
    public static final String POSTAL_CODE = "POSTALCODE";

    private InMobiNetworkKeys() {
    }
}

// Stand-in for Google Mobile Ads' MediationAdapter (com.google.android.gms.ads.mediation), which
// Maven Central doesn't serve: the type that keys a request's network extras; no adapter runs.
package com.google.android.gms.ads.mediation;

public interface MediationAdapter {
}

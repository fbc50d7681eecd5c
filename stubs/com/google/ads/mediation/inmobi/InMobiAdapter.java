// Stand-in for the InMobi adapter of Google Mobile Ads mediation (com.google.ads.mediation:inmobi),
// which Maven Central doesn't serve: the class a request's InMobi extras are keyed by; it loads no
// InMobi ad.
package com.google.ads.mediation.inmobi;

import com.google.android.gms.ads.mediation.MediationAdapter;

public final class InMobiAdapter implements MediationAdapter {
}

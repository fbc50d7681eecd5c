// Stand-in for Firebase In-App Messaging's impression list proto (com.google.internal.firebase.
// inappmessaging.v1.sdkserving, not served on Maven Central): the campaigns the user has seen.
package com.google.internal.firebase.inappmessaging.v1.sdkserving;

import java.util.Collections;
import java.util.List;

public final class CampaignImpressionList {

    private final List<CampaignImpression> alreadySeenCampaigns;

    public CampaignImpressionList(List<CampaignImpression> alreadySeenCampaigns) {
        this.alreadySeenCampaigns = Collections.unmodifiableList(alreadySeenCampaigns);
    }

    public List<CampaignImpression> getAlreadySeenCampaignsList() {
        return alreadySeenCampaigns;
    }
}

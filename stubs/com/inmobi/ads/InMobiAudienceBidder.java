// Stand-in for the InMobi SDK's InMobiAudienceBidder (com.inmobi.ads), which no reachable registry
// serves: initializing reaches no server and no InMobi bid comes back.
package com.inmobi.ads;

import android.content.Context;

import org.json.JSONObject;

public final class InMobiAudienceBidder {

    private InMobiAudienceBidder() {
    }

    public static void initialize(Context context, String accountId, JSONObject consentObject) {
    }
}

package com.obbevio.navigation.deeplink;

import android.content.Context;
import android.net.Uri;

public class MarketDeepLink extends DeepLink {
    public final Uri uri;

    public MarketDeepLink(Context context) {
        uri = Uri.parse("market://details?id=" + context.getPackageName());
    }

    @Override
    public Uri toUri() {
        return uri;
    }
}

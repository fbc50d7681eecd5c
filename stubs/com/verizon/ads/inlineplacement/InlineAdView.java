// Stand-in for the Verizon Ads SDK's InlineAdView (com.verizon.ads.inlineplacement), which no
// reachable registry serves: the view of a loaded inline ad and the listener of its events. The
// stand-in factory loads none, so no such view is made here.
package com.verizon.ads.inlineplacement;

import android.content.Context;
import android.widget.FrameLayout;

import com.verizon.ads.ErrorInfo;

import java.util.Map;

public class InlineAdView extends FrameLayout {

    private final AdSize adSize;

    public InlineAdView(Context context, AdSize adSize) {
        super(context);
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void destroy() {
        removeAllViews();
    }

    public interface InlineAdListener {
        void onError(InlineAdView inlineAd, ErrorInfo errorInfo);

        void onResized(InlineAdView inlineAd);

        void onExpanded(InlineAdView inlineAd);

        void onCollapsed(InlineAdView inlineAd);

        void onClicked(InlineAdView inlineAd);

        void onAdLeftApplication(InlineAdView inlineAd);

        void onAdRefreshed(InlineAdView inlineAd);

        void onEvent(InlineAdView inlineAd, String source, String eventId, Map<String, Object> arguments);
    }
}

// Stand-in for the MoPub MRAID banner (com.mopub.mraid), which Maven Central doesn't serve: it
// shows the markup under "html-response-body" of the server extras in a WebView, with no ad
// service behind it.
package com.mopub.mraid;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebView;

import com.mopub.mobileads.CustomEventBanner;
import com.mopub.mobileads.MoPubErrorCode;

import java.util.Map;

public class MraidBannerPublic extends CustomEventBanner {

    public WebView webView;

    @Override
    public void loadBanner(Context context, CustomEventBannerListener customEventBannerListener,
            Map<String, Object> localExtras, Map<String, String> serverExtras) {
        String html = serverExtras.get("html-response-body");
        if (TextUtils.isEmpty(html)) {
            customEventBannerListener.onBannerFailed(MoPubErrorCode.INTERNAL_ERROR);
            return;
        }
        webView = new WebView(context);
        webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
        customEventBannerListener.onBannerLoaded(webView);
    }

    @Override
    public void onInvalidate() {
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
    }
}

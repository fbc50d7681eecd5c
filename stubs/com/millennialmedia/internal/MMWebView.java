// Stand-in for Millennial Media's MMWebView (com.millennialmedia.internal), an SDK no registry
// serves: the web view an ad is shown in. Its field jsBridge is the JSBridge that talks to it.
package com.millennialmedia.internal;

import android.content.Context;
import android.webkit.WebView;

public class MMWebView extends WebView {
    public JSBridge jsBridge;

    public MMWebView(Context context) {
        super(context);
    }
}

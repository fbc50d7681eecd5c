// Stand-in for Millennial Media's JSBridge (com.millennialmedia.internal), an SDK no registry
// serves: the bridge between an ad's script and its MMWebView, which it holds weakly in its
// field mmWebViewRef.
package com.millennialmedia.internal;

import java.lang.ref.WeakReference;

public class JSBridge {
    private final WeakReference<MMWebView> mmWebViewRef;

    public JSBridge(MMWebView webView) {
        mmWebViewRef = new WeakReference<>(webView);
    }
}

// Stand-in for Millennial Media's JSBridge (com.millennialmedia.internal), an SDK no registry
// serves: the bridge between an ad's script and its MMWebView, which it holds weakly in its
// shrunk field b.
package com.millennialmedia.internal;

import java.lang.ref.WeakReference;

public class JSBridge {
    private final WeakReference<MMWebView> b;

    public JSBridge(MMWebView webView) {
        b = new WeakReference<>(webView);
    }
}

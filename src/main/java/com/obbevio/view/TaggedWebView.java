/*
 * Stacks a full-size web view and a centered progress bar, hidden at first, in a frame layout. The
 * progress bar is handed to the WebViewLoadingClient that is set as the web view's client.
 */
package com.obbevio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.obbevio.view.webview.WebViewLoadingClient;

/**
 * A web view with a progress indicator over it while a page loads.
 */
public class TaggedWebView extends FrameLayout {
    public final WebView mWebView;
    public final ProgressBar mLoadingView;

    public TaggedWebView(Context context) {
        this(context, null);
    }

    public TaggedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mWebView = new WebView(context);
        addView(mWebView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        mLoadingView = new ProgressBar(context);
        mLoadingView.setVisibility(GONE);
        // Added after the web view, so it is drawn on top of it.
        addView(mLoadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mWebView.setWebViewClient(new WebViewLoadingClient(mLoadingView));
    }
}

/*
 * Shows the given loading view while a WebView page is loading and hides it when the page
 * finishes.
 */
package com.obbevio.view.webview;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Extends {@link WebViewClient} to show and hide a loading view.
 */
public class WebViewLoadingClient extends WebViewClient {

    public final View loadingView;

    public WebViewLoadingClient(View loadingView) {
        this.loadingView = loadingView;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // The view is shown as soon as a navigation is requested, before onPageStarted fires, and
        // the superclass still decides whether the load goes ahead.
        loadingView.setVisibility(View.VISIBLE);
        return super.shouldOverrideUrlLoading(view, url);
    }
}

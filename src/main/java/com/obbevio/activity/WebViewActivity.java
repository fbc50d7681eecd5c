package com.obbevio.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

/**
 * Shows the web page that the intent's data names, inside the app.
 */
public class WebViewActivity extends TaggedActivity {

    public WebView mWebView;

    public WebViewActivity() {
        super("WebViewActivity");
    }

    public static void showPage(Context context, String url) {
        Intent intent = new Intent(context, WebViewActivity.class).setData(Uri.parse(url));
        // Starting an activity from a context that is not an activity needs a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void start(Activity activity, Uri uri) {
        activity.startActivity(new Intent(activity, WebViewActivity.class).setData(uri));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        activityLocalComponent().inject(this);
        super.onCreate(savedInstanceState);
        mWebView = new WebView(this);
        // Links followed from the page open here too, not in a browser.
        mWebView.setWebViewClient(new WebViewClient());
        setContentView(mWebView);
        mWebView.loadUrl(getIntent().getDataString());
    }
}

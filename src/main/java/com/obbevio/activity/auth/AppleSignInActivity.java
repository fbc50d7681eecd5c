package com.obbevio.activity.auth;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import com.obbevio.R;
import com.obbevio.experiments.model.SiwaConfigVariant;
import com.obbevio.service.interfaces.IAuthService;

import java.util.Map;

/**
 * Signs in, or signs up, with the user's Apple account: Apple's sign-in page opens with the
 * config's parameters, answers to the redirect page on the config's redirect host, and that page
 * hands back the config's cookie, whose value the server takes as the Apple token.
 */
public class AppleSignInActivity extends TaggedConnectLoginActivity {

    public SiwaConfigVariant mConfig = SiwaConfigVariant.Companion.getDEFAULT();

    public WebView mWebView;

    public AppleSignInActivity() {
        super("AppleSignInActivity");
    }

    public static void startForResult(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, AppleSignInActivity.class), requestCode);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        activityLocalComponent().inject(this);
        super.onCreate(savedInstanceState);
        mWebView = new WebView(this);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                onPageLoaded(url);
            }
        });
        setContentView(mWebView);
        mWebView.loadUrl(authorizeUrl());
    }

    /**
     * Apple's sign-in page with the config's parameters.
     */
    public String authorizeUrl() {
        Uri.Builder url = Uri.parse(mConfig.getAppleAuthUrl()).buildUpon();
        for (Map.Entry<String, String> param : mConfig.getSdkParams().entrySet()) {
            url.appendQueryParameter(param.getKey(), param.getValue());
        }
        return url.build().toString();
    }

    /**
     * Once a page on the redirect host has loaded, its cookie holds the token to log in with; the
     * pages before it (Apple's own) are passed by.
     */
    public void onPageLoaded(String url) {
        Uri page = Uri.parse(url);
        if (page.getHost() == null || !page.getHost().endsWith(mConfig.getRedirectPath())) {
            return;
        }
        String token = cookie(CookieManager.getInstance().getCookie(url), mConfig.getCookie());
        if (TextUtils.isEmpty(token)) {
            setResult(RESULT_CANCELED);
            finish();
        } else {
            connectLoginToServer(IAuthService.CONNECT_TYPE_APPLE, token, R.string.error_generic);
        }
    }

    @Nullable
    private static String cookie(@Nullable String cookies, String name) {
        if (cookies != null) {
            for (String cookie : cookies.split(";")) {
                String[] pair = cookie.trim().split("=", 2);
                if (pair.length == 2 && pair[0].equals(name)) {
                    return Uri.decode(pair[1]);
                }
            }
        }
        return null;
    }
}

/*
 * Handles the support-address request as a one-shot screen. onCreate starts the request, and
 * either callback finishes the activity, so the screen stays open only while the request runs. The
 * subscription is kept so that onDestroy can drop it if the user leaves first.
 */
package com.obbevio.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.obbevio.R;
import com.obbevio.api.v1.TaggedApi;
import com.obbevio.api.v1.response.SupportUrlGetResponse;
import com.obbevio.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The screen for writing to the app's support: it asks the API for the support page's address and
 * opens that page in the app's web view; without an answer it tells so and closes.
 */
public class ContactUsActivity extends TaggedActivity {

    public TaggedApi mTaggedApi;

    /**
     * Null until onCreate subscribes.
     */
    @Nullable public Disposable mSupportUrlRequest;

    public ContactUsActivity() {
        super("ContactUsActivity");
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, ContactUsActivity.class));
    }

    public static String mapSupportUrl(SupportUrlGetResponse response) {
        return response.getUrl();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        activityLocalComponent().inject(this);
        super.onCreate(savedInstanceState);
        // firstOrError takes only the first URL and turns an empty stream into an error. The
        // request runs on the io scheduler, and both callbacks run on the main thread, where
        // starting an activity and finishing happen.
        mSupportUrlRequest = mTaggedApi.getSupportUrl()
                .map(ContactUsActivity::mapSupportUrl)
                .firstOrError()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showSupportPage, this::onSupportUrlError);
    }

    public void showSupportPage(String url) {
        WebViewActivity.showPage(this, url);
        finish();
    }

    public void onSupportUrlError(Throwable error) {
        // Reports the error first, then shows the generic message, then closes the screen.
        handleError(error);
        ToastUtils.showToastFromContext(R.string.error_generic, this);
        finish();
    }

    @Override
    public void onDestroy() {
        // Disposing keeps a pending request from calling showSupportPage or onSupportUrlError on a
        // destroyed activity.
        if (mSupportUrlRequest != null) {
            mSupportUrlRequest.dispose();
        }
        super.onDestroy();
    }
}

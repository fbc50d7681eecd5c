/*
 * Full-screen web view screen that loads the cash-out URL. onCreate injects dependencies, installs
 * the web view and asks the presenter for the URL. The presenter, built from the injected API,
 * OAuth client and scheduler, calls back showUrl to load the page. On failure it calls
 * showFailedToLoadUrl, which shows a toast, reports the error and closes the screen.
 */
package com.obbevio.sns.rewards;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.obbevio.libs.mosby.TaggedMvpActivity;
import com.obbevio.R;
import com.obbevio.api.v1.TaggedLiveApi;
import com.obbevio.di.Dagger2;
import com.obbevio.rx.RxScheduler;
import com.obbevio.util.ToastUtils;
import com.obbevio.util.ViewUtils;
import com.obbevio.view.TaggedWebView;

import io.wondrous.sns.oauth.OAuthInterceptor;

import javax.inject.Inject;

public class CashRewardsActivity extends TaggedMvpActivity<CashRewardMvp.View, CashRewardMvp.Presenter>
    implements CashRewardMvp.View {

    @Inject
    public RxScheduler mRxScheduler;

    @Inject
    public OAuthInterceptor mOauthClient;

    @Inject
    public TaggedLiveApi mTaggedLiveApi;

    public TaggedWebView mTaggedWebView;

    public static Intent createIntent(Context context) {
        return new Intent(context, CashRewardsActivity.class);
    }

    public static void start(Context context) {
        context.startActivity(createIntent(context));
    }

    @Override
    public void onBackPressed() {
        // Back first walks the web view's own history, and leaves the screen only when there is no
        // earlier page to return to.
        if (mTaggedWebView.mWebView.canGoBack()) {
            mTaggedWebView.mWebView.goBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs before super.onCreate so that mRxScheduler, mOauthClient and
        // mTaggedLiveApi, which createPresenter reads, are set before any presenter creation the
        // superclass does.
        Dagger2.fromContext(this)
            .currentUserComponent()
            .activityComponentBuilder()
            .activity(this)
            .build()
            .activityUserLocalComponentBuilder()
            .build()
            .inject(this);

        super.onCreate(savedInstanceState);

        mTaggedWebView = new TaggedWebView(this);
        setContentView(mTaggedWebView);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            // Passing the same flag as both value and mask turns home-as-up on and leaves the
            // other display options untouched.
            int homeAsUp = ActionBar.DISPLAY_HOME_AS_UP;
            actionBar.setDisplayOptions(homeAsUp, homeAsUp);
        }

        // Runs after setContentView, so the web view exists by the time showUrl is called back.
        getPresenter().loadRewardsUrl();
    }

    @Override
    public void onDestroy() {
        ViewUtils.releaseView(mTaggedWebView);
        mTaggedWebView = null;
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int itemId = item.getItemId();
        // The home/up arrow closes the screen instead of navigating up, and the superclass still
        // receives the event.
        if (itemId == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showUrl(String url) {
        mTaggedWebView.mWebView.loadUrl(url);
    }

    @Override
    public void showFailedToLoadUrl(Throwable e) {
        // Failure is terminal: the user sees a generic error, the throwable is recorded as a
        // non-fatal in Crashlytics, and the screen closes.
        ToastUtils.showToast(this, getString(R.string.error_generic));
        FirebaseCrashlytics.getInstance().recordException(e);
        finish();
    }

    @NonNull
    @Override
    public CashRewardMvp.Presenter createPresenter() {
        // Each call builds a fresh model and presenter from the injected fields, so those fields
        // must already be set.
        return new CashRewardPresenter(
            new CashRewardModel(
                mTaggedLiveApi,
                mOauthClient
            ),
            mRxScheduler
        );
    }

}

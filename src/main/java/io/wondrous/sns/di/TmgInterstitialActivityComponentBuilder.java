/*
 * Builds the interstitial activity component. activity() records the required FragmentActivity and
 * returns this for chaining. build() passes that activity and the app component to
 * TmgInterstitialActivityComponentImpl.
 */
package io.wondrous.sns.di;

import androidx.fragment.app.FragmentActivity;

import java.util.Objects;

import interstitial.TmgInterstitialActivityComponentImpl;
import tmg.interstitial.TmgInterstitialActivityComponent;

public final class TmgInterstitialActivityComponentBuilder implements TmgInterstitialActivityComponent.Builder {
    /**
     * Stays null until activity() is called, and build() requires that call.
     */
    public FragmentActivity activity;
    public final SnsDiComponent appComponent;

    public TmgInterstitialActivityComponentBuilder(SnsDiComponent snsDiComponent) {
        this.appComponent = snsDiComponent;
    }

    @Override
    public final TmgInterstitialActivityComponent.Builder activity(FragmentActivity fragmentActivity) {
        // Rejects null at once, so a null activity fails here instead of at build().
        Objects.requireNonNull(fragmentActivity);
        this.activity = fragmentActivity;
        return this;
    }

    @Override
    public final TmgInterstitialActivityComponent build() {
        // Throws IllegalStateException if activity() was never called.
        dagger.internal.Preconditions.checkBuilderRequirement(this.activity, FragmentActivity.class);
        FragmentActivity activity = this.activity;
        SnsDiComponent appComponent = this.appComponent;
        return new TmgInterstitialActivityComponentImpl(appComponent, activity, null);
    }
}

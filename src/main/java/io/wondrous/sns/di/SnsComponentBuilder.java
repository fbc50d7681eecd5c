/*
 * Collects the inputs for building the SNS component in public fields. Only features has a setter
 * here; it stores the value and returns this so calls can chain. The other fields start null and
 * are read and written directly.
 */
package io.wondrous.sns.di;

import android.app.Application;

import com.selvetor.sns.features.SnsFeatures;

import io.wondrous.sns.data.di.SnsDataComponent;
import io.wondrous.sns.profile.roadblock.ProfileRoadblockComponent;
import io.wondrous.sns.verification.VerificationUiComponent;

import components.ComponentProvider;
import sns.premium.data.model.SnsPremiumSubscriptionDefinition;
import sns.premium.nav.SnsPremiumSubscriptionNavigator;
import sns.profile.view.formatter.SnsProfileFormattersComponent;
import sns.tags.di.TagsComponent;

public final class SnsComponentBuilder implements SnsFeaturesBuilder {
    public SnsPremiumSubscriptionNavigator premiumSubscriptionNavigator;
    public ProfileRoadblockComponent profileRoadblockComponent;
    public SnsPremiumSubscriptionDefinition premiumSubscriptionDefinition;
    public FromCoreSetProvider appModule;
    public Application application;
    public VerificationUiComponent verificationUiComponent;
    public SnsDataComponent dataComponent;
    public TagsComponent tagsComponent;
    public ComponentProvider componentProvider;
    public SnsProfileFormattersComponent profileFormattersComponent;
    public SnsFeatures features;

    /**
     * The int argument is ignored; this constructor only delegates to the private no-argument one.
     */
    public SnsComponentBuilder(int i) {
        this();
    }

    private SnsComponentBuilder() {
    }

    @Override
    public SnsFeaturesBuilder features(SnsFeatures features) {
        this.features = features;
        return this;
    }
}

/*
 * Decides whether the signed-in user's DFP loads go through PriceCheck, by the price check
 * experiment, and feeds PriceCheck's targeting from the user's profile. The constructor starts a
 * one-shot profile read that sets age and gender, but only if the experiment is on at that moment.
 * isEnabled is asked again on each decorate call, so wrapping follows the experiment's current
 * state.
 */
package com.obbevio.ads.admob.price_check;

import android.content.Context;

import com.appnexus.pricecheck.core.TargetingParams;
import com.obbevio.ads.admob.DfpRequestFactory;
import com.obbevio.ads.config.AdIds;
import com.obbevio.ads.config.UserAdExperiments;
import com.obbevio.api.v1.model.Gender;
import com.obbevio.api.v1.model.Profile;
import com.obbevio.data.profile.ProfileRepository;
import com.obbevio.experiments.ExperimentsManager;
import com.obbevio.rx.RxUtils;
import com.obbevio.rx.StubSubscriber;

/**
 * The signed-in user's PriceCheck: whether DFP loads go through PriceCheck (the price check
 * experiment), and PriceCheck's user targeting, taken from the user's profile.
 */
public class PriceCheckManager {
    public final Context context;
    public final AdIds adIds;
    public final ExperimentsManager experimentsManager;

    public PriceCheckManager(Context context, String userId, AdIds adIds, ExperimentsManager experimentsManager,
        ProfileRepository profileRepository) {
        this.context = context;
        this.adIds = adIds;
        this.experimentsManager = experimentsManager;
        // If the experiment turns on after construction, the targeting stays unset.
        if (isEnabled()) {
            profileRepository.getForId(userId)
                .filter(profile -> profile != null)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new StubSubscriber<Profile>() {
                    @Override
                    public void onNext(Profile profile) {
                        // TargetingParams fields are static, so these values hold for every
                        // PriceCheck request in the process.
                        TargetingParams.age = profile.age();
                        // Any gender other than female or male, null included, maps to UNKNOWN.
                        TargetingParams.gender = Gender.FEMALE == profile.gender() ? TargetingParams.GENDER.FEMALE
                            : Gender.MALE == profile.gender() ? TargetingParams.GENDER.MALE
                            : TargetingParams.GENDER.UNKNOWN;
                        // Only the first non-null profile is used; later profile changes leave the
                        // targeting as it is.
                        unsubscribe();
                    }
                });
        }
    }

    public boolean isEnabled() {
        return UserAdExperiments.priceCheck.isOn(experimentsManager);
    }

    /**
     * The given factory, wrapped so that its loads go through PriceCheck while the experiment is on.
     */
    public DfpRequestFactory decorate(DfpRequestFactory requestFactory) {
        return isEnabled() ? new PriceCheckDfpRequestFactoryDecorator(requestFactory) : requestFactory;
    }
}

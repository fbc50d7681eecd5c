/*
 * Keeps the account's profile and builds MoPub targeting keywords from it. The constructor
 * subscribes to the profile lookup and stores the first non-null profile, which getKeywords later
 * reads. getKeywordPairs turns those keywords into kotlin Pairs of key and value. Before the
 * profile arrives, or while MoPub forbids collecting personal information, both keyword calls
 * return empty lists.
 */
package com.obbevio.ads.helper;

import com.lantabex.ads.mopub.MopubKeyword;
import com.mopub.common.MoPub;
import com.obbevio.ads.targeting.MoPubTargeting;
import com.obbevio.api.v1.model.Profile;
import com.obbevio.data.location.LocationRepository;
import com.obbevio.data.profile.ProfileRepository;
import com.obbevio.rx.RxUtils;
import com.obbevio.rx.StubSubscriber;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Pair;

/**
 * MoPub targeting for the signed-in user: demographic keywords from the user's profile and the last
 * saved location, both only while personal information may be collected.
 */
public class MoPubTargetingHelper extends MoPubTargeting {

    public final LocationRepository locationProvider;

    /**
     * Stays null until the profile lookup emits; until then no demographic keywords are sent.
     */
    public Profile profile;

    public MoPubTargetingHelper(String accountId, ProfileRepository profileRepository,
        LocationRepository locationRepository) {
        this.locationProvider = locationRepository;
        // Nulls are filtered out, so the field is set only to a real profile.
        profileRepository.getForId(accountId)
            .filter(user -> user != null)
            .compose(RxUtils.schedulersTransformer())
            .subscribe(new StubSubscriber<Profile>() {
                @Override
                public void onNext(Profile p) {
                    MoPubTargetingHelper.this.profile = p;
                    // The subscription ends after the first profile, so later profile edits are
                    // not picked up by this instance.
                    unsubscribe();
                }
            });
    }

    public boolean canUseSavedLocation() {
        return MoPub.canCollectPersonalInformation();
    }

    @Override
    public List<MopubKeyword> getKeywords() {
        // A local copy keeps the checks and the keyword call on the same profile object, even if
        // the field is reassigned meanwhile.
        Profile user = profile;
        // For example, an age of 0 returns an empty list even when a profile is loaded and consent
        // is given.
        if (user == null || user.age() <= 0 || !MoPub.canCollectPersonalInformation()) {
            return Collections.emptyList();
        }
        // The negation of isMale is passed, so any profile that is not male goes in as true.
        return createDemographicKeywords(user.age(), !user.isMale());
    }

    @Override
    public List<Pair<String, Object>> getKeywordPairs() {
        // A new list is built on every call, so each caller gets its own copy to change.
        List<Pair<String, Object>> pairs = new ArrayList<>();
        for (MopubKeyword keyword : getKeywords()) {
            pairs.add(new Pair<>(keyword.getKey(), keyword.getValue()));
        }
        return pairs;
    }
}

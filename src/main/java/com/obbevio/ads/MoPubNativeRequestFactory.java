/*
 * Extends MoPubNativeTargeting with a location repository and a profile that is fetched
 * asynchronously. The constructor subscribes to the profile lookup through the shared scheduler
 * transformer and returns at once, so profile stays null until the first emission arrives.
 */
package com.obbevio.ads;

import com.obbevio.ads.targeting.MoPubNativeTargeting;
import com.obbevio.api.v1.model.Profile;
import com.obbevio.data.location.LocationRepository;
import com.obbevio.data.profile.ProfileRepository;
import com.obbevio.rx.RxUtils;
import com.obbevio.rx.StubSubscriber;

public class MoPubNativeRequestFactory extends MoPubNativeTargeting {
    public Profile profile;
    public final LocationRepository locationRepository;

    public MoPubNativeRequestFactory(
        String profileId,
        LocationRepository locationRepository,
        ProfileRepository profileRepository)
    {
        this.locationRepository = locationRepository;
        profileRepository
            .getForId(profileId)
            .compose(RxUtils.schedulersTransformer())
            .subscribe(new StubSubscriber() {
                @Override
                public void onNext(Object o) {
                    Profile p = (Profile) o;
                    super.onNext(p);
                    MoPubNativeRequestFactory.this.profile = p;
                    // Unsubscribes after the first profile, so later emissions for this id no
                    // longer replace the stored one.
                    unsubscribe();
                }
            });
    }
}

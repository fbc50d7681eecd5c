/*
 * Builds ad-manager requests targeted with the signed-in user's profile and last saved location,
 * and loads them into banner views or interstitials. The constructor starts an asynchronous
 * profile lookup. Until that lookup emits, create builds requests without birthday, gender, age or
 * postal-code targeting. Each load call builds a fresh request, so it uses whatever profile is
 * stored at that moment.
 */
package com.obbevio.ads.admob;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.ads.mediation.inmobi.InMobiAdapter;
import com.google.ads.mediation.inmobi.InMobiNetworkKeys;
import com.google.ads.mediation.inmobi.InMobiNetworkValues;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.google.android.gms.ads.mediation.MediationAdapter;
import com.obbevio.api.v1.model.Gender;
import com.obbevio.api.v1.model.Profile;
import com.obbevio.data.location.LocationRepository;
import com.obbevio.data.profile.ProfileRepository;
import com.obbevio.rx.RxUtils;
import com.obbevio.rx.StubSubscriber;

public final class DfpRequestFactoryImpl implements DfpRequestFactory {
    /**
     * Null until the lookup started in the constructor delivers a non-null profile. After that it
     * is never set again.
     */
    public Profile profile;
    public final String testDeviceId;
    public final LocationRepository locationRepository;
    public final boolean isProduction;

    public DfpRequestFactoryImpl(
        Context applicationContext,
        String userId,
        String testDeviceId,
        ProfileRepository profileRepository,
        LocationRepository locationRepository,
        boolean isProduction) {
        this.testDeviceId = testDeviceId;
        this.locationRepository = locationRepository;
        this.isProduction = isProduction;
        // The filter drops null emissions. The first profile that gets through is stored, and the
        // subscriber then unsubscribes, so later profile changes are not picked up.
        profileRepository.getForId(userId)
            .filter(user -> user != null)
            .compose(RxUtils.schedulersTransformer())
            .subscribe(new StubSubscriber<Profile>() {
                @Override
                public void onNext(Profile profile) {
                    DfpRequestFactoryImpl.this.profile = profile;
                    unsubscribe();
                }
            });
    }

    @Override
    public PublisherAdRequest.Builder create() {

        // The field is read once into a local, so the demographic targeting and the InMobi extras
        // below come from the same profile even if the field is set during the build.
        Profile user = profile;
        PublisherAdRequest.Builder builder = new PublisherAdRequest.Builder();
        // Gender maps FEMALE to GENDER_FEMALE and MALE to GENDER_MALE. Any other value, null
        // included, gives GENDER_UNKNOWN.
        if (user != null) builder
            .setBirthday(user.birthdayDate())
            .setGender(Gender.FEMALE ==
                       user.gender() ? PublisherAdRequest.GENDER_FEMALE :
                       Gender.MALE ==
                       user.gender() ? PublisherAdRequest.GENDER_MALE :
                       PublisherAdRequest.GENDER_UNKNOWN)
            .setLocation(locationRepository.getLastSavedLocation());

        // Only non-production builds register test devices: the configured id plus one fixed id.
        if (!isProduction) {
            builder.addTestDevice(testDeviceId)
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
        }

        // Extras for the InMobi adapter. The bundle is attached even when there is no profile, in
        // which case it stays empty.
        Bundle bundle = new Bundle();

        if (user != null) {
            bundle.putString(InMobiNetworkKeys.AGE, String.valueOf(user.age()));
            // Age buckets are checked in ascending order, and the first bound that holds wins. For
            // example, age 22 fails "< 18" and "<= 20" but passes "<= 24", giving
            // BETWEEN_21_AND_24. Age 55 passes no bound, giving ABOVE_55.
            bundle.putString(InMobiNetworkKeys.AGE_GROUP, user.age() < 18
                                                          ? InMobiNetworkValues.BELOW_18 : user.age() <=
                                                                                           20
                                                                                           ? InMobiNetworkValues.BETWEEN_18_AND_20
                                                                                           : user.age() <=
                                                                                             24
                                                                                             ? InMobiNetworkValues.BETWEEN_21_AND_24
                                                                                             : user.age() <=
                                                                                               34
                                                                                               ? InMobiNetworkValues.BETWEEN_25_AND_34
                                                                                               : user.age() <=
                                                                                                 54
                                                                                                 ? InMobiNetworkValues.BETWEEN_35_AND_54
                                                                                                 : InMobiNetworkValues.ABOVE_55);

            // The postal code is added only when the zip code is neither null nor empty.
            if (!TextUtils.isEmpty(user.zipCode())) {
                bundle.putString(InMobiNetworkKeys.POSTAL_CODE, user.zipCode());
            }
        }

        // Keying the bundle by InMobiAdapter delivers these extras only to that mediation adapter.
        Class<? extends MediationAdapter> mediationAdapterClass = InMobiAdapter.class;
        builder.addNetworkExtrasBundle(mediationAdapterClass, bundle);

        // Location is set again here outside the profile check, so every request carries the last
        // saved location, even one built before the profile arrives.
        return builder.setLocation(locationRepository.getLastSavedLocation());
    }

    @SuppressWarnings("StringBufferReplaceableByString")
    @Override
    public void loadAd(PublisherAdView view) {
        StringBuilder log = new StringBuilder();
        log.append("Loading [").append(view.getAdSize()).append("] for: ")
            .append(view.getAdUnitId());
        log.toString();
        // Each banner load builds a new request through create, so it picks up the profile stored
        // by then.
        view.loadAd(create().build());
    }

    @Override
    public void loadAd(final Context context, final PublisherInterstitialAd ad) {
        ad.getAdUnitId();
        // Interstitials get the same targeting as banners.
        ad.loadAd(create().build());
    }
}

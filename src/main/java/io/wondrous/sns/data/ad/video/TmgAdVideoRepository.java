/*
 * Adapts the TMG ad video API to the AdVideoRepository interface. Reward callbacks pass straight
 * through to the API. The rewarded video config is mapped into a domain model that requires an ad
 * unit id.
 */
package io.wondrous.sns.data.ad.video;

import androidx.annotation.NonNull;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.wondrous.sns.api.tmg.TmgApiLibrary;
import io.wondrous.sns.api.tmg.advideo.TmgAdVideoApi;
import io.wondrous.sns.data.AdVideoRepository;
import io.wondrous.sns.data.model.MopubRewardedVideoConfig;

import javax.inject.Inject;

@Deprecated
public class TmgAdVideoRepository implements AdVideoRepository {

    public final TmgAdVideoApi adVideoApi;

    @Inject
    public TmgAdVideoRepository(TmgApiLibrary api) {
        // The API object is fetched once here, and every later call reuses the same one.
        this.adVideoApi = api.adVideoApi();
    }

    @NonNull
    @Override
    public Completable mopubRewardedVideoClientCallback(String adUnitId, String adData) {
        return adVideoApi.mopubClientRewardCallback(adUnitId, adData);
    }

    @NonNull
    @Override
    public Single<MopubRewardedVideoConfig> mopubRewardedVideoConfig() {
        return adVideoApi.mopubRewardedVideoConfig()
                .map((it) -> {
                    String adUnitId = it.adUnitId;

                    // A null id makes the map function throw, so the Single fails with
                    // MopubRewardedVideoConfigException instead of emitting. The lambda may throw
                    // a checked exception because RxJava's Function.apply declares Exception.
                    if (adUnitId == null) {
                        throw new MopubRewardedVideoConfigException("Could not initialize mopub rewarded video provider because the following required config properties are missing: {adUnitId}.");
                    }

                    // The quantity, amount and blocked reason are copied as received, with no null
                    // checks.
                    return new MopubRewardedVideoConfig(it.availableVideosQuantity, it.amount, it.blockedReason, adUnitId);
                });
    }

    /**
     * A checked exception type, so it reaches subscribers only through onError.
     */
    public static class MopubRewardedVideoConfigException extends Exception {

        public MopubRewardedVideoConfigException(String s) {
            super(s);
        }
    }
}

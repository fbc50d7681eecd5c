/*
 * Produces TmgPromotionRepository objects from a converter, the promotion, onboarding and realtime
 * APIs, a config repository, a Gson instance and a LiveBonusCacheFactory. create and the
 * constructor store seven providers. get resolves each one once and passes the results through
 * newInstance to the repository constructor, giving a new repository per call. The
 * LiveBonusCacheFactory travels under different parameter names along the way, but it binds by
 * position and always arrives as the seventh constructor argument.
 */
package io.wondrous.sns.data;

import com.google.gson.Gson;

import io.wondrous.sns.api.tmg.onboarding.TmgOnboardingApi;
import io.wondrous.sns.api.tmg.promotion.TmgPromotionApi;
import io.wondrous.sns.api.tmg.realtime.TmgRealtimeApi;
import io.wondrous.sns.data.tmg.converter.TmgConverter;
import cache.LiveBonusCacheFactory;

import javax.inject.Provider;

public final class PromotionRepositoryFactory implements dagger.internal.Factory {

    private final Provider<TmgConverter> converterProvider;
    private final Provider<TmgPromotionApi> promotionApiProvider;
    private final Provider<TmgOnboardingApi> onboardingApiProvider;
    private final Provider<TmgRealtimeApi> realtimeApiProvider;
    private final Provider<ConfigRepository> configRepositoryProvider;
    private final Provider<Gson> gSonProvider;
    /**
     * Holds the LiveBonusCacheFactory provider; get reads it last, so its value lands in the
     * seventh and final constructor slot.
     */
    private final Provider<LiveBonusCacheFactory> optionsProvider;

    public PromotionRepositoryFactory(
            Provider<TmgConverter> converterProvider,
            Provider<TmgPromotionApi> promotionApiProvider,
            Provider<TmgOnboardingApi> onboardingApiProvider,
            Provider<TmgRealtimeApi> realtimeApiProvider,
            Provider<ConfigRepository> configRepositoryProvider,
            Provider<Gson> gSonProvider,
            Provider<LiveBonusCacheFactory> optionsProvider
    ) {
        this.converterProvider = converterProvider;
        this.promotionApiProvider = promotionApiProvider;
        this.onboardingApiProvider = onboardingApiProvider;
        this.realtimeApiProvider = realtimeApiProvider;
        this.configRepositoryProvider = configRepositoryProvider;
        this.gSonProvider = gSonProvider;
        this.optionsProvider = optionsProvider;
    }

    /**
     * The seventh parameter is named systemCurrentTimeProvider here but is stored by the
     * constructor into optionsProvider, because arguments bind by position, not by name.
     */
    public static PromotionRepositoryFactory create(
            Provider<TmgConverter> converterProvider,
            Provider<TmgPromotionApi> promotionApiProvider,
            Provider<TmgOnboardingApi> onboardingApiProvider,
            Provider<TmgRealtimeApi> realtimeApiProvider,
            Provider<ConfigRepository> configRepositoryProvider,
            Provider<Gson> gSonProvider,
            Provider<LiveBonusCacheFactory> systemCurrentTimeProvider
    ) {
        return new PromotionRepositoryFactory(converterProvider, promotionApiProvider, onboardingApiProvider, realtimeApiProvider, configRepositoryProvider, gSonProvider, systemCurrentTimeProvider);
    }

    /**
     * The gson and systemCurrentTimeProvider parameters sit in the sixth and seventh places, and
     * get must keep that order for the repository to receive the Gson and the
     * LiveBonusCacheFactory where its constructor expects them.
     */
    public static TmgPromotionRepository newInstance(
            TmgConverter converter,
            TmgPromotionApi promotionApi,
            TmgOnboardingApi onboardingApi,
            TmgRealtimeApi realtimeApi,
            ConfigRepository configRepository,
            Gson gson,
            LiveBonusCacheFactory systemCurrentTimeProvider
    ) {
        return new TmgPromotionRepository(converter, promotionApi, onboardingApi, realtimeApi, configRepository, gson, systemCurrentTimeProvider);
    }

    @Override
    public TmgPromotionRepository get() {
        // Seven provider calls run left to right, matching newInstance's parameter order; a
        // failure in any of them aborts the build before the repository is constructed.
        return newInstance(converterProvider.get(), promotionApiProvider.get(), onboardingApiProvider.get(), realtimeApiProvider.get(), configRepositoryProvider.get(), gSonProvider.get(), optionsProvider.get());
    }
}

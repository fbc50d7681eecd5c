/*
 * Dagger factory that keeps one Provider for each LiveTabViewModel constructor dependency and
 * builds a new view model on each get call. The providers are only stored by the constructor and
 * are resolved inside get, so every call asks each provider again. Whether two view models share a
 * repository, checker, preference or badge state depends on how each provider is scoped, not on
 * this class.
 */
package io.wondrous.sns.ui.livetab;

import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.PromotionRepository;
import io.wondrous.sns.nextdate.datenight.DateNightStatusChecker;
import io.wondrous.sns.nextdate.datenight.prefs.DateNightLiveTabAnimationPreference;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class LiveTabViewModel_Factory implements Factory {
    public final Provider<PromotionRepository> promotionRepositoryProvider;

    public final Provider<DateNightStatusChecker> dateNightStatusCheckerProvider;

    public final Provider<DateNightLiveTabAnimationPreference> dateNightPreferenceProvider;

    public final Provider<ConfigRepository> configRepositoryProvider;

    public final Provider<LiveTabPlayAnimationBadgeState> playAnimationBadgeStateProvider;

    public LiveTabViewModel_Factory(
            Provider<PromotionRepository> promotionRepositoryProvider,
            Provider<DateNightStatusChecker> dateNightStatusCheckerProvider,
            Provider<DateNightLiveTabAnimationPreference> dateNightPreferenceProvider,
            Provider<ConfigRepository> configRepositoryProvider,
            Provider<LiveTabPlayAnimationBadgeState> playAnimationBadgeStateProvider) {
        this.promotionRepositoryProvider = promotionRepositoryProvider;
        this.dateNightStatusCheckerProvider = dateNightStatusCheckerProvider;
        this.dateNightPreferenceProvider = dateNightPreferenceProvider;
        this.configRepositoryProvider = configRepositoryProvider;
        this.playAnimationBadgeStateProvider = playAnimationBadgeStateProvider;
    }

    @Override
    public Object get() {
        // Argument order follows the LiveTabViewModel constructor: promotion repository,
        // date-night status checker, date-night animation preference, config repository, then
        // badge state. All five types differ, so a reordering here fails to compile rather than
        // passing a wrong dependency.
        return new LiveTabViewModel(
                promotionRepositoryProvider.get(),
                dateNightStatusCheckerProvider.get(),
                dateNightPreferenceProvider.get(),
                configRepositoryProvider.get(),
                playAnimationBadgeStateProvider.get());
    }
}

/*
 * Quick-chat variant of the gifts menu view model. It loads the quick-chat gift list from the
 * gifts repository and takes gift ids from the quick-chat ids in the gifts config. It reports
 * enabled only when recharge is enabled and the base class also reports enabled.
 */
package io.wondrous.sns.economy;

import androidx.annotation.NonNull;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.wondrous.sns.SnsEconomyManager;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.GiftsRepository;
import io.wondrous.sns.data.config.GiftsConfig;
import io.wondrous.sns.data.model.VideoGiftProduct;

import java.util.List;

import javax.inject.Inject;

public class QuickChatGiftsMenuViewModel extends AbsGiftsMenuViewModel {

    public final ConfigRepository configRepository;
    /**
     * Starts false, so isEnabled() stays false until setRechargeEnabled(true) is called. The
     * dialog fragment sets it in onCreate.
     */
    public boolean rechargeEnabled;

    @Inject
    public QuickChatGiftsMenuViewModel(
            @NonNull GiftsRepository giftsRepository,
            @NonNull ConfigRepository configRepository,
            @NonNull SnsEconomyManager economyManager) {
        super(giftsRepository, configRepository, economyManager);
        this.configRepository = configRepository;
    }

    @Override
    public Single<List<VideoGiftProduct>> loadGifts(@NonNull GiftsRepository giftsRepository) {
        return giftsRepository.getQuickChatGifts();
    }

    public void setRechargeEnabled(boolean enabled) {
        this.rechargeEnabled = enabled;
    }

    @NonNull
    @Override
    public Observable<List<String>> getGiftIds() {
        // Emits a fresh id list each time the gifts config observable emits.
        return configRepository.getGiftsConfig()
                .map(GiftsConfig::getQuickChatGiftIds);
    }

    @Override
    public boolean isEnabled() {
        return rechargeEnabled && super.isEnabled();
    }
}

package com.obbevio.browse;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.config.NearbyMarqueeConfig;

/**
 * Places the nearby marquee of the browse grid: in the list header while the grid has rows, in
 * the empty view when it has none or when the marquee was moved there. The place that does not
 * hold it gets a config without a nearby marquee.
 */
public class BrowseGridViewModel extends ViewModel {

    public static final class MarqueeConfig {
        @Nullable
        public final NearbyMarqueeConfig nearbyConfig;

        public MarqueeConfig(@Nullable NearbyMarqueeConfig nearbyConfig) {
            this.nearbyConfig = nearbyConfig;
        }

        @Nullable
        public NearbyMarqueeConfig getNearbyConfig() {
            return nearbyConfig;
        }
    }

    public final ConfigRepository configRepository;

    public final MutableLiveData<NearbyMarqueeConfig> nearbyConfig = new MutableLiveData<>();

    public final MutableLiveData<Boolean> listEmpty = new MutableLiveData<>();

    public final MutableLiveData<Boolean> marqueeEmpty = new MutableLiveData<>(false);

    public final MediatorLiveData<MarqueeConfig> emptyViewMarquee = new MediatorLiveData<>();

    public final MediatorLiveData<MarqueeConfig> listMarquee = new MediatorLiveData<>();

    public Disposable configDisposable = Disposables.disposed();

    public BrowseGridViewModel(ConfigRepository configRepository) {
        this.configRepository = configRepository;
        emptyViewMarquee.addSource(nearbyConfig, value -> update());
        emptyViewMarquee.addSource(listEmpty, value -> update());
        emptyViewMarquee.addSource(marqueeEmpty, value -> update());
        listMarquee.addSource(nearbyConfig, value -> update());
        listMarquee.addSource(listEmpty, value -> update());
        listMarquee.addSource(marqueeEmpty, value -> update());
    }

    public void update() {
        Boolean empty = listEmpty.getValue();
        if (empty == null) {
            return;
        }
        NearbyMarqueeConfig config = nearbyConfig.getValue();
        boolean inEmptyView = empty || Boolean.TRUE.equals(marqueeEmpty.getValue());
        emptyViewMarquee.setValue(new MarqueeConfig(inEmptyView ? config : null));
        listMarquee.setValue(new MarqueeConfig(inEmptyView ? null : config));
    }

    /**
     * Loads the nearby marquee config again each time the grid is shown.
     */
    public void onScreenDisplayed() {
        configDisposable.dispose();
        configDisposable = configRepository.getLiveConfig()
                .take(1)
                .subscribe(config -> nearbyConfig.postValue(config.getNearbyMarqueeConfig()),
                        error -> nearbyConfig.postValue(null));
    }

    public void setListEmpty(boolean empty) {
        listEmpty.setValue(empty);
    }

    /**
     * Moves the marquee to the empty view.
     */
    public void setMarqueeEmpty() {
        marqueeEmpty.setValue(true);
    }

    public LiveData<MarqueeConfig> getEmptyViewMarquee() {
        return emptyViewMarquee;
    }

    public LiveData<MarqueeConfig> getListMarquee() {
        return listMarquee;
    }

    @Override
    protected void onCleared() {
        configDisposable.dispose();
    }
}

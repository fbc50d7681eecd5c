package com.obbevio.meetme.game;

import androidx.fragment.app.Fragment;

import com.obbevio.ads.config.UserAdExperiments;
import com.obbevio.ads.config.hardblock.HardblockConfigVariant;
import com.obbevio.experiments.ExperimentsManager;
import com.obbevio.util.sync.VipSync;

import dagger.Module;
import dagger.Provides;

/**
 * Bindings of the Meet Me game screen: its player list, the overlay that runs once and the counter
 * that shows the hardblock ad.
 */
@Module
public abstract class MeetmeGameModule {

    @Provides
    public static MeetmePlayerListManager provideMeetmePlayerListManager() {
        return new MeetmePlayerListManager();
    }

    @Provides
    public static OverlayManager providesOverlayManager() {
        return new OverlayManager();
    }

    /**
     * VIP users get no hardblock ad; others get the limit of the mrec hardblock experiment. The
     * overlay manager is handed the counter it raises the limit of.
     */
    @Provides
    public static HardblockCounter providesHardblockCounter(Fragment fragment, VipSync vipSync,
            ExperimentsManager experimentsManager, OverlayManager overlayManager) {
        HardblockConfigVariant variant = vipSync.isVip()
                ? HardblockConfigVariant.DEFAULT
                : UserAdExperiments.mrecHardblock.getVariant(experimentsManager);
        HardblockCounter counter = new HardblockCounter(overlayManager, fragment.getChildFragmentManager(), variant);
        overlayManager.counter = counter;
        return counter;
    }
}

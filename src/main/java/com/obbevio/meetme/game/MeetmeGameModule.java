package com.obbevio.meetme.game;

import androidx.fragment.app.Fragment;

import com.obbevio.ads.config.UserAdExperiments;
import com.obbevio.ads.config.hardblock.HardblockConfigVariant;
import com.obbevio.di.Lazy;
import com.obbevio.experiments.ExperimentsManager;
import com.obbevio.experiments.variant.BundlePackGoldVariant;
import com.obbevio.experiments.variant.SuperLikePromoVariant;
import com.obbevio.meetme.game.buttons.superlike.SuperLikeAmountVariant;
import com.obbevio.meetme.game.buttons.superlike.fragment.MeetmeSuperLikeContract;
import com.obbevio.meetme.game.buttons.superlike.fragment.MeetmeSuperLikeModel;
import com.obbevio.model.api.factory.BuyFactory;
import com.obbevio.preferences.user.UserMeetMeSuperLikeOnBoardingPref;
import com.obbevio.preferences.user.UserSuperLikeCountPref;
import com.obbevio.preferences.user.UserSuperLikeTimePref;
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

    /**
     * No experiment in the app names the super-like amount, promo or bundle pack variants, so the
     * model gets the default of each: one super like for 1000, no promo and no bundle pack.
     */
    @Provides
    public static MeetmeSuperLikeContract.Model providesSuperLikeModel(ExperimentsManager experimentsManager,
            UserMeetMeSuperLikeOnBoardingPref onboardingPref, UserSuperLikeTimePref timePref,
            UserSuperLikeCountPref countPref, BuyFactory buyFactory, VipSync vipSync) {
        return new MeetmeSuperLikeModel(onboardingPref, timePref, countPref, buyFactory,
                new Lazy<>(() -> SuperLikeAmountVariant.amount1Price1000),
                new Lazy<>(() -> SuperLikePromoVariant.OFF),
                new Lazy<>(() -> BundlePackGoldVariant.OFF),
                vipSync);
    }
}

/*
 * Adapts a stored Kotlin single-argument function to RxJava's Function interface. Each apply call
 * goes to one of twelve static StreamerProfileViewModel mappings, picked by id. The instance holds
 * no other state, so one class serves many call sites that differ only in id and function.
 */
package io.wondrous.sns.streamerprofile;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Function;

public final class StreamerProfileMapper implements Function {
    // Selects which view-model mapping this instance forwards to.
    public final int id;
    /**
     * Handed unchanged, as the second argument, to whichever mapping id selects; this class never
     * calls it itself.
     */
    public final Function1 function;

    public StreamerProfileMapper(int i, Function1 function) {
        this.id = i;
        this.function = function;
    }

    @Override
    public final Object apply(Object obj) {
        // Ids 0 to 10 each have their own case; 11, any larger id and any negative id all reach
        // liveAdminConfigsFlagMapper.
        switch (this.id) {
            case 0:
                return StreamerProfileViewModel.isBanEnabledMapper(obj, this.function);
            case 1:
                return StreamerProfileViewModel.adminConfigsMapper(obj, this.function);
            case 2:
                return StreamerProfileViewModel.blockActionMapper(obj, this.function);
            case 3:
                return StreamerProfileViewModel.subscribeButtonStateMapper(obj, this.function);
            case 4:
                return StreamerProfileViewModel.streamerDetailsMapper(obj, this.function);
            case 5:
                return StreamerProfileViewModel.minExperienceRequiredMapper(obj, this.function);
            case 6:
                return StreamerProfileViewModel.userViewerLevelMapper(obj, this.function);
            case 7:
                return StreamerProfileViewModel.giftsEnabledMapper(obj, this.function);
            case 8:
                return StreamerProfileViewModel.hostAppProfileFromStreamerEnabledMapper(obj, this.function);
            case 9:
                return StreamerProfileViewModel.shouldHostAppProfileMapper(obj, this.function);
            case 10:
                return StreamerProfileViewModel.subscriptionStateMapper(obj, this.function);
            default:
                return StreamerProfileViewModel.liveAdminConfigsFlagMapper(obj, this.function);
        }
    }
}

/*
 * Callable that defers one of eight static calls until call runs. The id chooses the call, and
 * with it the type the stored argument is cast to.
 */
package io.wondrous.sns.data;

import java.util.concurrent.Callable;

import sources.TmgAnnouncementSource;

/**
 * Callable that runs the deferred body selected by {@link #id} on the captured argument.
 */
public final class TmgCallDispatcher implements Callable {

    /**
     * Ids 0 to 6 each expect a specific type: a TmgAnnouncementSource for 0 and the matching
     * repository for 1 to 6; any other id expects a byte array.
     */
    public final int id;
    public final Object argument;

    /**
     * Argument comes first and id last here; if the argument's runtime type does not match the
     * case id selects, call throws ClassCastException.
     */
    public TmgCallDispatcher(Object argument, int id) {
        this.id = id;
        this.argument = argument;
    }

    @Override
    public final Object call() {

        // The call runs only when call is invoked, not at construction, so work is delayed until
        // the consumer asks for it.
        switch (id) {

            case 0: {
                return TmgAnnouncementRepository.deferredFromSource((TmgAnnouncementSource) argument);
            }

            case 1: {
                return TmgAnnouncementRepository.deferredAnnouncements((TmgAnnouncementRepository) argument);
            }

            case 2: {
                return TmgBattlesRepository.battleStreakDefinitionsSupplier((TmgBattlesRepository) argument);
            }

            case 3: {
                return TmgContestsRepository.deferredContests((TmgContestsRepository) argument);
            }

            case 4: {
                return TmgPaymentsRepository.deferredPayments((TmgPaymentsRepository) argument);
            }

            case 5: {
                return TmgRewardRepository.deferredReward((TmgRewardRepository) argument);
            }

            case 6: {
                return TmgSettingsRepository.flipHeartsEnabled((TmgSettingsRepository) argument);
            }

            default: {
                // Default branch, reached by any id outside 0 to 6, which requires the argument to
                // be a byte array.
                return TmgVideoCallRepository.encodeScreenshot((byte[]) argument);
            }

        }

    }

}

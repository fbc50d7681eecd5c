/*
 * Exposes the profile data source, built by a builder from the data component, a profile backfill,
 * and friend request and send-message use cases.
 */
package io.wondrous.sns.profile.source;

import io.wondrous.sns.chat.data.SnsSendMessageUseCase;
import io.wondrous.sns.data.di.SnsDataComponent;
import io.wondrous.sns.friend.data.SnsFriendRequestUseCase;
import io.wondrous.sns.profile.data.SnsProfileBackfill;

/**
 * Gives the profile screens their data source, read from the TMG data component.
 */
public abstract class SnsProfileTmgDataSourceComponent implements SnsProfileDataSourceComponent {

    public abstract SnsProfileDataSource profileSource();

    public interface Builder {

        Builder backfillProfile(SnsProfileBackfill backfillProfile);

        Builder dataComponent(SnsDataComponent dataComponent);

        Builder friendRequestUseCase(SnsFriendRequestUseCase friendRequestUseCase);

        /**
         * Per the module's binding, a use case set here wins over the TMG one, which is made only
         * when none was set.
         */
        Builder sendMessageUseCase(SnsSendMessageUseCase sendMessageUseCase);

        SnsProfileTmgDataSourceComponent build();
    }
}

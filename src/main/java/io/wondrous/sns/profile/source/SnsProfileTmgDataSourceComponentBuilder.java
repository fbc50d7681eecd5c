/*
 * Gathers the dependencies of SnsProfileTmgDataSourceComponent through chained setters and passes
 * them to SnsProfileTmgDataSourceComponentImpl in build(). Only the data component setter rejects
 * null. The send-message, friend-request and backfill setters store whatever they receive,
 * including null.
 */
package io.wondrous.sns.profile.source;

import io.wondrous.sns.chat.data.SnsSendMessageUseCase;
import io.wondrous.sns.data.di.SnsDataComponent;
import io.wondrous.sns.friend.data.SnsFriendRequestUseCase;
import io.wondrous.sns.profile.data.SnsProfileBackfill;

import java.util.Objects;

import dagger.internal.Preconditions;

public final class SnsProfileTmgDataSourceComponentBuilder implements SnsProfileTmgDataSourceComponent.Builder {

    public SnsDataComponent dataComponent;

    public SnsSendMessageUseCase sendMessageUseCase;

    public SnsFriendRequestUseCase friendRequestUseCase;

    public SnsProfileBackfill backfillProfile;

    public SnsProfileTmgDataSourceComponentBuilder(int i) {
        this();
    }

    @Override
    public SnsProfileTmgDataSourceComponent.Builder backfillProfile(SnsProfileBackfill backfillProfile) {
        this.backfillProfile = backfillProfile;
        return this;
    }

    @Override
    public SnsProfileTmgDataSourceComponent build() {
        // dataComponent is the only field passed to Preconditions.checkBuilderRequirement before construction.
        Preconditions.checkBuilderRequirement(this.dataComponent, SnsDataComponent.class);
        // The three use-case arguments may still be null here; the impl wraps each one in a
        // nullable InstanceFactory.
        return new SnsProfileTmgDataSourceComponentImpl(this.dataComponent, this.sendMessageUseCase, this.friendRequestUseCase, this.backfillProfile);
    }

    @Override
    public SnsProfileTmgDataSourceComponent.Builder dataComponent(SnsDataComponent dataComponent) {
        Objects.requireNonNull(dataComponent);
        this.dataComponent = dataComponent;
        return this;
    }

    @Override
    public SnsProfileTmgDataSourceComponent.Builder friendRequestUseCase(SnsFriendRequestUseCase friendRequestUseCase) {
        this.friendRequestUseCase = friendRequestUseCase;
        return this;
    }

    @Override
    public SnsProfileTmgDataSourceComponent.Builder sendMessageUseCase(SnsSendMessageUseCase sendMessageUseCase) {
        this.sendMessageUseCase = sendMessageUseCase;
        return this;
    }

    private SnsProfileTmgDataSourceComponentBuilder() {}
}

/*
 * Wires the providers that produce one SnsProfileDataSource from a SnsDataComponent and three
 * optional inputs. Several SnsDataRepositoryProviders are built from the same data component with
 * different int arguments. The optional inputs are wrapped with InstanceFactory.createNullable.
 * The privacy module provider and the profile source provider are wrapped in DoubleCheck, so each
 * object is created at most once per component instance.
 */
package io.wondrous.sns.profile.source;

import io.wondrous.sns.broadcast.ads.SnsProviderFactory;
import io.wondrous.sns.chat.data.SnsSendMessageUseCase;
import io.wondrous.sns.data.di.SnsDataComponent;
import io.wondrous.sns.di.SnsDataRepositoryProvider;
import io.wondrous.sns.friend.data.SnsFriendRequestUseCase;
import io.wondrous.sns.profile.data.SnsProfileBackfill;
import io.wondrous.sns.profile.modular.modules.privacy.PrivacyObjectFactory;

import com.selvetor.safety.SafetyServiceFactory;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

public final class SnsProfileTmgDataSourceComponentImpl extends SnsProfileTmgDataSourceComponent {

    public SnsDataRepositoryProvider profileRepositoryProvider;

    public SnsDataRepositoryProvider chatRepositoryProvider;

    public Provider privacyModuleProvider;

    public InstanceFactory backfillProfileFactory;

    public Provider profileSourceProvider;

    public SnsProfileTmgDataSourceComponentImpl(
        SnsDataComponent dataComponent,
        SnsSendMessageUseCase sendMessageUseCase,
        SnsFriendRequestUseCase friendRequestUseCase,
        SnsProfileBackfill backfillProfile
    ) {
        this.profileRepositoryProvider = new SnsDataRepositoryProvider(dataComponent, 15);

        InstanceFactory sendMessageUseCaseProvider = (InstanceFactory) InstanceFactory.createNullable(sendMessageUseCase);

        SnsDataRepositoryProvider generatorProvider = new SnsDataRepositoryProvider(dataComponent, 16);

        this.chatRepositoryProvider = new SnsDataRepositoryProvider(dataComponent, 13);

        // The privacy module depends on the send-message use case and on a SafetyServiceFactory
        // built from two of the data providers. DoubleCheck memoizes the result.
        this.privacyModuleProvider =
            DoubleCheck.provider(new PrivacyObjectFactory(sendMessageUseCaseProvider, new SafetyServiceFactory(generatorProvider, this.chatRepositoryProvider, 16), 2));

        this.backfillProfileFactory = (InstanceFactory) InstanceFactory.createNullable(backfillProfile);

        InstanceFactory friendRequestUseCaseProvider = (InstanceFactory) InstanceFactory.createNullable(friendRequestUseCase);

        SnsDataRepositoryProvider blockRepositoryProvider = new SnsDataRepositoryProvider(dataComponent, 14);

        SnsDataRepositoryProvider snsDataRepositoryProvider = new SnsDataRepositoryProvider(dataComponent, 17);

        // The order of steps matters here: privacyModuleProvider, backfillProfileFactory and
        // chatRepositoryProvider must already be assigned, because their fields are read on this
        // line.
        this.profileSourceProvider =
            DoubleCheck.provider(new SnsProviderFactory(this.profileRepositoryProvider, this.privacyModuleProvider, this.backfillProfileFactory, friendRequestUseCaseProvider, this.chatRepositoryProvider, blockRepositoryProvider, snsDataRepositoryProvider, 4));
    }

    @Override
    public SnsProfileDataSource profileSource() {
        // Since DoubleCheck memoizes the provider, repeated calls return the same instance for
        // this component. The cast throws ClassCastException if the factory yields another type.
        return (SnsProfileDataSource) this.profileSourceProvider.get();
    }
}

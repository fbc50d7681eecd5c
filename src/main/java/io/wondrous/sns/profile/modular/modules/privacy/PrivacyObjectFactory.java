/*
 * A single Dagger factory class covering thirty unrelated bindings: profile and verification view
 * models, push notification helpers, streamer subscription view models, billing and purchase
 * helpers, and profile edit fragments. The kind given at construction fixes which object get()
 * returns. Every kind draws its two inputs from the same pair of providers, the first feeding the
 * first argument and the second the second. Nothing is cached: each get() call fetches the inputs
 * again and either builds a new object or asks a module method for one.
 */
package io.wondrous.sns.profile.modular.modules.privacy;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.core.app.NotificationManagerCompat;

import com.selvetor.verification.VerificationRepository;
import com.selvetor.verification.model.VerificationFlowType;

import io.wondrous.sns.SnsAppSpecifics;
import io.wondrous.sns.broadcast.service.StreamingServiceProviderFactory;
import io.wondrous.sns.chat.data.SnsSendMessageUseCase;
import io.wondrous.sns.data.BattlesRepository;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.GiftsRepository;
import io.wondrous.sns.data.PaymentsRepository;
import io.wondrous.sns.data.RewardRepository;
import io.wondrous.sns.data.SettingsRepository;
import io.wondrous.sns.data.SnsProfileRepository;
import io.wondrous.sns.profile.modular.modules.common.SnsProfileModuleArgs;
import io.wondrous.sns.profile.roadblock.common.ProfileRoadblockTriggerUseCase;
import io.wondrous.sns.profile.source.SnsProfileDataSource;
import io.wondrous.sns.profile.source.SnsProfileTmgDataSourceModule;
import io.wondrous.sns.push.di.SnsNotificationModule;
import io.wondrous.sns.push.notification.SnsNotificationDecorator;
import io.wondrous.sns.push.notification.SnsNotificationReceivedReporter;
import io.wondrous.sns.push.router.SnsPushNotificationBuilderFactoryImpl;
import io.wondrous.sns.push.tracking.SnsPushLogger;
import io.wondrous.sns.rewards.RewardsViewModel;
import io.wondrous.sns.service.BroadcastJoinViewModel;
import io.wondrous.sns.streamer.settings.StreamerSettingsViewModel;
import io.wondrous.sns.streamersubscription.IsUserSubscribedToCurrentUserUseCase;
import io.wondrous.sns.theme.SnsTheme;
import io.wondrous.sns.ui.LoFiAnimationMessagePreferenceHelper;
import io.wondrous.sns.verification.photo.PhotoVerificationConfirmationDialogArgs;
import io.wondrous.sns.verification.photo.PhotoVerificationConfirmationViewModel;
import io.wondrous.sns.verification.photo.PhotoVerificationIntroViewModel;
import io.wondrous.sns.verification.terms.VerificationTermsViewModel;

import java.util.ArrayList;

import javax.inject.Provider;

import sns.bingo.SnsBingoViewModel;
import sns.data.db.moments.MomentsDao;
import sns.live.subs.data.SubscriptionsRepository;
import sns.live.subs.intro.StreamerSubIntroCooldownUseCase;
import sns.live.subs.intro.StreamerSubIntroViewModel;
import sns.live.subs.payday.StreamerSubPaydayViewModel;
import sns.live.subs.subscriptions.MyStreamerSubscriptionsViewModel;
import sns.live.subs.tools.StreamerSubToolsViewModel;
import sns.moments.api.tmg.TmgMomentsApi;
import sns.moments.data.tmg.TmgMomentsRepository;
import sns.payments.data.PaymentProductUpdatesUseCase;
import sns.payments.google.billing.SnsGoogleBillingClient;
import sns.payments.google.billing6.internal.rx.RxGoogleBillingClient6;
import sns.payments.offers.icon.InStreamIconViewModel;
import sns.payments.purchase.flow.google.GooglePurchaseFlowAuth;
import sns.payments.purchase.flow.google.internal.GooglePurchaseFlowDefaultAuth;
import sns.payments.purchase.flow.google.storage.OrderIdsManager;
import sns.payments.purchase.flow.google.storage.OrderIdsStorage;
import sns.payments.purchase.flow.google.usecase.PurchaseConfirmUseCase;
import sns.payments.purchase.flow.google.usecase.PurchaseUpdatesUseCase;
import sns.profile.edit.main.SnsProfileEditViewModel;
import sns.profile.edit.modules.SnsProfileEditBodyTypeFragment;
import sns.profile.edit.modules.SnsProfileEditCovidVaxStatusFragment;
import sns.profile.view.formatter.SnsBodyTypeFormatter;
import sns.profile.view.formatter.SnsCovidVaxStatusFormatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.wondrous.sns.logger.SnsLogger;

import com.meetme.util.time.SnsClock;

public final class PrivacyObjectFactory implements Factory {

    /**
     * kind is fixed for the life of the instance and decides both the returned type and the types
     * the two providers must yield. It is not validated, so a mistyped kind does not fail at
     * construction. It fails, if at all, only when a provider's value does not match the casts of
     * the chosen case.
     */
    public final int kind;
    /**
     * Supplies the first argument for every kind, and its value must match that case's cast, for
     * example SnsProfileModuleArgs for kind 0 or SnsTheme for kind 28.
     */
    public final Provider provider;
    /**
     * Supplies the second argument, except in kind 2, where the provider object itself is passed
     * on instead of one of its values.
     */
    public final Provider secondProvider;

    /**
     * The parameter order (provider, secondProvider, kind) differs from the field order. Swapping
     * the two providers still compiles but makes the casts in get() apply to the other value.
     */
    public PrivacyObjectFactory(Provider provider,
        Provider secondProvider,
        int kind) {
        super();
        this.kind = kind;
        this.provider = provider;
        this.secondProvider = secondProvider;
    }

    @Override
    public final Object get() {
        // Java evaluates arguments left to right, so in each case provider.get() runs before
        // secondProvider.get(). A ClassCastException from the first cast therefore stops the
        // second provider from being queried at all.
        switch (this.kind) {
            // Kind 0 builds the flagged-private view model from module args and a profile data
            // source by calling the constructor directly.
            case 0:
                return new SnsProfileFlaggedPrivateViewModel(
                    (SnsProfileModuleArgs) this.provider.get(),
                    (SnsProfileDataSource) this.secondProvider.get()
                );
            case 1:
                return new ProfileRoadblockTriggerUseCase(
                    (ConfigRepository) this.provider.get(),
                       (SnsProfileRepository) this.secondProvider.get()
                );
            case 2:
                // Kind 2 takes a send-message use case from the first provider and hands the
                // second provider over unresolved, so the module decides whether and when its
                // get() is called.
                SnsSendMessageUseCase useCase = (SnsSendMessageUseCase) this.provider.get();

                SnsSendMessageUseCase snsSendMessageUseCase = SnsProfileTmgDataSourceModule.INSTANCE.providesSnsSendMessageUseCase(useCase, this.secondProvider);
                // A null from the module throws here, so get() never returns null for this kind.
                Preconditions.checkNotNullFromProvides(snsSendMessageUseCase);
                return snsSendMessageUseCase;
            // Kinds 2 to 4 go through module methods and Preconditions.checkNotNullFromProvides, while the other kinds call
            // constructors directly.
            case 3:
                // Kind 3 feeds an SnsLogger and an SnsPushLogger into
                // SnsNotificationModule.providesLoggerImpl and returns the SnsLogger it yields,
                // after the null guard.
                SnsLogger snsLogger = SnsNotificationModule.providesLoggerImpl((SnsLogger) this.provider.get(),(SnsPushLogger) this.secondProvider.get());
                Preconditions.checkNotNullFromProvides(snsLogger);
                return snsLogger;
            case 4:
                // Kind 4 likewise passes a Context and a decorator to the notification module and
                // returns the decorator it produces.
                SnsNotificationDecorator decorator = SnsNotificationModule.providesNotificationDecorators((Context) this.provider.get(), (SnsNotificationDecorator) this.secondProvider.get());
                Preconditions.checkNotNullFromProvides(decorator);
                return decorator;
            case 5:
                // From kind 5 through kind 28, each case calls one constructor with the two
                // provider values in order. None of them needs the null guard, because a
                // constructor expression cannot evaluate to null.
                return new SnsNotificationReceivedReporter(
                    (NotificationManagerCompat) this.provider.get(),
                     (SnsLogger) this.secondProvider.get()
                );
            case 6:
                // A Context from the first provider feeds kinds 4, 6 and 22; of these, only kind 4
                // goes through a module method.
                return new SnsPushNotificationBuilderFactoryImpl(
                    (Context) this.provider.get(),
                    (SnsClock) this.secondProvider.get()
                );
            case 7:
                return new RewardsViewModel(
                    (RewardRepository) this.provider.get(),
                    (SnsAppSpecifics) this.secondProvider.get()

                );
            case 8:
                return new BroadcastJoinViewModel(
                    (ConfigRepository) this.provider.get(),
                    (StreamingServiceProviderFactory) this.secondProvider.get()
                );
            case 9:
                // The second value is cast to a raw ArrayList, so element types are not checked at
                // this point. A mismatched element would only fail where the view model reads it.
                return new StreamerSettingsViewModel(
                    (BattlesRepository) this.provider.get(),
                    (ArrayList) this.secondProvider.get()
                );
            case 10:
                return new IsUserSubscribedToCurrentUserUseCase(
                    (SubscriptionsRepository) this.provider.get(),
                    (SnsProfileRepository) this.secondProvider.get()
                );
            case 11:
                return new LoFiAnimationMessagePreferenceHelper(
                    (SharedPreferences) this.provider.get(),
                    (SnsClock) this.secondProvider.get()

                );
            case 12:
                // Kinds 12 to 14 build the verification view models: kind 12 needs dialog args as
                // its second value, and kind 14 a VerificationFlowType.
                return new PhotoVerificationConfirmationViewModel(
                    (SnsProfileRepository) this.provider.get(),
                    (PhotoVerificationConfirmationDialogArgs) this.secondProvider.get()
                );
            case 13:
                return new PhotoVerificationIntroViewModel(
                    (ConfigRepository) this.provider.get(),
               (SnsProfileRepository) this.secondProvider.get()
                );
            case 14:
                return new VerificationTermsViewModel(
                    (VerificationRepository) this.provider.get(),
               (VerificationFlowType) this.secondProvider.get()
                );
            case 15:
                return new SnsBingoViewModel(
                    (GiftsRepository) this.provider.get(),
                    (ConfigRepository) this.secondProvider.get()
                );
            case 16:
                // Kinds 16 to 20 cover streamer subscriptions. Most take the config repository
                // first, but kind 19 reverses that, taking the subscriptions repository first and
                // the config repository second.
                return new StreamerSubIntroCooldownUseCase(
                    (ConfigRepository) this.provider.get(),
                    (SettingsRepository) this.secondProvider.get()
                );
            case 17:
                return new StreamerSubIntroViewModel(
                    (ConfigRepository) this.provider.get(),
                    (SubscriptionsRepository) this.secondProvider.get()
                );
            case 18:
                return new StreamerSubPaydayViewModel(
                    (ConfigRepository) this.provider.get(),
                    (SubscriptionsRepository) this.secondProvider.get()
                );
            case 19:
                return new MyStreamerSubscriptionsViewModel(
                    (SubscriptionsRepository) this.provider.get(),
                    (ConfigRepository) this.secondProvider.get()
                );
            case 20:
                // The second provider must return a String. Any other type throws
                // ClassCastException, while a null passes the cast and reaches the constructor.
                return new StreamerSubToolsViewModel(
                    (ConfigRepository) this.provider.get(),
               (String) this.secondProvider.get()
                );
            case 21:
                return new TmgMomentsRepository(
                    (TmgMomentsApi) this.provider.get(),
                    (MomentsDao) this.secondProvider.get()
                );
            case 22:
                // The cast to Boolean rejects only a non-Boolean value; a null passes the cast
                // unchanged.
                return new RxGoogleBillingClient6(
                    (Context) this.provider.get(),
                    (Boolean) this.secondProvider.get()
                );
            case 23:
                return new InStreamIconViewModel(
                    (ConfigRepository) this.provider.get(),
                    (PaymentProductUpdatesUseCase) this.secondProvider.get()
                );
            case 24:
                // OrderIdsStorage is the second value here but the first in kind 25, so instances
                // for these two kinds need their providers wired in opposite positions.
                return new GooglePurchaseFlowDefaultAuth(
                    (PaymentsRepository) this.provider.get(),
                    (OrderIdsStorage) this.secondProvider.get()
                );
            case 25:
                return new OrderIdsManager(
                    (OrderIdsStorage) this.provider.get(),
                    (GooglePurchaseFlowAuth) this.secondProvider.get()
                );
            case 26:
                return new PurchaseUpdatesUseCase(
                    (SnsGoogleBillingClient) this.provider.get(),
                    (PurchaseConfirmUseCase) this.secondProvider.get()
                );
            case 27:
                return new SnsProfileEditViewModel(
                    (ConfigRepository) this.provider.get(),
                   (SnsProfileRepository) this.secondProvider.get()
                );
            case 28:
                // Kind 28 and the fallback after the switch are the two bindings whose first value
                // is an SnsTheme, each paired with its own formatter type.
                return new SnsProfileEditBodyTypeFragment(
                    (SnsTheme) this.provider.get(),
                    (SnsBodyTypeFormatter) this.secondProvider.get()
                );
        }
        // Any other kind builds the covid vax status fragment
        return new SnsProfileEditCovidVaxStatusFragment((SnsTheme) this.provider.get(),    (SnsCovidVaxStatusFormatter) this.secondProvider.get());
    }
}

/*
 * One Dagger Factory class serves many bindings. Each instance pairs a fixed id with one upstream
 * provider. get() switches on the id, takes one value from the provider, casts it to the type that
 * case expects, and returns either a newly built object or a value from SnsDatabaseServiceModule.
 * Nothing is cached here, so each get() call does the work again.
 */
package io.wondrous.sns.util;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.FragmentFactory;

import com.selvetor.verification.VerificationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.wondrous.sns.SnsAppSpecifics;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.PaymentsRepository;
import io.wondrous.sns.data.VideoCallRepository;
import io.wondrous.sns.util.navigation.AndroidNavigationControllerFactory;
import io.wondrous.sns.verification.liveness.LivenessFlowViewModel;
import io.wondrous.sns.videocalling.AnswerCallsViewModel;
import io.wondrous.sns.videocalling.VideoCallChatCalloutPreference;
import io.wondrous.sns.videocalling.VideoChatTooltipPreference;

import java.util.Map;

import javax.inject.Provider;


import sns.cashreward.CashRewardViewModel;
import sns.dagger.fragment.SnsDaggerFragmentFactory;
import sns.data.db.SnsDatabaseComponent;
import sns.data.db.di.SnsDatabaseServiceModule;
import sns.data.db.events.EventsDao;
import sns.data.db.events.TmgEventsDataStore;
import sns.data.db.events.TmgEventsDbDataStore;
import sns.data.db.moments.MomentsDao;
import sns.data.db.profile.ProfileDao;
import sns.data.db.sharedchat.SharedChatDao;
import sns.data.db.sharedchat.TmgSharedChatLocalStorage;
import sns.data.db.subs.SubscriptionsDao;
import sns.live.broadcast.SnsPluginBroadcastUserRole;
import sns.live.gifts.favorite.FavoriteGiftsShowDragDropPreference;
import sns.live.subs.data.SubscriptionsRepository;
import sns.live.subs.settings.emoji.SubsSettingsEditEmojiViewModel;
import sns.live.subs.settings.groupname.SubsSettingsEditGroupNameViewModel;
import sns.live.subs.settings.note.SubsSettingsEditNoteViewModel;
import sns.live.subs.subscribers.pref.SubscribersSortPreference;
import sns.payments.data.google.internal.GooglePaymentProductUpdates;
import sns.payments.data.google.internal.GoogleSubscriptionProductResolver;
import sns.payments.data.google.internal.GoogleSubscriptionsDefaultSource;
import sns.payments.data.google.internal.LoadProductsPageUseCase;
import sns.payments.data.google.internal.LoadProductsUseCase;
import sns.payments.google.billing.SnsGoogleBillingClient;
import sns.payments.google.billing6.internal.SnsRxGoogleBillingClient6;
import sns.payments.google.billing6.internal.rx.RxGoogleBillingClient6;
import sns.payments.purchase.flow.google.storage.OrderIdsStorage;
import sns.profile.edit.internal.adapter.SnsProfileEditDefaultModuleAdapter;

/**
 * The id and the provider must agree: the provider has to yield the type that the id's case casts
 * to. If they do not, the mismatch shows up only when get() runs, as a ClassCastException, not
 * when the factory is built.
 */
public final class SnsProviderFactory implements Factory {
    /**
     * The id fixes which case of the switch in get() runs. Its meaning comes only from the case
     * numbers below.
     */
    public final int id;
    /**
     * Every case calls this provider exactly once per get().
     */
    public final Provider provider;

    public SnsProviderFactory(Provider provider, int id) {
        this.id = id;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        int id = this.id;
        Provider provider = this.provider;
        // Cases 0 to 8 and 16 to 28 build a new object from a single dependency. Cases 9 to 15 go
        // through SnsDatabaseServiceModule and check the result for null.
        switch (id) {
            case 0:
                // The holder keeps the application context of whatever the provider supplies, so
                // any kind of context works here.
                return new ApplicationContextHolder((Context) provider.get());
            case 1:
                return new SnsNetworks((Context) provider.get());
            case 2:
                return new AndroidNavigationControllerFactory((SnsAppSpecifics) provider.get());
            case 3:
                return new LivenessFlowViewModel((VerificationRepository) provider.get());
            case 4:
                return new AnswerCallsViewModel((VideoCallRepository) provider.get());
            case 5:
                // Cases 5, 6, 18, 22 and 28 all need SharedPreferences from their provider, and
                // each wraps it in a different preference or storage type.
                return new VideoCallChatCalloutPreference((SharedPreferences) provider.get());
            case 6:
                return new VideoChatTooltipPreference((SharedPreferences) provider.get());
            case 7:
                return new CashRewardViewModel((ConfigRepository) provider.get());
            case 8:
                // The cast is to a raw Map, so the key and value types of the supplied map are not
                // checked at this point.
                return new SnsDaggerFragmentFactory((Map) provider.get());
            case 9:
                SnsDatabaseComponent providesDatabaseComponent = SnsDatabaseServiceModule.INSTANCE.providesDatabaseComponent((Context) provider.get());
                // Preconditions.checkNotNull throws a NullPointerException, so a null from the
                // module fails here instead of reaching whatever gets the component.
                Preconditions.checkNotNull(providesDatabaseComponent);
                return providesDatabaseComponent;
            case 10:
                // Cases 10 to 15 need an SnsDatabaseComponent from their provider and each pulls
                // one store or DAO from it through the module, with the same null check.
                TmgEventsDataStore providesEventsDataStore = SnsDatabaseServiceModule.INSTANCE.providesEventsDataStore((SnsDatabaseComponent) provider.get());
                Preconditions.checkNotNull(providesEventsDataStore);
                return providesEventsDataStore;
            case 11:
                MomentsDao providesMomentsDao = SnsDatabaseServiceModule.INSTANCE.providesMomentsDao((SnsDatabaseComponent) provider.get());
                Preconditions.checkNotNull(providesMomentsDao);
                return providesMomentsDao;
            case 12:
                ProfileDao providesProfileDao = SnsDatabaseServiceModule.INSTANCE.providesProfileDao((SnsDatabaseComponent) provider.get());
                Preconditions.checkNotNull(providesProfileDao);
                return providesProfileDao;
            case 13:
                SharedChatDao providesSharedChatDao = SnsDatabaseServiceModule.INSTANCE.providesSharedChatDao((SnsDatabaseComponent) provider.get());
                Preconditions.checkNotNull(providesSharedChatDao);
                return providesSharedChatDao;
            case 14:
                TmgSharedChatLocalStorage providesSharedChatLocalStorage = SnsDatabaseServiceModule.INSTANCE.providesSharedChatLocalStorage((SnsDatabaseComponent) provider.get());
                Preconditions.checkNotNull(providesSharedChatLocalStorage);
                return providesSharedChatLocalStorage;
            case 15:
                SubscriptionsDao providesSubscriptionsDao = SnsDatabaseServiceModule.INSTANCE.providesSubscriptionsDao((SnsDatabaseComponent) provider.get());
                Preconditions.checkNotNull(providesSubscriptionsDao);
                return providesSubscriptionsDao;
            case 16:
                // Unlike cases 10 to 15, this case takes an EventsDao directly rather than the
                // database component.
                return new TmgEventsDbDataStore((EventsDao) provider.get());
            case 17:
                return new SnsPluginBroadcastUserRole((Context) provider.get());
            case 18:
                return new FavoriteGiftsShowDragDropPreference((SharedPreferences) provider.get());
            case 19:
                return new SubsSettingsEditEmojiViewModel((SubscriptionsRepository) provider.get());
            case 20:
                return new SubsSettingsEditGroupNameViewModel((SubscriptionsRepository) provider.get());
            case 21:
                return new SubsSettingsEditNoteViewModel((SubscriptionsRepository) provider.get());
            case 22:
                return new SubscribersSortPreference((SharedPreferences) provider.get());
            case 23:
                // Case 26 builds the LoadProductsUseCase type that this case expects from its
                // provider.
                LoadProductsUseCase loadProductsUseCase = (LoadProductsUseCase) provider.get();
                GooglePaymentProductUpdates googlePaymentProductUpdates = new GooglePaymentProductUpdates(loadProductsUseCase);
                return googlePaymentProductUpdates;
            case 24:
                SnsGoogleBillingClient snsGoogleBillingClient = (SnsGoogleBillingClient) provider.get();
                GoogleSubscriptionProductResolver googleSubscriptionProductResolver = new GoogleSubscriptionProductResolver(snsGoogleBillingClient);
                return googleSubscriptionProductResolver;
            case 25:
                PaymentsRepository paymentsRepository = (PaymentsRepository) provider.get();
                GoogleSubscriptionsDefaultSource googleSubscriptionsDefaultSource = new GoogleSubscriptionsDefaultSource(paymentsRepository);
                return googleSubscriptionsDefaultSource;
            case 26:
                LoadProductsPageUseCase loadProductsPageUseCase = (LoadProductsPageUseCase) provider.get();
                // The use case is built from a LoadProductsPageUseCase, which its provider must
                // supply.
                LoadProductsUseCase loadProductsUseCase2 = new LoadProductsUseCase(loadProductsPageUseCase);
                return loadProductsUseCase2;
            case 27:
                RxGoogleBillingClient6 rxGoogleBillingClient6 = (RxGoogleBillingClient6) provider.get();
                // Wraps the Rx billing client from the provider in the SnsRxGoogleBillingClient6
                // type.
                SnsRxGoogleBillingClient6 snsRxGoogleBillingClient6 = new SnsRxGoogleBillingClient6(rxGoogleBillingClient6);
                return snsRxGoogleBillingClient6;
            case 28:
                SharedPreferences sharedPreferences5 = (SharedPreferences) provider.get();
                OrderIdsStorage orderIdsStorage = new OrderIdsStorage(sharedPreferences5);
                return orderIdsStorage;
            // Every id above 28, and any negative id, lands here and casts the provider's value to
            // FragmentFactory. A new id needs its own case before default, or it ends up here and fails the
            // cast.
            default:
                return new SnsProfileEditDefaultModuleAdapter((FragmentFactory) provider.get());
        }
    }
}

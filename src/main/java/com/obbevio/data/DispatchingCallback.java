/*
 * Lets one class stand in for many small callbacks. Each instance pairs a target object with an
 * integer type, and every interface method switches on that type to cast the target and argument
 * and run the matching handler. Type numbers restart in each method, so type 0 routes to an ad
 * mapper in apply but writes an EU-zone preference in accept(Object). Target and type are fixed at
 * construction, so the caller must pick a type that matches both the target's class and the method
 * that will be called; a mismatch surfaces as a ClassCastException at dispatch time. Values with
 * no listed case fall to each switch's default branch.
 */
package com.obbevio.data;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentResultListener;

import com.meetme.mopub.MoPubInitializer;
import com.mopub.common.MoPub;
import com.mopub.common.privacy.PersonalInfoManager;
import com.obbevio.R;
import com.obbevio.api.v1.model.Profile;
import com.obbevio.api.v1.model.User;
import com.obbevio.api.v1.model.error.TaggedError;
import com.obbevio.api.v1.response.BuyResponse;
import com.obbevio.fragment.ListLoader;
import com.obbevio.home.HomeActivity;
import com.obbevio.home.HomeController;
import com.obbevio.home.HomeItemAction;
import com.obbevio.home.hooks.ConsentDialogHook;
import com.obbevio.meetme.game.buttons.superlike.fragment.SuperLikeModel;
import com.obbevio.meetme.game.buttons.superlike.fragment.SuperLikePresenter;
import com.obbevio.meetme.game.buttons.superlike.fragment.SuperLikeView;
import com.obbevio.messaging.v2.sendbar.SendBarPresenter;
import com.obbevio.messaging.v2.sendbar.SendBarView;
import com.obbevio.messaging.v2.sendbar.SendBarViewImpl;
import com.obbevio.messaging.v2.sendbar.text.SendBarTextView;
import com.obbevio.model.Country;
import com.obbevio.model.api.factory.BoostBuyFactory;
import com.obbevio.pets.PetsCallback;
import com.obbevio.preferences.global.GlobalDeviceEuZonePref;
import com.obbevio.sns.profile.ProfileGiveLuvModuleFragment;
import com.obbevio.sns.profile.pets.ProfilePetsModuleFragment;
import com.obbevio.sns.profile.pets.ProfilePetsModuleViewModel;
import com.obbevio.store.gold.convert.usecase.GoldToCreditsExchangeRateUseCase;
import com.obbevio.util.ToastUtils;
import com.obbevio.util.ViewUtils;
import com.obbevio.view.location.LocateMeView;
import com.obbevio.vip.join.VipJoinDialogFragment;
import com.lantabex.ads.mediator.TmgAdMediatorView;
import com.lantabex.ads.mediator.TmgKeywordsMediator;

import io.reactivex.Observable;
import io.wondrous.sns.BroadcastFragment;
import io.wondrous.sns.BroadcastViewerFragment;
import io.wondrous.sns.LiveBroadcastFragment;
import io.wondrous.sns.StartLiveBroadcastForUserActivity;
import io.wondrous.sns.BroadcasterLookupObserver;
import io.wondrous.sns.data.model.SnsMiniProfile;
import io.wondrous.sns.liveonboarding.LiveOnboardingViewModel;

import ja.d_2;

import java.util.List;

import kotlin.jvm.functions.Function1;

import ur.g;
import ur.p_2;

import io.reactivex.functions.Function;

public final class DispatchingCallback
    implements g, Function, FragmentResultListener, io.reactivex.functions.BiConsumer, p_2
{
    /**
     * Selects the branch each method takes; it has meaning only together with the method being
     * called.
     */
    public final int type;

    /**
     * Receiver for the chosen branch, held as Object and cast inside each case; the class it must
     * have depends on both type and method.
     */
    public final Object target;

    public DispatchingCallback(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Single-argument callback: types 0 to 14 have their own cases, and any other value, including
     * a negative one, goes to the VIP result handler.
     */
    @Override
    public void accept(Object arg0) {
        final int type = this.type;
        final Object target = this.target;

        switch (type) {
            case 0: {
                GlobalDeviceEuZonePref object = (GlobalDeviceEuZonePref) target;
                Boolean p0 = (Boolean) arg0;

                object.set(p0);
                break;
            }
            case 1: {
                ListLoader object = (ListLoader) target;
                List list = (List) arg0;

                // On a null list the host shows the network error toast before the adapter is
                // given that same value.
                if (list == null) {
                    object.host.showToast(R.string.error_network_message);
                }

                object.adapter.setItems(list);
                break;
            }
            case 2: {
                HomeActivity.onHomeItemAction((HomeActivity) target, (HomeItemAction) arg0);
                break;
            }
            case 3: {
                HomeController.onHomeItemAction((HomeController) target, (HomeItemAction) arg0);
                break;
            }
            case 4: {
                ConsentDialogHook object = (ConsentDialogHook) target;
                Boolean b = (Boolean) arg0;

                // Nothing happens unless the hook's fragment is still added, and the Boolean
                // argument is never read.
                if (object.getFragment().isAdded()) {
                    PersonalInfoManager personalInformationManager = MoPub.getPersonalInformationManager();

                    if (personalInformationManager != null && personalInformationManager.shouldShowConsentDialog()) {
                        // When the dialog is not ready, the manager is fetched again and the work
                        // is deferred through MoPubInitializer.whenInitialized instead of showing
                        // the dialog now.
                        if (personalInformationManager.isConsentDialogReady()) {
                            personalInformationManager.showConsentDialog();
                        }
                        else {
                            personalInformationManager = MoPub.getPersonalInformationManager();

                            if (personalInformationManager != null) {
                                MoPubInitializer.whenInitialized(new d_2(personalInformationManager, 29));
                            }
                        }
                    }
                }

                break;
            }
            case 5: {
                SuperLikePresenter presenter = (SuperLikePresenter) target;
                BuyResponse response = (BuyResponse) arg0;
                final SuperLikeModel model = (SuperLikeModel) presenter.model;

                // The buy response is not read. The model's current value is stored in its
                // preference, then the presenter refreshes its state and reports the purchase, in
                // that order.
                model.pref.set(model.currentValue());

                presenter.updateState();
                presenter.notifyPurchased();
                break;
            }
            case 6: {
                SuperLikeView object = (SuperLikeView) target;
                Throwable throwable = (Throwable) arg0;

                // A TaggedError with code 105 gets the gold-on-hold message; every other
                // throwable, including any that is not a TaggedError, gets the generic purchase
                // error.
                if (throwable instanceof TaggedError && ((TaggedError) throwable).getCode() == 105) {
                    ToastUtils.showToastFromAppContext(R.string.super_like_purchase_gold_on_hold);
                }
                else {
                    ToastUtils.showToastFromAppContext(R.string.super_like_purchase_error);
                }
                break;
            }
            case 7: {
                SendBarViewImpl b = (SendBarViewImpl) target;
                Boolean bool = (Boolean) arg0;

                boolean bl = bool;

                // Only true changes the view: it widens the sticker button's right padding and
                // shows the video button. False leaves both untouched, so this path never hides
                // the video button.
                if (bl) {
                    SendBarTextView sendBarTextView = b.textView;
                    int n2 = sendBarTextView.videoButton.getResources().getDimensionPixelSize(R.dimen.sticker_right_padding_when_video_enabled);
                    View view = sendBarTextView.stickerButton;
                    view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), n2, view.getPaddingBottom());
                    sendBarTextView.videoButton.setVisibility(View.VISIBLE);
                }
                break;
            }
            case 8: {
                SendBarPresenter object = (SendBarPresenter) target;
                User user = (Profile) arg0;

                // The send bar stays shown unless the user's ability to message is known and
                // messaging is disallowed, the user is blocked or the popular-user pinch applies.
                // When that ability is unknown, visibility is not touched. The conversation's
                // other user is set in every case.
                boolean bl = true;

                if (user.isCanSendMessageKnown()) {
                    SendBarView object2 = (SendBarView) object.getView();
                    if (!user.canSendMessage() || user.isBlocked() || user.isPopularUserPinch()) {
                        bl = false;
                    }
                    ViewUtils.setVisible(((SendBarViewImpl) object2).sendBarContainer, bl);
                }
                object.conversation.setOtherUser(user);
                break;
            }
            case 9: {
                BoostBuyFactory.onBuyResponse((BoostBuyFactory) target, (BuyResponse) arg0);
                break;
            }
            case 10: {
                ProfileGiveLuvModuleFragment.onUserLoaded((ProfileGiveLuvModuleFragment) target, (User) arg0);
                break;
            }
            case 11: {
                ProfilePetsModuleFragment.onPetCount((PetsCallback) target, (Integer) arg0);
                break;
            }
            case 12: {
                ProfilePetsModuleViewModel.onPetsError((ProfilePetsModuleViewModel) target, (Throwable) arg0);
                break;
            }
            case 13: {
                GoldToCreditsExchangeRateUseCase.onExchangeRateError((GoldToCreditsExchangeRateUseCase) target, (Throwable) arg0);
                break;
            }
            case 14: {
                LocateMeView object = (LocateMeView) target;
                Throwable e = (Throwable) arg0;

                // The error value is ignored; any failure only turns the loading indicator off.
                object.setLoading(false);
                break;
            }
            default: {
                VipJoinDialogFragment.onVipResult((VipJoinDialogFragment) target, (wn.c_2) arg0);
                break;
            }
        }
    }

    /**
     * Mapping callback: types 0 to 3 pass the input and the target Function1 to an ad or keyword
     * mapper. Every other type treats the target as the ad view and the input as the retry stream.
     */
    @Override
    public Object apply(Object p0) {
        final int type = this.type;
        final Object target = this.target;

        switch (type) {
            case 0: {
                return TmgAdMediatorView.invokeAdMapper(p0, (Function1) target);
            }
            case 1: {
                return TmgAdMediatorView.invokeInstalledMediatorsMapper(p0, (Function1) target);
            }
            case 2: {
                return TmgAdMediatorView.invokeErrorRetryMapper(p0, (Function1) target);
            }
            case 3: {
                return TmgKeywordsMediator.invokeKeywordsMapper(p0, (Function1) target);
            }
            default: {
                return TmgAdMediatorView.retryWhenHandler((TmgAdMediatorView) target, (Observable) p0);
            }
        }
    }

    /**
     * Fragment result callback: type 0 forwards to the broadcast fragment, and any other type
     * forwards to the onboarding handler with a LiveOnboardingViewModel target.
     */
    @Override
    public void onFragmentResult(String key, Bundle args) {
        final int type = this.type;
        switch (type) {
            case 0: {
                BroadcastFragment.onFragmentResult((BroadcastFragment) this.target, key, args);
                break;
            }
            default: {
                LiveBroadcastFragment.onOnboardingResult((LiveOnboardingViewModel) this.target, key, args);
                break;
            }
        }
    }

    /**
     * Predicate: type 0 tests equality with the target. Other types filter countries by a
     * case-insensitive substring match on name(), so "ger" matches GERMANY, and an empty search
     * string matches every country.
     */
    @Override
    public boolean test(Object p0) {
        final int type = this.type;
        final Object target = this.target;

        switch (type) {
            case 0: {
                return p0.equals(target);
            }
            default: {
                String value = (String) target;
                Country country = (Country) p0;

                return value.isEmpty() || country.name().toLowerCase().contains(value.toLowerCase());
            }
        }
    }

    /**
     * Two-argument callback that receives a result and an error. Type 1 handles a broadcaster
     * profile lookup; every other type, including 0, passes the list and the error to the
     * broadcast start activity.
     */
    @Override
    public void accept(Object arg0, Object arg1) {
        final int type = this.type;
        switch (type) {
            case 1: {
                BroadcasterLookupObserver captured = (BroadcasterLookupObserver) this.target;

                Throwable throwable = (Throwable) arg1;
                BroadcastViewerFragment fragment = captured.activity;

                // User details are added only when a profile with details came back; a null
                // profile or missing details shows the generic try-again toast instead. The
                // throwable is not inspected, and onProfileLookupFinished runs on both paths.
                if (arg0 != null && ((SnsMiniProfile) arg0).getUserDetails() != null) {
                    SnsMiniProfile profile = (SnsMiniProfile) arg0;
                    fragment.mRuntimeBroadcastEventManager.addUserDetails(
                        profile.getUserDetails(),
                        fragment.mBroadcastViewModel.getBroadcastSource());
                }
                else {
                    Context context = fragment.getViewContext();
                    com.meetme.util.android.ToastUtils.showToast(sns.common.ui.R.string.sns_errors_generic_default_try_again, context);
                }
                fragment.onProfileLookupFinished();
                break;
            }
            default: {
                StartLiveBroadcastForUserActivity.handleBroadcastResult(
                    (StartLiveBroadcastForUserActivity) this.target,
                    (List) arg0,
                    (Throwable) arg1);
                break;
            }
        }
    }
}

/*
 * Implements many one-method callback interfaces in one object and forwards each callback to a
 * target held as Object. The constructor stores the target and an integer type. Every callback
 * casts the target to the class it expects, and the callbacks that serve several targets (apply,
 * onRefresh, loadPage, name, onDatabaseReset, onImpression) switch on the type first. Type codes
 * are read per callback, so one number can mean different things: 4 selects applyMapping in apply
 * but BannerView in onImpression. A caller must pair each type with a target of the matching
 * class, or the cast throws ClassCastException when the callback fires.
 */
package io.wondrous.sns.battles.challenges;

import agefilter.AgeRangeListener;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentResultListener;

import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.obbevio.fragment.filter.SearchFiltersAgeListener;
import com.obbevio.fragment.filter.SearchFiltersFragment;
import com.obbevio.view.filter.FilterAgeSeekBar;
import com.obbevio.view.location.LocateMeView;
import com.vungle.ads.BannerView;
import com.vungle.ads.NativeAd;
import com.vungle.ads.internal.ImpressionTracker;
import com.vungle.ads.internal.platform.AndroidPlatform;


import io.wondrous.sns.api.parse.model.ParseSnsSocialNetwork;
import io.wondrous.sns.api.tmg.announcement.TmgAnnouncementApi;
import io.wondrous.sns.api.tmg.challenges.TmgChallengesApi;
import io.wondrous.sns.broadcast.contest.ContestFlipperItem;
import io.wondrous.sns.broadcast.guest.request.GuestRequestsFragment;
import io.wondrous.sns.data.common.ApiExtensionsKt;
import io.wondrous.sns.data.model.PaymentProduct;
import io.wondrous.sns.data.model.Profile;
import io.wondrous.sns.data.model.SharedChatNetwork;
import io.wondrous.sns.data.paging.RxPageAccumulationUseCase;
import io.wondrous.sns.data.parse.converters.ParseConverter;
import io.wondrous.sns.leaderboard.fragment.LeaderboardFragment;
import io.wondrous.sns.LiveFiltersFragment;
import io.wondrous.sns.nextdate.dateshistory.DatesFragment;
import io.wondrous.sns.profileresult.UserProfileResult;
import io.wondrous.sns.recharge.AbsPaymentProductsFragment;
import io.wondrous.sns.recharge.PaymentProductSelectedCallback;
import io.wondrous.sns.streamhistory.UserListBottomSheetFragment;
import io.wondrous.sns.ui.FreeGiftView;
import io.wondrous.sns.ui.fragments.permissions.rationale.NotificationPermissionsFragment;
import io.wondrous.sns.ui.views.multistateview.SnsMultiStateView;
import io.wondrous.sns.util.BitmapCallback;
import io.wondrous.sns.util.permissions.PermissionsRequester;

import java.util.Map;

import kotlin.jvm.functions.Function1;

import net.pubnative.lite.sdk.DeviceInfo;
import net.pubnative.lite.sdk.HyBid;
import net.pubnative.lite.sdk.api.RequestManager;
import net.pubnative.lite.sdk.contentinfo.AdFeedbackView;
import net.pubnative.lite.sdk.db.DBManager;
import net.pubnative.lite.sdk.db.OnDatabaseResetListener;
import net.pubnative.lite.sdk.interstitial.activity.HyBidInterstitialActivity;
import net.pubnative.lite.sdk.interstitial.activity.VastInterstitialActivity;
import net.pubnative.lite.sdk.models.AdRequest;
import net.pubnative.lite.sdk.models.AdRequestFactory;
import net.pubnative.lite.sdk.mraid.MRAIDView;
import net.pubnative.lite.sdk.utils.HyBidAdvertisingId;
import net.pubnative.lite.sdk.views.CloseableContainer;
import net.pubnative.lite.sdk.vpaid.CloseButtonListener;

import range.RangeChangeListener;

import refresh.RefreshListener;

import tasks.TaskRunnable;

import com.obbevio.view.tooltip.TaggedTooltipBuilder;
import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip;

import ads.CompletionListener;
import tracking.TrackingClient;
import tracking.TrackingTask;

import io.reactivex.functions.Function;

public final class CallbackDispatcher implements Function, RangeChangeListener, SimpleTooltip.OnDismissListener, TaskRunnable, CompletionListener, ImpressionTracker.ImpressionListener, OnSuccessListener, ContestFlipperItem, RefreshListener, RxPageAccumulationUseCase.PageSupplier, SharedChatNetwork, OnFailureListener, PaymentProductSelectedCallback, BitmapCallback, FragmentResultListener, ActivityResultCallback, HyBidAdvertisingId.Listener, OnDatabaseResetListener, AdRequestFactory.Callback, MRAIDView.OnExpandCreativeFailListener, CloseableContainer.OnCloseListener, CloseButtonListener {
    // Selects which callback target is served where a method handles several
    public final int type;
    /**
     * The object that receives the callback; its runtime class must match what the chosen callback
     * casts it to.
     */
    public final Object target;

    public CallbackDispatcher(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public void onBitmapReady(Bitmap bitmap) {
        // The type code is ignored here, and the target must be a FreeGiftView.
        FreeGiftView.onBitmapLoaded((FreeGiftView) this.target, bitmap);
    }

    /**
     * Types 0 to 4 treat the target as a Function1 and pass it with the item to one of five view
     * model helpers. Any other type treats the target as a String and the item as a Throwable, so
     * that branch fits only error streams.
     */
    @Override
    public Object apply(Object obj) {
        switch (this.type) {
            case 0:
                return BattlesChallengesViewModel.applyTransform(obj, (Function1) this.target);
            case 1:
                return BattlesChallengesViewModel.applyConversion(obj, (Function1) this.target);
            case 2:
                return BattlesChallengesViewModel.applySelector(obj, (Function1) this.target);
            case 3:
                return BattlesChallengesViewModel.applyProjection(obj, (Function1) this.target);
            case 4:
                return BattlesChallengesViewModel.applyMapping(obj, (Function1) this.target);
            default:
                return BattlesChallengesViewModel.handleError((String) this.target, (Throwable) obj);
        }
    }

    @Override
    public void onDismiss(SimpleTooltip tooltip) {
        // The target is the tooltip builder, whose fields hold the anchor view, its layout
        // listener and the outer dismiss listener.
        TaggedTooltipBuilder controller = (TaggedTooltipBuilder) this.target;
        // Removing a listener from a ViewTreeObserver that is no longer alive throws
        // IllegalStateException, hence the check.
        if (controller.anchorView.getViewTreeObserver().isAlive()) {
            controller.anchorView.getViewTreeObserver().removeOnGlobalLayoutListener(controller.globalLayoutListener);
        }
        // Skipped once controller.dismissedByUser is set, so the outer listener is not told again.
        if (!controller.dismissedByUser) {
            controller.dismissListener.onDismiss(tooltip);
        }
    }

    @Override
    public void onFragmentResult(String str, Bundle bundle) {
        NotificationPermissionsFragment.onFragmentResult((NotificationPermissionsFragment) this.target, str, bundle);
    }

    @Override
    public void onRefresh() {
        // Types 8, 13, 15 and 18 refresh a fragment; every other type, including unlisted ones,
        // assumes the target is a SnsMultiStateView.
        switch (this.type) {
            case 8:
                GuestRequestsFragment.onRefreshRequested((GuestRequestsFragment) this.target);
                return;
            case 13:
                LeaderboardFragment.onRefreshRequested((LeaderboardFragment) this.target);
                return;
            case 15:
                DatesFragment.onRefreshRequested((DatesFragment) this.target);
                return;
            case 18:
                UserListBottomSheetFragment.onRefreshRequested((UserListBottomSheetFragment) this.target);
                return;
            default:
                ((SnsMultiStateView) this.target).notifyRefresh();
                return;
        }
    }

    @Override
    public io.reactivex.Single loadPage(String str) {
        // Type 9 loads announcement pages from a TmgAnnouncementApi target; any other type loads
        // challenge pages from a TmgChallengesApi target, with the string argument passed on
        // unchanged.
        switch (this.type) {
            case 9:
                return ApiExtensionsKt.loadAnnouncementsPage((TmgAnnouncementApi) this.target, str);
            default:
                return ApiExtensionsKt.loadChallengesPage((TmgChallengesApi) this.target, str);
        }
    }

    @Override
    public String name() {
        // Type 11 reads the name from a Profile, 12 converts a ParseSnsSocialNetwork, and any
        // other type returns the socialNetwork field of a UserProfileResult.
        switch (this.type) {
            case 11:
                return Profile.socialNetworkName((Profile) this.target);
            case 12:
                return ParseConverter.socialNetworkName((ParseSnsSocialNetwork) this.target);
            default:
                return ((UserProfileResult) this.target).socialNetwork;
        }
    }

    @Override
    public void onRangeChanged(Number number, Number number2) {
        FilterAgeSeekBar filterAgeSeekBar = (FilterAgeSeekBar) this.target;
        // Both bounds are cast to Integer, so the seek bar must report Integer values; any other
        // Number subclass throws ClassCastException.
        Integer num = (Integer) number;
        Integer num2 = (Integer) number2;
        // The labels update on every change, even with no listener set; for a range of 25 to 40
        // they read "25" and "40".
        filterAgeSeekBar.minAgeText.setText(String.valueOf(num));
        filterAgeSeekBar.maxAgeText.setText(String.valueOf(num2));
        AgeRangeListener ageRangeListener = filterAgeSeekBar.ageRangeListener;
        // A non-null listener is taken to be a SearchFiltersAgeListener, and its fragment's search
        // filter receives both bounds, so 25 to 40 gives setMinAge(25) and setMaxAge(40).
        if (ageRangeListener != null) {
            int intValue = num.intValue();
            int intValue2 = num2.intValue();
            SearchFiltersFragment searchFiltersFragment = ((SearchFiltersAgeListener) ageRangeListener).fragment;
            searchFiltersFragment.searchFilter.setMinAge(intValue);
            searchFiltersFragment.searchFilter.setMaxAge(intValue2);
        }
    }

    @Override
    public void onActivityResult(Object obj) {
        // The result arrives as Object and is cast to Map before it reaches the
        // PermissionsRequester target.
        PermissionsRequester.onPermissionsResult((PermissionsRequester) this.target, (Map) obj);
    }

    @Override
    public void onClose() {
        ((HyBidInterstitialActivity) this.target).dismiss();
    }

    @Override
    public void onCloseButtonVisible() {
        VastInterstitialActivity.c((VastInterstitialActivity) this.target);
    }

    @Override
    public void onComplete(Object obj) {
        TrackingClient client = (TrackingClient) this.target;
        String str = (String) obj;
        Context context = TrackingClient.context;
        // The completed value is a String written to the shared static deviceId; the write happens
        // before the execute call, so the queued task starts after the id is in place.
        TrackingClient.deviceId = str;
        client.executor.execute(new TrackingTask(client, 1));
    }

    @Override
    public void onDatabaseReset() {
        // Type 24 passes an Application target to HyBid.b; any other type clears a table through a
        // DBManager target.
        switch (this.type) {
            case 24:
                HyBid.b((Application) this.target);
                return;
            default:
                ((DBManager) this.target).nukeTable();
                return;
        }
    }

    @Override
    public void onExpandFailed() {
        AdFeedbackView.a((AdFeedbackView) this.target);
    }

    @Override
    public void onFailure(Exception exc) {
        // The location failure and its exception go to the LiveFiltersFragment target; the type
        // code is not read.
        LiveFiltersFragment.onLastLocationFailure((LiveFiltersFragment) this.target, exc);
    }

    @Override
    public void onHyBidAdvertisingIdFinish(String str, Boolean bool) {
        DeviceInfo.a((DeviceInfo) this.target, str, bool);
    }

    @Override
    public void onImpression(View view) {
        // Type 4 forwards the impression view to a BannerView target; any other type forwards it
        // to a NativeAd target.
        switch (this.type) {
            case 4:
                BannerView.a((BannerView) this.target, view);
                return;
            default:
                NativeAd.d((NativeAd) this.target, view);
                return;
        }
    }

    @Override
    public void onProductSelected(PaymentProduct paymentProduct) {
        AbsPaymentProductsFragment.onPaymentProductSelected((AbsPaymentProductsFragment) this.target, paymentProduct);
    }

    @Override
    public void onRequestCreated(AdRequest adRequest) {
        RequestManager.a((RequestManager) this.target, adRequest);
    }

    @Override
    public void onSuccess(Object obj) {
        AndroidPlatform.b((AndroidPlatform) this.target, (AppSetIdInfo) obj);
    }

    @Override
    public void run() {
        // As a TaskRunnable, this only clears the loading state of the LocateMeView target.
        LocateMeView locateMeView = (LocateMeView) this.target;
        int requestCode = LocateMeView.REQUEST_CODE;
        locateMeView.setLoading(false);
    }
}

/*
 * Serves many unrelated callback interfaces from one object that holds a target and an integer
 * kind. Each interface method casts the target to the type that kind implies, then either forwards
 * to a static handler or computes the result inline. Only apply, formatItem, g and test branch on
 * kind, and in each of them the default branch catches every value that is not listed. The kind
 * given to the constructor must match the target's type and the interface the adapter is
 * registered as, because a mismatch shows up only as a ClassCastException when the callback runs.
 * The same number can mean different things in different methods, for example 0 in apply and in
 * test.
 */
package io.wondrous.sns;

import android.os.Bundle;
import android.util.Pair;

import com.android.billingclient.api.BillingResult;
import com.google.internal.firebase.inappmessaging.v1.CampaignProto$ThickContent;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.FetchEligibleCampaignsResponse;
import com.meetme.broadcast.event.JoinChannelEvent;

import io.wondrous.sns.data.config.LiveVideoAdsConfig;
import io.wondrous.sns.data.model.BodyType;
import io.wondrous.sns.data.model.CovidVaccinationStatus;
import io.wondrous.sns.data.model.Education;
import io.wondrous.sns.data.model.Ethnicity;
import io.wondrous.sns.data.model.HasChildren;
import io.wondrous.sns.data.model.InterestedIn;
import io.wondrous.sns.data.model.LookingFor;
import io.wondrous.sns.data.model.Orientation;
import io.wondrous.sns.data.model.Religion;
import io.wondrous.sns.data.model.Smoker;
import io.wondrous.sns.data.model.SnsUserDetails;
import io.wondrous.sns.data.model.VideoViewer;
import io.wondrous.sns.views.CompoundImageButton;
import io.wondrous.sns.views.OnCheckedChangeListener;

import java.io.File;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import net.pubnative.lite.sdk.db.OnDatabaseResetListener;
import net.pubnative.lite.sdk.prefs.SessionImpressionPrefs;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.internal.Util;

import sns.live.subs.purchase.StreamerSubPurchaseBottomSheetFragment;
import sns.live.subs.tools.StreamerSubToolsFragment$onViewCreated$1$1;
import sns.payments.google.billing6.internal.rx.RxGoogleBillingClient6;
import sns.payments.google.recharge.GooglePurchaseCurrencyActivity;
import sns.payments.google.recharge.datasource.PaymentsDataSource;
import sns.payments.offers.PaymentOfferModalTriggerFragment;
import sns.places.geocoder.GeocoderSearchActivity;
import sns.profile.edit.SnsProfileEditBottomSheetFragment;
import sns.profile.edit.page.module.bodytype.ProfileEditBodyTypeModuleFragment;
import sns.profile.edit.page.module.children.ProfileEditChildrenModuleFragment;
import sns.profile.edit.page.module.education.ProfileEditEducationModuleFragment;
import sns.profile.edit.page.module.ethnicity.ProfileEditEthnicityModuleFragment;
import sns.profile.edit.page.module.interested.ProfileEditInterestedModuleFragment;
import sns.profile.edit.page.module.language.ProfileEditLanguageModuleFragment;
import sns.profile.edit.page.module.lookingfor.ProfileEditLookingForModuleFragment;
import sns.profile.edit.page.module.orientation.ProfileEditOrientationModuleFragment;
import sns.profile.edit.page.module.religion.ProfileEditReligionModuleFragment;
import sns.profile.edit.page.module.select.ProfileEditSelectAdapter;
import sns.profile.edit.page.module.smoking.ProfileEditSmokingModuleFragment;
import sns.profile.edit.page.module.vaccination.ProfileEditVaccinationModuleFragment;

/**
 * Shared callback implementation; {@link #kind} selects which target and call each callback forwards to.
 */
public final class SnsCallbackAdapter implements io.reactivex.functions.Function, OnDatabaseResetListener, EventListener.Factory,
        androidx.fragment.app.FragmentResultListener, OnCheckedChangeListener, com.android.billingclient.api.b0_2,
        PaymentsDataSource.LoadingStateListener, ProfileEditSelectAdapter.Formatter, io.reactivex.functions.Predicate {
    /**
     * Chooses the branch within apply, formatItem, g and test; the other callbacks ignore it.
     */
    public final int kind;
    /**
     * Holds whatever object the chosen branch casts to and forwards to; its runtime type must fit
     * every method through which this adapter is called.
     */
    public final Object target;

    public SnsCallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void a(BillingResult result, List list) {
        // Purchase updates are passed unchanged to the billing client's static handler, together
        // with the held client.
        RxGoogleBillingClient6.onPurchasesUpdated((RxGoogleBillingClient6) target, result, list);
    }

    @Override
    public Object apply(Object o) {
        switch (kind) {
            // Pairs each incoming Integer with the held ads config, so the emitted value carries
            // both.
            case 0: {
                LiveVideoAdsConfig config = (LiveVideoAdsConfig) target;
                Integer integer = (Integer) o;
                return new Pair<>(integer, config);
            }
            default: {
                // Ignores the input and always returns the held join event, so every upstream
                // value maps to that one event.
                JoinChannelEvent event = (JoinChannelEvent) target;
                return event;
            }
        }
    }

    @Override
    public void onCheckedChanged(CompoundImageButton button, boolean isChecked) {
        // Forwards each checked change, with its button, to the observable emitter held as the
        // target.
        StreamerSubToolsFragment$onViewCreated$1$1.emitCheckedChange((io.reactivex.ObservableEmitter) target, button, isChecked);
    }

    @Override
    public EventListener create(Call call) {
        // Passes the held listener and the call to the library's static helper, so that helper
        // decides which listener each call gets.
        return Util.a((EventListener) target, call);
    }

    @Override
    public CharSequence formatItem(Object value) {
        switch (kind) {
            // Kinds 10 to 19 select the profile-edit module whose formatter renders the value. Any
            // other kind falls to the vaccination formatter, so both the target and the value must
            // then be of the vaccination types.
            case 10:
                return ProfileEditBodyTypeModuleFragment.formatItem((ProfileEditBodyTypeModuleFragment) target,
                        (BodyType) value);
            case 11:
                return ProfileEditChildrenModuleFragment.formatItem((ProfileEditChildrenModuleFragment) target,
                        (HasChildren) value);
            case 12:
                return ProfileEditEducationModuleFragment.formatItem((ProfileEditEducationModuleFragment) target,
                        (Education) value);
            case 13:
                return ProfileEditEthnicityModuleFragment.formatItem((ProfileEditEthnicityModuleFragment) target,
                        (Ethnicity) value);
            case 14:
                return ProfileEditInterestedModuleFragment.formatItem((ProfileEditInterestedModuleFragment) target,
                        (InterestedIn) value);
            case 15:
                return ProfileEditLanguageModuleFragment.formatItem((ProfileEditLanguageModuleFragment) target,
                        (Locale) value);
            case 16:
                return ProfileEditLookingForModuleFragment.formatItem((ProfileEditLookingForModuleFragment) target,
                        (LookingFor) value);
            case 17:
                return ProfileEditOrientationModuleFragment.formatItem((ProfileEditOrientationModuleFragment) target,
                        (Orientation) value);
            case 18:
                return ProfileEditReligionModuleFragment.formatItem((ProfileEditReligionModuleFragment) target,
                        (Religion) value);
            case 19:
                return ProfileEditSmokingModuleFragment.formatItem((ProfileEditSmokingModuleFragment) target,
                        (Smoker) value);
            default:
                return ProfileEditVaccinationModuleFragment.formatItem((ProfileEditVaccinationModuleFragment) target,
                        (CovidVaccinationStatus) value);
        }
    }

    @Override
    public void g(Bundle result, String requestKey) {
        // Each branch passes the request key before the result bundle, which reverses the order of
        // this method's parameters.
        switch (kind) {
            case 2:
                StreamerSubPurchaseBottomSheetFragment.onResult((StreamerSubPurchaseBottomSheetFragment) target,
                        requestKey, result);
                return;
            case 5:
                GooglePurchaseCurrencyActivity.handleFragmentResult((GooglePurchaseCurrencyActivity) target,
                        requestKey, result);
                return;
            case 7:
                PaymentOfferModalTriggerFragment.handleFragmentResult((PaymentOfferModalTriggerFragment) target,
                        requestKey, result);
                return;
            case 8:
                GeocoderSearchActivity.onLocationResult((GeocoderSearchActivity) target, requestKey, result);
                return;
            default:
                // Any kind other than 2, 5, 7 or 8 is treated as a close request from the
                // profile-edit sheet.
                SnsProfileEditBottomSheetFragment.onCloseRequest((SnsProfileEditBottomSheetFragment) target,
                        requestKey, result);
                return;
        }
    }

    /**
     * A database reset wipes the held session impression preferences.
     */
    @Override
    public void onDatabaseReset() {
        ((SessionImpressionPrefs) target).nukePrefs();
    }

    @Override
    public void onLoadingState(PaymentsDataSource.LoadingState state) {
        // Forwards each loading state to the held data source factory, which emits it.
        PaymentsDataSource.Factory.emitLoadingState((PaymentsDataSource.Factory) target, state);
    }

    @Override
    public boolean test(Object o) {
        switch (kind) {
            case 0: {
                // Decides whether a cached eligible-campaigns response can still be used. The
                // files directory comes from the application context reached through the target.
                rd.h_2 cacheClient = (rd.h_2) target;
                FetchEligibleCampaignsResponse response = (FetchEligibleCampaignsResponse) o;
                long expirationEpochTimestampMillis = response.getExpirationEpochTimestampMillis();
                long currentTimeMillis = System.currentTimeMillis();
                File file = new File(cacheClient.b.getApplicationContext().getFilesDir(),
                        "fiam_eligible_campaigns_cache_file");
                // A nonzero expiration timestamp alone decides the result, and the file is not
                // checked; zero means the response carries no expiration.
                if (expirationEpochTimestampMillis != 0L) {
                    return currentTimeMillis < expirationEpochTimestampMillis;
                }
                // Without an expiration timestamp the cache file counts as valid for one day after it was written
                if (!file.exists()) {
                    // With no expiration and no cache file on disk, the response is treated as
                    // valid.
                    return true;
                }
                long lastModified = file.lastModified();
                // For example, a file last modified at T milliseconds stays valid while now is
                // less than T + 86,400,000.
                return currentTimeMillis < TimeUnit.DAYS.toMillis(1L) + lastModified;
            }
            case 1: {
                rd.f0_2 eligibilityChecker = (rd.f0_2) target;
                CampaignProto$ThickContent content = (CampaignProto$ThickContent) o;
                // When this flag on the target is set, every campaign passes, whatever its time
                // window.
                if (eligibilityChecker.k.b) {
                    return true;
                }
                long campaignStartTimeMillis;
                long campaignEndTimeMillis;
                // Only vanilla and experimental payloads carry a time window; any other payload
                // case fails the test.
                if (content.getPayloadCase().equals(df.f_2.VANILLA_PAYLOAD)) {
                    campaignStartTimeMillis = content.getVanillaPayload().getCampaignStartTimeMillis();
                    campaignEndTimeMillis = content.getVanillaPayload().getCampaignEndTimeMillis();
                } else if (content.getPayloadCase().equals(df.f_2.EXPERIMENTAL_PAYLOAD)) {
                    campaignStartTimeMillis = content.getExperimentalPayload().getCampaignStartTimeMillis();
                    campaignEndTimeMillis = content.getExperimentalPayload().getCampaignEndTimeMillis();
                } else {
                    return false;
                }
                // The campaign is only shown while the current time lies inside its active window
                long currentTimeMillis = System.currentTimeMillis();
                // Both bounds are strict. With start 1000 and end 2000, a current time of 1500
                // passes, while exactly 1000 or exactly 2000 fails.
                return currentTimeMillis > campaignStartTimeMillis && currentTimeMillis < campaignEndTimeMillis;
            }
            default: {
                VideoViewer viewer = (VideoViewer) target;
                Pair pair = (Pair) o;
                // Keeps pairs whose first element is a user with the same user id as the held
                // viewer; the second element is not examined.
                return viewer.getUserDetails().getTmgUserId().equals(((SnsUserDetails) pair.first).getTmgUserId());
            }
        }
    }
}

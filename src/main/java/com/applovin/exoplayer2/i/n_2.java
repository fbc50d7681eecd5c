/*
 * A single class stands in for many small callback interfaces. It keeps one int, kind, fixed at
 * construction, and most methods switch on it to choose a behaviour. An unmatched kind falls
 * through to each switch's default branch. The evaluate overloads combine nullable live-data
 * values into flags, states or a tools-menu visibility. apply maps responses and values, accept
 * handles errors, fromBundle restores Bundleable objects, and a() builds a new dependency object
 * on each call. Several methods ignore kind and always delegate the same way, so one instance can
 * serve several interfaces at once.
 */
package com.applovin.exoplayer2.i;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.s_2;
import androidx.core.view.c0_2;
import androidx.core.view.v2_2;

import adcache.CacheStore;
import adconfig.ConfigStore;
import adnetwork.NetworkClient;
import adsupport.SupportRegistry;
import adsupport.SupportTracker;

import com.applovin.exoplayer2.Bundleable;
import com.criteo.publisher.a0_2;
import com.criteo.publisher.advancednative.r_2;
import com.criteo.publisher.advancednative.t_2;
import com.criteo.publisher.f0.b0_2;
import com.criteo.publisher.f0.f0_2;
import com.criteo.publisher.v_2;
import com.facebook.AccessToken;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.appevents.AppEventsManager;
import com.facebook.internal.FeatureManager;
import com.google.gson.GsonBuilder;
import com.obbevio.activity.ContactUsActivity;
import com.obbevio.activity.TaggedActivity;
import com.obbevio.api.v1.model.Profile;
import com.obbevio.api.v1.model.User;
import com.obbevio.api.v1.model.pet.PetConfig;
import com.obbevio.api.v1.response.AutoCompletePlacesResponse;
import com.obbevio.api.v1.response.BoostCatalogResponse;
import com.obbevio.api.v1.response.SupportUrlGetResponse;
import com.obbevio.api.v1.response.TosStatusResponse;
import com.obbevio.api.v2.model.Country;
import com.obbevio.data.countries.CountriesRepository;
import com.obbevio.settings.VideoCallSettingsViewModel;
import com.obbevio.sns.ProfileConversions;
import com.selvetor.verification.model.VerificationFlowType;
import com.vungle.ads.internal.util.FileUtility;

import io.reactivex.functions.Function;
import io.reactivex.functions.Consumer;

import actions.Invoker;

import io.wondrous.sns.android.app.SnsAlertDialogBuilder;
import io.wondrous.sns.battles.topfans.BattleTopFansTabFragment;
import io.wondrous.sns.data.config.LiveConfig;
import io.wondrous.sns.data.config.ToolsMenuConfig;
import io.wondrous.sns.data.config.VerificationConfig;
import io.wondrous.sns.data.config.VideoCallingConfig;
import io.wondrous.sns.data.config.VideoFeedConfig;
import io.wondrous.sns.data.model.CompositeLiveData;
import io.wondrous.sns.data.model.feed.LiveFeedTab;
import io.wondrous.sns.feed2.HideToolsMenu;
import io.wondrous.sns.feed2.LiveFeedViewModel;
import io.wondrous.sns.feed2.LiveFeedViewModelImpl;
import io.wondrous.sns.feed2.StreamerTools;
import io.wondrous.sns.feed2.ToolsMenu;
import io.wondrous.sns.feed2.ToolsMenuVisibility;
import io.wondrous.sns.nextdate.marquee.NextDateTab;
import io.wondrous.sns.verification.liveness.LivenessFlowViewModel;
import io.wondrous.sns.videocalling.VideoCallFragment;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Executors;

import org.joda.time.Period;
import org.joda.time.PeriodType;
import org.json.JSONObject;

import profiles.ProfileEntry;

import providerhost.ProviderHost;

import providerscope.ProviderScope;

import sns.live.subs.intro.StreamerSubIntroModalFragment;

import io.reactivex.Observable;

import com.obbevio.browse.boost.countdown.BoostCountDownModel;

/**
 * Shared callback implementation whose behaviour is chosen by {@link #kind}.
 */
public final class n_2 implements Bundleable.Creator, f0_2, v_2, FeatureManager.Callback,
        FacebookSdk.GraphRequestCreator, Function, Consumer, FileUtility.ObjectInputStreamProvider,
        CompositeLiveData.OnAnyChanged7, SnsAlertDialogBuilder.Factory, com.google.android.material.tabs.n_2,
        CompositeLiveData.OnAnyChanged2, CompositeLiveData.OnAnyChanged4, CompositeLiveData.OnAnyChanged5, c0_2, Invoker {

    /** Selects which behaviour each callback method performs. */
    public final int kind;

    /**
     * The kind is stored and never changed. Because each method tests its own set of numbers, one
     * value can pick different branches in different methods.
     */
    public n_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object evaluate(Object first, Object second) {
        // Two-argument combinations: kinds 6, 10, 11 and 12 have their own rules, and every other
        // kind joins two strings through VideoCallFragment.combineArguments.
        switch (this.kind) {
            case 6:
                {
                    Boolean firstFlag = (Boolean) first;
                    Boolean secondFlag = (Boolean) second;
                    // Read only to force class initialisation.
                    List hiddenTabs = LiveFeedViewModel.DEFAULT_TABS;
                    Boolean trueValue = Boolean.TRUE;
                    // Boolean.TRUE.equals makes a null flag count as false, so (null, TRUE) gives
                    // true and (null, null) gives false.
                    return trueValue.equals(firstFlag) || trueValue.equals(secondFlag);
                }
            case 10:
                {
                    Boolean flag = (Boolean) first;
                    LiveFeedTab tab = (LiveFeedTab) second;
                    int initToken = LiveFeedViewModelImpl.NONE;
                    // A null flag becomes FALSE whatever the tab. A non-null flag is forced to
                    // TRUE on any tab other than DISCOVER or DISCOVER_CATEGORY, including a null
                    // tab, and passes through unchanged on those two tabs. For example (FALSE,
                    // DISCOVER) gives FALSE, while (FALSE, NEXT_DATE) gives TRUE.
                    if (flag == null) {
                        flag = Boolean.FALSE;
                    } else if (tab != LiveFeedTab.DISCOVER && tab != LiveFeedTab.DISCOVER_CATEGORY) {
                        flag = Boolean.TRUE;
                    }
                    return flag;
                }
            case 11:
                {
                    List tabs = (List) first;
                    LiveFeedTab tab = (LiveFeedTab) second;
                    int initToken = LiveFeedViewModelImpl.NONE;
                    // A null or empty list, or a null tab, gives FALSE. Otherwise the result is
                    // whether the list contains the tab.
                    return tabs != null && !tabs.isEmpty()
                            ? tab == null ? Boolean.FALSE : Boolean.valueOf(tabs.contains(tab)) : Boolean.FALSE;
                }
            case 12:
                return LivenessFlowViewModel.resolveFlow((VerificationFlowType) first, (VerificationConfig) second);
            default:
                return VideoCallFragment.combineArguments((String) first, (String) second);
        }
    }

    @Override
    public void accept(Object value) {
        // Kind 0 passes the error to TaggedActivity and kind 1 prints its stack trace. Any value
        // that is not a Throwable fails the cast with ClassCastException before anything else
        // happens.
        switch (this.kind) {
            case 0:
                TaggedActivity.handleError((Throwable) value);
                return;
            case 1:
                ((Throwable) value).printStackTrace();
                return;
            case 2:
                {
                    Throwable error = (Throwable) value;
                    return;
                }
            default:
                {
                    Throwable error = (Throwable) value;
                    return;
                }
        }
    }

    @Override
    public Object apply(Object value) {
        int kind = this.kind;
        // Only case 9 reads this, as its result when both calling switches are on.
        boolean allowed = true;
        switch (kind) {
            case 0:
                return ContactUsActivity.mapSupportUrl((SupportUrlGetResponse) value);
            case 1:
                {
                    // Unboxing a null Long throws NullPointerException before any formatting.
                    Long seconds = (Long) value;
                    PeriodType periodType = BoostCountDownModel.dayTimePeriodType;
                    long longValue = seconds;
                    // Values under 60 use the short formatter and 60 or more use the long one. The
                    // period is normalised through BoostCountDownModel.dayTimePeriodType before printing, so
                    // 90 goes to the long formatter as a normalised 90-second period.
                    return (longValue < 60L ? BoostCountDownModel.secondsFormatter : BoostCountDownModel.longFormatter)
                            .print(Period.seconds((int) longValue).normalizedStandard(BoostCountDownModel.dayTimePeriodType));
                }
            case 2:
                return ((BoostCatalogResponse) value).getDefaultBoost();
            case 3:
                return CountriesRepository.mapCountry((Country) value);
            case 4:
                return CountriesRepository.mapCountries((List) value);
            case 5:
                return Observable.just(((AutoCompletePlacesResponse) value).getPlaces());
            case 6:
                return ((CharSequence) value).toString();
            case 7:
                return Observable.fromIterable((List) value);
            case 8:
                // This yields true exactly when the response's accepted field is false.
                return !((TosStatusResponse) value).accepted;
            case 9:
                {
                    VideoCallingConfig config = (VideoCallingConfig) value;
                    // The result is true only when calling is enabled and outgoing calls are
                    // allowed. Either switch being off gives false.
                    return !config.getEnabled() || !config.getAllowOutgoingCalls() ? false : allowed;
                }
            case 10:
                return ((PetConfig) value).lockPackages();
            case 11:
                return VideoCallSettingsViewModel.mapError((Throwable) value);
            case 12:
                {
                    // validationTimestamp is treated as seconds since the epoch and scaled to
                    // milliseconds, so 1700 becomes 1,700,000 ms. The long multiplication avoids
                    // int overflow.
                    User user = (Profile) value;
                    int initToken = ProfileConversions.initToken;
                    // Calendar applies the default time zone, but getTime returns an absolute
                    // instant, so the zone does not change the resulting Date.
                    Calendar instance = Calendar.getInstance();
                    instance.setTimeInMillis(user.validationTimestamp() * 1000L);
                    return instance.getTime();
                }
            case 13:
                return new ProfileEntry((Profile) value);
            default:
                {
                    // Kinds 14 and above, and negative kinds, return the ProfileEntry unchanged.
                    ProfileEntry entry = (ProfileEntry) value;
                    int initToken = ProfileConversions.initToken;
                    return entry;
                }
        }
    }

    @Override
    public Object evaluate(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth,
            Object seventh) {
        // This overload ignores kind. A value of the wrong type in any position throws
        // ClassCastException at these casts.
        LiveConfig config = (LiveConfig) first;
        Long diamonds = (Long) second;
        LiveFeedTab tab = (LiveFeedTab) third;
        Boolean firstFlag = (Boolean) fourth;
        Boolean secondFlag = (Boolean) fifth;
        NextDateTab nextDateTab = (NextDateTab) sixth;
        Boolean lastFlag = (Boolean) seventh;
        List hiddenTabs = LiveFeedViewModel.DEFAULT_TABS;
        // Hiding is the result unless every check below passes and the config then selects a menu.
        ToolsMenuVisibility visibility = HideToolsMenu.INSTANCE;
        Boolean trueValue = Boolean.TRUE;
        // Tools are hidden when any of the three flags is TRUE, the tab is null or in
        // LEADERBOARD_TABS, NEXT_DATE is on MY_DATE, or the config is null. Null flags count as
        // not set.
        if (!trueValue.equals(lastFlag) && !trueValue.equals(firstFlag) && !trueValue.equals(secondFlag) && tab != null
                && !LiveFeedViewModel.LEADERBOARD_TABS.contains(tab)
                && (tab != LiveFeedTab.NEXT_DATE || nextDateTab != NextDateTab.MY_DATE) && config != null) {
            // The tools-menu config is dereferenced without a null check, so a LiveConfig that
            // returns null here throws.
            ToolsMenuConfig toolsMenuConfig = config.getToolsMenuConfig();
            // An enabled tools menu takes priority over streamer tools. Otherwise streamer tools
            // need a non-null diamond count at or above the minimum. With a minimum of 100, a
            // count of 100 gives StreamerTools, while 99 or null leaves HideToolsMenu.
            if (trueValue.equals(toolsMenuConfig.getEnabled())) {
                visibility = new ToolsMenu(toolsMenuConfig.getItems());
            } else if (config.isStreamerToolsMenuEnabled() && diamonds != null
                    && diamonds >= config.getStreamerToolsMinDiamonds()) {
                visibility = StreamerTools.INSTANCE;
            }
        }
        return visibility;
    }

    @Override
    public void c(b0_2 target) {
        // Only kinds 6 and 7 differ here. Every other kind takes the default call with true.
        switch (this.kind) {
            case 6:
                {
                    target.g(true);
                    target.i(true);
                    return;
                }
            case 7:
                {
                    target.i(true);
                    return;
                }
            default:
                {
                    target.c(true);
                    return;
                }
        }
    }

    @Override
    public s_2 createAlertDialogBuilder(Context context, int i) {
        // Kind 2 selects the variant builder and all other kinds the standard one. Both factories
        // take the int before the context.
        switch (this.kind) {
            case 2:
                return SnsAlertDialogBuilder.createVariant(i, context);
            default:
                return SnsAlertDialogBuilder.createStandard(i, context);
        }
    }

    @Override
    public GraphRequest createPostRequest(AccessToken accessToken, String str, JSONObject jSON,
            GraphRequest.Callback callback) {
        // Independent of kind, the arguments go unchanged to FacebookSdk.i.
        return FacebookSdk.i(accessToken, str, jSON, callback);
    }

    @Override
    public void d(com.google.android.material.tabs.i_2 tab, int i) {
        // Independent of kind, the tab and position go unchanged to
        // BattleTopFansTabFragment.configureTab.
        BattleTopFansTabFragment.configureTab(tab, i);
    }

    @Override
    public Object evaluate(Object first, Object second, Object third, Object fourth) {
        // A null first or second flag gives null, meaning no state yet. Otherwise the checks run
        // in order: third TRUE gives 3, first FALSE gives 2's predecessor 1, second and fourth
        // both TRUE give 2, and anything else gives 0. So (FALSE, TRUE, TRUE, TRUE) gives 3, and
        // (TRUE, TRUE, null, TRUE) gives 2.
        Boolean firstFlag = (Boolean) first;
        Boolean secondFlag = (Boolean) second;
        Boolean thirdFlag = (Boolean) third;
        Boolean fourthFlag = (Boolean) fourth;
        Integer state;
        if (firstFlag != null && secondFlag != null) {
            Boolean trueValue = Boolean.TRUE;
            state = trueValue.equals(thirdFlag) ? Integer.valueOf(3)
                    : Boolean.FALSE.equals(firstFlag) ? Integer.valueOf(1)
                    : trueValue.equals(secondFlag) && trueValue.equals(fourthFlag) ? Integer.valueOf(2)
                    : Integer.valueOf(0);
        } else {
            state = null;
        }
        return state;
    }

    @Override
    public Object evaluate(Object first, Object second, Object third, Object fourth, Object fifth) {
        // Kind 7 decides filter visibility from a VideoFeedConfig, and every other kind decides
        // broadcast-button visibility from a LiveConfig.
        switch (this.kind) {
            case 7:
                {
                    VideoFeedConfig config = (VideoFeedConfig) first;
                    LiveFeedTab tab = (LiveFeedTab) second;
                    Boolean firstFlag = (Boolean) third;
                    Boolean secondFlag = (Boolean) fourth;
                    NextDateTab nextDateTab = (NextDateTab) fifth;
                    List hiddenTabs = LiveFeedViewModel.DEFAULT_TABS;
                    Boolean visible;
                    // Filters show only when advanced filters are enabled and neither flag is
                    // TRUE. A tab in FOLLOWING_TABS hides them, while a null tab leaves them
                    // visible. The NextDateTab argument plays no part.
                    if (config != null && config.isAdvancedFiltersEnabled()) {
                        visible = Boolean.TRUE;
                        if (!visible.equals(firstFlag) && !visible.equals(secondFlag)) {
                            // For example, with filters enabled and both flags null, a tab in
                            // FOLLOWING_TABS gives FALSE, and any other tab or a null tab gives
                            // TRUE.
                            if (tab != null && LiveFeedViewModel.FOLLOWING_TABS.contains(tab)) {
                                visible = Boolean.FALSE;
                            }
                        } else {
                            visible = Boolean.FALSE;
                        }
                    } else {
                        visible = Boolean.FALSE;
                    }
                    return visible;
                }
            default:
                {
                    LiveConfig config = (LiveConfig) first;
                    LiveFeedTab tab = (LiveFeedTab) second;
                    Boolean firstFlag = (Boolean) third;
                    Boolean secondFlag = (Boolean) fourth;
                    NextDateTab nextDateTab = (NextDateTab) fifth;
                    List hiddenTabs = LiveFeedViewModel.DEFAULT_TABS;
                    Boolean visible;
                    // The broadcast button needs the config switch on and neither flag TRUE. It is
                    // also hidden for NEXT_DATE with MY_DATE and for tabs in
                    // DEFAULT_TABS, while a null tab shows it.
                    if (config != null && config.getStartBroadcastButtonEnabled()) {
                        Boolean trueValue = Boolean.TRUE;
                        // The NEXT_DATE with MY_DATE check runs before the DEFAULT_TABS lookup.
                        // With the button on and no flags set, NEXT_DATE with any other
                        // NextDateTab is shown unless NEXT_DATE is itself in DEFAULT_TABS.
                        visible = !trueValue.equals(secondFlag) && !trueValue.equals(firstFlag)
                                ? tab == LiveFeedTab.NEXT_DATE && nextDateTab == NextDateTab.MY_DATE ? Boolean.FALSE
                                : Boolean.valueOf(tab == null || !LiveFeedViewModel.DEFAULT_TABS.contains(tab))
                                : Boolean.FALSE;
                    } else {
                        visible = Boolean.FALSE;
                    }
                    return visible;
                }
        }
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        // Kinds 0 to 4 each have their own static factory, and any other kind restores through
        // o_2.b.
        switch (this.kind) {
            case 0:
                return a_2.b(bundle);
            case 1:
                return com.applovin.exoplayer2.j.c_2.c_3.d(bundle);
            case 2:
                return com.applovin.exoplayer2.j.c_2.e_2.b(bundle);
            case 3:
                return com.applovin.exoplayer2.j.i_2.b(bundle);
            case 4:
                return com.applovin.exoplayer2.m.b_2.b(bundle);
            default:
                return com.applovin.exoplayer2.m.o_2.b(bundle);
        }
    }

    @Override
    public v2_2 g(View view, v2_2 insets) {
        // Independent of kind, the insets come from
        // StreamerSubIntroModalFragment.applyWindowInsets for the given view.
        return StreamerSubIntroModalFragment.applyWindowInsets(view, insets);
    }

    @Override
    public void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                android.support.v4.media.g.B(obj);
                throw null;
            default:
                android.support.v4.media.g.B(obj);
                throw null;
        }
    }

    @Override
    public void onCompleted(boolean z) {
        // Kinds 21 to 25 forward the result to FacebookSdk and kinds 27 and 28 to
        // AppEventsManager. Kind 26 and every other unmatched kind reach AppEventsManager.a.
        switch (this.kind) {
            case 21:
                FacebookSdk.a(z);
                return;
            case 22:
                FacebookSdk.e(z);
                return;
            case 23:
                FacebookSdk.g(z);
                return;
            case 24:
                FacebookSdk.b(z);
                return;
            case 25:
                FacebookSdk.c(z);
                return;
            case 27:
                AppEventsManager.d(z);
                return;
            case 28:
                AppEventsManager.h(z);
                return;
            default:
                AppEventsManager.a(z);
                return;
        }
    }

    @Override
    public ObjectInputStream provideObjectInputStream(InputStream inputStream) throws IOException {
        // Independent of kind, stream creation is left to FileUtility.a, so its IOException
        // reaches the caller.
        return FileUtility.a(inputStream);
    }

    /**
     * Only kind is kept, so this behaves like the one-argument constructor.
     */
    public n_2(ProviderHost host, ProviderScope scope, int kind) {
        this.kind = kind;
    }

    @Override
    public Object a() {
        // Kinds 9 to 19 each build a different object, and any other kind builds a CacheStore.
        // Each call returns a fresh instance, so callers that need one shared object must cache
        // the result themselves.
        switch (this.kind) {
            case 9:
                return new SupportTracker();
            case 10:
                return new com.criteo.publisher.n0.m_2();
            case 11:
                return new ConfigStore();
            case 12:
                return new t_2(new r_2());
            case 13:
                return new NetworkClient();
            case 14:
                return new a0_2();
            case 15:
                return new com.criteo.publisher.advancednative.g();
            case 16:
                return new com.criteo.publisher.n0.g();
            case 17:
                // Each call starts a separate executor with its own thread, so repeated calls do
                // not share a scheduler.
                return Executors.newSingleThreadScheduledExecutor();
            case 18:
                return new SupportRegistry();
            case 19:
                // The Gson instance gets the type adapter factory from j_2.a() registered before
                // create, so the factory applies to every serialisation done with it.
                return new GsonBuilder().registerTypeAdapterFactory(com.criteo.publisher.n0.j_2.a()).create();
            default:
                return new CacheStore();
        }
    }
}

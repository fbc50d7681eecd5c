/*
 * Checks that the lbah component, built on the live library's graph, fills a
 * LiveBroadcastActivityHelper and a BroadcastViewerFragment. The test builds an SnsLive whose
 * data, stream service and verification components are proxies made by standIn, stores it on
 * LiveApp, and finds the component again through SnsLiveLookup. It then derives an activity
 * component for a Robolectric FragmentActivity and injects through its lbah component.
 * Repositories must be the data component's own instances, the app specifics must pass through
 * unchanged, and view models must be the same objects on every injection into that activity.
 */
package io.wondrous.sns.di;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import io.wondrous.sns.SnsImageLoader;
import io.wondrous.sns.SnsLive;
import io.wondrous.sns.broadcast.di.StreamServiceComponent;

import io.wondrous.sns.BroadcastViewerFragment;
import io.wondrous.sns.LiveBroadcastActivityHelper;
import io.wondrous.sns.SnsAppSpecifics;
import io.wondrous.sns.SnsEconomyManager;
import io.wondrous.sns.broadcast.BroadcastLevelsViewModel;
import io.wondrous.sns.configurations.HeartbeatConfig;
import io.wondrous.sns.data.di.SnsDataComponent;
import io.wondrous.sns.data.model.SnsUserDetails;
import io.wondrous.sns.rewards.RewardedVideo;
import io.wondrous.sns.tracker.SnsTracker;
import io.wondrous.sns.tracking.AppDefinition;
import sns.rewards.RewardProvider;

@RunWith(RobolectricTestRunner.class)
@Config(application = LbahComponentImplTest.LiveApp.class)
public class LbahComponentImplTest {

    /** The host application, holding the live library's graph as the broadcast screen looks it up. */
    public static final class LiveApp extends Application implements SnsLive.Provider {
        /**
         * Null until the test assigns the built graph, so provideSnsLive returns null for any
         * lookup made before that assignment.
         */
        SnsLive snsLive;

        @Override
        public SnsLive provideSnsLive() {
            return snsLive;
        }
    }

    /** A stand-in whose calls answer streams that never emit, the same stand-in per method. */
    private static <T> T standIn(Class<T> type) {
        // Nested proxies are cached per Method, so calling the same method twice returns the
        // identical proxy; the assertSame checks on data.config(), data.video() and data.chat()
        // rely on this.
        Map<Method, Object> made = new HashMap<>();
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, a) -> {
            Class<?> r = m.getReturnType();
            if (m.getDeclaringClass() == Object.class) {
                // Object methods are answered by hand so the proxies work in identity checks and
                // hash maps: hashCode is the identity hash, equals is reference equality, and
                // toString returns the literal "standIn".
                return m.getName().equals("hashCode") ? System.identityHashCode(p) : m.getName().equals("equals") ? p == a[0] : "standIn";
            }
            // Streams that never emit let view models subscribe without getting values,
            // completions or errors, so nothing downstream runs during injection.
            if (r == Observable.class) return Observable.never();
            if (r == Flowable.class) return Flowable.never();
            if (r == Single.class) return Single.never();
            if (r == Maybe.class) return Maybe.never();
            if (r == Completable.class) return Completable.never();
            // A primitive boolean return needs a real value, because a proxy handler returning
            // null for a primitive return type makes the call throw a NullPointerException.
            if (r == boolean.class) return false;
            // Any interface-typed result becomes another standIn proxy, made on first call and
            // then memoized. Chains such as data.config() therefore return a repository that
            // answers in the same way.
            if (r.isInterface()) return made.computeIfAbsent(m, k -> standIn(r));
            return null;
        }));
    }

    @Test
    public void broadcastHelperIsFilledFromTheLiveGraphWithTheActivitysViewModels() {
        // The cast holds because @Config makes Robolectric create LiveApp as the application for
        // this test.
        LiveApp app = (LiveApp) RuntimeEnvironment.getApplication();
        SnsDataComponent data = standIn(SnsDataComponent.class);
        SnsAppSpecifics appSpecifics = new TestAppSpecifics(app);
        // Built as the host's graph builds it, and found again as the live screens look it up.
        SnsLive.Builder builder = SnsLive.newBuilder(app);
        builder.appSpecifics = appSpecifics;
        builder.imageLoader = standIn(SnsImageLoader.class);
        // An empty anonymous SnsTracker overrides nothing, so it compiles only while SnsTracker
        // has no abstract members.
        builder.tracker = new SnsTracker() {
        };
        builder.dataComponent = data;
        builder.streamServiceComponent = standIn(StreamServiceComponent.class);
        builder.verificationComponent = standIn(VerificationComponent.class);
        // The graph goes onto the application before SnsLiveLookup.get runs, and the next
        // assertion requires that lookup to return this graph's component.
        app.snsLive = builder.build();
        SnsDiComponent live = SnsLiveLookup.get(app);
        assertSame(app.snsLive.component, live);
        // setup() takes the activity through create, start and resume, which gives the activity a
        // ViewModelStore for the activity-scoped view models.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The activity component combines the live graph with this activity. The lbah component
        // taken from it supplies view models scoped to that activity.
        LbahComponent lbah = new SnsActivityComponentImpl.Builder(live).activity(activity).build().lbahComponent();

        LiveBroadcastActivityHelper helper = new LiveBroadcastActivityHelper();
        // Injection fills the helper's fields directly; the helper is never attached to anything.
        lbah.inject(helper);

        assertSame(appSpecifics, helper.appSpecifics);
        // These identity checks pass only because standIn returns the memoized proxy for config()
        // and video() on each call.
        assertSame(data.config(), helper.configRepository);
        assertSame(data.video(), helper.videoRepository);
        assertNotNull(helper.broadcastViewModel);
        assertNotNull(helper.pollsVoteViewModel);
        assertNotNull(helper.liveBonusViewModel);
        // The view models are the activity's: a second helper and the activity's own store get the same ones.
        assertSame(helper.levelsViewModel, new ViewModelProvider(activity).get(BroadcastLevelsViewModel.class));
        // A second injection from the same lbah component must produce the identical view models.
        // This shows they come from the activity's store and are not created per injection.
        LiveBroadcastActivityHelper second = new LiveBroadcastActivityHelper();
        lbah.inject(second);
        assertSame(helper.broadcastViewModel, second.broadcastViewModel);
        assertSame(helper.rewardsMenuViewModel, second.rewardsMenuViewModel);

        // The viewer fragment of the same activity shares them too.
        BroadcastViewerFragment fragment = new BroadcastViewerFragment();
        // The fragment is never added to the activity; injection alone fills its fields, and the
        // view models still match the helper's.
        lbah.inject(fragment);
        assertSame(helper.broadcastViewModel, fragment.mBroadcastViewModel);
        assertSame(helper.levelsViewModel, fragment.mLevelsViewModel);
        // The chat repository must be the instance the data component returns, which holds only
        // because of the per-method cache in standIn.
        assertSame(data.chat(), fragment.mChatRepository);
        assertNotNull(fragment.mGoalsViewModel);
    }

    /** The host's specifics: an unpaid economy, nothing enabled. */
    static final class TestAppSpecifics extends SnsAppSpecifics {
        /**
         * One economy manager is held per specifics object, so getEconomyManager returns the same
         * instance on every call.
         */
        private final SnsEconomyManager economy = new SnsEconomyManager();

        TestAppSpecifics(Context context) {
            super(context);
        }

        /**
         * Apart from the economy manager, every check here answers false and every lookup answers
         * null, an empty list or a stream that never emits.
         */
        @Override public AppDefinition getAppDefinition() { return null; }
        @Override public SnsEconomyManager getEconomyManager() { return economy; }
        @Override public boolean isSayHiEnabled() { return false; }
        @Override public boolean isFeatureEnabled() { return false; }
        @Override public String getNearbyMarqueeGenderFilter() { return null; }
        @Override public void blockUser(Context context, SnsUserDetails snsUser) { }
        @Override public void openStreamFeed(Context context) { }
        @Override public boolean openProfile(Context context, SnsUserDetails snsUser) { return false; }
        @Override public void sendMessage(Context context, SnsUserDetails recipient, String text) { }
        @Override public void sendHi(Context context, SnsUserDetails recipient) { }
        @Override public void sendPhoto(boolean isNewConversation, SnsUserDetails recipient, Uri imageUri) { }
        @Override public Intent createContentGuidelinesIntent(Context context, String link, String language) { return null; }
        @Override public RewardedVideo getRewardedVideo() { return null; }
        @Override public String getTopStreamerWebPage() { return null; }
        @Override public HeartbeatConfig getHeartbeat() { return null; }
        @Override public Observable<Date> getValidationDate() { return Observable.never(); }
        @Override public Observable<Date> getUserRegistrationDay() { return Observable.never(); }
        @Override public List<RewardProvider> getRewardProviders() { return Collections.emptyList(); }
        @Override public String getLiveFeedbackModuleEmail() { return null; }
        @Override public String giftCurrency() { return null; }
        @Override public boolean isTopStreamerEnabled() { return false; }
        @Override public boolean isAdvancedFiltersEnabled() { return false; }
        @Override public boolean isLiveFeedbackModuleEnabled() { return false; }
        @Override public boolean isLiveFeedbackModuleOnlyForEnglish() { return false; }
        @Override public boolean isStreamSharingEnabled() { return false; }
        @Override public boolean isGuestBroadcastingEnabled() { return false; }
        @Override public boolean isStreamerProfileAllowed() { return false; }
        @Override public boolean isStreamerSearchEnabled() { return false; }
    }
}

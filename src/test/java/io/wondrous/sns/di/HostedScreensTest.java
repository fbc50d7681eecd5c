/*
 * Builds the SDK inside the Robolectric LiveApp with every component made by the proxy helper,
 * then launches two activities that host library fragments and checks what those fragments do.
 * Proxy calls answer with streams that never emit, except sendConsent, which records its argument
 * into consents. The terms test finds its fragment in android.R.id.content and triggers the
 * consent. The recharge test clicks a payment option found by its tag, then checks the child
 * fragment and the stored choice. IO scheduling is trampolined in setUp and reset after each test.
 */
package io.wondrous.sns.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.selvetor.verification.VerificationRepository;
import com.selvetor.verification.model.VerificationFlowType;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.wondrous.sns.SnsImageLoader;
import io.wondrous.sns.SnsLive;
import io.wondrous.sns.broadcast.di.StreamServiceComponent;
import io.wondrous.sns.core.R;
import io.wondrous.sns.data.di.SnsDataComponent;
import io.wondrous.sns.data.model.payments.PaymentType;
import io.wondrous.sns.economy.RechargeAccountActivity;
import io.wondrous.sns.economy.RechargeMenuSource;
import io.wondrous.sns.payments.RechargeAccountFragment;
import io.wondrous.sns.payments.google.GooglePaymentFragment;
import io.wondrous.sns.verification.terms.VerificationTermsActivity;
import io.wondrous.sns.verification.terms.VerificationTermsFragment;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Screens that host a library screen: the verification terms and the account recharge. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LbahComponentImplTest.LiveApp.class)
public class HostedScreensTest {

    /**
     * Filled in call order by sendConsent calls on any proxy, nested ones included; the terms test
     * expects exactly one entry.
     */
    private final List<String> consents = new ArrayList<>();

    /** A stand-in whose calls answer streams that never emit, the same stand-in per method. */
    private <T> T standIn(Class<T> type) {
        // Per-proxy cache: repeated calls to the same interface-returning method get the same
        // nested proxy, and each nested proxy has its own map.
        Map<Method, Object> made = new HashMap<>();
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, a) -> {
            // Matched by name before the return type is examined, so sendConsent on any interface
            // is recorded; its first argument must be a String.
            if (m.getName().equals("sendConsent")) {
                consents.add((String) a[0]);
                return Completable.complete();
            }
            // boolean and int get their defaults because returning null from a proxy method with a
            // primitive return type throws NullPointerException.
            Class<?> r = m.getReturnType();
            if (r == Observable.class) return Observable.never();
            if (r == Single.class) return Single.never();
            if (r == Maybe.class) return Maybe.never();
            if (r == Flowable.class) return Flowable.never();
            if (r == Completable.class) return Completable.never();
            if (r == boolean.class) return false;
            if (r == int.class) return 0;
            // Interface results recurse, so a chain of interface-typed calls keeps yielding
            // proxies.
            if (r.isInterface()) return made.computeIfAbsent(m, k -> standIn(r));
            return null;
        }));
    }

    private LbahComponentImplTest.LiveApp app;

    @Before
    public void setUp() {
        // IO-scheduled work runs synchronously on the calling thread.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        // The cast holds because @Config installs LiveApp as the application.
        app = (LbahComponentImplTest.LiveApp) RuntimeEnvironment.getApplication();
        SnsLive.Builder builder = SnsLive.newBuilder(app);
        builder.appSpecifics = new LbahComponentImplTest.TestAppSpecifics(app);
        builder.imageLoader = standIn(SnsImageLoader.class);
        builder.dataComponent = standIn(SnsDataComponent.class);
        builder.streamServiceComponent = standIn(StreamServiceComponent.class);
        builder.verificationComponent = standIn(VerificationComponent.class);
        // Assigned to the app before either test builds an activity.
        app.snsLive = builder.build();
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    @Test
    public void theTermsScreenSendsTheConsentForItsFlow() {
        // Created only: the terms page's multi-state view doesn't inflate here (a resource id 0).
        VerificationTermsActivity activity = Robolectric.buildActivity(VerificationTermsActivity.class,
                VerificationTermsActivity.createIntent(app, VerificationFlowType.DATE_NIGHT)).create().get();
        // Runs the transaction queued during create so the terms fragment can be found in
        // android.R.id.content.
        activity.getSupportFragmentManager().executePendingTransactions();
        VerificationTermsFragment terms = (VerificationTermsFragment) activity.getSupportFragmentManager()
                .findFragmentById(android.R.id.content);

        // Called on the view model directly; the proxy's sendConsent records the flow as its name.
        terms.getViewModel().sendVerificationConsent();
        assertEquals(List.of("DATE_NIGHT"), consents);
    }

    @Test
    public void theRechargeScreenShowsTheChosenWayOfPaying() {
        // setup() takes the activity through create, start and resume.
        RechargeAccountActivity activity = Robolectric.buildActivity(RechargeAccountActivity.class,
                RechargeAccountActivity.createIntent(app, RechargeMenuSource.UNKNOWN)).setup().get();
        // Runs the main looper's queued tasks so the recharge fragment and its child payment
        // fragment are attached.
        shadowOf(Looper.getMainLooper()).idle();
        RechargeAccountFragment recharge = (RechargeAccountFragment) activity.getSupportFragmentManager()
                .findFragmentById(android.R.id.content);
        // Nothing chosen yet: Google Play.
        assertTrue(recharge.getChildFragmentManager().findFragmentById(R.id.sns_recharge_payment_container) instanceof GooglePaymentFragment);

        // Choosing a way of paying shows its screen and remembers it.
        recharge.requireView().findViewWithTag(PaymentType.GOOGLE).performClick();
        // Runs the work posted by the click before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(recharge.getChildFragmentManager().findFragmentById(R.id.sns_recharge_payment_container) instanceof GooglePaymentFragment);
        // The choice is stored as the enum name under last_selected_payment_type in the
        // PreferenceHelper file; mode 0 is MODE_PRIVATE.
        assertEquals("GOOGLE", app.getSharedPreferences("PreferenceHelper", 0).getString("last_selected_payment_type", null));
    }
}

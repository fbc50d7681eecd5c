/*
 * Packs many small jobs into one class that holds an int variant and three untyped slots: first,
 * second and third. Each constructor sets the variant and fills the slots, and each method casts
 * the slots to the types its own job expects. Most methods act as injectors or component
 * factories: they read an SnsDiComponent and an SnsFragmentComponentImpl from the slots and assign
 * themes, view models, image loaders and repositories onto a fragment or dialog. Other groups fill
 * multimaps from elements, find and call a public method by reflection, lazily attach a headless
 * fragment, and forward reader calls as queued work. A method whose casts do not match what a
 * constructor stored fails at the cast.
 */
package app.injection;

import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.selvetor.di.viewmodel.ViewModelAssistedFactory;
import com.selvetor.interstitials.TmgInterstitials;
import com.selvetor.safety.SafetyFactory;
import com.selvetor.safety.SafetyPledgeInterstitial;
import com.selvetor.safety.SafetyPledgeSeenPreference;
import com.selvetor.safety.SafetyPledgeStartTimePreference;
import com.selvetor.sns.features.SnsFeatures;

import cq.h3_2;
import cq.w_2;

import cr.t0_2;

import dq.a1_2;
import dq.b5_2;
import dq.e5_2;
import dq.e7;
import dq.t2_2;
import dq.t5_2;

import i5.a0_2;

import io.wondrous.sns.ImageLoader;
import io.wondrous.sns.SnsAppSpecifics;
import io.wondrous.sns.announcements.AnnouncementComponent;
import io.wondrous.sns.announcements.contest.ContestAnnouncementComponent;
import io.wondrous.sns.announcements.show.ShowAnnouncementComponent;
import io.wondrous.sns.battles.BattlesProvider;
import io.wondrous.sns.battles.duration.BattlesDurationDialog;
import io.wondrous.sns.battles.duration.BattlesDurationViewModel;
import io.wondrous.sns.battles.prefs.BattlesLastChosenTimeOptionPreference;
import io.wondrous.sns.battles.start.BattlesStartComponent;
import io.wondrous.sns.battles.start.BattlesStartDialog;
import io.wondrous.sns.battles.start.BattlesStartViewModel;
import io.wondrous.sns.battles.tags.BattlesTagComponent;
import io.wondrous.sns.battles.tags.BattlesTagDialog;
import io.wondrous.sns.battles.tags.BattlesTagThemeModule;
import io.wondrous.sns.battles.tags.BattlesTagViewModel;
import io.wondrous.sns.broadcast.contest.results.ContestResultDialog;
import io.wondrous.sns.broadcast.contest.results.ContestResultDialogComponent;
import io.wondrous.sns.broadcast.guest.GuestViewModelProvider;
import io.wondrous.sns.broadcast.guest.request.GuestRequestsComponent;
import io.wondrous.sns.broadcast.guest.request.GuestRequestsFragment;
import io.wondrous.sns.broadcast.guest.request.GuestRequestsNavigatorModule;
import io.wondrous.sns.broadcast.guest.request.GuestRequestsViewModelModule;
import io.wondrous.sns.broadcast.guest.request.MultiGuestAddGuestFragment;
import io.wondrous.sns.challenges.ChallengeToastArguments;
import io.wondrous.sns.challenges.ChallengesDependencies;
import io.wondrous.sns.challenges.info.ChallengesInfoComponent;
import io.wondrous.sns.challenges.info.ChallengesInfoDialogFragment;
import io.wondrous.sns.challenges.info.ChallengesInfoThemeModule;
import io.wondrous.sns.challenges.realtime.toast.ChallengesBaseToastViewModel;
import io.wondrous.sns.challenges.realtime.toast.completed.ChallengeCompletedToastFragment;
import io.wondrous.sns.challenges.realtime.toast.completed.ChallengeCompletedToastViewModel;
import io.wondrous.sns.challenges.realtime.toast.completed.di.ChallengeCompletedArgsModule;
import io.wondrous.sns.challenges.realtime.toast.completed.di.ChallengeCompletedComponent;
import io.wondrous.sns.challenges.realtime.toast.completed.di.ChallengeCompletedThemeModule;
import io.wondrous.sns.challenges.realtime.toast.progress.ChallengesProgressChangedToastFragment;
import io.wondrous.sns.challenges.realtime.toast.progress.ChallengesProgressChangedViewModel;
import io.wondrous.sns.challenges.realtime.toast.progress.di.ChallengesProgressChangedArgsModule;
import io.wondrous.sns.challenges.realtime.toast.progress.di.ChallengesProgressChangedComponent;
import io.wondrous.sns.challenges.realtime.toast.progress.di.ChallengesProgressChangedThemeModule;
import io.wondrous.sns.chat.input.CustomizableGiftComponent;
import io.wondrous.sns.chat.input.CustomizableGiftFragment;
import io.wondrous.sns.chat.input.CustomizableGiftThemeModule;
import io.wondrous.sns.customizable.GiftTextCache;
import io.wondrous.sns.customizable.viewmodel.CustomizableGiftViewModel;
import io.wondrous.sns.data.BattlesRepository;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.GiftsRepository;
import io.wondrous.sns.data.SnsProfileRepository;
import io.wondrous.sns.data.di.SnsDataComponent;
import io.wondrous.sns.data.model.SocialMediaInfo;
import io.wondrous.sns.di.CreditCardPaymentComponentImpl;
import io.wondrous.sns.di.GooglePaymentComponentImpl;
import io.wondrous.sns.di.IapPaymentComponentImpl;
import io.wondrous.sns.di.PayPalPaymentComponentImpl;
import io.wondrous.sns.di.SnsDependencies;
import io.wondrous.sns.di.SnsDiComponent;
import io.wondrous.sns.di.SnsFragmentComponentImpl;
import io.wondrous.sns.follower_blast.FollowerBlastDialogFragment;
import io.wondrous.sns.follower_blast.di.FollowerBlastComponent;
import io.wondrous.sns.follower_blast.di.FollowerBlastThemeModule;
import io.wondrous.sns.follower_blast.di.FollowerBlastViewModelModule;
import io.wondrous.sns.levels.progress.viewer.LevelProgressProvider;
import io.wondrous.sns.livebonus.LiveBonusAvailableDialog;
import io.wondrous.sns.livebonus.LiveBonusAvailableDialogComponent;
import io.wondrous.sns.livebonus.LiveBonusModule;
import io.wondrous.sns.livebonus.LiveBonusProviders;
import io.wondrous.sns.livebonus.LiveBonusViewModelProvider;
import io.wondrous.sns.nextguest.NextGuestViewModel;
import io.wondrous.sns.nextguest.navigation.LiveNextGuestNavigator;
import io.wondrous.sns.nextguest.navigation.NextGuestNavigationComponent;
import io.wondrous.sns.nextguest.navigation.NextGuestNavigationFragment;
import io.wondrous.sns.nextguest.navigation.NextGuestNavigationModule;
import io.wondrous.sns.nextguest.settings.NextGuestSettingsComponent;
import io.wondrous.sns.nextguest.settings.NextGuestSettingsFragment;
import io.wondrous.sns.nextguest.settings.NextGuestSettingsModule;
import io.wondrous.sns.payments.PaymentComponent;
import io.wondrous.sns.payments.creditcard.CreditCardPaymentComponent;
import io.wondrous.sns.payments.google.GooglePaymentComponent;
import io.wondrous.sns.payments.iap.IapPaymentComponent;
import io.wondrous.sns.payments.paypal.PayPalPaymentComponent;
import io.wondrous.sns.payments.webviewimpl.PaymentWebViewComponent;
import io.wondrous.sns.socialmedia.SocialMediaComponent;
import io.wondrous.sns.socialmedia.SocialMediaFragment;
import io.wondrous.sns.socialmedia.SocialMediaInputFragment;
import io.wondrous.sns.socialmedia.SocialMediaInputModule;
import io.wondrous.sns.socialmedia.SocialMediaInputViewModel;
import io.wondrous.sns.socialmedia.SocialMediaViewModel;
import io.wondrous.sns.streamer.effects.StreamerEffectsBottomSheetComponent;
import io.wondrous.sns.streamer.effects.StreamerEffectsBottomSheetFragment;
import io.wondrous.sns.streamer.effects.StreamerEffectsSnsThemeFactory;
import io.wondrous.sns.streamer.effects.StreamerEffectsFaceUnityLoadFactory;
import io.wondrous.sns.streamer.effects.StreamerTouchUpBottomSheetFragment;
import io.wondrous.sns.streamerprofile.StreamerProfileArgsFactory;
import io.wondrous.sns.streamerprofile.StreamerProfileBottomSheetComponent;
import io.wondrous.sns.streamerprofile.StreamerProfileBottomSheetDialogFragment;
import io.wondrous.sns.theme.SnsTheme;
import io.wondrous.sns.tracking.PermissionTracker;
import io.wondrous.sns.util.permissions.PermissionTrackingModule;
import io.wondrous.sns.util.permissions.PermissionsRequestHost;
import io.wondrous.sns.util.permissions.PermissionsRequestHostInjector;
import io.wondrous.sns.util.permissions.RequestPermissionsComponent;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import prompt.PermissionPrompt;

import sns.bingo.SnsBingoBottomSheetComponent;
import sns.bingo.SnsBingoBottomSheetFragment;
import sns.bingo.SnsBingoBottomSheetModule;
import sns.bingo.SnsBingoComponentImpl;

import tmg.interstitial.TmgInterstitialActivityComponent;

import com.meetme.util.time.SnsClock;

import webpayments.PaymentWebViewComponentImpl;

// One class backs several components and helpers; the variant picks which one and how the three slots are read.
public final class SwitchingProvider implements a1_2, io.reactivex.functions.BiConsumer, ur.b_2, zs.e_2, ChallengeCompletedComponent, ChallengesInfoComponent, ChallengesProgressChangedComponent, AnnouncementComponent, BattlesStartComponent, BattlesTagComponent, ContestResultDialogComponent, CustomizableGiftComponent, FollowerBlastComponent, GuestRequestsComponent, LiveBonusAvailableDialogComponent, NextGuestNavigationComponent, NextGuestSettingsComponent, PaymentComponent, RequestPermissionsComponent, SocialMediaComponent, StreamerEffectsBottomSheetComponent, StreamerProfileBottomSheetComponent, TmgInterstitialActivityComponent, SnsBingoBottomSheetComponent {
    /**
     * Picked by the constructor and read by accept, addToMultimap, baseToastViewModel,
     * battlesFactory, nextGuestViewModel and toString to choose a branch; no method in this class
     * writes it after construction.
     */
    public int variant;
    /**
     * Not final because getHeadlessFragment fills it on its first call and then treats it as a
     * cache of the found or added fragment.
     */
    public Object first;
    public final Object second;
    /**
     * The two-slot constructor and the activity constructor set this to the object itself, so
     * factories that cast third to SwitchingProvider hand on this same instance.
     */
    public final Object third;

    /**
     * Because third becomes this, contestComponent, showComponent and webViewComponent pass this
     * provider along as the enclosing component for variants built through here.
     */
    public SwitchingProvider(int variant, Object first, Object second) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = this;
    }

    /**
     * Returns a public method with exactly this name and these parameter types, or null. A
     * non-public class is skipped by recursing into its superclass, so the method is resolved on
     * the nearest public ancestor; the recursion ends with null once getSuperclass runs past
     * Object. Example: for a package-private class whose parent is public, the lookup moves one
     * level up and calls getMethod there.
     */
    public static Method findPublicMethod(Class cls, String name, Class[] parameterTypes) {
        if (cls == null) {
            return null;
        }
        Method method;
        try {
            // Methods of a non-public class are looked up on its superclass instead.
            if ((cls.getModifiers() & 1) == 0) {
                return findPublicMethod(cls.getSuperclass(), name, parameterTypes);
            }
            method = cls.getMethod(name, parameterTypes);
        } catch (NoSuchMethodException e) {
            // A missing method is reported as null rather than as an exception, so findMethod and
            // its callers test for null.
            return null;
        }
        // Bit value 1 is Modifier.PUBLIC; a method without it gives null.
        if ((method.getModifiers() & 1) == 0) {
            return null;
        }
        return method;
    }

    /**
     * Routes the payload by its runtime type to the matching k overload on first, with second
     * passed as the Runnable. A byte array and a String each have their own overload. Any other
     * type, including null (instanceof is false for null), is only logged as a warning and not
     * forwarded.
     */
    @Override
    public final void a(Serializable serializable) {
        if (serializable instanceof byte[]) {
            ((ys.g) this.first).k((byte[]) serializable, (Runnable) this.second);
        } else if (serializable instanceof String) {
            ((ys.g) this.first).k((String) serializable, (Runnable) this.second);
        } else {
            ys.b_2.o.warning("Unexpected data: " + serializable);
        }
    }

    /**
     * Entry point for a BiConsumer of (map, element); both branches hand off to addToMultimap,
     * which picks the function types by variant.
     */
    @Override
    public final void accept(Object map, Object element) {
        switch (this.variant) {
            case 5:
                addToMultimap((Map) map, element);
                return;
            default:
                addToMultimap((Map) map, element);
                return;
        }
    }

    /**
     * third maps the element to its key, first creates the collection for a key seen for the first
     * time, and second maps the element to the stored value. Example: with key = first letter and
     * value = length, the elements "ab" and then "ax" give one collection under "a" that receives
     * 2 twice. Whether that collection keeps the duplicate depends on the collection type that
     * first creates.
     */
    public final void addToMultimap(Map map, Object element) {
        switch (this.variant) {
            case 5: {
                // Variant 5 uses RxJava Functions whose apply is declared to throw Exception; any
                // failure is rethrown unwrapped and undeclared through sneakyThrow.
                try {
                Object key = ((io.reactivex.functions.Function) this.third).apply(element);
                Collection collection = (Collection) map.get(key);
                // A null from map.get is treated as an absent key, so a key already mapped to null
                // is replaced by a fresh collection.
                if (collection == null) {
                    collection = (Collection) ((io.reactivex.functions.Function) this.first).apply(key);
                    map.put(key, collection);
                }
                collection.add(((io.reactivex.functions.Function) this.second).apply(element));
                } catch (Exception e) {
                    throw sneakyThrow(e);
                }
                return;
            }
            // Other variants use ur.o_2 functions, called without a try block.
            default: {
                Object key = ((ur.o_2) this.third).apply(element);
                Collection collection = (Collection) map.get(key);
                if (collection == null) {
                    collection = (Collection) ((ur.o_2) this.first).apply(key);
                    map.put(key, collection);
                }
                collection.add(((ur.o_2) this.second).apply(element));
                return;
            }
        }
    }

    /**
     * Does not act directly: it wraps an i1.o_2 built from this and count in an a0_2 and hands
     * that to a on first. g and close take the same path with their own tasks.
     */
    @Override
    public final void c(int count) {
        ((b5_2) this.first).a(new a0_2(this, new i1.o_2(this, count, 6), 0));
    }

    /**
     * Sets s on the reader in third before queuing a dq.j_2 with mode 1. g queues the same task
     * type with mode 0.
     */
    @Override
    public final void close() {
        ((e5_2) this.third).s = true;
        ((b5_2) this.first).a(new a0_2(this, new dq.j_2(this, 1), 0));
    }

    /**
     * Builds a new component on every call from the DI component, the fragment component and
     * third. showComponent uses the same class with an extra null argument.
     */
    @Override
    public final ContestAnnouncementComponent contestComponent() {
        return new com.criteo.publisher.f0.j_2((SnsDiComponent) this.first, (SnsFragmentComponentImpl) this.second, (SwitchingProvider) this.third);
    }

    /**
     * A new instance per call; it takes only first and second, unlike webViewComponent, which also
     * passes third.
     */
    @Override
    public final CreditCardPaymentComponent creditCardComponent() {
        return new CreditCardPaymentComponentImpl((SnsDiComponent) this.first, (SnsFragmentComponentImpl) this.second);
    }

    /**
     * Writes straight to the reader in third with no queuing, unlike c, which goes through first.
     */
    @Override
    public final void d(int value) {
        ((e5_2) this.third).d = value;
    }

    @Override
    public final void e(w_2 decoder) {
        ((e5_2) this.third).e(decoder);
    }

    /**
     * Queues a dq.k_2 that pairs a t2_2 task over this and buffer with a dq.i_2 built from the
     * same buffer.
     */
    @Override
    public final void f(t5_2 buffer) {
        ((b5_2) this.first).a(new dq.k_2(this, new t2_2(1, this, buffer), new dq.i_2(buffer)));
    }

    @Override
    public final void g() {
        ((b5_2) this.first).a(new a0_2(this, new dq.j_2(this, 0), 0));
    }

    @Override
    public final GooglePaymentComponent googleComponent() {
        return new GooglePaymentComponentImpl((SnsDiComponent) this.first, (SnsFragmentComponentImpl) this.second);
    }

    /**
     * Both branches build a new view model from the repository in first, so each injected toast
     * fragment gets its own instance.
     */
    public final ChallengesBaseToastViewModel baseToastViewModel() {
        switch (this.variant) {
            case 8:
                return new ChallengesBaseToastViewModel(((ChallengesDependencies) this.first).repository);
            default:
                return new ChallengesBaseToastViewModel(((ChallengesDependencies) this.first).repository);
        }
    }

    // Lazily finds or adds the headless fragment tagged "p".
    public final Object getHeadlessFragment() {
        HeadlessFragment headlessFragment;
        // Locking on this makes the check and the add one step, so two threads using this provider
        // cannot both add a fragment under "p". After the first call, first holds the fragment and
        // later calls skip the FragmentManager entirely.
        synchronized (this) {
            if (((HeadlessFragment) this.first) == null) {
                FragmentManager fragmentManager = (FragmentManager) this.second;
                // Reuses a fragment already registered under "p", so a second provider on the same
                // manager does not add a duplicate.
                HeadlessFragment existing = (HeadlessFragment) fragmentManager.findFragmentByTag("p");
                if (existing == null) {
                    existing = new HeadlessFragment();
                    androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.add(existing, "p");
                    // commitNowAllowingStateLoss runs the add synchronously, so the fragment is
                    // attached before it is returned. It does not throw if the host state was
                    // already saved.
                    transaction.commitNowAllowingStateLoss();
                }
                this.first = existing;
            }
            headlessFragment = (HeadlessFragment) this.first;
        }
        return headlessFragment;
    }

    @Override
    public final IapPaymentComponent iapComponent() {
        return new IapPaymentComponentImpl((SnsDiComponent) this.first, (SnsFragmentComponentImpl) this.second);
    }

    /**
     * checkNotNullFromProvides throws before the theme is assigned if the module returns null. The
     * image loader comes from the bingo component stored in first by the variant 28 constructor.
     */
    @Override
    public final void inject(SnsBingoBottomSheetFragment fragment) {
        SnsTheme providesTheme = SnsBingoBottomSheetModule.providesTheme();
        dagger.internal.Preconditions.checkNotNullFromProvides(providesTheme);
        fragment.injectedTheme = providesTheme;
        fragment.imageLoader = ((SnsBingoComponentImpl) this.first).imageLoader;
    }

    /**
     * second holds the method name, third the parameter types and first the required return type;
     * a null name means no lookup at all. A null first accepts any return type. Otherwise the
     * found method's return type must be assignable to first. Example: a required CharSequence
     * accepts a method returning String but rejects one returning Object.
     */
    public final Method findMethod(Class cls) {
        String name = (String) this.second;
        if (name != null) {
            Method method = findPublicMethod(cls, name, (Class[]) this.third);
            if (method == null) {
                return method;
            }
            Class returnType = (Class) this.first;
            if (returnType == null || returnType.isAssignableFrom(method.getReturnType())) {
                return method;
            }
        }
        return null;
    }

    /**
     * A null target fails at getClass, and a target whose class lacks a matching method raises
     * AssertionError. An IllegalAccessException becomes an AssertionError with the cause attached.
     * An InvocationTargetException leaves unwrapped, which invokeUnchecked relies on.
     */
    public final Object invokeStrict(Object target, Object... args) {
        Method method = findMethod(target.getClass());
        if (method == null) {
            throw new AssertionError("Method " + ((String) this.second) + " not supported for object " + target);
        }
        try {
            return method.invoke(target, args);
        } catch (IllegalAccessException e) {
            AssertionError assertionError = new AssertionError("Unexpectedly could not call: " + method);
            assertionError.initCause(e);
            throw assertionError;
        } catch (InvocationTargetException e) {
            // Passed on as is, without being declared.
            throw sneakyThrow(e);
        }
    }

    /**
     * Best effort: it does nothing when no matching method exists, swallows IllegalAccessException
     * and discards the return value. A RuntimeException thrown by the called method is rethrown as
     * itself. A checked exception or Error from it is wrapped in an AssertionError with that
     * cause.
     */
    public final void invokeIfSupported(Object target, Object... args) {
        try {
            Method method = findMethod(target.getClass());
            if (method != null) {
                try {
                    method.invoke(target, args);
                } catch (IllegalAccessException ignored) {
                }
            }
        } catch (InvocationTargetException e) {
            Throwable targetException = e.getTargetException();
            if (targetException instanceof RuntimeException) {
                throw ((RuntimeException) targetException);
            }
            AssertionError assertionError = new AssertionError("Unexpected exception");
            assertionError.initCause(targetException);
            throw assertionError;
        }
    }

    /**
     * Runs invokeStrict, then unwraps the InvocationTargetException it lets through. A
     * RuntimeException from the called method is thrown as itself, and any other cause is wrapped
     * in an AssertionError. Everything else caught here, including invokeStrict's own
     * AssertionError, is rethrown unchanged.
     */
    public final Object invokeUnchecked(Object target, Object... args) {
        try {
            return invokeStrict(target, args);
        } catch (Throwable thrown) {
            // Catching Throwable is what lets this see the undeclared InvocationTargetException at
            // all, since invokeStrict does not declare it.
            if (!(thrown instanceof InvocationTargetException)) {
                throw sneakyThrow(thrown);
            }
            Throwable targetException = ((InvocationTargetException) thrown).getTargetException();
            if (targetException instanceof RuntimeException) {
                throw ((RuntimeException) targetException);
            }
            AssertionError assertionError = new AssertionError("Unexpected exception");
            assertionError.initCause(targetException);
            throw assertionError;
        }
    }

    /**
     * Both variants wrap the battles provider of the DI component in first in a new
     * ViewModelAssistedFactory on every call.
     */
    public final ViewModelAssistedFactory battlesFactory() {
        switch (this.variant) {
            case 19: {
                BattlesProvider battlesProvider = ((SnsDiComponent) this.first).battlesProvider;
                return new ViewModelAssistedFactory(battlesProvider);
            }
            default: {
                BattlesProvider battlesProvider = ((SnsDiComponent) this.first).battlesProvider;
                return new ViewModelAssistedFactory(battlesProvider);
            }
        }
    }

    /**
     * Variant 19, built by the Variant19Marker constructor, goes through
     * NextGuestNavigationModule, and every other variant goes through NextGuestSettingsModule.
     * Both pass the activity of the fragment component in second and a fresh battles factory.
     */
    public final NextGuestViewModel nextGuestViewModel() {
        switch (this.variant) {
            case 19:
                return NextGuestNavigationModule.provideViewModel(SnsFragmentComponentImpl.activityOf((SnsFragmentComponentImpl) this.second), battlesFactory());
            default:
                return NextGuestSettingsModule.INSTANCE.providesViewModel(SnsFragmentComponentImpl.activityOf((SnsFragmentComponentImpl) this.second), battlesFactory());
        }
    }

    @Override
    public final PayPalPaymentComponent payPalComponent() {
        return new PayPalPaymentComponentImpl((SnsDiComponent) this.first, (SnsFragmentComponentImpl) this.second);
    }

    @Override
    public final ShowAnnouncementComponent showComponent() {
        return new com.criteo.publisher.f0.j_2((SnsDiComponent) this.first, (SnsFragmentComponentImpl) this.second, (SwitchingProvider) this.third, null);
    }

    /**
     * Unlike the other factories, this reads the DI component from second, which matches the
     * activity constructors that store the activity in first. It builds two separate
     * SafetyPledgeSeenPreference objects, each with its own preferences and clock fetch. One is
     * nested in the start-time preference and one is passed directly to the interstitial.
     */
    @Override
    public final TmgInterstitials tmgInterstitials() {
        SnsDiComponent component = (SnsDiComponent) this.second;
        SnsFeatures features = (SnsFeatures) component.featuresProvider.get();
        ConfigRepository config = component.dataComponent.config();
        // Throws if the data component yields a null config, before any preferences or clocks are
        // fetched.
        dagger.internal.Preconditions.checkNotNullFromComponent(config);
        SharedPreferences startTimePreferences = component.preferences();
        SharedPreferences seenPreferences = component.preferences();
        SnsClock seenClock = (SnsClock) component.clockProvider.get();
        SafetyPledgeSeenPreference seenPreference = new SafetyPledgeSeenPreference(seenPreferences, seenClock);
        SnsClock startTimeClock = (SnsClock) component.clockProvider.get();
        SafetyPledgeStartTimePreference safetyPledgeStartTimePreference = new SafetyPledgeStartTimePreference(startTimePreferences, seenPreference, startTimeClock);
        SharedPreferences pledgePreferences = component.preferences();
        SnsClock pledgeClock = (SnsClock) component.clockProvider.get();
        SafetyPledgeSeenPreference pledgeSeenPreference = new SafetyPledgeSeenPreference(pledgePreferences, pledgeClock);
        SafetyPledgeInterstitial safetyPledgeInterstitial = new SafetyPledgeInterstitial(features, config, safetyPledgeStartTimePreference, pledgeSeenPreference);
        return new TmgInterstitials(safetyPledgeInterstitial);
    }

    /**
     * Only variant 2 lists its fields, and deepToString prints the nested option arrays by content
     * rather than by identity. Every other variant falls back to Object.toString.
     */
    @Override
    public final String toString() {
        switch (this.variant) {
            case 2: {
                vb.q_2 helper = vb.r_2.b(this);
                helper.b((List) this.first, "addrs");
                helper.b((cq.c_2) this.second, "attrs");
                helper.b(Arrays.deepToString((Object[][]) this.third), "customOptions");
                return helper.toString();
            }
            default:
                return super.toString();
        }
    }

    /**
     * Passes third, which is this for the fragment-component constructors, together with a
     * trailing 0.
     */
    @Override
    public final PaymentWebViewComponent webViewComponent() {
        return new PaymentWebViewComponentImpl((SnsDiComponent) this.first, (SnsFragmentComponentImpl) this.second, (SwitchingProvider) this.third, 0);
    }

    /**
     * Lets the caller choose third, for example the key function that addToMultimap reads from
     * third, instead of defaulting it to this.
     */
    public SwitchingProvider(int variant, Object first, Object second, Object third) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * This and the next two constructors differ only in the type of their last parameter, which
     * selects variant 8, 9 or 10; the marker value itself is ignored.
     */
    public SwitchingProvider(ChallengesDependencies dependencies, ChallengeToastArguments arguments) {
        this(8, dependencies, arguments);
    }

    public SwitchingProvider(ChallengesDependencies dependencies, ChallengeToastArguments arguments, int marker) {
        this(9, dependencies, arguments);
    }

    public SwitchingProvider(ChallengesDependencies dependencies, ChallengeToastArguments arguments, Object marker) {
        this(10, dependencies, arguments);
    }

    /**
     * Needs only the static theme, so the slots are never read.
     */
    @Override
    public final void inject(ChallengesInfoDialogFragment fragment) {
        fragment.snsTheme = ChallengesInfoThemeModule.provideTheme();
    }

    /**
     * Defaults to variant 23; the marker overload below gives 27 instead.
     */
    public SwitchingProvider(SnsDiComponent component, FragmentActivity activity) {
        this(component, activity, 23);
    }

    /**
     * Stores the DI component in second and the activity in first, the reverse of the
     * SnsFragmentComponentImpl constructors; tmgInterstitials depends on this order.
     */
    public SwitchingProvider(SnsDiComponent component, FragmentActivity activity, int variant) {
        this.variant = variant;
        this.second = component;
        this.first = activity;
        this.third = this;
    }

    /**
     * Needs a provider built by a ChallengesDependencies constructor. It builds a fresh base view
     * model and a progress view model from the config and repository in first, plus arguments
     * derived from the bundle in second.
     */
    @Override
    public final void inject(ChallengesProgressChangedToastFragment fragment) {
        fragment.snsTheme = ChallengesProgressChangedThemeModule.provideTheme();
        fragment.baseViewModel = baseToastViewModel();
        fragment.viewModel = new ChallengesProgressChangedViewModel(((ChallengesDependencies) this.first).config,
                ChallengesProgressChangedArgsModule.provideArgs(((ChallengeToastArguments) this.second).arguments),
                ((ChallengesDependencies) this.first).repository);
        fragment.imageLoader = ((ChallengesDependencies) this.first).imageLoader;
    }

    public SwitchingProvider(SnsDiComponent component, FragmentActivity activity, Object marker) {
        this(component, activity, 27);
    }

    /**
     * This and the overloads below all put the DI component in first and the fragment component in
     * second. Only the type of the ignored marker parameter differs, and it picks the variant: 11
     * to 26, with 13 for a plain Object marker.
     */
    public SwitchingProvider(SnsDiComponent component, SnsFragmentComponentImpl fragmentComponent) {
        this(11, component, fragmentComponent);
    }

    public SwitchingProvider(SnsDiComponent component, SnsFragmentComponentImpl fragmentComponent, int marker) {
        this(12, component, fragmentComponent);
    }

    public SwitchingProvider(SnsDiComponent component, SnsFragmentComponentImpl fragmentComponent, com.google.android.gms.internal.ads.a_2 marker) {
        this(14, component, fragmentComponent);
    }

    public SwitchingProvider(SnsDiComponent component, SnsFragmentComponentImpl fragmentComponent, Variant21Marker marker) {
        this(21, component, fragmentComponent);
    }

    public SwitchingProvider(SnsDiComponent component, SnsFragmentComponentImpl fragmentComponent, Variant24Marker marker) {
        this(24, component, fragmentComponent);
    }

    public SwitchingProvider(SnsDiComponent component, SnsFragmentComponentImpl fragmentComponent, Variant19Marker marker) {
        this(19, component, fragmentComponent);
    }

    public SwitchingProvider(SnsDiComponent component, SnsFragmentComponentImpl fragmentComponent, Variant20Marker marker) {
        this(20, component, fragmentComponent);
    }

    public SwitchingProvider(SnsDiComponent component, SnsFragmentComponentImpl fragmentComponent, Variant25Marker marker) {
        this(25, component, fragmentComponent);
    }

    public SwitchingProvider(SnsDiComponent component, SnsFragmentComponentImpl fragmentComponent, Variant16Marker marker) {
        this(16, component, fragmentComponent);
    }

    /**
     * Same wiring as the progress toast, but the arguments go through ChallengeCompletedArgsModule
     * and the view model is the completed-toast type.
     */
    @Override
    public final void inject(ChallengeCompletedToastFragment fragment) {
        fragment.snsTheme = ChallengeCompletedThemeModule.provideTheme();
        fragment.baseViewModel = baseToastViewModel();
        fragment.viewModel = new ChallengeCompletedToastViewModel(((ChallengesDependencies) this.first).config,
                ChallengeCompletedArgsModule.provideArgs(((ChallengeToastArguments) this.second).arguments),
                ((ChallengesDependencies) this.first).repository);
        fragment.imageLoader = ((ChallengesDependencies) this.first).imageLoader;
    }

    public SwitchingProvider(SnsDiComponent component, SnsFragmentComponentImpl fragmentComponent, Variant26Marker marker) {
        this(26, component, fragmentComponent);
    }

    public SwitchingProvider(SnsDiComponent component, SnsFragmentComponentImpl fragmentComponent, Variant22Marker marker) {
        this(22, component, fragmentComponent);
    }

    public SwitchingProvider(SnsDiComponent component, SnsFragmentComponentImpl fragmentComponent, Variant15Marker marker) {
        this(15, component, fragmentComponent);
    }

    public SwitchingProvider(SnsDiComponent component, SnsFragmentComponentImpl fragmentComponent, Variant18Marker marker) {
        this(18, component, fragmentComponent);
    }

    public SwitchingProvider(SnsDiComponent component, SnsFragmentComponentImpl fragmentComponent, Variant17Marker marker) {
        this(17, component, fragmentComponent);
    }

    public SwitchingProvider(SnsDiComponent component, SnsFragmentComponentImpl fragmentComponent, Object marker) {
        this(13, component, fragmentComponent);
    }

    /**
     * Variant 28: first holds the bingo component whose image loader
     * inject(SnsBingoBottomSheetFragment) reads.
     */
    public SwitchingProvider(SnsBingoComponentImpl dependencies, sns.bingo.FragmentComponentImpl arguments) {
        this(28, dependencies, arguments);
    }

    /**
     * Forwards to the marker form, so the result is variant 1 with third left null.
     */
    public SwitchingProvider(h3_2 status, Object second) {
        this(status, second, 0);
    }

    /**
     * Wraps listener in an e7 held in first. second pairs that wrapper with executorListener, and
     * the reader's c field is pointed at second so the reader and this provider share it. third
     * keeps the reader for d, e and close.
     */
    public SwitchingProvider(eq.o_2 listener, eq.o_2 executorListener, e5_2 reader) {
        this.variant = 3;
        e7 wrappedListener = new e7(listener);
        this.first = wrappedListener;
        this.second = new dq.m_2(wrappedListener, executorListener);
        reader.c = (b5_2) this.second;
        this.third = reader;
    }

    /**
     * The arguments are taken from the source fragment of the fragment component in second.
     */
    @Override
    public final void inject(StreamerProfileBottomSheetDialogFragment fragment) {
        fragment.args = StreamerProfileArgsFactory.provideArgs((Fragment) ((SnsFragmentComponentImpl) this.second).source);
    }

    /**
     * appSpecifics must be non-null or the check throws before any field is set. The view model is
     * keyed on the source fragment and uses the static LiveBonusProviders.viewModelProvider rather
     * than a provider from the DI component.
     */
    @Override
    public final void inject(LiveBonusAvailableDialog dialog) {
        SnsAppSpecifics appSpecifics = ((SnsDependencies) ((SnsDiComponent) this.first).dependencies).appSpecifics;
        dagger.internal.Preconditions.checkNotNullFromComponent(appSpecifics);
        dialog.appSpecifics = appSpecifics;
        Fragment source = (Fragment) ((SnsFragmentComponentImpl) this.second).source;
        LiveBonusViewModelProvider viewModelProvider = LiveBonusProviders.viewModelProvider;
        dialog.viewModel = LiveBonusModule.provideViewModel(source, new ViewModelAssistedFactory(viewModelProvider));
    }

    /**
     * Variant 1: status is passed to vb.w_2.i with the label "status" before it is stored; third
     * stays null.
     */
    public SwitchingProvider(h3_2 status, Object second, int marker) {
        this.variant = 1;
        vb.w_2.i(status, "status");
        this.first = status;
        this.second = second;
        this.third = null;
    }

    /**
     * first stays null so that getHeadlessFragment does the lookup on its first call; second holds
     * the manager it searches.
     */
    public SwitchingProvider(StickyHeaderCallback stickyHeaderCallback, FragmentManager fragmentManager) {
        this.variant = 0;
        this.third = stickyHeaderCallback;
        this.second = fragmentManager;
    }

    public SwitchingProvider(ys.b_2 owner, ys.b_2 connection, t0_2 callback) {
        this.variant = 7;
        this.third = owner;
        this.first = connection;
        this.second = callback;
    }

    /**
     * The int marker only selects this overload; it forwards to the three-argument constructor, so
     * the result is also variant 2.
     */
    public SwitchingProvider(List list, cq.c_2 attributes, Object[][] options, int marker) {
        this(list, attributes, options);
    }

    /**
     * Each checkNotNullFromComponent throws before its field is assigned, so a null profile
     * repository leaves both fragment fields unset.
     */
    @Override
    public final void inject(SocialMediaFragment fragment) {
        SnsProfileRepository repository = ((SnsDiComponent) this.first).dataComponent.profile();
        dagger.internal.Preconditions.checkNotNullFromComponent(repository);
        fragment.viewModel = new SocialMediaViewModel(repository);
        ImageLoader imageLoader = ((SnsDependencies) ((SnsDiComponent) this.first).dependencies).imageLoader;
        dagger.internal.Preconditions.checkNotNullFromComponent(imageLoader);
        fragment.snsImageLoader = imageLoader;
    }

    /**
     * Each value goes through vb.w_2.i with a label before it is stored; toString later prints the
     * three slots as addrs, attrs and customOptions.
     */
    public SwitchingProvider(List list, cq.c_2 attributes, Object[][] options) {
        this.variant = 2;
        vb.w_2.i(list, "addresses are not set");
        this.first = list;
        vb.w_2.i(attributes, "attrs");
        this.second = attributes;
        vb.w_2.i(options, "customOptions");
        this.third = options;
    }

    /**
     * The social media info comes from the source fragment in second; config and profile must both
     * be non-null before the view model is built.
     */
    @Override
    public final void inject(SocialMediaInputFragment fragment) {
        SocialMediaInfo info = SocialMediaInputModule.provideInfo((Fragment) ((SnsFragmentComponentImpl) this.second).source);
        ConfigRepository config = ((SnsDiComponent) this.first).dataComponent.config();
        dagger.internal.Preconditions.checkNotNullFromComponent(config);
        SnsProfileRepository profile = ((SnsDiComponent) this.first).dataComponent.profile();
        dagger.internal.Preconditions.checkNotNullFromComponent(profile);
        fragment.viewModel = new SocialMediaInputViewModel(info, config, profile);
    }

    /**
     * Same wiring as MultiGuestAddGuestFragment plus appSpecifics. The view model is requested
     * with the hosting activity rather than the fragment.
     */
    @Override
    public final void inject(GuestRequestsFragment fragment) {
        FragmentActivity activity = SnsFragmentComponentImpl.activityOf((SnsFragmentComponentImpl) this.second);
        GuestViewModelProvider guestProvider = ((SnsDiComponent) this.first).guestProvider;
        fragment.viewModel = GuestRequestsViewModelModule.provideViewModel(activity, new ViewModelAssistedFactory(guestProvider));
        ImageLoader imageLoader = ((SnsDependencies) ((SnsDiComponent) this.first).dependencies).imageLoader;
        dagger.internal.Preconditions.checkNotNullFromComponent(imageLoader);
        fragment.imageLoader = imageLoader;
        fragment.miniProfileManager = ((SnsDiComponent) this.first).miniProfileManager();
        fragment.navigator = GuestRequestsNavigatorModule.provideNavigator();
        SnsAppSpecifics appSpecifics = ((SnsDependencies) ((SnsDiComponent) this.first).dependencies).appSpecifics;
        dagger.internal.Preconditions.checkNotNullFromComponent(appSpecifics);
        fragment.appSpecifics = appSpecifics;
    }

    @Override
    public final void inject(MultiGuestAddGuestFragment fragment) {
        FragmentActivity activity = SnsFragmentComponentImpl.activityOf((SnsFragmentComponentImpl) this.second);
        GuestViewModelProvider guestProvider = ((SnsDiComponent) this.first).guestProvider;
        fragment.viewModel = GuestRequestsViewModelModule.provideViewModel(activity, new ViewModelAssistedFactory(guestProvider));
        ImageLoader imageLoader = ((SnsDependencies) ((SnsDiComponent) this.first).dependencies).imageLoader;
        dagger.internal.Preconditions.checkNotNullFromComponent(imageLoader);
        fragment.imageLoader = imageLoader;
        fragment.miniProfileManager = ((SnsDiComponent) this.first).miniProfileManager();
        fragment.navigator = GuestRequestsNavigatorModule.provideNavigator();
    }

    /**
     * Only the image loader is injected, and it is checked non-null first.
     */
    @Override
    public final void inject(ContestResultDialog dialog) {
        ImageLoader imageLoader = ((SnsDependencies) ((SnsDiComponent) this.first).dependencies).imageLoader;
        dagger.internal.Preconditions.checkNotNullFromComponent(imageLoader);
        dialog.imageLoader = imageLoader;
    }

    /**
     * The navigation view model is built from the level progress provider. The guest view model
     * comes from nextGuestViewModel, whose module depends on whether the variant is 19.
     */
    @Override
    public final void inject(NextGuestNavigationFragment fragment) {
        fragment.nextGuestNavigator = NextGuestNavigationModule.provideNavigator(new LiveNextGuestNavigator());
        SnsAppSpecifics appSpecifics = ((SnsDependencies) ((SnsDiComponent) this.first).dependencies).appSpecifics;
        dagger.internal.Preconditions.checkNotNullFromComponent(appSpecifics);
        fragment.appSpecifics = appSpecifics;
        FragmentActivity activity = SnsFragmentComponentImpl.activityOf((SnsFragmentComponentImpl) this.second);
        LevelProgressProvider levelProgressProvider = ((SnsDiComponent) this.first).levelProgressProvider;
        fragment.navViewModel = NextGuestNavigationModule.provideNavigationViewModel(activity, new ViewModelAssistedFactory(levelProgressProvider));
        fragment.viewModel = nextGuestViewModel();
    }

    /**
     * Goes through the same helper; any variant other than 19 takes the settings-module path.
     */
    @Override
    public final void inject(NextGuestSettingsFragment fragment) {
        fragment.viewModel = nextGuestViewModel();
    }

    /**
     * battles and config come from one data component read once, and each is checked non-null
     * before the view model is built.
     */
    @Override
    public final void inject(BattlesStartDialog dialog) {
        SnsAppSpecifics appSpecifics = ((SnsDependencies) ((SnsDiComponent) this.first).dependencies).appSpecifics;
        dagger.internal.Preconditions.checkNotNullFromComponent(appSpecifics);
        dialog.appSpecifics = appSpecifics;
        ImageLoader imageLoader = ((SnsDependencies) ((SnsDiComponent) this.first).dependencies).imageLoader;
        dagger.internal.Preconditions.checkNotNullFromComponent(imageLoader);
        dialog.imageLoader = imageLoader;
        SnsDataComponent dataComponent = ((SnsDiComponent) this.first).dataComponent;
        BattlesRepository battles = dataComponent.battles();
        dagger.internal.Preconditions.checkNotNullFromComponent(battles);
        ConfigRepository config = dataComponent.config();
        dagger.internal.Preconditions.checkNotNullFromComponent(config);
        dialog.model = new BattlesStartViewModel(battles, config);
    }

    @Override
    public final void inject(BattlesTagDialog dialog) {
        dialog.snsTheme = BattlesTagThemeModule.provideTheme();
        SnsDataComponent dataComponent = ((SnsDiComponent) this.first).dataComponent;
        BattlesRepository battles = dataComponent.battles();
        dagger.internal.Preconditions.checkNotNullFromComponent(battles);
        ConfigRepository config = dataComponent.config();
        dagger.internal.Preconditions.checkNotNullFromComponent(config);
        dialog.model = new BattlesTagViewModel(battles, config);
    }

    /**
     * Reuses the theme from BattlesTagThemeModule. The last chosen time option is kept in the DI
     * component's shared preferences through BattlesLastChosenTimeOptionPreference.
     */
    @Override
    public final void inject(BattlesDurationDialog dialog) {
        dialog.snsTheme = BattlesTagThemeModule.provideTheme();
        ConfigRepository config = ((SnsDiComponent) this.first).dataComponent.config();
        dagger.internal.Preconditions.checkNotNullFromComponent(config);
        SnsProfileRepository profile = ((SnsDiComponent) this.first).dataComponent.profile();
        dagger.internal.Preconditions.checkNotNullFromComponent(profile);
        SharedPreferences preferences = ((SnsDiComponent) this.first).preferences();
        BattlesLastChosenTimeOptionPreference preference = new BattlesLastChosenTimeOptionPreference(preferences);
        dialog.viewModel = new BattlesDurationViewModel(config, profile, preference);
    }

    /**
     * The gift text cache is fetched from a provider on the DI component at each injection.
     */
    @Override
    public final void inject(CustomizableGiftFragment fragment) {
        fragment.snsTheme = CustomizableGiftThemeModule.provideTheme();
        ImageLoader imageLoader = ((SnsDependencies) ((SnsDiComponent) this.first).dependencies).imageLoader;
        dagger.internal.Preconditions.checkNotNullFromComponent(imageLoader);
        fragment.imageLoader = imageLoader;
        GiftsRepository gifts = ((SnsDiComponent) this.first).dataComponent.gifts();
        dagger.internal.Preconditions.checkNotNullFromComponent(gifts);
        fragment.giftsRepository = gifts;
        fragment.viewModel = new CustomizableGiftViewModel((GiftTextCache) ((SnsDiComponent) this.first).giftTextCacheProvider.get());
    }

    /**
     * The view model is keyed on the source fragment in second and built from the DI component's
     * follower blast provider.
     */
    @Override
    public final void inject(FollowerBlastDialogFragment fragment) {
        fragment.snsTheme = FollowerBlastThemeModule.provideTheme();
        Fragment source = (Fragment) ((SnsFragmentComponentImpl) this.second).source;
        io.wondrous.sns.di.SwitchingProvider followerBlastProvider = ((SnsDiComponent) this.first).followerBlastProvider;
        fragment.viewModel = FollowerBlastViewModelModule.provideViewModel(source, new ViewModelAssistedFactory(followerBlastProvider));
    }

    /**
     * The face-unity load view model is keyed on the source fragment and built from the DI
     * component's safety factory.
     */
    @Override
    public final void inject(StreamerEffectsBottomSheetFragment fragment) {
        fragment.snsTheme = StreamerEffectsSnsThemeFactory.provideSnsTheme();
        Fragment source = (Fragment) ((SnsFragmentComponentImpl) this.second).source;
        SafetyFactory safetyFactory = ((SnsDiComponent) this.first).safetyFactory;
        fragment.faceUnityLoadViewModel = StreamerEffectsFaceUnityLoadFactory.provideFaceUnityLoadViewModel(source,
                new ViewModelAssistedFactory(safetyFactory));
    }

    @Override
    public final void inject(StreamerTouchUpBottomSheetFragment fragment) {
        fragment.snsTheme = StreamerEffectsSnsThemeFactory.provideSnsTheme();
    }

    /**
     * Injects through PermissionsRequestHostInjector in four steps, with appSpecifics and config
     * each checked non-null. The permission tracker's source is derived from the source fragment
     * in second.
     */
    @Override
    public final void inject(PermissionsRequestHost host) {
        SnsAppSpecifics appSpecifics = ((SnsDependencies) ((SnsDiComponent) this.first).dependencies).appSpecifics;
        dagger.internal.Preconditions.checkNotNullFromComponent(appSpecifics);
        PermissionsRequestHostInjector.injectAppSpecifics(host, appSpecifics);
        PermissionsRequestHostInjector.injectPermissionPrompt(host, (PermissionPrompt) ((SnsDiComponent) this.first).permissionPromptProvider.get());
        ConfigRepository config = ((SnsDiComponent) this.first).dataComponent.config();
        dagger.internal.Preconditions.checkNotNullFromComponent(config);
        PermissionsRequestHostInjector.injectConfigRepository(host, config);
        PermissionsRequestHostInjector.injectPermissionTracker(host,
                new PermissionTracker(((SnsDiComponent) this.first).tracking(), PermissionTrackingModule.provideSource((Fragment) ((SnsFragmentComponentImpl) this.second).source)));
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so thrown leaves unchanged. The RuntimeException
        // return type lets callers write throw sneakyThrow(e) so the compiler sees the path end.
        throw (T) thrown;
    }
}

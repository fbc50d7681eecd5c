/*
 * Abstract base fragment that holds the injected services and ties RxJava subscriptions to
 * create/destroy, start/stop and view lifetimes through hooks registered in onCreate, so every
 * bind method needs onCreate to have run first. Activation is tracked in mIsActivated by
 * setActivated, from menu visibility and resume state, and each change reports a start or stop to
 * analytics. Visibility changes from resume, pause and hide go to the FragmentLifecycleListener
 * found in onAttach. A Handler carries posted work and is emptied when the view and the fragment
 * are destroyed.
 */
package com.obbevio.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.obbevio.R;
import com.obbevio.TaggedApplication;
import com.obbevio.activity.TaggedActivity;
import com.obbevio.caspr.adapter.CasprAdapter;
import com.obbevio.di.graph.activity.fragment.FragmentComponent;
import com.obbevio.di.graph.activity.fragment.FragmentLocalComponent;
import com.obbevio.di.helper.FragmentComponentHelper;
import com.obbevio.experiments.Experiment;
import com.obbevio.experiments.ExperimentsManager;
import com.obbevio.experiments.variant.Variant;
import com.obbevio.image.TaggedImageLoader;
import com.obbevio.lifecycle.LifeCycleFragment;
import com.obbevio.lifecycle.hooks.CasprViewLifeCycle;
import com.obbevio.lifecycle.hooks.RxJavaFragmentCreateDestroyLifeCycle;
import com.obbevio.lifecycle.hooks.RxJavaFragmentStartStopLifeCycle;
import com.obbevio.lifecycle.hooks.RxJavaViewLifeCycle;
import com.obbevio.net.webclient.NetworkManager;
import com.obbevio.rx.RxScheduler;
import com.obbevio.util.ActivityUtils;
import com.obbevio.util.FontType;
import com.obbevio.util.FragmentUtils;
import com.obbevio.util.MenuUtils;
import com.obbevio.util.Preconditions;
import com.obbevio.util.TaggedUtility;
import com.obbevio.util.ThemeUtil;
import com.obbevio.util.TintUtils;
import com.obbevio.util.ToastUtils;
import com.obbevio.util.TypefaceUtil;
import com.obbevio.util.ViewUtils;
import com.obbevio.util.analytics.AnalyticsManager;
import com.obbevio.util.image.ImageUtil;
import com.obbevio.util.sync.VipSync;
import com.obbevio.util.trace.Tracer;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.app.AppObservable;
import rx.functions.Action0;
import rx.functions.Action1;

@SuppressLint("ValidFragment")
public abstract class TaggedFragment extends LifeCycleFragment implements ViewPagerFragmentActivationListener {

    public static final boolean DEBUG = false;

    /**
     * onCreate reads mCasprAdapter and mTracer, so these fields must be set before it runs.
     */
    @Inject public TaggedImageLoader mImageLoader;
    @Inject public Tracer mTracer;
    @Inject public AnalyticsManager mAnalyticsManager;
    @Inject public CasprAdapter mCasprAdapter;
    @Inject public NetworkManager mNetworkManager;
    @Inject public VipSync mVipSync;
    @Inject public ExperimentsManager mExperimentsManager;
    @Inject public RxScheduler mRxScheduler;

    /**
     * Last bundle written by onSaveInstanceState; isFirstLoad treats null here as a first load,
     * and onCreate's argument is never stored here.
     */
    public Bundle mSavedInstanceState;

    /**
     * Name reported to analytics and to the lifecycle listener.
     */
    public String mName;
    /**
     * Built with the fragment on the looper of the building thread; post, postDelayed and
     * removeCallbacks go through it, and onDestroyView and onDestroy drop all its pending work.
     */
    public final Handler mHandler = new Handler();
    /**
     * Set in onAttach; onFragmentVisible and onFragmentInvisible call it directly.
     */
    public FragmentLifecycleListener mLifecycleListener;
    public FragmentComponentHelper mComponentHelper = new FragmentComponentHelper(this);
    /**
     * These three hooks are created in onCreate, so bind, bindStartStop and bindCreateDestroy need
     * onCreate to have run.
     */
    public RxJavaFragmentStartStopLifeCycle mRxJavaStartStopLifeCycle;
    public RxJavaFragmentCreateDestroyLifeCycle mRxJavaCreateDestroyLifeCycle;
    public RxJavaViewLifeCycle mRxJavaViewLifeCycle;
    /**
     * Cleared in onDestroyView, which disposes its contents but keeps the set usable for the next
     * view.
     */
    public final CompositeDisposable mDisposables = new CompositeDisposable();

    /**
     * True only while resumed and menu-visible; only setActivated changes it.
     */
    public boolean mIsActivated;

    @StringRes
    public int getTitleResId() {
        return R.string.empty;
    }

    /**
     * Passing null makes the name fall back to the class's simple name.
     */
    public TaggedFragment() {
        this(null);
    }

    public TaggedFragment(String name) {
        // An empty or null name falls back to the class name, e.g. a class ProfileFragment gets
        // "ProfileFragment".
        mName = TextUtils.isEmpty(name) ? getClass().getSimpleName() : name;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Crash reports carry the class of the fragment last created; onStart sets the key again
        // so it names the one most recently started.
        FirebaseCrashlytics.getInstance().setCustomKey("Fragment", getClass().getSimpleName());
        Preconditions.checkNotNull(mCasprAdapter);

        // Paired with mTracer.finish in onDestroy.
        mTracer.start(getClass().getSimpleName());

        // Each hook gets the saved state; the three Rx hooks are also kept in fields so the bind
        // methods can add to them.
        registerLifeCycleFromOnCreate(
              mRxJavaViewLifeCycle = new RxJavaViewLifeCycle(), savedInstanceState);
        registerLifeCycleFromOnCreate(
              mRxJavaStartStopLifeCycle = new RxJavaFragmentStartStopLifeCycle(this),
              savedInstanceState);
        registerLifeCycleFromOnCreate(
              mRxJavaCreateDestroyLifeCycle = new RxJavaFragmentCreateDestroyLifeCycle(this),
              savedInstanceState);
        registerLifeCycleFromOnCreate(
              new CasprViewLifeCycle(mCasprAdapter), savedInstanceState
        );
    }

    @Override
    public void onStart() {
        super.onStart();
        FirebaseCrashlytics.getInstance().setCustomKey("Fragment", getClass().getSimpleName());
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        mLifecycleListener = attachListener(FragmentLifecycleListener.class);
        // A separate key records mName, which may differ from the class name.
        FirebaseCrashlytics.getInstance().setCustomKey("fragment_attached", mName);
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        // Activation is recomputed only once added, since before that there is no resume state to
        // combine with.
        if (isAdded()) {
            setActivated(menuVisible);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Recomputes activation from menu visibility and the resume state.
        setActivated(isMenuVisible());
        // Hidden fragments get no visibility callback here; onHiddenChanged reports show and hide.
        if (!isHidden()) {
            onFragmentVisible();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Same recompute; once the fragment is no longer resumed, this switches activation off and
        // reports a stop.
        setActivated(isMenuVisible());
        if (!isHidden()) {
            onFragmentInvisible();
        }
    }

    @Override
    public void onDestroyView() {
        mDisposables.clear();
        View view = getView();
        if (view != null) {
            // Drops any compound drawables on the title view before the view is let go.
            TextView titleView = view.findViewById(R.id.title);
            if (titleView != null) {
                ImageUtil.setCompoundDrawablesWithIds(titleView, 0, 0, 0, 0);
            }
        }
        // Pending posts are dropped so none runs against the destroyed view.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
        // Posted on a new Handler so the release runs after this teardown finishes, using the view
        // captured above.
        new Handler().post(() -> ViewUtils.releaseView(view));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Callbacks fire only when added, attached to a window and VISIBLE, so a hide or show of a
        // view that is not on screen reports nothing.
        if (!isAdded()) {
            return;
        }
        View view;
        if ((view = getView()) != null) {
            if (view.getWindowToken() != null) {
                if (view.getVisibility() == View.VISIBLE) {
                    if (hidden) {
                        onFragmentInvisible();
                    } else {
                        onFragmentVisible();
                    }
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (TaggedApplication.getRefWatcher(getActivity()) == null) {
            throw new NullPointerException();
        }
        mTracer.finish();
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Recompute again so a detach while still active reports a stop.
        setActivated(isMenuVisible());
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Font is applied to the menu before super runs.
        TypefaceUtil.applyFontToMenu(getActivity(), menu, FontType.REGULAR);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        if (getActivity() != null) {
            // Skipped while detached because the colours come from the activity's theme; items get
            // the light-theme menu colour, then TintUtils applies the accent colour with
            // TaggedActivity.TINT_MENU_ITEMS.
            MenuUtils.tintMenuItems(menu,
                  ThemeUtil.resolveThemeAttribute(getActivity().getTheme(), R.attr.lightThemeMenuItemColor));
            TintUtils.setMenuItemsTint(menu, TaggedActivity.TINT_MENU_ITEMS,
                  ThemeUtil.resolveThemeAttribute(getActivity().getTheme(), R.attr.colorAccent)
            );
        }
        super.onPrepareOptionsMenu(menu);
    }

    /**
     * Default reports the back press as not handled.
     */
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Has the options menu built again, so items follow the screen's current state; does nothing
     * while detached.
     */
    public void refreshOptionsMenu() {
        if (getActivity() != null) {
            getActivity().invalidateOptionsMenu();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the outgoing bundle so isFirstLoad returns false after a save.
        mSavedInstanceState = outState;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results go to child fragments; super is not called.
        FragmentUtils.dispatchActivityResult(getChildFragmentManager(),
                requestCode, resultCode, data, true
        );
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // A nested fragment starts the activity through its parent, so the result arrives at the
        // parent's onActivityResult, which passes it down to children.
        Fragment fragment = getParentFragment();
        if (fragment == null) {
            super.startActivityForResult(intent, requestCode);
        } else {
            fragment.startActivityForResult(intent, requestCode);
        }
    }

    public boolean isActivityFinishing() {
        return getActivity() != null && getActivity().isFinishing();
    }

    public void showToast(String msg) {
        // No toast while not added, since there is no activity to show it on.
        if (isAdded()) {
            ToastUtils.showToast(getActivity(), msg);
        }
    }

    public void showToast(@StringRes int resId) {
        if (isAdded()) {
            showToast(getString(resId));
        }
    }

    public ExperimentsManager getExperimentsManager() {
        return mExperimentsManager;
    }

    public void log(String msg) {
    }

    public String getTitle() {
        return getString(getTitleResId());
    }

    @Override
    public void onFragmentActivated() {
        // Called only from setActivated, on a change to active; onFragmentDeactivated is its pair.
        mAnalyticsManager.onFragmentStart(getActivity(), getName());
    }

    @Override
    public void onFragmentDeactivated() {
        mAnalyticsManager.onFragmentStop(getActivity(), getName());
    }

    public void onFragmentVisible() {
        mLifecycleListener.onFragmentVisible(getName());
    }

    public void onFragmentInvisible() {
        mLifecycleListener.onFragmentInvisible(getName());
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public FragmentComponent fragmentComponent() {
        return mComponentHelper.fragmentComponent();
    }

    public FragmentLocalComponent fragmentLocalComponent() {
        return mComponentHelper.fragmentLocalComponent();
    }

    public TaggedActivity getTaggedActivity() {
        return (TaggedActivity) getActivity();
    }

    public TaggedImageLoader getImageLoader() {
        // Binds the shared loader to this fragment on every call before handing it out.
        mImageLoader.initWith(this);
        return mImageLoader;
    }

    public <T> T attachListener(Class<T> listenerClass) {
        return FragmentUtils.findListener(this, listenerClass);
    }

    public <T extends Variant> T getVariant(Experiment<T> experiment) {
        return experiment.getVariant(mExperimentsManager);
    }

    public <T> AutoDisposeConverter<T> dispose() {
        // AndroidLifecycleScopeProvider disposes at the event matching the current state, e.g.
        // subscribed in onStart, disposed in onStop.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle()));
    }

    public <T> AutoDisposeConverter<T> disposeView() {
        // Uses the view lifecycle, so it must be called between onCreateView and onDestroyView;
        // getViewLifecycleOwner throws otherwise.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getViewLifecycleOwner()));
    }

    public void addDisposable(Disposable disposable) {
        // Disposables added here are disposed when onDestroyView clears the set.
        mDisposables.add(disposable);
    }

    public void invalidateOptionsMenu() {
        // Posted, so the menu is rebuilt after the current message; refreshOptionsMenu does it at
        // once.
        post(() -> ActivityUtils.invalidateMenu(getActivity()));
    }

    public boolean post(Runnable r) {
        // Returns false if the handler refuses the message, such as when its looper is quitting.
        return mHandler != null && mHandler.post(r);
    }

    public boolean postDelayed(Runnable r, long delayMillis) {
        return mHandler != null && mHandler.postDelayed(r, delayMillis);
    }

    public void removeCallbacks(Runnable r) {
        if (mHandler != null) {
            mHandler.removeCallbacks(r);
        }
    }

    public Handler handler() {
        return mHandler;
    }

    public void setProgressBarVisibility(boolean visibility) {
        ActivityUtils.setProgressBarVisibility(getActivity(), visibility);
    }

    public boolean isFirstLoad() {
        // True until onSaveInstanceState has run on this instance.
        return mSavedInstanceState == null;
    }

    public void showError(String msg) {
        // The error dialog goes on the child fragment manager.
        TaggedUtility.showErrorDialog(getChildFragmentManager(), msg);
    }

    public void showError(@StringRes int msgId) {
        showError(getString(msgId));
    }

    public RxScheduler rxScheduler() {
        return mRxScheduler;
    }

    public void bindCreateDestroy(Subscription subscription) {
        // Wraps the RxJava 1 subscription as an RxJava 3 disposable so the create/destroy hook can
        // unsubscribe it when it disposes its contents.
        mRxJavaCreateDestroyLifeCycle.add(io.reactivex.rxjava3.disposables.Disposable.fromAction(subscription::unsubscribe));
    }

    public void bindStartStop(Subscription subscription) {
        mRxJavaStartStopLifeCycle.add(io.reactivex.rxjava3.disposables.Disposable.fromAction(subscription::unsubscribe));
    }

    public void bind(Subscription subscription) {
        // Same wrapping, held by the view hook.
        mRxJavaViewLifeCycle.add(io.reactivex.rxjava3.disposables.Disposable.fromAction(subscription::unsubscribe));
    }

    public void unbind(Subscription subscription) {
        subscription.unsubscribe();
    }

    public <T> Observable<T> bind(Observable<T> observable, Subscriber<T> subscriber) {
        // The subscription made here is held by the view hook; the returned observable is not yet
        // subscribed by the caller, so any further subscribe is separate and not bound.
        Observable<T> boundObservable = AppObservable.bindFragment(this, observable);
        bind(boundObservable.subscribe(subscriber));
        return boundObservable;
    }

    public <T> Observable<T> bind(Observable<T> observable, Action1<T> onNext) {
        Observable<T> boundObservable = AppObservable.bindFragment(this, observable);
        bind(boundObservable.subscribe(onNext));
        return boundObservable;
    }

    public <T> Observable<T> bind(Observable<T> observable,
                                  Action1<T> onNext,
                                  Action1<Throwable> onError) {
        Observable<T> boundObservable = AppObservable.bindFragment(this, observable);
        bind(boundObservable.subscribe(onNext, onError));
        return boundObservable;
    }

    public <T> Observable<T> bind(Observable<T> observable,
                                  Action1<T> onNext,
                                  Action1<Throwable> onError,
                                  Action0 onCompleted) {
        Observable<T> boundObservable = AppObservable.bindFragment(this, observable);
        bind(boundObservable.subscribe(onNext, onError, onCompleted));
        return boundObservable;
    }

    private void setActivated(boolean activated) {
        // Example: menu visible but not resumed gives false; a change from true to false calls
        // onFragmentDeactivated once, and repeated calls with the same result do nothing.
        boolean shouldBeActive = isResumed() && activated;
        if (mIsActivated != shouldBeActive) {
            mIsActivated = shouldBeActive;
            if (shouldBeActive) {
                onFragmentActivated();
            } else {
                onFragmentDeactivated();
            }
        }
    }
}

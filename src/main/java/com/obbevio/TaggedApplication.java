package com.obbevio;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.obbevio.activity.ActivityReference;
import com.lantabex.ads.TmgAds;
import com.obbevio.app.TaggedRxJava2ErrorHandler;
import com.obbevio.di.Dagger2;
import com.obbevio.di.Dagger2Base;
import com.obbevio.di.graph.ApplicationComponentRelease;
import com.obbevio.di.graph.user.UserComponent;
import com.obbevio.experiments.ExperimentsManager;
import com.obbevio.messaging.SocketIoLifeCycle;
import com.obbevio.util.ToastUtils;

import java.lang.ref.WeakReference;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;
import io.reactivex.plugins.RxJavaPlugins;
import io.wondrous.sns.SnsLive;

/**
 * The app's Application. It builds the application component, injects itself, and hands the
 * services and the content provider their injectors.
 */
public class TaggedApplication extends Application implements Dagger2Base.Provider, HasAndroidInjector, SnsLive.Provider {

    public static TaggedApplication sInstance;

    public ExperimentsManager mExperimentsManager;

    /**
     * Built with the application, so that it follows the activities from the first one on.
     */
    public ActivityReference mActivityReference;

    public SocketIoLifeCycle mSocketIoLifeCycle;

    public DispatchingAndroidInjector<Object> mAndroidInjector;

    public LruResourceCache mGlideMemoryCache;

    public LruBitmapPool mGlideBitmapPool;

    public Dagger2 mDagger2;

    public WeakReference<Activity> mCurrentActivity = new WeakReference<>(null);

    public static ApplicationComponentRelease appComponent() {
        return sInstance.<Dagger2>provideDagger2().getAppComponent();
    }

    public static void reportError(Throwable throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable);
    }

    /**
     * No leak watcher library is in the app: the application stands as the watcher that a fragment
     * asks for when it is destroyed.
     */
    @Nullable
    public static TaggedApplication getRefWatcher(Context context) {
        return (TaggedApplication) context.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        ToastUtils.appContext = this;
        RxJavaPlugins.setErrorHandler(TaggedRxJava2ErrorHandler.create());
        injectIfNecessary();
        // The ads code reaches the application and the activity on screen through TmgAds.
        TmgAds.setAppContext(this);
        TmgAds.setActivityWrapper(mActivityReference);
        registerActivityLifecycleCallbacks(mSocketIoLifeCycle);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                mCurrentActivity = new WeakReference<>(activity);
                mExperimentsManager.sync();
            }

            @Override
            public void onActivityPaused(Activity activity) {
                if (mCurrentActivity.get() == activity) {
                    mCurrentActivity = new WeakReference<>(null);
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /**
     * A content provider can ask for its injector before onCreate, so the component is built and
     * the application injected on the first call from either side.
     */
    public synchronized void injectIfNecessary() {
        if (mAndroidInjector == null) {
            sInstance = this;
            appComponent().inject(this);
        }
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        injectIfNecessary();
        return mAndroidInjector;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends Dagger2Base> T provideDagger2() {
        if (mDagger2 == null) {
            mDagger2 = new Dagger2(this);
        }
        return (T) mDagger2;
    }

    /**
     * The live library of the signed-in user, as the user's component builds it; none while no one
     * is signed in.
     */
    @Nullable
    @Override
    public SnsLive provideSnsLive() {
        UserComponent userComponent = this.<Dagger2>provideDagger2().currentUserComponent();
        return userComponent != null ? userComponent.snsLive() : null;
    }

    @Nullable
    public Activity getCurrentActivity() {
        return mCurrentActivity.get();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        mGlideMemoryCache.trimMemory(level);
        mGlideBitmapPool.trimMemory(level);
    }
}

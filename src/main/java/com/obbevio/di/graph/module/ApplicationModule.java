/*
 * Supplies the app-wide object graph: static Dagger providers turn the Application, preferences,
 * APIs and other bindings into shared services such as the auth manager, session, billing,
 * analytics loggers, ad caches, device ids and file-backed log queues. Every provider except the
 * AppsFlyer id is @Singleton, so each object is built once per component on first request and then
 * reused, while the AppsFlyer id provider runs again on every injection. The Application is
 * exposed as Context. AuthenticationManager feeds the session, auth session store, VIP sync,
 * upload manager and authenticator, so all of them share one authentication state.
 * AppRatingHelper, RelaxPrivacyHelper, LocationRepository and AdCollection are each provided
 * twice, once plain and once under a @Named qualifier, and each form is its own singleton.
 */
package com.obbevio.di.graph.module;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;

import androidx.annotation.Nullable;

import app.sticker.ContextStore;

import com.appsflyer.AppsFlyerLib;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.obbevio.activity.ActivityReference;
import com.obbevio.activity.AdsActivityWrapper;
import com.obbevio.activity.LeakFirstActivityReference;
import com.obbevio.ads.pool.AdCollection;
import com.obbevio.ads.TaggedAdsPrivacy;
import com.obbevio.annotations.Aaid;
import com.obbevio.annotations.AppDeviceId;
import com.obbevio.annotations.AppVersionName;
import com.obbevio.annotations.DeviceId;
import com.obbevio.annotations.ScopeGlobal;
import com.obbevio.api.v1.TaggedApi;
import com.obbevio.api.v2.CountriesApi;
import com.obbevio.authentication.AuthSessionStore;
import com.obbevio.authentication.AuthStorage;
import com.obbevio.authentication.AuthenticationManager;
import com.obbevio.authentication.UserAuthenticator;
import com.obbevio.data.SignupRepo;
import com.obbevio.data.cache.MemoryCache;
import com.obbevio.data.countries.CountriesRepository;
import com.obbevio.data.location.LocationRepository;
import com.obbevio.experiments.Experiments;
import com.obbevio.experiments.ExperimentsManager;
import com.obbevio.image.TaggedImageLoader;
import com.obbevio.navigation.route.TaggedRouter;
import com.obbevio.preferences.GlobalPreferences;
import com.obbevio.preferences.SharedPreferencesFactory;
import com.obbevio.preferences.global.GlobalAdjustProdEnvironmentPref;
import com.obbevio.preferences.global.GlobalDeviceEuZonePref;
import com.obbevio.prompt.AppRatingHelper;
import com.obbevio.prompt.RelaxPrivacyHelper;
import com.obbevio.rx.AndroidScheduler;
import com.obbevio.rx.RxScheduler;
import com.obbevio.text.Stickers;
import com.obbevio.service.interfaces.IVipService;
import com.obbevio.util.analytics.AnalyticsManager;
import com.obbevio.util.analytics.loggers.FirebaseLogger;
import com.obbevio.util.analytics.loggers.adjust.AdjustLogger;
import com.obbevio.util.analytics.loggers.adjust.AdjustLoggerImpl;
import com.obbevio.util.analytics.loggers.adjust.AdjustPreferences;
import com.obbevio.util.analytics.prompt.StatLogger;
import com.obbevio.util.analytics.tagged.TaggedLogEntryConverter;
import com.obbevio.util.analytics.tagged.TaggedLogEntry;
import com.obbevio.util.analytics.tagged.loggers.PaymentLogger;
import com.obbevio.util.analytics.tagged.loggers.RegFlowLogger;
import com.obbevio.util.AppSession;
import com.obbevio.util.AppUpdateManager;
import com.obbevio.util.AppUpdateNotifier;
import com.obbevio.util.CommonUtils;
import com.obbevio.util.UploadManager;
import com.obbevio.util.image.BitmapCache;
import com.obbevio.util.sync.VipSync;
import com.lantabex.ads.api.TmgAdsApiClient;
import com.lantabex.ads.data.privacy.TmgApplicabilityRepository;
import com.lantabex.ads.privacy.DataUsageApplicabilityRepository;
import com.lantabex.ads.privacy.IabUsPrivacyStorage;
import com.lantabex.ads.privacy.TmgGdprSharedPrefs;

import com.squareup.sqlbrite.SqlBrite;
import com.squareup.sqlbrite3.BriteContentResolver;
import com.squareup.tape.FileObjectQueue;

import dagger.Lazy;
import dagger.Module;
import dagger.Provides;

import app.image2.ImageLoader;

import io.wondrous.sns.api.tmg.TmgApiConfig;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import javax.inject.Named;
import javax.inject.Singleton;

import logging.LogBatchQueue;

import okhttp3.logging.HttpLoggingInterceptor;

import io.reactivex.schedulers.Schedulers;


import sns.broadcast.AppSettings;

import sns.payments.google.billing.SnsGoogleBilling;
import sns.payments.google.billing.SnsGoogleBillingClient;
import sns.payments.google.billing6.SnsGoogleBilling6;

import com.obbevio.util.TimeProvider;

/**
 * Abstract with only static providers, so Dagger calls them directly and never needs an instance
 * of this module.
 */
@Module
public abstract class ApplicationModule {

    @Provides
    @Singleton
    public static AppSession provideAppSession(
        Application app,
        ImageLoader imageLoader,
        AuthenticationManager authenticationManager
    ) {
        // ImageLoader comes from an unscoped provider that builds a new Glide loader per
        // injection, so this call applies only to the loader instance that this session keeps.
        imageLoader.withContext(app);
        return new AppSession(app, imageLoader, authenticationManager);
    }

    /**
     * The id AppsFlyer gives this install, sent along when the user signs up or logs in.
     */
    @Provides
    public static String provideAppsFlyerId(Context context) {
        // Not scoped, so every injection asks the AppsFlyer singleton again instead of reusing an
        // earlier value.
        return AppsFlyerLib.getInstance().getAppsFlyerUID(context);
    }

    @Provides
    @Singleton
    public static IabUsPrivacyStorage provideUsPrivacyStorage(Context context) {
        // The storage starts from the default consent flags that TaggedAdsPrivacy defines.
        return new IabUsPrivacyStorage(context, TaggedAdsPrivacy.getTmgDefaultConsentFlags());
    }

    @Provides
    @Singleton
    public static AuthSessionStore provideAuthSessionStore(AuthenticationManager authenticationManager) {
        return new AuthSessionStore(authenticationManager);
    }

    @Provides
    @Singleton
    public static VipSync provideVipSync(
        Context context,
        @ScopeGlobal IVipService vipService,
        AuthenticationManager authenticationManager
    ) {
        return new VipSync(context, vipService, authenticationManager);
    }

    @Provides
    @Singleton
    public static SnsGoogleBilling provideGoogleBilling(Context context) {
        // Pending purchases are turned on in the builder, and provideGoogleBillingClient reads its
        // client from this singleton once, so both bindings come from one billing instance.
        return SnsGoogleBilling6.newBuilder()
            .context(context)
            .enabledPendingPurchases(true)
            .build();
    }

    @Provides
    @Singleton
    public static SnsGoogleBillingClient provideGoogleBillingClient(SnsGoogleBilling snsGoogleBilling) {
        return snsGoogleBilling.client();
    }

    @Provides
    @Singleton
    public static Context providesContext(Application app) {
        // Context requests are answered with the Application itself, which is why other providers
        // can cast getApplicationContext() back to Application.
        return app;
    }

    @Provides
    @Singleton
    public static SignupRepo providesLoginRepo(TaggedApi api, GlobalDeviceEuZonePref globalDeviceEuZonePref) {
        return new SignupRepo(api, globalDeviceEuZonePref);
    }

    @Aaid
    @Provides
    @Singleton
    public static rx.Observable<String> provideAaid(Context appContext) {
        // fromCallable defers the lookup until the first subscription, and cache() makes later
        // subscribers receive that first result instead of querying again, for the life of this
        // singleton.
        return rx.Observable.fromCallable(() -> {
            AdvertisingIdClient.Info adInfo;
            try {
                // Any exception from the lookup and a null Info both become the empty string, so
                // subscribers get a value rather than an error, and that empty value is the one
                // cached.
                adInfo = AdvertisingIdClient.getAdvertisingIdInfo(appContext);
            } catch (Exception e) {
                return "";
            }
            return adInfo == null ? "" : adInfo.getId();
        }).cache();
    }

    @Provides
    @Singleton
    public static ActivityReference provideAdActivity(Context context, ExperimentsManager experimentsManager) {
        // The experiment is read only when the singleton is first created, and switching it later
        // does not change the reference already handed out.
        if (Experiments.AD_LEAK_SINGLE_ACTIVITY.isOn(experimentsManager)) {
            return new LeakFirstActivityReference();
        } else {
            // Context here is the Application, so the cast back from getApplicationContext()
            // matches the binding above.
            return new AdsActivityWrapper((Application) context.getApplicationContext());
        }
    }

    @Provides
    @Singleton
    public static AdjustPreferences provideAdjustPreferences(Context context) {
        // Adjust state lives in its own private SharedPreferences file named adjust, apart from
        // the global preferences.
        return new AdjustPreferences(context.getSharedPreferences("adjust", Context.MODE_PRIVATE));
    }

    @Provides
    @Singleton
    @Named("promptManager")
    public static AppRatingHelper providePromptManager(
            GlobalPreferences globalPreferences,
            StatLogger statLogger
    ) {
        return new AppRatingHelper(globalPreferences, statLogger);
    }

    @Provides
    @Singleton
    public static AppSettings provideAppSettings(Application application) {
        return new AppSettings(application);
    }

    @Provides
    @Singleton
    public static AppUpdateNotifier provideServerConfigStore(
        Application app,
        GlobalPreferences globalPreferences,
        TaggedApi taggedApi
    ) {
        // The notifier gets a new Gson of its own, not one shared through the graph.
        return new AppUpdateNotifier(app, globalPreferences, taggedApi, new Gson());
    }

    @AppVersionName
    @Provides
    @Singleton
    public static String provideAppVersionName(Context context) {
        // Read from the package once and kept as a string for the component's lifetime.
        return CommonUtils.getAppVersionName(context);
    }

    @Provides
    @Singleton
    public static AuthenticationManager provideAuthenticationManager(Application app, GlobalPreferences globalPreferences) {
        // The AuthStorage is created here and handed only to this manager, so other classes reach
        // stored credentials through AuthenticationManager.
        return new AuthenticationManager(app, new AuthStorage(app), globalPreferences);
    }

    @Provides
    @Singleton
    public static TimeProvider provideTimeProvider() {
        return new TimeProvider();
    }

    @Provides
    @Singleton
    public static Executor provideCasprExecutor() {
        // A cached pool creates threads on demand with no upper bound and reuses idle ones, and
        // AppThreadFactory makes each new thread.
        return Executors.newCachedThreadPool(new AppThreadFactory());
    }


    @Provides
    @Singleton
    public static ContentResolver provideContentResolver(Application app) {
        return app.getContentResolver();
    }

    @Provides
    @Singleton
    public static CountriesRepository provideCountriesRepo(CountriesApi countriesApi) {
        return new CountriesRepository(countriesApi);
    }

    @Provides
    @Singleton
    public static DataUsageApplicabilityRepository provideApplicabilityRepository(TmgAdsApiClient api) {
        // Callers depend on the DataUsageApplicabilityRepository interface, and the implementation
        // here queries the TMG ads API client provided below.
        return new TmgApplicabilityRepository(api);
    }

    @AppDeviceId
    @Provides
    @Singleton
    public static String provideAppDeviceId(Context appContext, @DeviceId String androidId) {
        // Derived from the @DeviceId binding below, so both values come from the same Android id
        // read.
        return CommonUtils.formatAppTitle(appContext, androidId);
    }

    @DeviceId
    @Provides
    @Singleton
    public static String provideDeviceId(Context context) {
        return CommonUtils.getAndroidId(context);
    }

    @Provides
    @Singleton
    public static HttpLoggingInterceptor provideHttpLoggingInterceptor() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // At level NONE the interceptor passes requests through without logging. This same
        // instance is added to the TMG ads client's builder.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        return httpLoggingInterceptor;
    }

    /**
     * Named twin of provideLocationPersistance: the two qualifiers give two separate
     * LocationRepository singletons over the same context and preferences.
     */
    @Provides
    @Singleton
    @Named("locationRepository")
    public static LocationRepository provideLocationRepository(
        Context appContext,
        GlobalPreferences globalPreferences
    ) {
        return new LocationRepository(appContext, globalPreferences);
    }

    @Provides
    @Singleton
    public static MemoryCache provideObjectCache() {
        return new MemoryCache();
    }

    @Provides
    @Singleton
    public static PaymentLogger providePaymentLogger(AnalyticsManager analyticsManager) {
        return new PaymentLogger(analyticsManager);
    }

    @Provides
    @Singleton
    public static RegFlowLogger provideRegFlowLogger(
        AnalyticsManager analyticsManager,
        @AppVersionName String appVersionName,
        FirebaseLogger firebaseLogger
    ) {
        // The version name is the @AppVersionName string provided above.
        return new RegFlowLogger(analyticsManager, appVersionName, firebaseLogger);
    }

    /**
     * A separate singleton from the unqualified RelaxPrivacyHelper further down, though both are
     * built from the same factory and logger.
     */
    @Provides
    @Singleton
    @Named("statPromptStore")
    public static RelaxPrivacyHelper provideStatPromptStore(SharedPreferencesFactory preferencesFactory, StatLogger statLogger) {
        return new RelaxPrivacyHelper(preferencesFactory, statLogger);
    }

    @Provides
    @Singleton
    public static RxScheduler provideRxScheduler() {
        return new AndroidScheduler();
    }

    @Provides
    @Singleton
    public static ContextStore provideContextStore(Application application, TimeProvider timeProvider) {
        // Shares the TimeProvider singleton provided above.
        return new ContextStore(application, timeProvider);
    }

    @Provides
    @Singleton
    @Nullable
    public static LogBatchQueue provideLogBatchQueue(Application app) {
        // The cache folder must exist before the queue file is opened. mkdirs() returns false both
        // on failure and when the folder already exists, so isDirectory() tells those cases apart
        // and only a real failure throws.
        try {
            File cacheDir = app.getCacheDir();
            if (cacheDir == null) {
                throw new IOException("getCacheDir() returned null");
            } else if (!cacheDir.mkdirs() && !cacheDir.isDirectory()) {
                throw new IOException("mkdirs for cache folder failed");
            } else {
                return new LogBatchQueue(new File(cacheDir, "log_batch_queue"), new TaggedLogEntryConverter());
            }
        } catch (IOException e) {
            // Any IOException in the try is reported to Crashlytics with its message and null is
            // returned. @Nullable lets Dagger inject that null, so users of the queue must handle
            // it.
            FirebaseCrashlytics.getInstance().recordException(new Exception("Unable to create log file. Cause: " + e.getMessage()));
            return null;
        }
    }

    @Provides
    @Singleton
    public static TmgAdsApiClient provideTmgAdsApiClient(TmgApiConfig tmgApiConfig, HttpLoggingInterceptor interceptor) {
        // The base URL comes from the TMG API config, and the lambda receives the client's builder
        // and adds the shared logging interceptor to it.
        return new TmgAdsApiClient(
            tmgApiConfig.getTmgApiBaseUrl(),
            "hi5",
            2045,
            "com.hi5.app",
            "release",
            builder -> builder.addInterceptor(interceptor)
        );
    }

    @Provides
    @Singleton
    public static TmgGdprSharedPrefs provideTmgGdprSharedPrefs(Context context) {
        return new TmgGdprSharedPrefs(context);
    }

    @Provides
    @Singleton
    public static AppRatingHelper provideAppRatingHelper(GlobalPreferences globalPreferences, StatLogger statLogger) {
        return new AppRatingHelper(globalPreferences, statLogger);
    }

    @Provides
    @Singleton
    public static RelaxPrivacyHelper provideRelaxPrivacyHelper(SharedPreferencesFactory preferencesFactory, StatLogger statLogger) {
        return new RelaxPrivacyHelper(preferencesFactory, statLogger);
    }

    @Provides
    @Singleton
    public static TaggedRouter provideAppRouter(Application application) {
        return new TaggedRouter(application);
    }

    /**
     * Unqualified AdCollection. The mrecCache provider below builds a second, independent
     * collection, so the two never share an instance.
     */
    @Provides
    @Singleton
    public static AdCollection provideBannerCache(Context context) {
        return new AdCollection(context);
    }

    @Provides
    @Singleton
    @Named("mrecCache")
    public static AdCollection provideMrecCache(Context context) {
        return new AdCollection(context);
    }

    @Provides
    @Singleton
    public static BitmapCache provideBitmapCache() {
        return new BitmapCache();
    }

    @Provides
    @Singleton
    public static LocationRepository provideLocationPersistance(Context context, GlobalPreferences globalPreferences) {
        return new LocationRepository(context, globalPreferences);
    }

    @Provides
    @Singleton
    public static com.squareup.sqlbrite.BriteContentResolver provideSqlBrite(ContentResolver contentResolver) {
        // RxJava 1 sqlbrite, with queries scheduled on RxJava 1's io scheduler. The sqlbrite3
        // provider below wraps the same ContentResolver for RxJava 2.
        return SqlBrite.create().wrapContentProvider(contentResolver, rx.schedulers.Schedulers.io());
    }

    @Provides
    @Singleton
    public static BriteContentResolver providesBriteContentResolver3(ContentResolver contentResolver) {
        // The Builder is fully qualified because the imported BriteContentResolver is sqlbrite3's
        // while SqlBrite is imported from the older package. Schedulers here is RxJava 2's.
        return new com.squareup.sqlbrite3.SqlBrite.Builder().build().wrapContentProvider(contentResolver, Schedulers.io());
    }

    @Provides
    @Singleton
    @Nullable
    public static FileObjectQueue<TaggedLogEntry> provideTaggedLogFile(Application app) {
        // As provideLogBatchQueue: null when the cache folder is unusable.
        try {
            File cacheDir = app.getCacheDir();
            if (cacheDir == null) {
                throw new IOException("getCacheDir() returned null");
            } else if (!cacheDir.mkdirs() && !cacheDir.isDirectory()) {
                throw new IOException("mkdirs for cache folder failed");
            } else {
                // Uses its own file, tagged_log, next to the log_batch_queue file; both sit in the
                // app cache folder and use the same entry converter.
                return new FileObjectQueue<>(new File(cacheDir, "tagged_log"), new TaggedLogEntryConverter());
            }
        } catch (IOException e) {
            FirebaseCrashlytics.getInstance().recordException(new Exception("Unable to create log file. Cause: " + e.getMessage()));
            return null;
        }
    }

    @Provides
    @Singleton
    public static UploadManager provideUploadManager(
        Application application,
        TaggedImageLoader imageLoader,
        AuthenticationManager authenticationManager
    ) {
        // The TaggedImageLoader comes from an unscoped provider, so the upload manager holds its
        // own Glide loader instance, while the authentication manager is the shared singleton.
        return new UploadManager(application, imageLoader, authenticationManager);
    }

    @Provides
    @Singleton
    public static UserAuthenticator provideUserAuthenticator(AuthenticationManager authenticationManager) {
        return new UserAuthenticator(authenticationManager);
    }

    @Provides
    @Singleton
    public static AdjustLogger provideAdjustLogger(
        Context context,
        ExperimentsManager experimentsManager,
        GlobalAdjustProdEnvironmentPref prodEnvironmentPref,
        Lazy<AdjustPreferences> adjustPreferences
    ) {
        // The preference is read once at creation: true selects the production environment and
        // false the sandbox, so a later change needs a new logger. The Lazy preferences are also
        // resolved here, when the logger is created.
        return new AdjustLoggerImpl(context, experimentsManager,
            prodEnvironmentPref.get() ? "production" : "sandbox", "YOUR_ADJUST_APP_TOKEN", adjustPreferences.get());
    }

    @Provides
    @Singleton
    public static AppUpdateManager provideAppUpdateManager(
        Application app,
        GlobalPreferences globalPreferences,
        TaggedApi taggedApi
    ) {
        // Built from the same inputs as AppUpdateNotifier, but as a separate singleton with its
        // own Gson.
        return new AppUpdateManager(app, globalPreferences, taggedApi, new Gson());
    }

    @Provides
    @Singleton
    public static Stickers provideStickers(Application application, BitmapCache bitmapCache) {
        // Stickers shares the one BitmapCache singleton with every other user of that binding.
        return new Stickers(application, bitmapCache);
    }
}

/*
 * Fills six fields of a TaggedApplication from Dagger providers. The constructor, or the static
 * create factory, only stores one Provider per field; injectMembers later asks each provider for a
 * value and passes it to the matching static inject method, which assigns the field directly. The
 * static methods also work alone, setting one field without touching the others. Because they
 * write the fields directly, those fields must be visible from this package and must not be final.
 */
package com.obbevio;

import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.obbevio.activity.ActivityReference;
import com.obbevio.experiments.ExperimentsManager;
import com.obbevio.messaging.SocketIoLifeCycle;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class TaggedApplication_MembersInjector implements MembersInjector<TaggedApplication> {
  /**
   * Providers are held, not called, until injectMembers runs; each injection calls get() on every
   * one of them again.
   */
  public final Provider<ExperimentsManager> mExperimentsManagerProvider;

  public final Provider<ActivityReference> mActivityReferenceProvider;

  public final Provider<SocketIoLifeCycle> mSocketIoLifeCycleProvider;

  public final Provider<DispatchingAndroidInjector<Object>> mAndroidInjectorProvider;

  public final Provider<LruResourceCache> mGlideMemoryCacheProvider;

  public final Provider<LruBitmapPool> mGlideBitmapPoolProvider;

  /**
   * Nothing is created here; a provider that fails only fails later, inside injectMembers.
   */
  public TaggedApplication_MembersInjector(Provider<ExperimentsManager> mExperimentsManagerProvider,
      Provider<ActivityReference> mActivityReferenceProvider,
      Provider<SocketIoLifeCycle> mSocketIoLifeCycleProvider,
      Provider<DispatchingAndroidInjector<Object>> mAndroidInjectorProvider,
      Provider<LruResourceCache> mGlideMemoryCacheProvider,
      Provider<LruBitmapPool> mGlideBitmapPoolProvider) {
    this.mExperimentsManagerProvider = mExperimentsManagerProvider;
    this.mActivityReferenceProvider = mActivityReferenceProvider;
    this.mSocketIoLifeCycleProvider = mSocketIoLifeCycleProvider;
    this.mAndroidInjectorProvider = mAndroidInjectorProvider;
    this.mGlideMemoryCacheProvider = mGlideMemoryCacheProvider;
    this.mGlideBitmapPoolProvider = mGlideBitmapPoolProvider;
  }

  /**
   * Same as the constructor, but returned as the MembersInjector interface so callers do not
   * depend on this class.
   */
  public static MembersInjector<TaggedApplication> create(
      Provider<ExperimentsManager> mExperimentsManagerProvider,
      Provider<ActivityReference> mActivityReferenceProvider,
      Provider<SocketIoLifeCycle> mSocketIoLifeCycleProvider,
      Provider<DispatchingAndroidInjector<Object>> mAndroidInjectorProvider,
      Provider<LruResourceCache> mGlideMemoryCacheProvider,
      Provider<LruBitmapPool> mGlideBitmapPoolProvider) {
    return new TaggedApplication_MembersInjector(mExperimentsManagerProvider, mActivityReferenceProvider, mSocketIoLifeCycleProvider, mAndroidInjectorProvider, mGlideMemoryCacheProvider, mGlideBitmapPoolProvider);
  }

  @Override
  public void injectMembers(TaggedApplication instance) {
    // Fields are filled in this order: experiments manager, activity reference, socket life cycle,
    // Android injector, then the Glide memory cache and bitmap pool; if one get() throws, the
    // fields after it stay unset.
    injectMExperimentsManager(instance, mExperimentsManagerProvider.get());
    injectMActivityReference(instance, mActivityReferenceProvider.get());
    injectMSocketIoLifeCycle(instance, mSocketIoLifeCycleProvider.get());
    injectMAndroidInjector(instance, mAndroidInjectorProvider.get());
    injectMGlideMemoryCache(instance, mGlideMemoryCacheProvider.get());
    injectMGlideBitmapPool(instance, mGlideBitmapPoolProvider.get());
  }

  /**
   * The annotation names the exact field written; the value, null included, replaces whatever the
   * field held.
   */
  @InjectedFieldSignature("com.obbevio.TaggedApplication.mExperimentsManager")
  public static void injectMExperimentsManager(TaggedApplication instance,
      ExperimentsManager mExperimentsManager) {
    instance.mExperimentsManager = mExperimentsManager;
  }

  @InjectedFieldSignature("com.obbevio.TaggedApplication.mActivityReference")
  public static void injectMActivityReference(TaggedApplication instance,
      ActivityReference mActivityReference) {
    instance.mActivityReference = mActivityReference;
  }

  @InjectedFieldSignature("com.obbevio.TaggedApplication.mSocketIoLifeCycle")
  public static void injectMSocketIoLifeCycle(TaggedApplication instance,
      SocketIoLifeCycle mSocketIoLifeCycle) {
    instance.mSocketIoLifeCycle = mSocketIoLifeCycle;
  }

  @InjectedFieldSignature("com.obbevio.TaggedApplication.mAndroidInjector")
  public static void injectMAndroidInjector(TaggedApplication instance,
      DispatchingAndroidInjector<Object> mAndroidInjector) {
    instance.mAndroidInjector = mAndroidInjector;
  }

  @InjectedFieldSignature("com.obbevio.TaggedApplication.mGlideMemoryCache")
  public static void injectMGlideMemoryCache(TaggedApplication instance,
      LruResourceCache mGlideMemoryCache) {
    instance.mGlideMemoryCache = mGlideMemoryCache;
  }

  @InjectedFieldSignature("com.obbevio.TaggedApplication.mGlideBitmapPool")
  public static void injectMGlideBitmapPool(TaggedApplication instance,
      LruBitmapPool mGlideBitmapPool) {
    instance.mGlideBitmapPool = mGlideBitmapPool;
  }
}

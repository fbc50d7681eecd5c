/*
 * Creates one CasprAdapter for the application and starts it before anyone receives it. The
 * adapter then hands out proxies for ten service interfaces, each paired with its implementation
 * class through adapter.create. The adapter is the only shared state: every proxy from this module
 * goes through that one started instance and the executor it was given. The service bindings are
 * unscoped, so each injection asks the adapter again; whether that yields a new object depends on
 * the adapter.
 */
package com.obbevio.di.graph.module;

import android.content.Context;

import com.obbevio.caspr.adapter.CasprAdapter;
import com.obbevio.service.AuthService;
import com.obbevio.service.ExperimentsService;
import com.obbevio.service.FriendRequestService;
import com.obbevio.service.LoggerService;
import com.obbevio.service.MessagesLocalService;
import com.obbevio.service.MessagesService;
import com.obbevio.service.ReportService;
import com.obbevio.service.SettingsService;
import com.obbevio.service.StoreService;
import com.obbevio.service.VipService;
import com.obbevio.service.interfaces.IAuthService;
import com.obbevio.service.interfaces.IExperimentsService;
import com.obbevio.service.interfaces.IFriendRequestService;
import com.obbevio.service.interfaces.ILoggerService;
import com.obbevio.service.interfaces.IMessagesLocalService;
import com.obbevio.service.interfaces.IMessagesService;
import com.obbevio.service.interfaces.IReportService;
import com.obbevio.service.interfaces.ISettingsService;
import com.obbevio.service.interfaces.IStoreService;
import com.obbevio.service.interfaces.IVipService;

import java.util.concurrent.Executor;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * The application-wide CasprAdapter, and the service proxies that application-level objects call
 * through it.
 */
@Module
public class CasprServiceModule {

  /** Started as it is made: it lives as long as the application, and delivers its services' results. */
  @Provides
  @Singleton
  public static CasprAdapter provideCasprAdapter(Context context, Executor executor) {
    // Both the context and the executor come from the graph; the adapter holds them for as long as
    // it lives.
    CasprAdapter adapter = new CasprAdapter(context, executor);
    // start() runs before the adapter is returned, so the singleton is already started when any
    // service proxy below is created from it.
    adapter.start();
    return adapter;
  }

  @Provides
  public static IAuthService provideAuthService(CasprAdapter adapter) {
    // Pairs the interface that callers use with the implementation class. Every method below
    // follows the same pattern, one interface and one class each.
    return adapter.create(IAuthService.class, AuthService.class);
  }

  @Provides
  public static IExperimentsService provideExperimentsService(CasprAdapter adapter) {
    return adapter.create(IExperimentsService.class, ExperimentsService.class);
  }

  @Provides
  public static IFriendRequestService provideFriendRequestService(CasprAdapter adapter) {
    return adapter.create(IFriendRequestService.class, FriendRequestService.class);
  }

  @Provides
  public static ILoggerService provideLoggerService(CasprAdapter adapter) {
    return adapter.create(ILoggerService.class, LoggerService.class);
  }

  @Provides
  public static IMessagesLocalService provideMessagesLocalService(CasprAdapter adapter) {
    return adapter.create(IMessagesLocalService.class, MessagesLocalService.class);
  }

  @Provides
  public static IMessagesService provideMessagesService(CasprAdapter adapter) {
    // Like the other service bindings, this one has no scope, so two injection points may hold
    // different proxy objects over the same adapter.
    return adapter.create(IMessagesService.class, MessagesService.class);
  }

  @Provides
  public static IReportService provideReportService(CasprAdapter adapter) {
    return adapter.create(IReportService.class, ReportService.class);
  }

  @Provides
  public static ISettingsService provideSettingsService(CasprAdapter adapter) {
    return adapter.create(ISettingsService.class, SettingsService.class);
  }

  @Provides
  public static IStoreService provideStoreService(CasprAdapter adapter) {
    return adapter.create(IStoreService.class, StoreService.class);
  }

  @Provides
  public static IVipService provideVipService(CasprAdapter adapter) {
    // The last of the ten; a new service needs its own method here, with its interface and
    // implementation class passed in the same order.
    return adapter.create(IVipService.class, VipService.class);
  }
}

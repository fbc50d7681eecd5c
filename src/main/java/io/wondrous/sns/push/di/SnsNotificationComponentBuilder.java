/*
 * Collects the inputs for a notification component through chained setters, each of which stores
 * its value and returns the same builder, then passes them to SnsNotificationComponentImpl in
 * _build. Only the context is mandatory. bindContext rejects null at once and _build checks again
 * that it was set, while the other setters accept null and leave that input absent.
 */
package io.wondrous.sns.push.di;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import dagger.internal.Preconditions;

import io.wondrous.sns.logger.SnsLogger;
import io.wondrous.sns.push.notification.SnsNotificationDecorator;
import io.wondrous.sns.push.router.SnsPushDestinationAdapter;
import io.wondrous.sns.push.tracking.SnsPushEventTracker;

import java.util.Collection;
import java.util.Objects;

public final class SnsNotificationComponentBuilder extends SnsNotificationComponent.Builder {
  public SnsLogger logger;
  public SnsPushEventTracker tracker;
  public Context context;
  public SnsPushDestinationAdapter destination;
  public SnsNotificationDecorator decorator;
  public Collection handlers;
  public androidx.core.util.Predicate presenterPredicate;
  public LifecycleOwner lifecycleOwner;

  /**
   * The int argument is ignored, and this public constructor only reaches the private no-argument
   * one.
   */
  public SnsNotificationComponentBuilder(int i) {
    this();
  }

  private SnsNotificationComponentBuilder() {}

  @Override
  public SnsNotificationComponent.Builder logger(final SnsLogger value) {
    // Repeated calls overwrite the field, so the last value set wins, and null is stored as given.
    this.logger = value;
    return this;
  }

  @Override
  public SnsNotificationComponent.Builder tracker(final SnsPushEventTracker value) {
    this.tracker = value;
    return this;
  }

  @Override
  public SnsNotificationComponent.Builder bindContext(final Context value) {
    // Objects.requireNonNull throws NullPointerException here, so a null context fails at this
    // call rather than later in _build.
    this.context = Objects.requireNonNull(value);
    return this;
  }

  @Override
  public SnsNotificationComponent.Builder destination(
      final SnsPushDestinationAdapter value) {
    this.destination = value;
    return this;
  }

  @Override
  public SnsNotificationComponent.Builder decorator(
      final SnsNotificationDecorator value) {
    this.decorator = value;
    return this;
  }

  @Override
  public SnsNotificationComponent.Builder handlers(final Collection value) {
    this.handlers = value;
    return this;
  }

  @Override
  public SnsNotificationComponent.Builder presenterPredicate(
      final androidx.core.util.Predicate value) {
    this.presenterPredicate = value;
    return this;
  }

  @Override
  public SnsNotificationComponent.Builder lifecycleOwner(final LifecycleOwner value) {
    this.lifecycleOwner = value;
    return this;
  }

  @Override
  public SnsNotificationComponent _build() {
    // Throws IllegalStateException if bindContext was never called. Each setter only assigns a
    // field, so the order of the setter calls before this does not matter.
    Preconditions.checkBuilderRequirement(this.context, Context.class);
    return new SnsNotificationComponentImpl(this.context, this.logger, this.tracker, this.destination, this.decorator, this.handlers, this.presenterPredicate);
  }
}

/*
 * Collects the inputs for a push component through chained setters and passes them to
 * SnsPushComponentImpl in build. The message consumer and the token registry are mandatory. Their
 * setters reject null at once, and build throws if either was never set, while the lifecycle owner
 * and the initial token source may stay null.
 */
package io.wondrous.sns.push.di;

import androidx.lifecycle.LifecycleOwner;

import dagger.internal.Preconditions;

import io.wondrous.sns.push.router.SnsPushMessageConsumer;
import io.wondrous.sns.push.token.SnsPushTokenRegistry;
import io.wondrous.sns.push.token.SnsPushTokenSource;

import java.util.Objects;

public final class SnsPushComponentBuilder extends SnsPushComponent.Builder {
  public SnsPushTokenSource initialTokenSource;
  public SnsPushMessageConsumer messageConsumer;
  public LifecycleOwner lifecycleOwner;
  public SnsPushTokenRegistry tokenRegistry;

  /**
   * The int argument is ignored, and this constructor only reaches the private one.
   */
  public SnsPushComponentBuilder(int i) {
    this();
  }

  private SnsPushComponentBuilder() {}

  @Override
  public SnsPushComponent.Builder initialTokenSource(
      final SnsPushTokenSource value) {
    this.initialTokenSource = value;
    return this;
  }

  @Override
  public SnsPushComponent.Builder messageConsumer(final SnsPushMessageConsumer value) {
    this.messageConsumer = Objects.requireNonNull(value);
    return this;
  }

  @Override
  public SnsPushComponent.Builder lifecycleOwner(final LifecycleOwner value) {
    this.lifecycleOwner = value;
    return this;
  }

  @Override
  public SnsPushComponent.Builder tokenRegistry(final SnsPushTokenRegistry value) {
    this.tokenRegistry = Objects.requireNonNull(value);
    return this;
  }

  @Override
  public SnsPushComponent build() {
    // The consumer is checked first, so when both inputs are missing the IllegalStateException
    // names SnsPushMessageConsumer.
    Preconditions.checkBuilderRequirement(this.messageConsumer, SnsPushMessageConsumer.class);
    Preconditions.checkBuilderRequirement(this.tokenRegistry, SnsPushTokenRegistry.class);
    return new SnsPushComponentImpl(this.lifecycleOwner, this.initialTokenSource, this.messageConsumer, this.tokenRegistry);
  }
}

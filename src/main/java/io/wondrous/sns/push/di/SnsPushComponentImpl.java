/*
 * Holds the push component's graph. The message consumer is stored as given and returned directly.
 * The token updater is built from the registry, the optional lifecycle owner and the optional
 * initial token source. DoubleCheck makes getTokenUpdater build the updater on its first call and
 * return that same instance afterwards.
 */
package io.wondrous.sns.push.di;

import androidx.lifecycle.LifecycleOwner;

import com.selvetor.safety.SafetyFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import io.wondrous.sns.levels.progress.viewer.LevelProgressViewerFactory;
import io.wondrous.sns.push.router.SnsPushMessageConsumer;
import io.wondrous.sns.push.token.SnsPushTokenRegistry;
import io.wondrous.sns.push.token.SnsPushTokenSource;
import io.wondrous.sns.push.token.SnsPushTokenUpdater;

import javax.inject.Provider;

public final class SnsPushComponentImpl implements SnsPushComponent {
  public final SnsPushMessageConsumer messageConsumer;

  public Provider registryInstance;

  public LevelProgressViewerFactory lifecycleFactory;

  public Provider tokenUpdaterProvider;

  public SnsPushComponentImpl(LifecycleOwner lifecycleOwner, SnsPushTokenSource initialTokenSource,
      SnsPushMessageConsumer messageConsumer, SnsPushTokenRegistry tokenRegistry) {

    this.messageConsumer = messageConsumer;
    // The registry is required, so it uses create(). The owner and initial source use createNullable and
    // may be null.
    this.registryInstance = InstanceFactory.create(tokenRegistry);
    Provider ownerInstance = InstanceFactory.createNullable(lifecycleOwner);
    // Both this factory and tokenSourceFactory are created before the SafetyFactory that takes
    // them as inputs.
    this.lifecycleFactory = new LevelProgressViewerFactory(ownerInstance, 25);
    Provider sourceInstance = InstanceFactory.createNullable(initialTokenSource);
    LevelProgressViewerFactory tokenSourceFactory = new LevelProgressViewerFactory(sourceInstance, 26);
    // Neither lifecycleFactory nor tokenSourceFactory is cached. Only the resulting updater is
    // cached, by DoubleCheck.
    this.tokenUpdaterProvider = DoubleCheck.provider(new SafetyFactory(registryInstance, lifecycleFactory, tokenSourceFactory, 29));
  }

  @Override
  public SnsPushMessageConsumer getMessageConsumer() {
    // No provider is involved, so this returns exactly the consumer passed to the builder.
    return messageConsumer;
  }

  @Override
  public SnsPushTokenUpdater getTokenUpdater() {
    // The first call triggers construction of the updater, and every later call returns that
    // cached object.
    return (SnsPushTokenUpdater) tokenUpdaterProvider.get();
  }
}

package io.wondrous.sns.push.di;

import androidx.lifecycle.LifecycleOwner;

import com.selvetor.safety.ThreeDependencyFactory;

import injection.CachingProvider;
import injection.InstanceProvider;

import io.wondrous.sns.levels.progress.viewer.OneDependencyFactory;
import io.wondrous.sns.push.router.SnsPushMessageConsumer;
import io.wondrous.sns.push.token.SnsPushTokenRegistry;
import io.wondrous.sns.push.token.SnsPushTokenSource;
import io.wondrous.sns.push.token.SnsPushTokenUpdater;

import javax.inject.Provider;

/**
 * The consumer is held directly and returned as given. Only the token updater is produced through
 * providers.
 */
public final class SnsPushComponentImpl implements SnsPushComponent {
  public final SnsPushMessageConsumer messageConsumer;

  public InstanceProvider registryInstance;

  public OneDependencyFactory lifecycleFactory;

  public Provider tokenUpdaterProvider;

  public SnsPushComponentImpl(LifecycleOwner lifecycleOwner, SnsPushTokenSource initialTokenSource,
      SnsPushMessageConsumer messageConsumer, SnsPushTokenRegistry tokenRegistry) {

    this.messageConsumer = messageConsumer;
    // The registry is required, so it uses of(). The owner and initial source use ofNullable and
    // may be null.
    this.registryInstance = InstanceProvider.of(tokenRegistry);
    InstanceProvider ownerInstance = InstanceProvider.ofNullable(lifecycleOwner);
    // lifecycleFactory and tokenSourceFactory are not wrapped. Only the updater provider is.
    this.lifecycleFactory = new OneDependencyFactory(ownerInstance, 25);
    InstanceProvider sourceInstance = InstanceProvider.ofNullable(initialTokenSource);
    OneDependencyFactory tokenSourceFactory = new OneDependencyFactory(sourceInstance, 26);
    this.tokenUpdaterProvider = CachingProvider.wrap(new ThreeDependencyFactory(registryInstance, lifecycleFactory, tokenSourceFactory, 29));
  }

  @Override
  public SnsPushMessageConsumer getMessageConsumer() {
    return messageConsumer;
  }

  @Override
  public SnsPushTokenUpdater getTokenUpdater() {
    // tokenUpdaterProvider is a raw Provider, so the cast fails if it yields another type.
    return (SnsPushTokenUpdater) tokenUpdaterProvider.get();
  }
}

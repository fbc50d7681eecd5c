/*
 * Dagger builder contract whose two methods bind the given error handler, which may be null, and
 * the app dependencies into a component.
 */
package app.realtime;

import androidx.annotation.Nullable;

import dagger.BindsInstance;

import deps.AppDependencies;

public interface ComponentBuilder
{
  @BindsInstance
  ComponentBuilder withNetworkConfig(@Nullable retrofit.ErrorHandler networkConfig);

  @BindsInstance
  ComponentBuilder withAppDependencies(AppDependencies appDependendencies);
}

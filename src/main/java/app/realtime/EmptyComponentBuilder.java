/*
 * Builder that binds nothing: each method returns the same instance, the error handler is ignored,
 * and the app dependencies are only checked for null.
 */
package app.realtime;

import deps.AppDependencies;

public final class EmptyComponentBuilder implements ComponentBuilder
{
  public EmptyComponentBuilder(int ignored) {
    this();
  }

  @Override
  public ComponentBuilder withNetworkConfig(retrofit.ErrorHandler networkConfig) {
    return this;
  }

  @Override
  public ComponentBuilder withAppDependencies(AppDependencies appDependendencies) {
    // getClass() is called for its side effect: a null argument throws NullPointerException here.
    appDependendencies.getClass();
    return this;
  }

  private EmptyComponentBuilder() {}
}

package app.realtime;

import deps.AppDependencies;

/**
 * A plain holder. Each field is assigned once, with no null checks.
 */
public final class AppDependencyHolder
{
  public final io.ErrorHandler networkConfig;
  public final json.JsonParser jsonParser;
  public final AppDependencies appDependencies;

  public AppDependencyHolder(AppDependencies appDependencies, json.JsonParser jsonParser,
      io.ErrorHandler networkConfig)
  {
    this.appDependencies = appDependencies;
    this.jsonParser = jsonParser;
    this.networkConfig = networkConfig;
  }
}

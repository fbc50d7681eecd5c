/*
 * Groups an AppDependencies instance with the socket payload converter and a retrofit error
 * handler so the three travel together. Every field is final and set only by the constructor, with
 * no null checks.
 */
package app.realtime;

import deps.AppDependencies;

public final class AppDependencyHolder
{
  public final retrofit.ErrorHandler networkConfig;
  public final com.obbevio.socketio.converter.SocketIoConverter jsonParser;
  public final AppDependencies appDependencies;

  public AppDependencyHolder(AppDependencies appDependencies, com.obbevio.socketio.converter.SocketIoConverter jsonParser,
      retrofit.ErrorHandler networkConfig)
  {
    this.appDependencies = appDependencies;
    this.jsonParser = jsonParser;
    this.networkConfig = networkConfig;
  }
}

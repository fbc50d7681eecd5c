/*
 * Immutable holder that implements AppDependencies by keeping the endpoint, the authentication and
 * experiments managers and the two realtime event processors in public final fields, each set once
 * by the constructor.
 */
package app.realtime;

import com.obbevio.api.v1.http.Endpoint;
import com.obbevio.authentication.AuthenticationManager;
import com.obbevio.experiments.ExperimentsManager;

import deps.AppDependencies;

public final class AppDependenciesImpl implements AppDependencies
{
  public final Endpoint endpoint;
  public final AuthenticationManager authenticationManager;
  public final ExperimentsManager experimentsManager;
  public final MessagePushProcessor messageProcessor;
  public final UserStateProcessor userStateProcessor;


  /**
   * The argument order differs from the field order: the endpoint comes third, after the two
   * managers. No argument is checked for null.
   */
  public AppDependenciesImpl(AuthenticationManager authenticationManager,
                      ExperimentsManager experimentsManager,
                      Endpoint endpoint,
                      MessagePushProcessor messageProcessor,
                      UserStateProcessor userStateProcessor)
  {
    this.endpoint = endpoint;
    this.authenticationManager = authenticationManager;
    this.experimentsManager = experimentsManager;
    this.messageProcessor = messageProcessor;
    this.userStateProcessor = userStateProcessor;
  }
}

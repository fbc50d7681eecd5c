package app.realtime;

import android.util.Log;

/**
 * Socket callback that only logs connection errors.
 */
public final class ErrorLoggingCallback implements io.socket.emitter.Emitter.Listener
{
  public final int handlerKind;


  /**
   * @param handlerKind 0 is connect, 1 is reconnect, 2 is connect_timeout, 3 is connect_error
   */
  public ErrorLoggingCallback(int handlerKind)
  {
    this.handlerKind = handlerKind;
  }


  @Override
  public void call(Object... args)
  {
    // Only kind 3 logs; any kind above 2 does too. Logging needs at least one argument, or args[0]
    // throws.
    switch (handlerKind)
    {
      case 0:
        return;
      case 1:
        return;
      case 2:
        return;
      default:
        Log.e("SocketTransport", "error " + args[0].toString());
    }
  }
}

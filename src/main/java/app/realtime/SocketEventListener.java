/*
 * One listener class serves three socket events, chosen by kind. A server-initiated disconnect
 * triggers a reconnect, "message" strings go to the client's payload handler, and "client_update"
 * strings can overwrite the last event id.
 */
package app.realtime;

import android.util.Log;

import com.obbevio.socketio.data.RealtimeClientUpdate;

public final class SocketEventListener implements io.socket.emitter.Emitter.Listener
{
  public final int kind;
  public final RealtimeSocketClient manager;


  /**
   * @param kind 0 is disconnected, 1 is message, 2 is client_update.
   */
  public SocketEventListener(RealtimeSocketClient manager, int kind)
  {
    this.kind = kind;
    this.manager = manager;
  }


  @Override
  public void call(Object... args)
  {
    switch (kind)
    {
      case 0:
      {
        // Only a single "io server disconnect" reason reconnects here. socket.io does not
        // reconnect by itself after the server drops the client, while other disconnects are left
        // to its own retry settings.
        if (args.length != 1 || !"io server disconnect".equals(args[0].toString()))
        {
          return;
        }
        // reconnect after a server-side disconnect
        Object systemObject = manager.sessionHolder.connection;
        // A failing connect is printed and not rethrown, so the exception does not escape the
        // listener.
        try
        {
          ((RealtimeConnection) systemObject).connect();
        } catch (RuntimeException ex)
        {
          ex.printStackTrace();
        }
        return;
      }
      case 1:
      {
        Object message = args[0];
        if (!(message instanceof String))
        {
          Log.e("SocketTransport", "Unexpected non-string args");
        }
        else
        {
          String messageString = (String)message;
          try
          {
            // Any exception from parsing or from a processor is logged and swallowed, so one bad
            // payload does not stop later ones.
            manager.handlePayload(messageString);
          } catch (Exception ex)
          {
            Log.e("SocketTransport", "Trying to JSON decode a socket.io payload caused an exception: "
                + ex.toString());
          }
        }
        return;
      }
      default:
      {
        Object update = args[0];
        if (!(update instanceof String))
        {
          Log.e("SocketTransport", "Unexpected non-string argument passed by server");
        }
        else {
          String updateString = (String)update;
          try
          {
            RealtimeClientUpdate localUpdate =
                (RealtimeClientUpdate)manager.jsonParser.fromJson(updateString, RealtimeClientUpdate.class);
            if (localUpdate != null)
            {
              com.meetme.mopub.SessionHolder holder = manager.sessionHolder;
              Long newId = localUpdate.newNextEventId();
              // Unlike handlePayload, this sets the id directly, so it can move lower as well as
              // higher. A missing id leaves it unchanged.
              if (newId != null)
              {
                ((RealtimeConnection) holder.connection).connectParams.lastEventId = newId;
              }
            }
          }
          catch (Exception ex)
          {
            Log.e("SocketTransport", "Trying to decode caused an exception: " + ex.toString());
          }
        }
      }
    }
  }
}

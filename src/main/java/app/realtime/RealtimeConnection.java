/*
 * Owns one realtime socket session. The constructor builds the socket client and an event router
 * over the given processors and starts each processor. connect() opens a fresh socket with new
 * connection parameters, and close() stops the processors and tears the socket down. The closed
 * flag, the current parameters and the auth failure count are shared with the socket client, which
 * updates them as payloads arrive. Once close() has run, connect() does nothing.
 */
package app.realtime;

import events.EventRouter;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

import io.socket.client.IO;
import io.socket.client.Socket;

/**
 * Client for making a realtime socket.io connection.
 */
public final class RealtimeConnection
{
  
  public final String primaryUserId;

  public final EventRouter eventRouter;
  public final String deviceId;

  public final RealtimeSocketClient socketManager;

  public ReconnectParams connectParams;
  public boolean closed = false;
  public int authFailures = 0;
  public final retrofit.ErrorHandler errorHandler;


  public RealtimeConnection(ArrayList<EventProcessor> processors,
                            String primaryUserId, String deviceId, String socketUrl,
                            com.obbevio.socketio.converter.SocketIoConverter jsonParser, retrofit.ErrorHandler errorHandler)
  {
    // Only null is rejected here; an empty id passes.
    if (primaryUserId == null)
    {
      throw new NullPointerException("primaryUserId is null/empty");
    }

    this.primaryUserId = primaryUserId;
    this.deviceId = deviceId;
    this.errorHandler = errorHandler;

    socketManager = new RealtimeSocketClient(new com.meetme.mopub.SessionHolder(this), socketUrl, jsonParser);

    eventRouter = new EventRouter(processors, primaryUserId);

    for (EventProcessor processor : ((HashMap<String, EventProcessor>) eventRouter.processors).values())
    {
      processor.start();
    }
  }

  public void close()
  {
    for (EventProcessor processor : ((HashMap<String, EventProcessor>) eventRouter.processors).values())
    {
      processor.stop();
    }
    // Setting closed makes any later connect() return early. This matters because options is
    // nulled below and connect() reads it.
    closed = true;
    socketManager.teardownSocket();
    socketManager.socket = null;
    socketManager.options = null;
  }

  /**
   * Connect the socket using our previously given parameters.
   */
  public void connect()
  {
    if (closed)
    {
      return;
    }

    // Each connect makes a new random token: a UUID lowercased with its hyphens stripped, leaving
    // 32 hex characters.
    String authToken = UUID.randomUUID().toString().toLowerCase().replaceAll("-", "");
    // Each connect starts new parameters, so lastEventId goes back to 0. The device id fills the
    // session id slot, and the current clock time fills timeoutMillis, which keeps it positive so
    // the constructor check passes.
    connectParams = new ReconnectParams(
        primaryUserId, deviceId, authToken, System.currentTimeMillis());

    IO.Options options = socketManager.options;
    com.meetme.mopub.SessionHolder manager = socketManager.sessionHolder;

    options.query = manager.buildQuery();
    // Any previous socket has its listeners removed and is closed before a new one is created, so
    // the old socket stops delivering events.
    socketManager.teardownSocket();

    if (socketManager.socket != null)
    {
      return;
    }
    manager.buildQuery();
    String socketUrl = socketManager.url;
    Socket socket;
    try
    {
      socket = IO.socket(socketUrl, socketManager.options);
    } catch (URISyntaxException ex)
    {
      throw new RuntimeException("Invalid uri : " + socketUrl, ex);
    }
    socketManager.socket = socket;

    // Handlers are attached right after connect() starts the socket. Each event name maps to the
    // matching handler field of the socket client.
    socket.connect();
    socketManager.socket.on("connect_error", socketManager.connectErrorHandler);
    socketManager.socket.on("connect_timeout", socketManager.connectTimeoutHandler);
    socketManager.socket.on("disconnect", socketManager.disconnectHandler);
    socketManager.socket.on("connect", socketManager.connectHandler);
    socketManager.socket.on("reconnect", socketManager.reconnectHandler);

    socketManager.socket.on("message", socketManager.messageHandler);

    socketManager.socket.on("client_update", socketManager.clientUpdateHandler);

  }
}

/*
 * Holds the connection values of an Xmpp and gives them value semantics. The constructor rejects a
 * null host or domain. equals accepts any Xmpp whose accessors match, and hashCode mixes the same
 * three fields, so equal values hash alike.
 */
package com.obbevio.api.v1.model.xmpp;

/**
 * The values, equality and text of {@link Xmpp}; {@link AutoValue_Xmpp} adds its Gson adapter.
 */
public abstract class $AutoValue_Xmpp extends Xmpp {

  public final String host;
  public final int port;
  public final String domain;

  public $AutoValue_Xmpp(
      String host,
      int port,
      String domain) {
    // Checking here lets equals and hashCode dereference host and domain without guards; the
    // primitive port needs no check.
    if (host == null) {
      throw new NullPointerException("Null host");
    }
    this.host = host;
    this.port = port;
    if (domain == null) {
      throw new NullPointerException("Null domain");
    }
    this.domain = domain;
  }

  @Override
  public String host() {
    return host;
  }

  @Override
  public int port() {
    return port;
  }

  @Override
  public String domain() {
    return domain;
  }

  @Override
  public String toString() {
    return "Xmpp{"
        + "host=" + host + ", "
        + "port=" + port + ", "
        + "domain=" + domain
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Testing against Xmpp rather than this class lets any Xmpp with equal host, port and domain
    // compare equal.
    if (o instanceof Xmpp) {
      Xmpp that = (Xmpp) o;
      return this.host.equals(that.host())
          && this.port == that.port()
          && this.domain.equals(that.domain());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is folded in turn: multiply by 1000003, then xor in the field's hash, with port
    // xored as is. Overflow wraps silently, and the field order changes the result.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= host.hashCode();
    h$ *= 1000003;
    h$ ^= port;
    h$ *= 1000003;
    h$ ^= domain.hashCode();
    return h$;
  }
}

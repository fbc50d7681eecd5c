package sns.config;

import io.wondrous.sns.api.parse.config.ParseServerConfig;

/**
 * The Parse server's endpoints: a base URL for requests (the setting, else this machine) and a
 * separate WebSocket URL for live queries on the same host.
 */
public final class ParseConfig implements ParseServerConfig {

  /**
   * The setting (a system property) that names the Parse server, as sns.server.url names the live
   * API's; unset, this machine.
   */
  public static final String SERVER_PROPERTY = "sns.parse.url";

  @Override
  public String getAppId() {
    return "YOUR_PARSE_APP_ID";
  }

  @Override
  public String getParseServer() {
    return System.getProperty(SERVER_PROPERTY, "http://localhost:8080/1");
  }

  @Override
  public String getLiveQueryServer() {
    return getParseServer().replaceFirst("^http", "ws");
  }
}

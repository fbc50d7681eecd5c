package sns.config;

import io.wondrous.sns.api.parse.config.ParseServerConfig;

/**
 * Fixed endpoints: an HTTPS base URL for requests and a separate WebSocket URL for live queries.
 */
public final class ParseConfig implements ParseServerConfig {

  /** The setting (a system property) that names the Parse server, as sns.server.url names the live API's. */
  public static final String SERVER_PROPERTY = "sns.parse.url";

  @Override
  public String getAppId() {
    return "YOUR_PARSE_APP_ID";
  }

  @Override
  public String getParseServer() {
    return System.getProperty(SERVER_PROPERTY, "https://video-api.example/1");
  }

  @Override
  public String getLiveQueryServer() {
    return "wss://video-live.example";
  }
}

package sns.config;

import io.wondrous.sns.api.parse.config.ParseServerConfig;

/**
 * Fixed endpoints: an HTTPS base URL for requests and a separate WebSocket URL for live queries.
 */
public final class ParseConfig implements ParseServerConfig {

  @Override
  public String getAppId() {
    return "YOUR_PARSE_APP_ID";
  }

  @Override
  public String getParseServer() {
    return "https://video-api.example/1";
  }

  @Override
  public String getLiveQueryServer() {
    return "wss://video-live.example";
  }
}

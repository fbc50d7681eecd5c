package io.wondrous.sns.data.config;

/**
 * The host app's own config, as the data layer receives it.
 */
public interface ConfigSource extends LegacyHostAppConfig {
}

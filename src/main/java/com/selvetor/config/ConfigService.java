package com.selvetor.config;

import io.reactivex.Observable;
import io.wondrous.sns.data.config.ConfigContainer;

/**
 * The source of the remote configuration.
 */
public interface ConfigService {

    Observable<ConfigContainer> getConfigContainer();
}

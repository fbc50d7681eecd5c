package io.wondrous.sns.data.config

import com.selvetor.config.ConfigService
import io.reactivex.Observable

/**
 * Mapping delegate for [ConfigService]
 * @param delegate The [ConfigService] to be wrapped
 * @param mapper a function that maps the [ConfigContainer] emitted by [delegate].
 * By default the mapping is the identity function.
 */
class ConfigServiceMappingDelegate(
    private val delegate: ConfigService,
    mapper: (ConfigContainer) -> ConfigContainer = { it }
) : ConfigService {
    // Built once, but with a cold upstream, mapper runs for every emission of every subscription;
    // results are not cached.
    private val configContainer = this.delegate
        .configContainer
        .map(mapper)

    override fun getConfigContainer(): Observable<ConfigContainer> = configContainer
}

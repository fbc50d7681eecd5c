package io.wondrous.sns.data.config

import com.selvetor.config.ConfigService
import io.reactivex.Observable

/**
 * Allows for [ConfigService.getConfigContainer] to be triggered
 * at any rate so that it becomes possible to for example have
 * a stream that attempts to fetch the remote configuration either
 * at a given interval or whenever the trigger signals something.
 * We do this by simply switching the current emitted [ConfigContainer]
 * whenever something new comes
 */
class ConfigServiceTriggerDelegate(
    private val delegate: ConfigService,
    trigger: Observable<Unit> = Observable.just(Unit)
): ConfigService {
    /**
     * switchMap drops the previous fetch whenever trigger emits again, so only the latest stream
     * is forwarded. With the default just(Unit), the fetch runs once.
     */
    private val configContainer = trigger
        .switchMap { delegate.configContainer }

    override fun getConfigContainer(): Observable<ConfigContainer> = configContainer
}

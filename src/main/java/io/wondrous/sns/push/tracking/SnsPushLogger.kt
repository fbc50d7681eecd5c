package io.wondrous.sns.push.tracking

import android.os.Bundle
import androidx.arch.core.util.Function
import com.meetme.util.android.Bundles
import io.wondrous.sns.logger.SnsLogger
import io.wondrous.sns.logger.SnsLoggedEvent

/**
 * A logger that hands the push events among the logged events to the push event tracker; any
 * other event, name or exception is not its business and is dropped.
 */
class SnsPushLogger(private val tracker: SnsPushEventTracker) : SnsLogger {

    override fun track(event: SnsLoggedEvent) {
        if (event is SnsPushEvent) {
            tracker.track(event)
        }
    }

    override fun track(event: SnsLoggedEvent, extras: Bundle?) = track(event)

    override fun track(event: SnsLoggedEvent, injector: Function<Bundles.Builder, Bundles.Builder>) = track(event)

    override fun track(event: String?, extras: Bundle?) {}

    override fun track(event: String?, injector: Function<Bundles.Builder, Bundles.Builder>) {}

    override fun track(event: String?) {}

    override fun trackException(throwable: Throwable?) {}
}

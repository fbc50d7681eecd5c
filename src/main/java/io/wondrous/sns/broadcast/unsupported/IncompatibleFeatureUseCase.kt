package io.wondrous.sns.broadcast.unsupported

import io.reactivex.Observable
import javax.inject.Inject

/**
 * Tells which unsupported-broadcast screen to show for a feature this client cannot take part in:
 * the screen types of [BroadcastUnsupportedFragment] (1: update required, 2: not released yet,
 * 3: incompatible).
 */
class IncompatibleFeatureUseCase @Inject constructor() {

    fun execute(featureType: String): Observable<Int> = Observable.just(SCREEN_TYPE_INCOMPATIBLE)

    private companion object {
        const val SCREEN_TYPE_INCOMPATIBLE = 3
    }
}

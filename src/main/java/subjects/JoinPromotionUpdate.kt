package subjects

import io.reactivex.subjects.PublishSubject

/**
 * Passes each value to the current subscribers only; nothing is kept for later ones.
 */
open class JoinPromotionUpdate<T : Any> : StateSubject<T>(PublishSubject.create())

package subjects

/**
 * One-off events (clicks and the like), passed to the current subscribers only.
 */
class EventSubject<T : Any> : JoinPromotionUpdate<T>()

package io.wondrous.sns.data.model

/**
 * A LiveData payload that is handed out once: later observers (or a re-subscribe after a
 * configuration change) get null from [getContentIfNotHandled].
 */
open class LiveDataEvent<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    fun getContentIfNotHandled(): T? {
        return if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
    }

    fun peekContent(): T = content

    /**
     * Marks the content as not handled again, so the next reader gets it; returns this event.
     */
    fun reset(): LiveDataEvent<T> {
        hasBeenHandled = false
        return this
    }
}

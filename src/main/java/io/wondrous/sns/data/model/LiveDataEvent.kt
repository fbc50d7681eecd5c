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
}

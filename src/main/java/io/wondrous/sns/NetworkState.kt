package io.wondrous.sns

/**
 * The state of a page load: running, done, failed with its error, or cancelled.
 */
data class NetworkState(
    val status: Status,
    val error: Throwable? = null
) {

    enum class Status {
        LOADING,
        SUCCESS,
        FAILED,
        CANCELED
    }

    companion object {
        @JvmField
        val LOADING = NetworkState(Status.LOADING)

        @JvmField
        val SUCCESS = NetworkState(Status.SUCCESS)

        @JvmField
        val CANCELED = NetworkState(Status.CANCELED)

        @JvmStatic
        fun loading() = LOADING

        @JvmStatic
        fun loaded() = SUCCESS

        @JvmStatic
        fun error(error: Throwable?) = NetworkState(Status.FAILED, error)
    }
}

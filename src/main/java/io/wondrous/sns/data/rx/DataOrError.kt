package io.wondrous.sns.data.rx

/** The outcome of a call: the data it gave, or the error it ended with. */
abstract class DataOrError<out T>(
    @JvmField val data: T?,
    @JvmField val error: Throwable?
) {
    val isSuccessful: Boolean
        get() = error == null

    val isError: Boolean
        get() = error != null
}

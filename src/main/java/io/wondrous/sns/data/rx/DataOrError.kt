package io.wondrous.sns.data.rx

/** The outcome of a call: the data it gave, or the error it ended with. */
abstract class DataOrError<out T>(
    data: T?,
    @JvmField val error: Throwable?
) {
    /**
     * Typed as the data is used: callers read it once isSuccessful (or Result.isSuccess) holds; on
     * an error it is null.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val data: T = data as T

    val isSuccessful: Boolean
        get() = error == null

    val isError: Boolean
        get() = error != null
}

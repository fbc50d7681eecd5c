package io.wondrous.sns.data.rx

import vq.o_2

/**
 * Input and output share type T, so patches chain; apply may throw.
 */
interface Patch<T> : o_2<T, T> {
    @Throws(Exception::class)
    override fun apply(t: T): T
}

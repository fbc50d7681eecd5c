/*
 * A no-argument callback object whose invocation does nothing.
 */
package io.wondrous.sns.miniprofile

internal object EmptyAction : () -> Unit {
    override fun invoke() = Unit
}

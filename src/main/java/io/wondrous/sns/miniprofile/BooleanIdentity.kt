/*
 * Passes a Boolean through unchanged, for places that expect a Function1 mapper.
 */
package io.wondrous.sns.miniprofile

object BooleanIdentity : Function1<Boolean, Boolean> {
    override fun invoke(enabled: Boolean) = enabled
}

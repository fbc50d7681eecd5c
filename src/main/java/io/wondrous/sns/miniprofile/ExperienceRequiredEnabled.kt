/*
 * Identity predicate that lets only true flags through an enabled stream.
 */
package io.wondrous.sns.miniprofile

internal object ExperienceRequiredEnabled : (Boolean) -> Boolean {

    override fun invoke(enabled: Boolean): Boolean = enabled
}

/*
 * Unit-taking function object that ignores its argument and does nothing.
 */
package io.wondrous.sns.streamerprofile

internal object NoOpUnitHandler : (Unit) -> Unit {
    override operator fun invoke(unit: Unit) {
        // do nothing
    }
}

package io.wondrous.sns.push.token

/**
 * A registry that stands for another one, given by [getDelegate]; null while there is none.
 */
abstract class DelegatePushTokenRegistry : SnsPushTokenRegistry {

    abstract fun getDelegate(): SnsPushTokenRegistry?
}

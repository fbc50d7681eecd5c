package io.wondrous.sns.push.router

/**
 * Makes the destination that a message's destination name stands for; null for names it does not
 * know.
 */
interface SnsPushDestinationAdapter {

    fun createDestination(destination: String): SnsPushDestination?
}

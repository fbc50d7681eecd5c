/*
 * An injection entry point that fills a StreamerProfileFragment's injected members.
 */
package io.wondrous.sns.streamerprofile

internal interface StreamerProfileComponent {

    fun inject(fragment: StreamerProfileFragment)
}

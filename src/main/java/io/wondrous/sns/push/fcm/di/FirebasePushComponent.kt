package io.wondrous.sns.push.fcm.di

import io.wondrous.sns.push.fcm.SnsFirebaseMessagingService

/**
 * Registered with the service locator by the app that wires the push library; fills the
 * messaging service's dependencies.
 */
interface FirebasePushComponent {

    fun inject(deps: SnsFirebaseMessagingService.InnerDeps)
}

/*
 * Groups the push notification settings; favorites is its one member.
 */
package io.wondrous.sns.data.config

interface PushNotificationsConfig {

    val favoritesConfig: FavoritesPushNotificationsConfig
}

package com.obbevio.util.analytics.loggers.clevertap

import android.app.Application
import android.os.Build
import com.clevertap.android.sdk.CleverTapAPI
import com.clevertap.android.sdk.Logger
import com.clevertap.android.sdk.PushType
import com.clevertap.android.sdk.StorageHelper
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.obbevio.fcm.model.TaggedNotificationChannel
import com.obbevio.rx2.plusAssign
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.wondrous.sns.api.tmg.user.TmgUserApi
import io.wondrous.sns.data.model.userids.UserIds

/**
 * CleverTapTracker backed by a CleverTapAPI instance. The login identity comes from the user API's
 * "clevertap" provider identifier.
 */
class CleverTapTrackerTagged constructor(
  private val application: Application,
  private val userApi: TmgUserApi,
  private val cleverTapAPI: CleverTapAPI
) : CleverTapTracker {

  companion object {
    /**
     * the predefined clever tap user property key to switch push notifications on / off.
     */
    const val USER_KEY_CT_PUSH_ENABLED = "MSG-push"

    const val USER_KEY_IDENTITY = "Identity"

    /**
     * The predefined clever tap event that can be triggered each time a user logs in. The event
     * takes params which specify how the user authenticated ([EVENT_ATTR_AUTH_TYPE]).
     */
    const val EVENT_AUTHENTICATED = "Authenticated"

    const val EVENT_ATTR_AUTH_TYPE = "type"
    const val INTERNAL_USER_ID_TMG = "tmgUserIdentifier"
    const val ID_PROVIDER_NAME = "clevertap"
  }

  private val disposables = CompositeDisposable()

  /**
   * The user properties that need to be set when the user logs out.
   */
  private fun getLoggedOutUserProperties() = cleverTapProperties(USER_KEY_CT_PUSH_ENABLED to false)

  fun finalize() {
    disposables.dispose()
  }

  /**
   * Called when a user logs in
   * @param userId id of the user
   */
  override fun onUserLogin(userId: String) {
    // The subscription is held in disposables. The identifier becomes the Identity property and
    // push is switched on. Errors are only recorded in Crashlytics.
    disposables += userApi
      .getProviderIdentifier(ID_PROVIDER_NAME, UserIds.toUserId(userId, "tagged"))
      .map { identifier ->
        mutableMapOf(
          USER_KEY_IDENTITY to identifier,
          USER_KEY_CT_PUSH_ENABLED to true
        )
      }
      .subscribeOn(Schedulers.io())
      .observeOn(Schedulers.io())
      .subscribe({ userProperties ->
        cleverTapAPI.pushProfile(userProperties)
        // Sent after the user properties, with type "Login".
        cleverTapAPI.pushEvent(
          EVENT_AUTHENTICATED, mapOf(EVENT_ATTR_AUTH_TYPE to CleverTapEvent.LOGIN.eventName)
        )
      }, { error -> FirebaseCrashlytics.getInstance().recordException(error) })
  }

  /**
   * Called when a user logs out
   */
  override fun onUserLogout() {
    // Logout only switches push off. Identity is not touched here.
    cleverTapAPI.pushProfile(getLoggedOutUserProperties())
  }

  /**
   * Register the given push token with CleverTap and set up its notification channel
   */
  override fun registerForNotifications(token: String) {
    with(cleverTapAPI) {
      pushDeviceToken(context, token, true, PushType.FCM)
      cacheFcmToken(token)
      // Enable device network information reporting and persist the setting
      enableNetworkInfoReporting = true
      StorageHelper.persist(StorageHelper.getPreferences(context).edit().putBoolean(storageKeyWithSuffix("NetworkInfo"), enableNetworkInfoReporting))
      getConfigLogger().verbose(config.accountId, StringBuilder("Device Network Information reporting set to ").append(enableNetworkInfoReporting).toString())
    }

    // The outer check is N, but channel creation below needs O, so it is checked again.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      val channel = TaggedNotificationChannel.CLEVER_TAP
      val applicationContext = application.applicationContext
      val channelId = channel.mChannelId
      val channelName = application.getString(channel.mNameId)
      val channelDescription = application.getString(channel.mDescriptionId)

      // Fall back to any existing CleverTap instance when there is no default one
      var api: CleverTapAPI? = CleverTapAPI.getDefaultInstance(applicationContext)
      if (api == null) {
        val instances = CleverTapAPI.instances
        if (instances != null && instances.isNotEmpty()) {
          for (key in CleverTapAPI.instances.keys) {
            api = CleverTapAPI.instances[key]
            if (api != null) break
          }
        }
      }

      // With no instance, only a log line is written and no channel is created.
      if (api == null) {
        Logger.i("No CleverTap Instance found in CleverTapAPI#createNotificatonChannel")
      } else {
        try {
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CleverTapAPI.createNotificationChannel(applicationContext, channelId, channelName, channelDescription, 3, true)
          }
        } catch (e: Throwable) {
          api.getConfigLogger().verbose(api.config.accountId, "Failure creating Notification Channel", e)
        }
      }
    }
  }

  /**
   * Track a clever tap event to e.g. a dashboard.
   * @param event the event to be tracked
   */
  override fun trackEvent(event: CleverTapEvent) {
    // Sent by name only, with no properties.
    cleverTapAPI.pushEvent(event.eventName)
  }

}

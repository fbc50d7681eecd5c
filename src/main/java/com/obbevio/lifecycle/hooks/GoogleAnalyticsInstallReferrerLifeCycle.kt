/*
 * Checks the install referrer once per installation. `onStart` returns early once a stored flag is
 * set. Otherwise it builds an Install Referrer client and connects to it on a shared background
 * thread. When setup reports OK, it reads the referrer string, posts a `TrackInstallReferrerTask`
 * to the main looper, sets the flag and closes the client. Other response codes leave the flag
 * unset, so the next `onStart` tries again.
 */
package com.obbevio.lifecycle.hooks

import android.content.Context
import android.os.Handler
import android.os.RemoteException
import androidx.appcompat.app.AppCompatActivity
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.obbevio.lifecycle.stub.ActivityLifeCycleStub
import com.obbevio.preferences.GlobalPreferences
import java.util.concurrent.Executor
import java.util.concurrent.Executors

class GoogleAnalyticsInstallReferrerLifeCycle(
  activity: AppCompatActivity,
  private val globalPreferences: GlobalPreferences
) : ActivityLifeCycleStub<AppCompatActivity>(activity) {

  companion object {
    /**
     * Preference key; once it holds true, `onStart` skips the referrer check.
     */
    const val prefKeyInstallReferrer = "checkedInstallReferrer"

    /**
     * Held in the companion, so every instance shares one thread and connection attempts run one
     * at a time off the calling thread.
     */
    private val installReferrerBackgroundExecutor: Executor = Executors.newSingleThreadExecutor()
  }

  /**
   * Per-instance count of reconnects made after the service disconnects.
   */
  private var referrerApiConnectionAttempts = 0

  override fun onStart() {
    if (globalPreferences.getBoolean(prefKeyInstallReferrer, false)) {
      return
    }

    // The client is built on the calling thread; only `startConnection` runs on the executor.
    val referrerClient = InstallReferrerClient.newBuilder(activity).build()
    installReferrerBackgroundExecutor.execute {
      getInstallReferrerFromClient(referrerClient, activity)
    }
  }

  private fun getInstallReferrerFromClient(
    referrerClient: InstallReferrerClient,
    context: Context
  ) {
    referrerClient.startConnection(object : InstallReferrerStateListener {
      override fun onInstallReferrerSetupFinished(responseCode: Int) {
        when (responseCode) {
          InstallReferrerClient.InstallReferrerResponse.OK -> {
            // Connection established
            val response: ReferrerDetails = try {
              referrerClient.installReferrer
            } catch (e: RemoteException) {
              // The flag stays unset here, so a later `onStart` retries.
              referrerClient.endConnection()
              return
            }

            val referrerUrl = response.installReferrer
            trackInstallReferrer(referrerUrl, context)
            // This is set only after the tracking task has been posted.
            globalPreferences.edit().putBoolean(prefKeyInstallReferrer, true).apply()

            // Only check this once per installation
            referrerClient.endConnection()
          }
          // Like SERVICE_UNAVAILABLE, this leaves the flag false and the client open.
          InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {
            // API not available on the current Play Store app
          }
          InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE -> {
            // Connection couldn't be established
          }
        }
      }

      override fun onInstallReferrerServiceDisconnected() {
        // Retry the connection up to three times, then give up.
        if (referrerApiConnectionAttempts < 3) {
          // With the count at 0, 1 and 2 it reconnects; at 3 it closes, so at most three
          // reconnects.
          referrerApiConnectionAttempts++
          referrerClient.startConnection(this)
        } else {
          referrerClient.endConnection()
        }
      }
    })
  }

  private fun trackInstallReferrer(referrerUrl: String, context: Context) {
    // Posting through the context's main looper runs the task on the main thread, whatever thread
    // the callback arrived on.
    Handler(context.mainLooper)
      .post(TrackInstallReferrerTask(referrerUrl, context))
  }
}

/*
 * Runs Verizon StandardEdition initialization once per process and passes the outcome to every
 * listener that asked for it. initState moves from EMPTY to IN_PROGRESS and then to INITIALIZED or
 * FAILED, and initializeSdk dispatches on it. The first call initializes, calls made while in
 * progress queue their listener, and later calls are answered at once. Both end states are final,
 * so a failure is never retried.
 */
package com.lantabex.ads.mopub

import android.app.Activity
import android.app.Application

import com.verizon.ads.ActivityStateManager
import com.verizon.ads.VASAds
import com.verizon.ads.edition.StandardEdition

import kotlin.jvm.JvmStatic

object VerizonInitializer {

  @JvmField
  var initState: InitState = InitState.EMPTY
  @JvmField
  var pendingInitializationListeners: MutableList<InitStateListener> = mutableListOf()

  enum class InitState {
    EMPTY, IN_PROGRESS, FAILED, INITIALIZED;

    val isSuccessful: Boolean
      get() = this == INITIALIZED
  }

  interface InitStateListener {
    fun onInitializationComplete(success: Boolean)
  }

  private fun init(
      application: Application?,
      activity: Activity?,
      appId: String,
      initStateListener: InitStateListener
  ) {
    // Marking IN_PROGRESS first makes any initializeSdk call made during
    // StandardEdition.initialize queue its listener instead of starting again.
    initState = InitState.IN_PROGRESS
    pendingInitializationListeners.add(initStateListener)

    if (application != null) {
      // Listeners hear of the outcome after StandardEdition.initialize returns. A null application
      // or a failed initialize leads to FAILED.
      val initialized = StandardEdition.initialize(application, appId)
      initState = if (initialized) InitState.INITIALIZED else InitState.FAILED

      val disposableStateManager: ActivityStateManager? = VASAds.getActivityStateManager()

      // The given activity, which may be null, is marked RESUMED only when VASAds returns a state
      // manager.
      disposableStateManager?.setState(activity, ActivityStateManager.ActivityState.RESUMED)

      reportInitialization()
    } else {
      initState = InitState.FAILED
      reportInitialization()
    }
  }

  @JvmStatic
  fun initializeSdk(
      application: Application?,
      activity: Activity?,
      appKey: String,
      initStateListener: InitStateListener
  ) {
    when (initState) {
      // continue
      InitState.EMPTY -> init(application, activity, appKey, initStateListener)
      // wait
      InitState.IN_PROGRESS -> pendingInitializationListeners.add(initStateListener)
      // already initialized or failed: report the result right away
      else -> initStateListener.onInitializationComplete(initState.isSuccessful)
    }
  }

  private fun reportInitialization() {
    // Iterates over a snapshot, so list changes made by a listener callback do not disturb the
    // loop.
    for (listener in pendingInitializationListeners.toTypedArray()) {
      listener.onInitializationComplete(initState.isSuccessful)
    }

    // remove all reported listeners
    pendingInitializationListeners.clear()
  }
}

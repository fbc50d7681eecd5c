/*
 * Reports whether a package is installed by asking the package manager for its info. A missing
 * package manager or a not-found error gives false, and in debug builds that error is logged.
 */
package io.wondrous.sns.util

import android.content.Context
import android.content.pm.PackageManager

import javax.inject.Inject

import sns.build.SnsBuildInfo

class AppResolver @Inject constructor(private val context: Context) {

    private var NO_FLAGS = 0

    fun isAppInstalled(packageName: String): Boolean =
        try {
            context.packageManager?.let {
                it.getPackageInfo(packageName, NO_FLAGS)
                true
            } ?: false
        } catch (e: PackageManager.NameNotFoundException) {
            if (SnsBuildInfo.DEBUG) {
                SnsLog.e(TAG, e.stackTraceToString())
            }
            false
        }

    companion object {
        val TAG = "AppResolver"
    }
}

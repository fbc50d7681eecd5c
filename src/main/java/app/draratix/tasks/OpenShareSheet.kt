/*
 * Hands an href to the external navigator's share sheet.
 */
package app.draratix.tasks

import com.draratix.android.sdk.activity.DraraTixBaseViewController

internal suspend fun DraraTixBaseViewController.openShareSheet(href: String) {
    externalNavigator.openShareSheet(href)
}

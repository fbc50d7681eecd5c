/*
 * Passes a store URL to the external navigator to open outside this app.
 */
package app.draratix.tasks

import com.draratix.android.sdk.activity.DraraTixBaseViewController

internal suspend fun DraraTixBaseViewController.openOutsideApp(storeUrl: String) {
    externalNavigator.openOutsideApplication(storeUrl)
}

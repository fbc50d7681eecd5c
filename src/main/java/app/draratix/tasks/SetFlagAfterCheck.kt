/*
 * Runs processHref, then sets hrefProcessed, so the flag is raised only after processing returns.
 */
package app.draratix.tasks

import com.draratix.android.sdk.activity.DraraTixWebTrafficViewController

internal suspend fun DraraTixWebTrafficViewController.setFlagAfterCheck(href: String) {
    processHref(href)
    hrefProcessed = true
}

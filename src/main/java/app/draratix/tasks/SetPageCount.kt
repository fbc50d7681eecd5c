/*
 * Updates the header view with a page count, drawn in the header model's page indicator color, and
 * the model's title text.
 */
package app.draratix.tasks

import com.draratix.android.sdk.activity.DraraTixWebTrafficViewController
import ng.ViewModelState
import utils.WebUtils

internal suspend fun DraraTixWebTrafficViewController.setPageCount(pageCount: Int) {
    // The cast requires a ViewModelState; any other type throws ClassCastException.
    val viewModelState = webTrafficViewModel() as ViewModelState
    viewModelState.headerView.run {
        val controllerModelState = viewModelState.headerModel
        setPageCount(pageCount, WebUtils.parseHexColor(controllerModelState.pageIndicatorColor))
        setTitleText(controllerModelState.titleText)
    }
}

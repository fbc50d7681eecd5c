/*
 * Puts the header into its finish state. It clears the close button, countdown, next button and
 * spinner, then shows the finish button using the header model's text, colors and minimum size.
 */
package app.draratix.tasks

import com.draratix.android.sdk.activity.DraraTixWebTrafficViewController
import ng.ViewModelState
import utils.WebUtils

internal suspend fun DraraTixWebTrafficViewController.showFinishButton() {
    val viewModelState = webTrafficViewModel() as ViewModelState

    // Hiding first leaves the finish button as the only one of these controls shown.
    viewModelState.headerView.run {
        hideCloseButton()
        hideCountDown()
        hideNextButton()
        hideProgressSpinner()
    }

    val controllerModelState = viewModelState.headerModel
    viewModelState.headerView.showFinishButton(
        controllerModelState.finishButtonText,
        WebUtils.parseHexColor(controllerModelState.finishButtonColor),
        WebUtils.parseHexColor(controllerModelState.buttonAccentColor),
        controllerModelState.finishButtonMinWidth,
        controllerModelState.finishButtonMinHeight
    )
}

/*
 * Puts the header into its next state. It clears the countdown, finish button and spinner, then
 * shows the next button using the header model's text, colors and minimum size.
 */
package app.draratix.tasks

import com.draratix.android.sdk.activity.DraraTixWebTrafficViewController
import ng.ViewModelState
import utils.WebUtils

internal suspend fun DraraTixWebTrafficViewController.showNextButton() {
    val viewModelState = webTrafficViewModel() as ViewModelState

    // The close button is not touched here and keeps whatever visibility it had.
    viewModelState.headerView.run {
        hideCountDown()
        hideFinishButton()
        hideProgressSpinner()
    }

    val controllerModelState = viewModelState.headerModel
    viewModelState.headerView.showNextButton(
        controllerModelState.nextButtonText,
        WebUtils.parseHexColor(controllerModelState.nextButtonColor),
        WebUtils.parseHexColor(controllerModelState.buttonAccentColor),
        controllerModelState.nextButtonMinWidth,
        controllerModelState.nextButtonMinHeight
    )
}

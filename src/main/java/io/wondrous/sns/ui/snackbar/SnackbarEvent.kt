package io.wondrous.sns.ui.snackbar

/**
 * Enum value passed in when the dismiss listener is called
 */
enum class SnackbarEvent {
    /**
     * Passed to onSnackbarFinished together with the snackbar's object.
     */
    DISMISSED,  // the snackbar has finished due to the duration passed
    POSTIVE_BUTTON_PRESSED,  // the snackbar was finished due to the user pressing the positive button
    NEGATIVE_BUTTON_PRESSED // the snackbar was finished due to the user pressing the negative button
}

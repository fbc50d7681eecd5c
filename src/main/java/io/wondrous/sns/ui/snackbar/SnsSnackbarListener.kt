package io.wondrous.sns.ui.snackbar

/**
 * Interface to allow the build to get notified of when the
 * snackbar is dismissed and what the reason for being dismissed
 */
interface SnsSnackbarListener {
    /**
     * obj is whatever was set through the builder's object(), possibly null.
     */
    fun onSnackbarFinished(obj : Any?, event: SnackbarEvent)
    /**
     * Called before the view is attached.
     */
    fun onSnackbarShown(obj : Any?)
}

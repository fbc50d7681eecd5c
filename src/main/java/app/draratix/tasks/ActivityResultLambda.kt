/*
 * Reports an ad dismissal with the stored result code, casting the scope's result holder to the
 * default presentation controller.
 */
package app.draratix.tasks

import presentation.DefaultPresentationController

class ActivityResultLambda(
    private val scope: ActivityScope,
    private val resultCode: Boolean,
) {
    suspend fun run() {
        (scope.activityResults as DefaultPresentationController).notifyAdDismissed(resultCode)
    }
}

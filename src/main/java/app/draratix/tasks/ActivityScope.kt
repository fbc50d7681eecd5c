/*
 * Bundles the activity result holder and UI components with a coroutine scope, delegating every
 * CoroutineScope member to that scope.
 */
package app.draratix.tasks

import kotlinx.coroutines.CoroutineScope
import presentation.ActivityResultHolder
import ui.UiComponents

class ActivityScope(
    val activityResults: ActivityResultHolder,
    val uiComponents: UiComponents,
    val scope: CoroutineScope,
) : CoroutineScope by scope

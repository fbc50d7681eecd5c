package io.wondrous.sns.battles

import androidx.lifecycle.ViewModel

/**
 * The battles state of the broadcast screen, shared by its fragments through their activity.
 */
class BattlesViewModel : ViewModel()

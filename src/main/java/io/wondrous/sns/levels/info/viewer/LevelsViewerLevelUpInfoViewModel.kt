package io.wondrous.sns.levels.info.viewer

import androidx.lifecycle.ViewModel
import io.wondrous.sns.data.LevelRepository
import javax.inject.Inject

/**
 * The viewer level-up info dialog's model, over the level repository its factory gives.
 */
class LevelsViewerLevelUpInfoViewModel @Inject constructor(
    private val levelRepository: LevelRepository
) : ViewModel() {

    companion object {
        /** Maps the value through the given function and returns its result. */
        @JvmStatic
        fun mapWith(value: Any?, function: Function1<Any?, Any?>): Any? = function(value)
    }
}

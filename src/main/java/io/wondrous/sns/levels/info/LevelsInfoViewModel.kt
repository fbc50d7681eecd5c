package io.wondrous.sns.levels.info

import androidx.lifecycle.ViewModel
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.LevelRepository
import javax.inject.Inject
import javax.inject.Named

/**
 * The levels info screen's model, the streamer's or the viewer's as [showToStreamer] tells, over the
 * config and level repositories its factory gives.
 */
class LevelsInfoViewModel @Inject constructor(
    @Named("levels-info-show-to-streamer") private val showToStreamer: Boolean,
    private val configRepository: ConfigRepository,
    private val levelRepository: LevelRepository
) : ViewModel() {

    companion object {
        /** Maps the value through the given function and returns its result. */
        @JvmStatic
        fun mapWith(value: Any?, function: Function1<Any?, Any?>): Any? = function(value)

        /** Maps the value through the given function and returns its result. */
        @JvmStatic
        fun transformWith(value: Any?, function: Function1<Any?, Any?>): Any? = function(value)

        /** Maps the value through the given function and returns its result. */
        @JvmStatic
        fun convertWith(value: Any?, function: Function1<Any?, Any?>): Any? = function(value)
    }
}

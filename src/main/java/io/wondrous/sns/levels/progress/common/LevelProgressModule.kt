package io.wondrous.sns.levels.progress.common

import androidx.fragment.app.Fragment

object LevelProgressModule {

    /**
     * The user whose level progress the fragment shows, from its "arg_user_id" argument; throws
     * when the fragment has no arguments or the id is missing.
     */
    @JvmStatic
    fun providesUserId(fragment: Fragment): String =
        requireNotNull(fragment.requireArguments().getString("arg_user_id"))
}

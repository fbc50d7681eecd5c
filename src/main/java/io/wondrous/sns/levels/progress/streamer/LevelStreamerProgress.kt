/*
 * Dagger subcomponent that injects the streamer level progress fragment.
 */
package io.wondrous.sns.levels.progress.streamer

import dagger.Subcomponent

interface LevelStreamerProgress {

    @Subcomponent
    interface Component {
        fun inject(fragment: LevelStreamerProgressFragment)
    }
}

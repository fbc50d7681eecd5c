/*
 * Dagger subcomponent that injects the viewer level progress fragment.
 */
package io.wondrous.sns.levels.progress.viewer

import dagger.Subcomponent

interface LevelViewerProgress {

    @Subcomponent
    interface Component {
        fun inject(fragment: LevelViewerProgressFragment)
    }
}

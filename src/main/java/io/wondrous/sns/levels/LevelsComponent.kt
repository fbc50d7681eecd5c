/*
 * Dagger subcomponent whose sole member injects LevelProgressFragment.
 */
package io.wondrous.sns.levels

import dagger.Subcomponent

import io.wondrous.sns.levels.progress.LevelProgressFragment

@Subcomponent
interface LevelsComponent {

    fun inject(fragment: LevelProgressFragment)
}

/*
 * Injection entry points that let the dependency graph fill both milestone fragment types.
 */
package io.wondrous.sns.broadcast.diamond.milestone

import io.wondrous.sns.broadcast.diamond.milestone.battlesMilestone.BattlesMilestoneToastFragment

interface DiamondMilestoneComponent {

    fun inject(fragment: DiamondMilestoneFragment)
    fun inject(fragment: BattlesMilestoneToastFragment)
}

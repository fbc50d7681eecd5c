package io.wondrous.sns.levels.grantxp

import androidx.lifecycle.ViewModel
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.SnsProfileRepository

/**
 * State of the granted-experience dialog: who granted how much, and the viewer's points within
 * the current level.
 */
class ViewerGrantedXpViewModel(
    val viewerName: String,
    val streamerId: String,
    val grantedXp: Long,
    val currentPoints: Int,
    val pointsPerLevel: Int,
    private val profileRepository: SnsProfileRepository,
    private val configRepository: ConfigRepository
) : ViewModel()

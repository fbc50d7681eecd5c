package io.wondrous.sns.broadcast.guest.menu

import androidx.lifecycle.ViewModel
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.MetadataRepository
import io.wondrous.sns.data.ProfileRepository

/** The guest menu's state: the guest and broadcast of [args] over the repositories it reads. */
class GuestMenuViewModel(
    val args: GuestMenuArgs,
    private val configRepository: ConfigRepository,
    private val profileRepository: ProfileRepository,
    private val metadataRepository: MetadataRepository
) : ViewModel()

package io.wondrous.sns.socialmedia

import androidx.lifecycle.ViewModel
import io.wondrous.sns.data.SnsProfileRepository

/** The social media screen's state, over the profile data. */
class SocialMediaViewModel(private val profileRepository: SnsProfileRepository) : ViewModel()

package io.wondrous.sns.challenges.usecase

import io.wondrous.sns.challenges.main.data.UserInfo
import io.wondrous.sns.data.SnsProfileRepository

/** The challenges' view of the user, over the profile data and the user's info. */
class ChallengesUserUseCase(
    private val profileRepository: SnsProfileRepository,
    private val userInfo: UserInfo
)

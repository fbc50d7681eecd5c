package io.wondrous.sns.follower_blast

import io.wondrous.sns.theme.SnsTheme
import io.wondrous.sns.theme.SnsThemedDialogFragment
import javax.inject.Inject

class FollowerBlastDialogFragment : SnsThemedDialogFragment() {

    @Inject
    lateinit var snsTheme: SnsTheme

    @Inject
    lateinit var viewModel: FollowerBlastViewModel
}

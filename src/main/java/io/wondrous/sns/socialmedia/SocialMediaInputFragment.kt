package io.wondrous.sns.socialmedia

import io.wondrous.sns.fragment.SnsFragment

/** Edits the user name linked to one social media. */
class SocialMediaInputFragment : SnsFragment() {

    lateinit var viewModel: SocialMediaInputViewModel
}

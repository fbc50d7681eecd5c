package io.wondrous.sns.socialmedia

import io.wondrous.sns.ImageLoader
import io.wondrous.sns.fragment.SnsFragment

/** Lists the social media linked to the user's profile. */
class SocialMediaFragment : SnsFragment() {

    lateinit var viewModel: SocialMediaViewModel

    lateinit var snsImageLoader: ImageLoader
}

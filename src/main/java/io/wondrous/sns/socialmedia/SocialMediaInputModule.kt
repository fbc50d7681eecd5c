package io.wondrous.sns.socialmedia

import androidx.fragment.app.Fragment
import io.wondrous.sns.data.model.SocialMediaInfo

object SocialMediaInputModule {

    /**
     * The social media being edited, from the host activity's "arg_media_info" extra; throws when
     * it is missing.
     */
    @JvmStatic
    fun provideInfo(fragment: Fragment): SocialMediaInfo =
        fragment.requireActivity().intent.getParcelableExtra("arg_media_info")!!
}

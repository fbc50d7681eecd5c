package io.wondrous.sns.socialmedia

import android.view.View
import io.wondrous.sns.fragment.SnsFragment

/** Edits the user name linked to one social media. */
class SocialMediaInputFragment : SnsFragment() {

    lateinit var viewModel: SocialMediaInputViewModel

    companion object {
        /** The save click: the typed user name is saved. */
        @JvmStatic
        fun z(fragment: SocialMediaInputFragment, view: View) {
            fragment.viewModel.onSave()
        }
    }
}

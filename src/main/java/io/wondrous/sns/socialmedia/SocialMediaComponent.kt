package io.wondrous.sns.socialmedia

interface SocialMediaComponent {

    /**
     * Fills the fragment's injected fields; call before they are read.
     */
    fun inject(fragment: SocialMediaFragment)

    fun inject(fragment: SocialMediaInputFragment)
}

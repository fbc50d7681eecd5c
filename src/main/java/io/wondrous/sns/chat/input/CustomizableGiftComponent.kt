package io.wondrous.sns.chat.input

interface CustomizableGiftComponent {

    /**
     * Fills the fragment's injected fields; call before they are read.
     */
    fun inject(fragment: CustomizableGiftFragment)
}

package io.wondrous.sns.streamer.effects

interface StreamerEffectsBottomSheetComponent {

    /**
     * Fills the sheet's injected fields; call before they are read.
     */
    fun inject(fragment: StreamerEffectsBottomSheetFragment)

    fun inject(fragment: StreamerTouchUpBottomSheetFragment)
}

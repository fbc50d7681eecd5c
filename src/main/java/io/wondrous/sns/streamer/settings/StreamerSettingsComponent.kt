package io.wondrous.sns.streamer.settings

interface StreamerSettingsComponent {

    /**
     * Fills the fragment's injected fields; call before they are read.
     */
    fun inject(fragment: StreamerSettingBottomSheetFragment)
}

package io.wondrous.sns.nextdate.di

import io.wondrous.sns.nextdate.SuccessDateDialog
import io.wondrous.sns.nextdate.dateshistory.DatesFragment
import io.wondrous.sns.nextdate.streamer.StreamerNextDateFilterDialogFragment

interface NextDateComponent {

    /**
     * Fills the screen's injected fields; call before they are read.
     */
    fun inject(fragment: StreamerNextDateFilterDialogFragment)

    fun inject(fragment: DatesFragment)

    fun inject(fragment: SuccessDateDialog)
}

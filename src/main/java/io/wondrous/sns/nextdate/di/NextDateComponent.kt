/*
 * Declares one inject overload per next date screen type, so each dialog or fragment can have its
 * injected fields filled from this component before it reads them.
 */
package io.wondrous.sns.nextdate.di

import io.wondrous.sns.nextdate.SuccessDateDialog
import io.wondrous.sns.nextdate.dateshistory.DatesFragment
import io.wondrous.sns.nextdate.datenight.DateNightConnectionDialog
import io.wondrous.sns.nextdate.datenight.DateNightDatesFragment
import io.wondrous.sns.nextdate.datenight.DateNightPromotionDialog
import io.wondrous.sns.nextdate.datenight.giftcards.DateNightGiftCardsDialog
import io.wondrous.sns.nextdate.datenight.sendcard.DateNightSendCardDialog
import io.wondrous.sns.nextdate.streamer.StreamerNextDateFilterDialogFragment

interface NextDateComponent {

    /**
     * Fills the screen's injected fields; call before they are read.
     */
    fun inject(fragment: StreamerNextDateFilterDialogFragment)

    fun inject(fragment: DatesFragment)

    /**
     * SuccessDateDialog's three lateinit fields throw UninitializedPropertyAccessException if they
     * are read before this runs.
     */
    fun inject(fragment: SuccessDateDialog)

    fun inject(fragment: DateNightConnectionDialog)

    fun inject(fragment: DateNightDatesFragment)

    fun inject(fragment: DateNightPromotionDialog)

    fun inject(fragment: DateNightGiftCardsDialog)

    fun inject(fragment: DateNightSendCardDialog)
}

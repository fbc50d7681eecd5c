package io.wondrous.sns.economy

import kotlin.jvm.JvmField

/**
 * Gift menu of a live broadcast for gifts sent to one of its guests; the picks go to the
 * listener set with setGiftSelectedListener.
 */
class GuestGiftMenuDialogFragment : AbsGiftMenuDialogFragment<GuestVideoGiftsMenuViewModel>() {

    companion object {
        @JvmField
        val TAG: String = GuestGiftMenuDialogFragment::class.java.simpleName
    }

    override fun getViewModelClass() = GuestVideoGiftsMenuViewModel::class.java

    override fun getRechargeMenuSource() = RechargeMenuSource.LIVE
}

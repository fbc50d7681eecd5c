/*
 * Asks the model whether the user behind the given details is photo verified for the SKU.
 * sku.get() needs a defined SKU, and PhotoVerifiedBadgeMapper builds this check only when the SKU
 * is defined.
 */
package io.wondrous.sns.miniprofile

import io.reactivex.ObservableSource
import io.wondrous.sns.data.model.SnsUserDetails

import sns.option.Option

internal class PhotoVerifiedCheck(private val model: MiniProfileViewModel, private val sku: Option<String>)
    : Function1<SnsUserDetails, ObservableSource<Boolean>> by ({ details ->
    model.userIsPhotoVerified(details.tmgUserId, sku.get())
})

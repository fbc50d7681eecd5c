/*
 * Pairs the broadcaster id, taken out of its Option with orNull, with the user details' tmgUserId.
 */
package io.wondrous.sns.miniprofile

import io.wondrous.sns.data.model.SnsUserDetails

import sns.option.Option

internal object SubscribedUserPair : Function2<Option<String>, SnsUserDetails, Pair<String?, String>>
by { broadcasterIdOption, details -> broadcasterIdOption.orNull() to details.tmgUserId }
